// Stand-in of Minecraft's system toast (the host, not served here): a title and a description.
package net.minecraft;

public record class_370(class_2561 title, class_2561 description) {
    public static class_370 method_29047(class_310 client, class_9037 type, class_2561 title, class_2561 description) {
        return new class_370(title, description);
    }

    public static class class_9037 {
        public static final class_9037 field_47583 = new class_9037();
    }
}
