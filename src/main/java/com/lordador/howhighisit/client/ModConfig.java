/*
 * Holds the HUD position and persists it as pretty-printed JSON through Gson. load falls back to a
 * fresh instance with default values when the file is absent, unreadable or empty.
 */
package com.lordador.howhighisit.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A relative path, resolved against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/howhighisit.json");

    /**
     * Default HUD position in GUI pixels.
     */
    public int x = 2;
    public int y = 125;

    public static ModConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                // Gson returns null for an empty file, which falls through to the defaults.
                if (config != null) {
                    return config;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new ModConfig();
    }

    public void save() {
        // Overwrites the whole file. Any IOException is printed and not rethrown, so callers
        // cannot tell that the save failed.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
