// Stand-in of Minecraft's status effect instance (the host, not served here).
package net.minecraft;

public record class_1293(class_6880<class_1291> type, int duration, int amplifier) {
}
