// Stand-in of Minecraft's toast manager (the host, not served here): it keeps the toasts shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    public final List<class_370> shown = new ArrayList<>();

    public void method_1999(class_370 toast) {
        shown.add(toast);
    }
}
