/*
 * Client entrypoint. It loads the config once, registers three key bindings in the "Util HUD
 * Keybindings" category and handles them at the end of every client tick. The tick stores the
 * player's position in pos whenever a player exists. The copy key sends the last stored pos to the
 * clipboard and a chat message. The death-list key opens deathCoordinatesGui and sets isOn, so
 * that screen loads the log.
 */
package com.landavan;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3674;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class keybinds implements ClientModInitializer {

    /**
     * This stays null until a tick runs with a player present.
     */
    public static volatile String pos;
    public static volatile boolean isOn;
    // The one config of the mod; UtilHud, started after this entrypoint, acts on it too.
    public static volatile HudConfig config;

    @Override
    public void onInitializeClient() {

        // The static is assigned in the same statement as the local, so the tick lambda and other
        // classes share one object.
        HudConfig config = keybinds.config = HudConfig.load();

        class_304 openGui = KeyBindingHelper.registerKeyBinding(new class_304( "Open Util Hud GUI", class_3675.class_307.field_1668,  66, "Util HUD Keybindings"));
        class_304 copyCoordinates = KeyBindingHelper.registerKeyBinding(new class_304("Copy current coordinates", class_3675.class_307.field_1668, 71, "Util HUD Keybindings"));
        class_304 openDeathLocations = KeyBindingHelper.registerKeyBinding(new class_304("Open Util Hud Last Death locations GUI", class_3675.class_307.field_1668,  76, "Util HUD Keybindings"));

        ClientTickEvents.END_CLIENT_TICK.register(client ->{
            if(openGui.method_1436()) { Gui.show(config);}

            if(client.field_1724 != null){
                // "%.2f" rounds half up in the default locale. For example, 1.5, 64 and -3.125
                // give "1.50 64.00 -3.13", and some locales use decimal commas.
                pos = String.format("%.2f %.2f %.2f", client.field_1724.field_6038, client.field_1724.field_5971, client.field_1724.field_5989);
            }

            if(copyCoordinates.method_1436())
            {
                new class_3674().method_15979(1L, pos);
                assert client.field_1724 != null;
                client.field_1724.method_7353(class_2561.method_43470("Util HUD: Coordinates copied"), false);
            }

            if(openDeathLocations.method_1436()) {
                // isOn is set in this same callback, and the screen clears it on the first render
                // that sees it.
                deathCoordinatesGui.show(config);
                isOn = true;
            }
        });

    }
}
