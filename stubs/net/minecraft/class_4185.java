// Stand-in of Minecraft's button (the host, not served here): built by its builder, pressed by
// method_25306, drawn as its label in brackets.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(int x, int y, class_2561 message, class_4241 onPress) {
        super(x, y, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51433(null, "[" + message.method_10851() + "]", x, y, -1, false);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /**
         * Width and height are ignored here, unlike Minecraft's button builder, which keeps them
         * as the button's size.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, message, onPress);
        }
    }
}
