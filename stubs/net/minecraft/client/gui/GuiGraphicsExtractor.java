// Stand-in for Minecraft's GuiGraphicsExtractor: records each draw call as a line for the host to print.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void text(final Font font, final String text, final int x, final int y, final int argb) {
        calls.add(String.format("text \"%s\" %d %d %08X", text, x, y, argb));
    }

    public void centeredText(final Font font, final Component text, final int centreX, final int y, final int argb) {
        String s = text.getString();
        text(font, s, centreX - font.width(s) / 2, y, argb);
    }

    public void fill(final int x1, final int y1, final int x2, final int y2, final int argb) {
        calls.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, argb));
    }

    /**
     * Both sizes are fixed here, 640 by 360; Minecraft's follow the window size and GUI scale.
     */
    public int guiWidth() {
        return Minecraft.GUI_WIDTH;
    }

    public int guiHeight() {
        return Minecraft.GUI_HEIGHT;
    }
}
