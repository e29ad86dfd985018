// Stand-in of Minecraft's client player (the host, not served here): position, dead or alive,
// chat lines and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_746 {
    public double field_6038;
    public double field_5971;
    public double field_5989;
    public boolean dead;
    public final List<String> chat = new ArrayList<>();
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    public boolean method_29504() {
        return dead;
    }

    public boolean method_5805() {
        return !dead;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message.method_10851());
    }

    public boolean method_6092(class_1293 effect) {
        return effects.put(effect.type(), effect) == null;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }
}
