/*
 * Settings screen for the HUD position, with buttons that open the death list and return to Gui.
 * On initialisation it adds those two buttons, plus two text fields and a SAVE button. SAVE parses
 * both fields into the static HudbX and HudbY. It then calls config.HudLocationOneX(),
 * config.HudLocationOneY() and config.save(), in that order. Each frame draws the labels and the
 * values that config.HudBlockOneX() and HudBlockOneY() currently return.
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
public class dlGuiOptions extends class_437 {

    /**
     * Both are written only by SAVE. If X parses and Y does not, HudbX keeps its new value, HudbY
     * keeps its old one, and the config calls are skipped.
     */
    public static volatile int HudbX;
    public static volatile int HudbY;
    private final HudConfig config;


    /**
     * The assert checks the client field only when assertions are enabled.
     */
    public void onlyNumberToast(){
        assert field_22787 != null;
        field_22787.method_1566().method_1999(class_370.method_29047(field_22787, class_370.class_9037.field_47583, class_2561.method_30163("NOTICE!"), class_2561.method_30163("Only Use Numbers!")));
    }

    public dlGuiOptions(HudConfig config) {
        super(class_2561.method_43473());
        this.config = config;
    }

    private void buttonReturn(){
        // The button sits at x 220, y 160 and is 120 by 20. Clicking it opens a new Gui with the
        // same config.
        class_4185 buttonWidgetReturn = class_4185.method_46430(class_2561.method_30163("<-"), (btn) -> Gui.show(config)).method_46434(220, 160, 120, 20).method_46431();
        method_37063(buttonWidgetReturn);
    }

    private void setDlPos(){
        // The X field sits at x 270, y 80 and is 30 by 20. The Y field sits 50 to its right.
        class_342 textFieldDeadHudX = new class_342(field_22793, 270, 80, 30, 20, class_2561.method_43470("X").method_10862(class_2583.field_24360.method_10977(class_124.field_1068)));
        method_37063(textFieldDeadHudX);

        class_342 textFieldDeadHudY = new class_342(field_22793, 320, 80, 30, 20, class_2561.method_43470("Y").method_10862(class_2583.field_24360.method_10977(class_124.field_1068)));
        method_37063(textFieldDeadHudY);

        class_4185 buttonWidgetSubmitDLH = class_4185.method_46430(class_2561.method_30163("SAVE"), (btn) ->
        {
            String xValue = textFieldDeadHudX.method_1882();
            String yValue = textFieldDeadHudY.method_1882();

            if (xValue != null && yValue != null)
            {
                // A blank Y field takes the current config.HudBlockOneY(), and a blank X field
                // takes config.HudBlockOneX().
                if (yValue.isBlank()) {
                    yValue = Integer.toString(config.HudBlockOneY());
                }
                if (xValue.isBlank()) {
                    xValue = Integer.toString(config.HudBlockOneX());
                }

                try {

                    // Parsing is decimal, so "-5" gives -5. Input such as "5.5", "abc" or " 12"
                    // throws and shows the toast.
                    HudbX = Integer.parseInt(xValue, 10);
                    HudbY = Integer.parseInt(yValue, 10);


                    // These run after both statics are set and before save, so save runs after
                    // whatever they do to config.
                    config.HudLocationOneX();
                    config.HudLocationOneY();

                    config.save();

                }catch(NumberFormatException ignored)
                {
                    onlyNumberToast();
                }
            }

        }).method_46434(370, 80, 30, 20).method_46431();
        method_37063(buttonWidgetSubmitDLH);
    }

    private void openDeathLocations(){
        // Sets keybinds.isOn as key L does, so the list loads the logged deaths.
        class_4185 buttonWidgetOpenDeathLocations = class_4185.method_46430(class_2561.method_30163("Last Death locations"), (btn) -> { deathCoordinatesGui.show(config); keybinds.isOn = true; }).method_46434(30, 80, 120, 20).method_46431();
        method_37063(buttonWidgetOpenDeathLocations);
    }

    /**
     * Runs each time the screen is initialised, adding the death-list button, the position fields
     * with SAVE, and the return button.
     */
    protected void method_25426() {
        openDeathLocations();
        setDlPos();
        buttonReturn();
    }


    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Each label's y is its base minus the font height minus 10. For a font height h, the
        // "Util Hud settings" line sits at 30 - h.
        context.method_51433(field_22793,"Util Hud settings", 190, 40 - field_22793.field_2000 - 10, -1, true);

        context.method_51433(field_22793,"Hud location", 230, 80 - field_22793.field_2000 - 10, -1, true);

        context.method_51433(field_22793,"X: ", 260, 105 - field_22793.field_2000 - 10, -1, true);

        context.method_51433(field_22793,"Y: ", 310, 105 - field_22793.field_2000 - 10, -1, true);

        // These are re-read from config on every frame, so after SAVE they show what config
        // reports.
        context.method_51433(field_22793,"X: " + config.HudBlockOneX(), 260, 130 - field_22793.field_2000 - 10, -1, true);

        context.method_51433(field_22793,"Y: " + config.HudBlockOneY(), 310, 130 - field_22793.field_2000 - 10, -1, true);
    }

    public static void show(HudConfig config) {
        class_310.method_1551().method_1507(new dlGuiOptions(config));
    }

}
