/*
 * Builds the main settings screen with six buttons. Three flip flags on the shared HudConfig and
 * save it at once, two open the GuiOptions and dlGuiOptions sub-screens, and one copies the death
 * log's file path. Each sub-screen gets the same config object, and GuiOptions' return button
 * reopens this screen with it. show replaces the open screen with a new Gui built around the given
 * config.
 */
package com.landavan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3674;
import net.minecraft.class_370;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class Gui extends class_437 {
    public static volatile int HudbX;
    public static volatile int HudbY;
    public static volatile int HudbtX;
    public static volatile int HudbtY;

    /**
     * The settings object every handler here changes; each change is followed by save, so the JSON
     * file matches it.
     */
    private final HudConfig config;

    /**
     * Builds a notice titled NOTICE! with the body Only Use Numbers! and hands it to the queue
     * from method_1566; the assert runs only when the JVM has assertions enabled.
     */
    public void onlyNumberToast() {
        assert field_22787 != null;
        field_22787.method_1566().method_1999(
                class_370.method_29047(
                        field_22787,
                        class_370.class_9037.field_47583,
                        class_2561.method_30163("NOTICE!"),
                        class_2561.method_30163("Only Use Numbers!")
                )
        );
    }

    public Gui(HudConfig config) {
        super(class_2561.method_43473());
        this.config = config;
    }

    @Override
    protected void method_25426() {
        class_4185 buttonWidget =
                class_4185.method_46430(class_2561.method_30163("Toggle HUD"), btn -> {
                            // Flip first, then save, so the file holds the new value rather than
                            // the old one.
                            config.toggleEnabled();
                            config.save();
                        })
                        .method_46434(30, 40, 120, 20)
                        .method_46431();
        method_37063(buttonWidget);

        class_4185 buttonWidgetOpenGuiOptions =
                class_4185.method_46430(class_2561.method_30163("Hud Settings"), btn -> {
                            GuiOptions.show(config);
                        })
                        .method_46434(170, 40, 80, 20)
                        .method_46431();
        method_37063(buttonWidgetOpenGuiOptions);

        class_4185 buttonWidgetFullBright =
                class_4185.method_46430(class_2561.method_30163("Toggle FullBright"), btn -> {
                            // SetFullBright flips the flag each time, as HudConfig shows, so this
                            // button acts as a toggle.
                            config.SetFullBright();
                            config.save();
                        })
                        .method_46434(30, 65, 120, 20)
                        .method_46431();
        method_37063(buttonWidgetFullBright);

        class_4185 buttonWidgetDeathLocation =
                class_4185.method_46430(class_2561.method_30163("Toggle Death Location HUD"), btn -> {
                            config.toggleDeathLocationEnabled();
                            config.save();
                        })
                        .method_46434(30, 90, 120, 20)
                        .method_46431();
        method_37063(buttonWidgetDeathLocation);

        class_4185 buttonWidgetOpenGuiOptionsDL =
                class_4185.method_46430(class_2561.method_30163("DL Hud Settings"), btn -> {
                            dlGuiOptions.show(config);
                        })
                        .method_46434(170, 90, 80, 20)
                        .method_46431();
        method_37063(buttonWidgetOpenGuiOptionsDL);

        class_4185 buttonWidgetShowDeathHistoryPath =
                class_4185.method_46430(class_2561.method_30163("Show Death location Path"), btn -> {
                            // Resolves death-coordinates-util-hud.txt in the loader's config
                            // directory and passes the full path string to
                            // class_3674.method_15979; the chat line below tells the player it was
                            // copied.
                            new class_3674().method_15979(1L, String.valueOf(FabricLoader.getInstance().getConfigDir().resolve("death-coordinates-util-hud.txt")));
                            field_22787.field_1724.method_7353(class_2561.method_43470("Path Copied. Go to File Explorer and paste the path there to open the file."), false);
                        })
                        .method_46434(270, 90, 75, 20)
                        .method_46431();
        method_37063(buttonWidgetShowDeathHistoryPath);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after super, so the heading is painted over the widgets; its y is field_2000 plus
        // 10 above the first row at 40, e.g. 21 if field_2000 is 9.
        context.method_51433(field_22793, "Util Hud settings", 40, 40 - field_22793.field_2000 - 10, 0xffffffff, true);
    }

    public static void show(HudConfig config) {
        class_310.method_1551().method_1507(new Gui(config));
    }
}
