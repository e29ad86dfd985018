// Stand-in of Minecraft's text field (the host, not served here): it keeps the text typed in it.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, message);
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51433(null, message.method_10851() + " [" + text + "]", x, y, -1, false);
    }
}
