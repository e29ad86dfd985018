// Stand-in of Minecraft's input types (the host, not served here).
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
