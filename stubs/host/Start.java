// Stand-in for the mod's host: plays Fabric Loader (entrypoints), Minecraft (keys, clicks, frames) and
// Mod Menu (the config screen), driven by events read one a line from standard input.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public final class Start {
    private Start() { }

    public static void main(final String[] args) throws InterruptedException {
        // The host logs at info level, whatever mvn -q set for its own loggers.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        load();
        Minecraft mc = Minecraft.getInstance();
        Options o = mc.options;
        var keys = Map.of("forward", o.keyUp, "left", o.keyLeft, "back", o.keyDown, "right", o.keyRight,
                "attack", o.keyAttack, "use", o.keyUse);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            String[] w = line.trim().split(" +");
            try {
                switch (w[0]) {
                    case "key" -> keys.get(w[1]).setDown(Map.of("down", true, "up", false).get(w[2]));
                    case "click" -> mc.screen.mouseClicked(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    case "menu" -> mc.setScreen(menu(mc.screen));
                    case "frame" -> {
                        frame().forEach(System.out::println);
                        System.out.println("-- end of frame");
                    }
                    case "wait" -> Thread.sleep(Long.parseLong(w[1]));
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("skipped: " + line);
            }
        }
    }

    /**
     * Each call runs every main entrypoint, then every client one, on new instances; Fabric Loader
     * runs them once per launch.
     */
    public static void load() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    /** Mod Menu's part: the mod's config screen over parent. */
    public static Screen menu(final Screen parent) {
        // Only the first modmenu entrypoint is asked, for a new screen on each call.
        return FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                .getModConfigScreenFactory().create(parent);
    }

    /** The HUD elements, then the open screen. */
    public static List<String> frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.ELEMENTS.values().forEach(e -> e.extractRenderState(graphics, DeltaTracker.ZERO));
        if (Minecraft.getInstance().screen != null) {
            // Mouse 0,0 and delta 0 are fixed here; Minecraft passes the pointer and the frame's
            // partial tick.
            Minecraft.getInstance().screen.extractRenderState(graphics, 0, 0, 0);
        }
        return graphics.calls;
    }
}
