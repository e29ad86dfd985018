// Stand-in of Minecraft's status effects (the host, not served here).
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5925 = class_7923.field_41174.method_47983(new class_1291("night_vision"));
}
