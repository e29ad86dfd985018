/*
 * Tests the HUD mod by driving a game through typed actions, reading back what each frame draws,
 * the chat, toasts and clipboard it reports, and the files written under config. Each test gets a
 * new temporary folder and a new game from start, and a test that rebuilds the game on the same
 * folder is checking what survives a restart. The game's constructor clears the static event
 * listeners and key bindings before loading the mod, so each game registers them once. Since a
 * game reports chat, toasts and clipboard only when they are new, act keeps only the last action's
 * output and anything reported by an earlier action in the same call is lost.
 */
package com.landavan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.Main;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the loader starts it, played through the game stand-in's typed actions. */
class ModTest {
    /**
     * A new folder for each test, so the config file and the death log start absent.
     */
    @TempDir
    Path dir;
    Main game;

    @BeforeEach
    void start() throws Exception {
        game = new Main(dir);
    }

    /** Does the actions in turn; returns what the last one shows. */
    String act(String... actions) {
        // With no actions this empty string is returned.
        String seen = "";
        for (String action : actions) {
            seen = game.act(action);
        }
        return seen;
    }

    String file(String name) throws Exception {
        return Files.readString(dir.resolve("config").resolve(name));
    }

    List<String> log() throws Exception {
        return file("death-coordinates-util-hud.txt").lines().toList();
    }

    /**
     * The respawn lets the next death count as a new one, as repeated deaths while still dead are
     * logged once.
     */
    void dieAt(int x) {
        act("move " + x + " 0 0", "die", "respawn");
    }

    // One test per feature

    @Test
    void startRegistersKeysAndLoadsSavedConfig() throws Exception {
        // 66, 71 and 76 are the character codes of B, G and L, which is how the "key" action finds
        // a binding, and the list keeps registration order.
        assertEquals(List.of(66, 71, 76), KeyBindingHelper.REGISTERED.stream().map(k -> k.code).toList());
        act("key B", "click Toggle HUD", "click Hud Settings", "click Toggle Coordinates", "type X 5", "type Y 7", "click SAVE");
        // A new game on the same folder reads back the config saved just before.
        game = new Main(dir);
        String seen = act("key B", "click Hud Settings");
        // The HUD block drawn at 5,7 and the X and Y fields showing 5 and 7 prove the position was
        // loaded.
        assertTrue(seen.contains("5,7 X: 0.00\n") && seen.contains("260,111 X: 5\n") && seen.contains("310,111 Y: 7\n"), seen);
        // An empty file and an unparsable one must both fall back to defaults, so the first toggle
        // writes HudOn true just as in a fresh folder.
        for (String broken : List.of("", "{")) {
            Files.writeString(dir.resolve("config").resolve("util-hud-config.json"), broken);
            game = new Main(dir);
            act("key B", "click Toggle HUD");
            assertTrue(file("util-hud-config.json").contains("\"HudOn\": true"), "defaults for: " + broken);
        }
    }

    @Test
    void keyBOpensSettings() {
        assertEquals("""
                30,40 [Toggle HUD]
                170,40 [Hud Settings]
                30,65 [Toggle FullBright]
                30,90 [Toggle Death Location HUD]
                170,90 [DL Hud Settings]
                270,90 [Show Death location Path]
                40,21 Util Hud settings
                """, act("key B"));
    }

    @Test
    void toggleHudIsSaved() throws Exception {
        act("key B", "click Toggle HUD");
        assertTrue(file("util-hud-config.json").contains("\"HudOn\": true"));
        act("click Toggle HUD");
        assertTrue(file("util-hud-config.json").contains("\"HudOn\": false"));
    }

    @Test
    void fullBrightGivesNightVisionWhileOn() {
        // Night vision from another source is already on before FullBright is touched.
        game.client.field_1724.method_6092(new class_1293(class_1294.field_5925, 3600, 0));
        assertTrue(act("close").contains("effect: night_vision"), "a potion's night vision stays");
        assertTrue(act("key B", "click Toggle FullBright", "close").contains("effect: night_vision"));
        assertFalse(act("key B", "click Toggle FullBright").contains("effect:"));
    }

    @Test
    void toggleDeathLocationHud() {
        // The death block heads the frame at 0,0, since the HUD is drawn before any open screen.
        assertTrue(act("key B", "click Toggle HUD", "click Toggle Death Location HUD").startsWith("0,0 Death Location:\n"));
        assertFalse(act("click Toggle Death Location HUD").contains("Death Location:"));
    }

    @Test
    void showDeathLocationPathCopiesIt() {
        String seen = act("key B", "click Show Death location Path");
        assertTrue(seen.contains("chat: Path Copied."), seen);
        assertTrue(seen.contains("clipboard: " + dir.resolve("config").resolve("death-coordinates-util-hud.txt") + "\n"), seen);
    }

    @Test
    void hudSettingsToggleLinesAndMoveBlock() {
        act("key B", "click Toggle HUD", "click Hud Settings", "click Toggle Coordinates", "click Toggle FPS", "click Toggle Time");
        String seen = act("type X 100", "type Y 50", "click SAVE");
        // Lines sit at fixed offsets from the block: X at 0, Y at 15, Z at 28, FPS at 41 and TIME
        // at 54, so a block at 100,50 puts FPS at 50+41=91 and TIME at 50+54=104.
        assertTrue(seen.contains("100,50 X: 0.00\n") && seen.contains("100,91 FPS: ") && seen.contains("100,104 TIME: "), seen);
        assertTrue(seen.contains("260,111 X: 100\n310,111 Y: 50\n"), seen);
        // The main settings screen draws its title after its widgets, so the title ends the
        // output.
        assertTrue(act("click <-").endsWith("40,21 Util Hud settings\n"));
    }

    @Test
    void dlHudSettingsMoveDeathBlockAndOpenList() {
        dieAt(3);
        act("key B", "click Toggle HUD", "click Toggle Death Location HUD", "click DL Hud Settings");
        String seen = act("type X 200", "type Y 20", "click SAVE");
        // Death block lines are 15 apart: 20, 35, 50, 65.
        assertTrue(seen.contains("200,20 Death Location:\n200,35 X: 3.00\n200,50 Y: 0.00\n200,65 Z: 0.00\n"), seen);
        assertTrue(act("click Last Death locations").contains("40,40 TIME: "), "the list loads the log");
        assertTrue(act("key B", "click DL Hud Settings", "click <-").endsWith("40,21 Util Hud settings\n"));
    }

    @Test
    void hudDrawsAllLinesEachFrame() {
        act("key B", "click Toggle HUD", "click Hud Settings", "click Toggle Coordinates", "click Toggle FPS", "click Toggle Time", "close");
        String seen = act("move 1.5 -2 3.256");
        // Two decimals with rounding, so 3.256 shows as 3.26; FPS is at least 1 because the frame
        // being drawn is counted.
        assertTrue(seen.matches("0,0 X: 1.50\n0,15 Y: -2.00\n0,28 Z: 3.26\n0,41 FPS: [1-9]\\d*\n0,54 TIME: \\d\\d:\\d\\d:\\d\\d\n"), seen);
    }

    @Test
    void deathIsLoggedOnceAndKept() throws Exception {
        // Three deaths without a respawn must give a single log line.
        act("move 4 5 6", "die", "die", "die");
        assertEquals(1, log().stream().filter(l -> l.contains("Coordinates")).count());
        assertTrue(log().getLast().matches("TIME: \\d\\d:\\d\\d:\\d\\d Coordinates: X: 4.00 Y: 5.00 Z: 6.00 Single player"), log().getLast());
        assertTrue(file("util-hud-config.json").contains("\"DeathCoordinatesZ\": \"Z: 6.00\""));
    }

    @Test
    void keyGCopiesCoordinates() {
        String seen = act("move 1.25 2 -3", "key G");
        assertTrue(seen.contains("chat: Util HUD: Coordinates copied\nclipboard: 1.25 2.00 -3.00\n"), seen);
    }

    @Test
    void keyLListsTenNewestDeaths() {
        // Deaths at X 1 to 12, so the newest ten run from 12 down to 3.
        for (int x = 1; x <= 12; x++) {
            dieAt(x);
        }
        List<String> rows = act("key L").lines().toList();
        assertEquals("190,10 Last Death locations", rows.getFirst());
        assertEquals(11, rows.size());
        for (int row = 0; row < 10; row++) {
            // Row r shows X 12-r at y 40+20r, so the first row is X 12 at 40,40 and the tenth is X
            // 3 at 40,220.
            String expected = "40," + (40 + 20 * row) + " TIME: .* X: " + (12 - row) + ".00 .*";
            assertTrue(rows.get(row + 1).matches(expected), rows.get(row + 1));
        }
    }

    // The rules the features rest on

    @Test
    void saveKeepsBlankFieldAndRefusesNonNumbers() throws Exception {
        for (String screen : List.of("Hud Settings", "DL Hud Settings")) {
            // After saving 10,20, a blank X with Y 30 keeps X at 10 and saves Y as 30.
            act("key B", "click " + screen, "type X 10", "type Y 20", "click SAVE", "type X", "type Y 30", "click SAVE");
            String seen = act("type X 12a", "click SAVE");
            // A refused save shows a toast and the fields go back to the last saved 10 and 30.
            assertTrue(seen.contains("toast: NOTICE! Only Use Numbers!") && seen.contains("260,111 X: 10\n310,111 Y: 30\n"), seen);
            // A decimal is refused too, and the whole save with it, so Y 4 is not taken either.
            assertFalse(act("type X 1.5", "type Y 4", "click SAVE").contains("Y: 4\n"));
        }
        // Both screens have run by now, yet the main HUD block still holds 10 and 30.
        assertTrue(file("util-hud-config.json").contains("\"HudBlockOneX\": 10,\n  \"HudBlockOneY\": 30"));
    }

    @Test
    void hiddenHudLinesCloseUp() {
        act("key B", "click Toggle HUD", "click Hud Settings", "click Toggle FPS", "click Toggle Time");
        assertTrue(act("close").matches("0,0 FPS: \\d+\n0,13 TIME: .*\n"));
        assertTrue(act("key B", "click Hud Settings", "click Toggle FPS", "close").matches("0,0 TIME: .*\n"));
        assertTrue(act("key B", "click Hud Settings", "click Toggle Coordinates", "close").matches("(.*\n){3}0,41 TIME: .*\n"));
    }

    @Test
    void deathLogNamesServerAndIsTrimmed() throws Exception {
        act("join play.example.net");
        dieAt(0);
        assertTrue(log().getLast().endsWith(" Server: play.example.net"));
        act("singleplayer");
        Locale before = Locale.getDefault();
        // German formatting writes a decimal comma, which the trimmed log must show; the finally
        // restores the locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            for (int x = 1; x <= 30; x++) {
                dieAt(x);
            }
        } finally {
            Locale.setDefault(before);
        }
        // One server death plus 30 more is 31 lines, trimmed to the newest 26, which are X 5
        // through X 30.
        assertEquals(26, log().size());
        assertTrue(log().getFirst().contains("X: 5,00") && log().getLast().contains("X: 30,00"), log().toString());
    }

    @Test
    void deathBlockOnlyOnServerOfDeathOrSinglePlayer() {
        act("key B", "click Toggle HUD", "click Toggle Death Location HUD", "close", "join a.example.net");
        dieAt(7);
        // X at 0,15 means the death block is drawn under its heading at 0,0 on the server of
        // death.
        assertTrue(act("move 0 0 0").contains("0,15 X: 7.00"));
        assertFalse(act("join b.example.net").contains("X: 7.00"));
        assertTrue(act("singleplayer").contains("0,15 X: 7.00"));
    }

    @Test
    void deathKeepsSettingsAndLaterSaveKeepsDeath() throws Exception {
        act("key B", "click Toggle HUD", "close");
        dieAt(9);
        // Logging a death must not reset HudOn, and a later settings save must keep the death
        // coordinates.
        assertTrue(file("util-hud-config.json").contains("\"HudOn\": true"));
        act("key B", "click Toggle FullBright");
        assertTrue(file("util-hud-config.json").contains("\"DeathCoordinatesX\": \"X: 9.00\""));
    }

    @Test
    void freshFolderLogsFirstDeathAndListOpensEmpty() throws Exception {
        // In a fresh folder with no log, the list shows only its title.
        assertEquals("190,10 Last Death locations\n", act("key L"));
        dieAt(1);
        assertTrue(log().getLast().contains("X: 1.00"));
    }
}
