/*
 * Sub-screen for the coordinates, FPS and time lines, with three toggle buttons, a return button
 * to Gui, and X and Y text fields with a SAVE button that moves that HUD block. SAVE parses the
 * fields into the static HudbtX and HudbtY. HudConfig.HudLocationTwoX and HudLocationTwoY then
 * copy those statics into the config, and save writes the config out. method_25394 draws the
 * labels and the stored position, read from the config on every frame.
 */
package com.landavan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_370;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class GuiOptions extends class_437 {
    /**
     * Staging slots that the SAVE handler fills; HudConfig.HudLocationTwoX and HudLocationTwoY
     * copy them, so they must hold the parsed values before those calls.
     */
    public static volatile int HudbtX;
    public static volatile int HudbtY;

    private final HudConfig config;

    /**
     * Shown by the SAVE handler when either coordinate fails to parse; it builds the same notice
     * as Gui's method of that name.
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

    public GuiOptions(HudConfig config) {
        super(class_2561.method_43473());
        this.config = config;
    }

    /**
     * Each helper builds and registers one widget at a fixed spot; the three toggles stack at x 30
     * on rows 80, 120 and 160, 40 apart.
     */
    private void toggleCoordinates() {
        class_4185 buttonWidgetCoordinates =
                class_4185.method_46430(class_2561.method_30163("Toggle Coordinates"), btn -> {
                            // Saving right after the flip matters because UtilHud's render hook
                            // rereads the file each frame, so the line appears or vanishes on the
                            // next frame.
                            config.toggleCoordinatesEnabled();
                            config.save();
                        })
                        .method_46434(30, 80, 120, 20)
                        .method_46431();
        method_37063(buttonWidgetCoordinates);
    }

    private void toggleFPS() {
        class_4185 buttonWidgetFps =
                class_4185.method_46430(class_2561.method_30163("Toggle FPS"), btn -> {
                            config.toggleFpsEnabled();
                            config.save();
                        })
                        .method_46434(30, 120, 120, 20)
                        .method_46431();
        method_37063(buttonWidgetFps);
    }

    private void toggleTime() {
        class_4185 buttonWidgetTime =
                class_4185.method_46430(class_2561.method_30163("Toggle Time"), btn -> {
                            config.toggleTimeEnabled();
                            config.save();
                        })
                        .method_46434(30, 160, 120, 20)
                        .method_46431();
        method_37063(buttonWidgetTime);
    }

    private void buttonReturn() {
        class_4185 buttonWidgetReturn =
                class_4185.method_46430(
                                class_2561.method_30163("<-"),
                                btn -> Gui.show(config)
                        )
                        .method_46434(220, 160, 120, 20)
                        .method_46431();
        method_37063(buttonWidgetReturn);
    }

    private void submitHudLocation() {
        // The two fields are 30 wide on row 80, at x 270 and 320. The styled X and Y text is a
        // constructor argument; the visible X: and Y: captions are drawn in method_25394.
        class_342 textFieldHudX = new class_342(field_22793,
                270, 80, 30, 20,
                class_2561
                        .method_43470("X")
                        .method_10862(class_2583.field_24360
                                .method_10977(class_124.field_1068)));
        method_37063(textFieldHudX);

        class_342 textFieldHudY = new class_342(field_22793,
                320, 80, 30, 20,
                class_2561
                        .method_43470("Y")
                        .method_10862(class_2583.field_24360
                                .method_10977(class_124.field_1068)));
        method_37063(textFieldHudY);

        class_4185 buttonWidgetSubmitHudLocation =
                class_4185.method_46430(class_2561.method_30163("SAVE"),
                                btn -> {
                                    String xValue = textFieldHudX.method_1882();
                                    String yValue = textFieldHudY.method_1882();

                                    // Each blank field falls back to its saved coordinate.
                                    // After that both strings must parse, or nothing is
                                    // stored.
                                    if (xValue != null && yValue != null) {

                                        if (yValue.isBlank()) {
                                            // Example: with X typed as 15, Y left blank and a
                                            // saved Y of 40, the strings become 15 and 40.
                                            yValue = Integer.toString(config.HudBlockTwoY());
                                        }
                                        if (xValue.isBlank()) {
                                            xValue = Integer.toString(config.HudBlockTwoX());
                                        }

                                        try {
                                            // Base-10 parsing accepts a sign, so -20 works. Input
                                            // such as 12.5, a padding space, or 3000000000 (beyond
                                            // int range) throws NumberFormatException and shows
                                            // the toast.
                                            HudbtX = Integer.parseInt(xValue, 10);
                                            HudbtY = Integer.parseInt(yValue, 10);

                                            // These copy the statics just written, so they run
                                            // only after both parses succeed; save then rewrites
                                            // the whole config file.
                                            config.HudLocationTwoX();
                                            config.HudLocationTwoY();
                                            config.save();
                                        } catch (NumberFormatException e) {
                                            onlyNumberToast();
                                        }
                                    }
                                })
                        .method_46434(370, 80, 30, 20)
                        .method_46431();
        method_37063(buttonWidgetSubmitHudLocation);
    }

    @Override
    protected void method_25426() {
        // Call order only decides the order in which widgets are added; each helper fixes its own
        // positions.
        toggleCoordinates();
        toggleTime();
        toggleFPS();
        buttonReturn();
        submitHudLocation();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Each label's y is field_2000 plus 10 above a row: the heading sits over row 40, Hud
        // location over the fields at 80, the X:/Y: captions over 105, and the stored position
        // over 130.
        context.method_51433(field_22793, "Util Hud settings", 190, 40 - field_22793.field_2000 - 10, 0xffffffff, true);
        context.method_51433(field_22793, "Hud location", 230, 80 - field_22793.field_2000 - 10, 0xffffffff, true);
        context.method_51433(field_22793, "X: ", 260, 105 - field_22793.field_2000 - 10, 0xffffffff, true);
        context.method_51433(field_22793, "Y: ", 310, 105 - field_22793.field_2000 - 10, 0xffffffff, true);
        // Read from the config on every frame, so after a successful SAVE these show the new
        // numbers straight away.
        context.method_51433(field_22793, "X: " + config.HudBlockTwoX(), 260, 130 - field_22793.field_2000 - 10, 0xffffffff, true);
        context.method_51433(field_22793, "Y: " + config.HudBlockTwoY(), 310, 130 - field_22793.field_2000 - 10, 0xffffffff, true);
    }

    public static void show(HudConfig config) {
        class_310.method_1551().method_1507(new GuiOptions(config));
    }
}
