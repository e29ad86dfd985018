/*
 * Registers two client hooks. After each tick, the first formats the player's position, FPS, clock
 * time and server address into fields, and records a death once per life. On each HUD render, the
 * second draws those strings where the config file says. Death data passes through the statics
 * deathPosX/Y/Z and deathServerIP, which HudConfig.setDeathCoordinates copies.
 */
package com.landavan;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class UtilHud implements ClientModInitializer {
    /**
     * Formatted lines such as X: 12.30, rebuilt on each tick while a player exists and read by the
     * render hook.
     */
    private volatile String posX;
    private volatile String posY;
    private volatile String posZ;
    private volatile String currentFPS;
    public static volatile String deathPosX;
    public static volatile String deathPosY;
    public static volatile String deathPosZ;
    public static volatile String pos;
    public static volatile String currentTime;
    public static volatile String serverIP;
    public static volatile String deathServerIP;
    public static volatile String currentServerIP;
    /**
     * Offsets added to the FPS and time rows, so those rows move up when lines above them are
     * hidden; the render hook traces the cases.
     */
    private volatile int fpsYpos;
    private volatile int timeYpos = 0;
    /**
     * Updated each tick from method_1496; when true, the death lines are drawn whatever server
     * address is stored.
     */
    public static boolean integratedServerIsTrue;
    /**
     * Latch so a death is recorded once: the death branch clears it, and any tick where
     * method_5805 returns true sets it again.
     */
    private volatile boolean canRecordDeath = true;
    // Set while night vision given by FullBright is on the player, so only that one is removed.
    private volatile boolean fullBrightGiven;

    @Override
    public void onInitializeClient() {
        // Taken once at start-up; deaths are written into this object, and the render hook reads
        // the death text from it.
        HudConfig config = keybinds.config;

        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");

        // Runs at the end of every client tick; when there is no player, only the
        // integrated-server flag changes.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            integratedServerIsTrue = client.method_1496();

            class_746 player = client.field_1724;
            if (player != null) {
                try {
                    // If method_1558 yields null, requireNonNull throws and the catch drops it, so
                    // serverIP keeps its earlier value.
                    serverIP = Objects.requireNonNull(client.method_1558()).field_3761;
                } catch (NullPointerException ignored) {
                }

                // String.format uses the default locale, so the decimal mark may be a comma; %.2f
                // gives two places, e.g. -104.5 becomes -104.50.
                pos = String.format("X: %.2f Y: %.2f Z: %.2f", player.field_6038, player.field_5971, player.field_5989);
                posX = String.format("X: %.2f", player.field_6038);
                posY = String.format("Y: %.2f", player.field_5971);
                posZ = String.format("Z: %.2f", player.field_5989);
                currentFPS = "FPS: " + client.method_47599();
                currentTime = "TIME: " + timeFormatter.format(LocalTime.now());

                currentServerIP = serverIP;

                if (player.method_29504() && canRecordDeath) {

                    // This reads deathServerIP before it is updated on the next line.
                    // setDeathCoordinates below sets ServerIP again afterwards.
                    config.SetServerIP();

                    deathServerIP = serverIP;
                    // Runs after deathServerIP changes but before deathPosX/Y/Z do, so at this
                    // point those still hold the previous death's strings, or null.
                    deathLocationConfig.WriteFile();
                    System.out.println(deathServerIP);

                    canRecordDeath = false;

                    deathPosX = posX;
                    deathPosY = posY;
                    deathPosZ = posZ;

                    config.ServerIP();
                    // Needs deathPosX/Y/Z and deathServerIP to be set first, since it copies those
                    // statics.
                    config.setDeathCoordinates();

                    // toggled twice, so the setting ends up unchanged
                    config.toggleDeathLocationEnabled();
                    config.toggleDeathLocationEnabled();

                    // Written to disk so that the render hook, which reloads the file, sees the
                    // new server address for its comparison.
                    config.save();
                }

                if (player.method_5805()) {
                    canRecordDeath = true;
                }
            }
        });

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {

            // Trace with base y B. With coordinates off and time on, both offsets are -41, so FPS
            // draws at B and time at B+13. With everything on, the offsets stay 0 and the rows
            // fall at B, B+15, B+28, FPS at B+41 and time at B+54.
            if (!HudConfig.load().isCoordinatesOn()) {
                fpsYpos = -41;

                if (HudConfig.load().isTimeOn()) {
                    timeYpos = -41;
                } else {
                    timeYpos = 0;
                }

            } else {
                fpsYpos = 0;
                timeYpos = 0;
            }

            // With FPS hidden, time moves up to B+41 under the coordinates, or to B (54 minus 54)
            // when the coordinates are off too.
            if (!HudConfig.load().isFPSOn()) {
                timeYpos = -13;
                if (!HudConfig.load().isCoordinatesOn()) {
                    timeYpos = -54;
                }
            }

            try {
                // Each setting is read by loading the file again, so a value saved from a screen
                // shows on this frame; an unreadable file yields defaults with every flag false,
                // which hides the HUD.
                if (HudConfig.load().isHudOn()) {

                    if (HudConfig.load().isCoordinatesOn()) {
                        try {
                            drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(posX), HudConfig.load().HudBlockTwoX(), HudConfig.load().HudBlockTwoY(), -1, true);
                            drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(posY), HudConfig.load().HudBlockTwoX(), HudConfig.load().HudBlockTwoY() + 15, -1, true);
                            drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(posZ), HudConfig.load().HudBlockTwoX(), HudConfig.load().HudBlockTwoY() + 28, -1, true);
                        } catch (Exception ignored) {
                        }
                    }

                    if (HudConfig.load().isFPSOn()) {
                        try {
                            drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(currentFPS), HudConfig.load().HudBlockTwoX(), HudConfig.load().HudBlockTwoY() + 41 + fpsYpos, -1, true);
                        } catch (Exception ignored) {
                        }
                    }

                    if (HudConfig.load().isTimeOn()) {
                        try {
                            drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(currentTime), HudConfig.load().HudBlockTwoX(), HudConfig.load().HudBlockTwoY() + 54 + timeYpos, 0xffffff, true);
                        } catch (Exception ignored) {
                        }
                    }

                    if (HudConfig.load().isDeathLocationOn()) {
                        try {
                            drawContext.method_51433(class_310.method_1551().field_1772, "Death Location:", HudConfig.load().HudBlockOneX(), HudConfig.load().HudBlockOneY(), 0xffffffff, true);
                            // Coordinates show only when the saved address equals the current one
                            // (Objects.equals also matches two nulls) or when
                            // integratedServerIsTrue is set; the heading is drawn either way.
                            if (Objects.equals(HudConfig.load().ServerIP(), currentServerIP) || integratedServerIsTrue) {
                                // The text comes from the config object captured at start-up,
                                // while the position comes from the file.
                                drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(config.DeathCoordinatesX()), HudConfig.load().HudBlockOneX(), HudConfig.load().HudBlockOneY() + 15, -1, true);
                                drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(config.DeathCoordinatesY()), HudConfig.load().HudBlockOneX(), HudConfig.load().HudBlockOneY() + 30, -1, true);
                                drawContext.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(config.DeathCoordinatesZ()), HudConfig.load().HudBlockOneX(), HudConfig.load().HudBlockOneY() + 45, -1, true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                if (HudConfig.load().IsFullBrightOn()) {
                    // This is applied on every frame while the setting is on and removed once after
                    // it is turned off, so night vision from a potion or beacon stays. Any
                    // exception in this block is swallowed for that frame.
                    class_310.method_1551().field_1724.method_6092(new class_1293(class_7923.field_41174.method_47983(class_1294.field_5925.comp_349()), 400, 500));
                    fullBrightGiven = true;
                } else if (fullBrightGiven) {
                    class_310.method_1551().field_1724.method_6016(class_1294.field_5925);
                    fullBrightGiven = false;
                }
            } catch (Exception ignored) {
            }
        });

    }

}
