package dev.jaltadex.bettercps;

import dev.jaltadex.bettercps.config.BetterCPSConfig;
import dev.jaltadex.bettercps.hud.CpsHud;
import dev.jaltadex.bettercps.hud.CpsTracker;
import dev.jaltadex.bettercps.hud.Painter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Client-only entrypoint.
 */
public final class BetterCPSClient implements ClientModInitializer {

    /**
     * Client-only, so the config file is created and cached before any screen or HUD asks for it.
     */
    @Override
    public void onInitializeClient() {
        // Ensure the config exists on disk with defaults on first run.
        BetterCPSConfig.get();
        // Attached to a vanilla element rather than added last, so F1 hides it with the rest of the HUD.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(BetterCPS.MOD_ID, "hud"), BetterCPSClient::extractHud);
    }

    private static void extractHud(final GuiGraphicsExtractor graphics, final DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        Options o = mc.options;
        // W, A, S, D, L, R: the order CpsHud.render takes.
        boolean[] keys = {o.keyUp.isDown(), o.keyLeft.isDown(), o.keyDown.isDown(), o.keyRight.isDown(),
                o.keyAttack.isDown(), o.keyUse.isDown()};
        CpsTracker.update(keys[4], keys[5]);
        CpsHud.render(new Painter() {
            @Override
            public void text(final String s, final int x, final int y, final int argb) {
                graphics.text(mc.font, s, x, y, argb);
            }

            @Override
            public void fill(final int x1, final int y1, final int x2, final int y2, final int argb) {
                graphics.fill(x1, y1, x2, y2, argb);
            }

            @Override
            public int width(final String s) {
                return mc.font.width(s);
            }
        }, graphics.guiWidth(), graphics.guiHeight(), BetterCPSConfig.get(), keys);
    }
}
