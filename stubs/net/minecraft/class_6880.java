// Stand-in of Minecraft's registry entry (the host, not served here): comp_349 is its value.
package net.minecraft;

public record class_6880<T>(T comp_349) {
}
