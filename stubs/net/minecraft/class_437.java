// Stand-in of Minecraft's screen (the host, not served here): opening it sets the client and text
// renderer and runs its init; its base render draws its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected class_310 field_22787;
    protected class_327 field_22793;
    public final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    void method_25423(class_310 client) {
        field_22787 = client;
        field_22793 = client.field_1772;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) {
            widget.method_25394(context, mouseX, mouseY, delta);
        }
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }
}
