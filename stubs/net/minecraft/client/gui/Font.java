// Stand-in for Minecraft's Font: every character 6 pixels wide.
package net.minecraft.client.gui;

public final class Font {
    public int width(final String text) {
        return text.length() * 6;
    }
}
