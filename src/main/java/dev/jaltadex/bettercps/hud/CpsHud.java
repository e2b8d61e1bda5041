package dev.jaltadex.bettercps.hud;

import dev.jaltadex.bettercps.config.BetterCPSConfig;

/**
 * Platform-independent HUD drawing for the CPS readout and the keystroke grid,
 * done through a {@link Painter} handed to
 * {@link #render(Painter, int, int, BetterCPSConfig, boolean[])}.
 */
public final class CpsHud {
    private CpsHud() { }

    public static void render(final Painter p, final int screenW, final int screenH,
                              final BetterCPSConfig cfg, final boolean[] keys) {
        if (cfg.enabled) {
            int cps = CpsTracker.leftCps();
            String text = cfg.showLabel ? cps + " CPS" : Integer.toString(cps);
            // Keeps the whole string on screen at 100%; if the text is wider than the screen, the
            // upper bound goes negative and x becomes 0.
            int x = clamp((screenW * cfg.xPercent) / 100, 0, screenW - p.width(text));
            // 9 is taken as the line height, so the text never starts below screenH - 9.
            int y = clamp((screenH * cfg.yPercent) / 100, 0, screenH - 9);
            p.text(text, x, y, cfg.argb());
        }

        if (cfg.keystrokes) {
            drawKeystrokes(p, screenW, screenH, cfg, keys);
        }
    }

    /**
     * W above A/S/D in the familiar layout, with two wider boxes beneath it for
     * the left and right attack button CPS.
     */
    private static void drawKeystrokes(final Painter p, final int screenW, final int screenH,
                                       final BetterCPSConfig cfg, final boolean[] k) {
        // Unlike the readout, the 64x64 grid is not clamped to the screen; k needs at least six
        // entries in W, A, S, D, L, R order.
        final int ox = (screenW * cfg.ksXPercent) / 100;
        final int oy = (screenH * cfg.ksYPercent) / 100;
        final int s = 20;   // key box size
        final int g = 2;    // spacing

        // Row 0: W (centred over A/S/D -> offset by one key width)
        box(p, ox + s + g, oy, s, s, "W", k[0]);
        // Row 1: A S D
        box(p, ox, oy + s + g, s, s, "A", k[1]);
        box(p, ox + s + g, oy + s + g, s, s, "S", k[2]);
        box(p, ox + (s + g) * 2, oy + s + g, s, s, "D", k[3]);
        // Row 2: L / R CPS spanning the same width as A-S-D
        int wide = (s * 3 + g * 2 - g) / 2;
        box(p, ox, oy + (s + g) * 2, wide, s, "L " + CpsTracker.leftCps(), k[4]);
        box(p, ox + wide + g, oy + (s + g) * 2, wide, s, "R " + CpsTracker.rightCps(), k[5]);
    }

    private static void box(final Painter p, final int x, final int y, final int w, final int h,
                            final String label, final boolean pressed) {
        // Pressed boxes swap to a light background with black text; both backgrounds are
        // translucent.
        int bg = pressed ? 0xC0FFFFFF : 0x80202020;
        int fg = pressed ? 0xFF000000 : 0xFFFFFFFF;
        p.fill(x, y, x + w, y + h, bg);
        int tx = x + (w - p.width(label)) / 2;
        // 8 is taken as the glyph height, e.g. (20 - 8) / 2 = 6 pixels from the top.
        int ty = y + (h - 8) / 2;
        p.text(label, tx, ty, fg);
    }

    private static int clamp(final int v, final int min, final int max) {
        return Math.max(min, Math.min(max, v));
    }
}
