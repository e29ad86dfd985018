// Stand-in of Minecraft's draw context (the host, not served here): it records each line of text
// drawn as "x,y text".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(x + "," + y + " " + text);
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, text.method_10851(), x, y, color, shadow);
    }
}
