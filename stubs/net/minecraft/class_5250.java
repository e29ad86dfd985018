// Stand-in of Minecraft's styled text (the host, not served here).
package net.minecraft;

public class class_5250 extends class_2561 {
    private class_2583 style = class_2583.field_24360;

    class_5250(String string) {
        super(string);
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }
}
