// Stand-in of Minecraft's clipboard (the host, not served here): it keeps the text put on it.
package net.minecraft;

public class class_3674 {
    private static String contents = "";

    public void method_15979(long window, String text) {
        contents = text;
    }

    public String method_15977(long window) {
        return contents;
    }
}
