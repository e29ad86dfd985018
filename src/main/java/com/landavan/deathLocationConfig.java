package com.landavan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class deathLocationConfig {
    /**
     * Appends one death entry to the log, and trims the file when the count taken below is over
     * 25.
     */
    public static void WriteFile (){

        try {
            File file = new File(FabricLoader.getInstance().getConfigDir().resolve("death-coordinates-util-hud.txt").toString());

            // A missing file is created empty first, so the first death is logged too.
            file.createNewFile();
            Stream<String> stream = Files.lines(file.toPath());

            BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
            BufferedReader br = new BufferedReader(new FileReader(file));

            if(UtilHud.integratedServerIsTrue) {
                // Each entry begins with a newline, so a file that started empty has an empty
                // first line.
                bw.write("\n" + UtilHud.currentTime + " Coordinates: " + UtilHud.pos + " Single player");
            }

            else if (!UtilHud.integratedServerIsTrue) {
                bw.write("\n" + UtilHud.currentTime + " Coordinates: " + UtilHud.pos + " Server: " + UtilHud.serverIP);
            }

            long limit = stream.count();
            stream.close();

            if(limit > 25){
                List<Object> deathLocationList = new ArrayList<>();
                String line;

                int intLimit = Math.toIntExact(limit);

                while((line = br.readLine()) != null){
                    // The newline is added back because the joined string below loses the line
                    // breaks. ["\na", "\nb"] becomes "[\na, \nb]", and dropping the separators and
                    // brackets and trimming gives "a\nb". Commas in an entry, such as a decimal
                    // comma, stay.
                    deathLocationList.add("\n" + line );
                }

                PrintWriter pw = new PrintWriter(file);
                // This keeps the last 25 lines, e.g. indices 5 to 29 when 30 lines were counted.
                pw.print(deathLocationList.subList(intLimit - 25, intLimit).toString().replaceAll(", \n", "\n").replaceAll("\\[", "").replaceAll("]", "").trim());

                pw.close();
            }
            br.close();

            // bw still buffers the new entry. Closing it after the rewrite appends that entry to
            // the trimmed file.
            bw.close();
        } catch (FileNotFoundException e) {
            System.out.println("Could not write the death log: " + e);
        } catch (IOException e) {
            System.out.println("Could not write the death log: " + e);
        }
    }
}
