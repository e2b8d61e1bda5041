package dev.jaltadex.bettercps.hud;

/**
 * Minimal drawing abstraction used by {@link CpsHud}.
 *
 * <p>Colours are ARGB.
 */
public interface Painter {
    /** Draw a string with its left edge at {@code x} and top at {@code y}. */
    void text(String s, int x, int y, int argb);

    /** Fill the rectangle from {@code (x1,y1)} to {@code (x2,y2)} with an ARGB colour. */
    void fill(int x1, int y1, int x2, int y2, int argb);

    /** Pixel width the renderer would allocate to {@code s} (used for centring). */
    int width(String s);
}
