/*
 * Shows the newest death-log entries from death-coordinates-util-hud.txt in the config directory
 * as a list screen. On every frame the render opens the file, but it appends the file's lines to
 * deathLocationsList only while keybinds.isOn is set, and then clears that flag. The last line,
 * which is the newest entry, is drawn at base y 50. Up to nine older lines follow below it in
 * steps of 20. Each row has its own try, so a short list just leaves the rest of the rows blank.
 */
package com.landavan;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class deathCoordinatesGui extends class_437 {


    private final HudConfig config;

    /**
     * Lines are kept in file order, so the last element is the newest entry. Each instance starts
     * empty, so every show begins with a fresh list.
     */
    private volatile List<Object> deathLocationsList = new ArrayList<>();

    public deathCoordinatesGui(HudConfig config) {
        super(class_2561.method_43473());
        this.config = config;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        try {
            // A missing file is created empty, so the list opens with no entries.
            File file = new File(FabricLoader.getInstance().getConfigDir().resolve("death-coordinates-util-hud.txt").toString());
            // createNewFile leaves an existing file untouched and returns false, so existing
            // entries are never cleared here.
            file.createNewFile();

            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            // This flag is the only thing that stops the list from growing by the whole file on
            // every frame. Callers set it in the same callback that opens this screen.
            if(keybinds.isOn) {
                while ((line = br.readLine()) != null) {
                    deathLocationsList.add(line);
                }
                keybinds.isOn = false;
            }
            // The reader is closed on each frame, whether or not any lines were read.
            br.close();

            int gap = 1;
            int x = 40;

            // The title is drawn at base y 20. With a font height h, its y is 20 - h - 1.
            context.method_51433(field_22793, "Last Death locations", 190, 20 - field_22793.field_2000 - gap, -1, true);

            try {
                // On an empty list getLast throws NoSuchElementException and the catch swallows
                // it, so an empty file shows only the title. This row is the same entry as
                // reversed().get(0).
                context.method_51433(field_22793, String.valueOf(deathLocationsList.getLast()), x, 50 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                // reversed().get(i) is the i-th entry counting back from the newest, drawn at base
                // y 50 + 20*i. Each base then has field_22793.field_2000 and gap subtracted from
                // it.
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(1)), x, 70 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(2)), x, 90 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            // With three entries, reversed().get(3) throws IndexOutOfBoundsException, so only rows
            // 50, 70 and 90 are drawn.
            try {
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(3)), x, 110 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(4)), x, 130 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(5)), x, 150 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(6)), x, 170 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(7)), x, 190 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(8)), x, 210 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

            try {
                // Rows stop at index 9, so at most ten entries appear even when the list holds
                // more.
                context.method_51433(field_22793, String.valueOf(deathLocationsList.reversed().get(9)), x, 230 - field_22793.field_2000 - gap, -1, true);
            } catch (IndexOutOfBoundsException | NoSuchElementException ignored) {}

        } catch (IOException e) {
            // Failures in creating or reading the file escape the render call as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
    /**
     * Replaces the client's current screen with a new instance, whose list starts empty.
     */
    public static void show(HudConfig config) {
        class_310.method_1551().method_1507(new deathCoordinatesGui(config));
    }

}
