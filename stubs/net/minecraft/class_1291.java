// Stand-in of Minecraft's status effect (the host, not served here): its name.
package net.minecraft;

public record class_1291(String name) {
}
