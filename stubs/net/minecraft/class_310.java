// Stand-in of the Minecraft client (the host, not served here): it holds the player, the open
// screen, the server played on, the toasts, and the frames drawn in the last second.
package net.minecraft;

import java.util.ArrayDeque;

public class class_310 {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_437 field_1755;
    public class_642 serverEntry;
    private final class_374 toasts = new class_374();
    private final ArrayDeque<Long> frameTimes = new ArrayDeque<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this);
        }
    }

    public boolean method_1496() {
        return field_1724 != null && serverEntry == null;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    public int method_47599() {
        return frameTimes.size();
    }

    public class_374 method_1566() {
        return toasts;
    }

    /** Counts a frame drawn now. */
    public void countFrame() {
        long now = System.nanoTime();
        frameTimes.add(now);
        while (now - frameTimes.peek() > 1_000_000_000L) {
            frameTimes.poll();
        }
    }
}
