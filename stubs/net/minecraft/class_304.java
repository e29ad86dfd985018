// Stand-in of Minecraft's key binding (the host, not served here): method_1436 is true once for
// each press.
package net.minecraft;

public class class_304 {
    public final int code;
    private int timesPressed;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void press() {
        timesPressed++;
    }
}
