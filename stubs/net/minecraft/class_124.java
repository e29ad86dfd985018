// Stand-in of Minecraft's text colours (the host, not served here).
package net.minecraft;

public enum class_124 {
    field_1068
}
