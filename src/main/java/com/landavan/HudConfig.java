/*
 * Holds the HUD switches, the two block positions and the last death record, and stores them as
 * pretty-printed Gson JSON in util-hud-config.json in the loader's config directory. Gson maps the
 * private fields by name in both directions. The position and death setters take no arguments;
 * they copy statics from GuiOptions, dlGuiOptions and UtilHud, so those statics must be filled
 * first. load builds a new instance from disk on each call, and save overwrites the file from the
 * instance it is called on.
 */
package com.landavan;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class HudConfig {
    private static final Logger log = LoggerFactory.getLogger(HudConfig.class);
    /**
     * Field names double as JSON keys; keys missing from the file leave false, null or 0, the same
     * values the empty constructor gives.
     */
    private boolean HudOn;
    private boolean CoordinatesOn;
    private boolean FpsOn;
    private boolean TimeOn;
    private boolean DLOn;
    private boolean FullBright;
    /**
     * Stored as the formatted strings UtilHud builds, such as X: 12.30, not as numbers.
     */
    private String DeathCoordinatesX;
    private String DeathCoordinatesY;
    private String DeathCoordinatesZ;
    private String ServerIP;
    /**
     * One is where UtilHud draws the death-location block; Two is where it draws the coordinates,
     * FPS and time block.
     */
    private int HudBlockOneX;
    private int HudBlockOneY;
    private int HudBlockTwoX;
    private int HudBlockTwoY;

    public HudConfig() {
    }

    public boolean isHudOn() {
        return HudOn;
    }

    public void toggleEnabled() {
        HudOn = !HudOn;
    }

    public boolean isCoordinatesOn() {
        return CoordinatesOn;
    }

    public void toggleCoordinatesEnabled() {
        CoordinatesOn = !CoordinatesOn;
    }

    public boolean isFPSOn() {
        return FpsOn;
    }

    public void toggleFpsEnabled() {
        FpsOn = !FpsOn;
    }

    public boolean isTimeOn() {
        return TimeOn;
    }

    public void toggleDeathLocationEnabled() { DLOn = !DLOn; }
    public boolean isDeathLocationOn() { return DLOn; }

    public void toggleTimeEnabled() {
        TimeOn = !TimeOn;
    }

    public String DeathCoordinatesX() {
        return DeathCoordinatesX;
    }

    public String DeathCoordinatesY() {
        return DeathCoordinatesY;
    }

    public String DeathCoordinatesZ() {
        return DeathCoordinatesZ;
    }

    /**
     * Copies the statics from UtilHud, so callers must set deathPosX/Y/Z and deathServerIP first.
     */
    public void setDeathCoordinates() {
        DeathCoordinatesX = UtilHud.deathPosX;
        DeathCoordinatesY = UtilHud.deathPosY;
        DeathCoordinatesZ = UtilHud.deathPosZ;
        ServerIP = UtilHud.deathServerIP;
    }

    public String ServerIP() {
        return ServerIP;
    }

    public void SetServerIP() {
        ServerIP = UtilHud.deathServerIP;
    }

    public int HudBlockOneX() {
        return HudBlockOneX;
    }

    public int HudBlockOneY() {
        return HudBlockOneY;
    }

    public int HudBlockTwoX() {
        return HudBlockTwoX;
    }

    public int HudBlockTwoY() {
        return HudBlockTwoY;
    }

    public void HudLocationOneX() {
        HudBlockOneX = dlGuiOptions.HudbX;
    }

    public void HudLocationOneY() {
        HudBlockOneY = dlGuiOptions.HudbY;
    }

    public void HudLocationTwoX() {
        HudBlockTwoX = GuiOptions.HudbtX;
    }

    public void HudLocationTwoY() {
        HudBlockTwoY = GuiOptions.HudbtY;
    }

    public boolean IsFullBrightOn() {
        return FullBright;
    }

    /**
     * Flips the flag rather than setting it, which is what lets Gui's FullBright button act as a
     * toggle.
     */
    public void SetFullBright() {
        FullBright = !FullBright;
    }

    public void save() {
        // newBufferedWriter with no options creates a missing file and truncates an existing one,
        // so each call replaces the whole file.
        Path path = FabricLoader.getInstance().getConfigDir().resolve("util-hud-config.json");
        try (Writer writer = Files.newBufferedWriter(path)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(this, writer);
        } catch (IOException e) {
            // Failure is only logged; the caller's in-memory values stay changed while the file
            // keeps the old ones.
            log.error("failed to write config file: {}", path.toFile(), e);
        }
    }

    /**
     * Each call parses the file again. Any read failure, or an empty or malformed file, returns
     * defaults rather than throwing.
     */
    public static HudConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("util-hud-config.json");
        try (Reader reader = Files.newBufferedReader(path)) {
            // Each call returns a separate object, so edits made to one instance reach another
            // only through save and a later load.
            return Objects.requireNonNullElseGet(new Gson().fromJson(reader, HudConfig.class), HudConfig::new);
        } catch (FileNotFoundException e) {
            System.out.println("File not found!");
        } catch (IOException | JsonParseException e) {
            log.error("failed to parse config file: {}", path.toFile(), e);
        }
        return new HudConfig();
    }

}
