package dev.jaltadex.bettercps.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.jaltadex.bettercps.BetterCPS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Runtime configuration for BetterCPS.
 *
 * <p>A small set of public fields with defaults, plus a Gson-backed persistence
 * helper that writes the file on first launch. X/Y positions are stored as
 * percentages of the screen size.
 */
public final class BetterCPSConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Created on the first get(), then shared; every caller reads and mutates this one object.
     */
    private static BetterCPSConfig instance;

    /** Whether the CPS readout is drawn at all. */
    public boolean enabled = true;
    /** Whether a "CPS" label is drawn after the number. */
    public boolean showLabel = true;
    /** Horizontal position of the CPS readout, as a percentage of screen width. */
    public int xPercent = 1;
    /** Vertical position of the CPS readout, as a percentage of screen height. */
    public int yPercent = 6;

    /** Colour components, 0-255. The text is always drawn fully opaque. */
    public int red = 255;
    public int green = 255;
    public int blue = 255;

    /** Whether the WASD + L/R CPS keystroke grid is drawn. */
    public boolean keystrokes = false;
    /** Horizontal position of the keystroke grid, as a percentage of screen width. */
    public int ksXPercent = 2;
    /** Vertical position of the keystroke grid, as a percentage of screen height. */
    public int ksYPercent = 45;

    public static BetterCPSConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /** The colour as opaque ARGB, ready to hand to the renderer. */
    public int argb() {
        // Each channel is clamped so an out-of-range value from a hand-edited file cannot spill
        // into its neighbour, e.g. red 300, green -5, blue 128 gives 0xFFFF0080.
        return 0xFF000000 | clamp(red) << 16 | clamp(green) << 8 | clamp(blue);
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }

    private static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("bettercps.json");
    }

    private static BetterCPSConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try {
                // Fields absent from the JSON keep their initialiser defaults, because Gson builds
                // the object through the no-arg constructor.
                BetterCPSConfig loaded = GSON.fromJson(
                        Files.readString(path, StandardCharsets.UTF_8), BetterCPSConfig.class);
                // An empty file parses to null and falls through to defaults.
                if (loaded != null) {
                    return loaded;
                }
            } catch (Exception e) {
                // After a parse error the defaults below overwrite the unreadable file.
                BetterCPS.LOGGER.error("[BetterCPS] Failed to read config, using defaults.", e);
            }
        }
        BetterCPSConfig fresh = new BetterCPSConfig();
        fresh.save();
        return fresh;
    }

    /**
     * Failures are only logged; the in-memory values stay in effect for this session.
     */
    public void save() {
        try {
            Files.writeString(configPath(), GSON.toJson(this), StandardCharsets.UTF_8);
        } catch (IOException e) {
            BetterCPS.LOGGER.error("[BetterCPS] Failed to write config.", e);
        }
    }
}
