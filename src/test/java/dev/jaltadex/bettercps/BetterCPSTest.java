/*
 * Drives the mod through host.Start and checks the exact draw calls it records as text. start()
 * sets up config/bettercps.json, closes any screen, drops the cached config and reruns the
 * entrypoints. A test then edits that config or the stub keys and reads Start.frame(), whose
 * strings hold text, position and ARGB colour on the 640x360 GUI. A key change counts only once a
 * frame sees it.
 */
package dev.jaltadex.bettercps;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.jaltadex.bettercps.config.BetterCPSConfig;

import host.Start;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.Test;

/** The jobs, through the host's start, frames and clicks, on its 640x360 GUI. */
final class BetterCPSTest {
    /**
     * The config folder that the stub FabricLoader resolves in the working directory.
     */
    private static final Path FILE = Path.of("config", "bettercps.json");
    /**
     * Defaults as Gson writes them, the reference for the files and the loaded configs.
     */
    private static final JsonObject DEFAULTS = new Gson().toJsonTree(new BetterCPSConfig()).getAsJsonObject();
    private final Minecraft mc = Minecraft.getInstance();
    private final Options keys = mc.options;

    /** A new start of the game with this config file (none when null): no screen, nothing cached. */
    private static BetterCPSConfig start(final String file) throws Exception {
        // Null means a first start with no file; other text is written as is, valid JSON or not.
        if (file == null) {
            Files.deleteIfExists(FILE);
        } else {
            Files.writeString(FILE, file);
        }
        Minecraft.getInstance().setScreen(null);
        // Dropping BetterCPSConfig's static instance keeps an earlier test's changes out of this
        // start.
        Field instance = BetterCPSConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Start.load();
        return BetterCPSConfig.get();
    }

    private static JsonObject onDisk() throws Exception {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    @Test
    void startRunsTheEntrypointsAndWritesTheDefaults() throws Exception {
        // The load message is looked for on standard error; finally restores that stream even if
        // start fails.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            start(null);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("[BetterCPS] Loaded."));
        assertEquals(DEFAULTS, onDisk());
        assertEquals(List.of("text \"0 CPS\" 6 21 FFFFFFFF"), Start.frame());
    }

    @Test
    void laterStartReadsTheFileAndFallsBackToDefaults() throws Exception {
        BetterCPSConfig config = start("{\"xPercent\": 50, \"keystrokes\": true}");
        assertTrue(config.xPercent == 50 && config.keystrokes && config.yPercent == 6);
        // Empty and cut-off files both give the defaults, and the file is rewritten with them.
        for (String unreadable : List.of("", "{\"xPercent\": ")) {
            assertEquals(DEFAULTS, new Gson().toJsonTree(start(unreadable)));
            assertEquals(DEFAULTS, onDisk());
        }
    }

    /**
     * The frame while the key is down registers the click, and the frame after release lets the
     * next press count as new; a key held for 3 frames still counts once.
     */
    private static void press(final KeyMapping key, final int heldFrames) {
        key.setDown(true);
        for (int i = 0; i < heldFrames; i++) {
            Start.frame();
        }
        key.setDown(false);
        Start.frame();
    }

    @Test
    void pressesOfTheLastSecondAreCountedOnce() throws Exception {
        start(null).keystrokes = true;
        press(keys.keyAttack, 1);
        press(keys.keyAttack, 3);
        press(keys.keyAttack, 1);
        press(keys.keyUse, 1);
        String frame = Start.frame().toString();
        assertTrue(frame.contains("\"3 CPS\"") && frame.contains("\"L 3\"") && frame.contains("\"R 1\""), frame);
        // 1100 ms passes the 1000 ms window with 100 to spare, so every click is dropped.
        Thread.sleep(1100);
        frame = Start.frame().toString();
        assertTrue(frame.contains("\"0 CPS\"") && frame.contains("\"L 0\""), frame);
    }

    @Test
    void readoutFollowsTheConfig() throws Exception {
        BetterCPSConfig config = start(null);
        // Edits show on the next frame. At 100% the text clamps to 640 - 30 = 610 and 360 - 9 =
        // 351; green 0 makes FFFF00FF.
        config.xPercent = 100;
        config.yPercent = 100;
        config.green = 0;
        // Clamped on screen: "0 CPS" is 30 wide, a line 9 tall.
        assertEquals(List.of("text \"0 CPS\" 610 351 FFFF00FF"), Start.frame());
        // The bare "0" is 6 wide: 640 - 6 = 634.
        config.showLabel = false;
        assertEquals(List.of("text \"0\" 634 351 FFFF00FF"), Start.frame());
        config.enabled = false;
        assertEquals(List.of(), Start.frame());
    }

    @Test
    void pressedKeyBoxIsLight() throws Exception {
        // Only forward is held: its box is light with black text, the A box dark with white; W
        // sits at 34 + (20 - 6) / 2 = 41.
        BetterCPSConfig config = start(null);
        config.enabled = false;
        config.keystrokes = true;
        config.ksYPercent = 0;
        keys.keyUp.setDown(true);
        List<String> frame = Start.frame();
        keys.keyUp.setDown(false);
        assertEquals(List.of("fill 34 0 54 20 C0FFFFFF", "text \"W\" 41 6 FF000000",
                "fill 12 22 32 42 80202020", "text \"A\" 19 28 FFFFFFFF"), frame.subList(0, 4));
    }

    /** A left click on a row of the settings screen: 20 apart from y 70, x 210 to 430. */
    private void click(final double x, final int row) {
        // Five below a row's start lands inside it; row 7 is y 215.
        mc.screen.mouseClicked(x, 75 + 20 * row);
    }

    @Test
    void settingsScreenChangesAndSavesTheConfig() throws Exception {
        BetterCPSConfig config = start(null);
        Screen parent = Start.menu(null);
        mc.setScreen(parent);
        mc.setScreen(Start.menu(parent));
        click(300, 7);
        // In the stub slider, (214 - 214) / (220 - 8) = 0 gives red 0; at 429, 215 / 212 clamps to
        // 1, giving 100.
        click(214, 4);
        click(429, 8);
        assertTrue(config.keystrokes && config.red == 0 && config.ksXPercent == 100);
        assertEquals(0, onDisk().get("red").getAsInt());
        // Labels centre on x 320: "Keystrokes: On" is 84 wide, so 320 - 42 = 278.
        assertTrue(Start.frame().containsAll(List.of("text \"Keystrokes: On\" 278 215 FFFFFFFF",
                "text \"Red: 0\" 302 155 FFFFFFFF", "text \"Keystrokes X Position: 100\" 242 235 FFFFFFFF")));
        click(300, 10);
        assertSame(parent, mc.screen);
    }

    @Test
    void everyLabelIsEnglish() throws Exception {
        start(null).enabled = false;
        mc.setScreen(Start.menu(null));
        List<String> frame = Start.frame();
        assertEquals(12, frame.size());
        assertTrue(frame.containsAll(List.of("text \"BetterCPS Settings\" 266 54 FFFFFFFF",
                "text \"CPS Display: Off\" 272 75 FFFFFFFF", "text \"Done\" 308 277 FFFFFFFF")));
        // The stub Component shows an unknown key as itself, so a missing English entry would
        // leave bettercps. in a call.
        assertTrue(frame.stream().noneMatch(call -> call.contains("bettercps.")), frame::toString);
    }
}
