// Stand-in of Minecraft's text renderer (the host, not served here).
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;
}
