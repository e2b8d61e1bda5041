// Stand-in for Minecraft's Screen: its widgets, drawn each frame and reached by a left click.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Component title;
    public int width;
    public int height;
    protected Font font;
    protected Minecraft minecraft;

    protected Screen(final Component title) {
        this.title = title;
    }

    /** What the game calls when the screen opens. */
    public final void init(final int width, final int height) {
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() { }

    protected <T extends AbstractWidget> T addRenderableWidget(final T widget) {
        widgets.add(widget);
        return widget;
    }

    public void extractRenderState(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY,
                                   final float deltaTime) {
        widgets.forEach(w -> w.extractRenderState(graphics));
    }

    /** A left click reaches the first widget under the point. */
    public void mouseClicked(final double mouseX, final double mouseY) {
        widgets.stream().filter(w -> w.isMouseOver(mouseX, mouseY)).findFirst()
                .ifPresent(w -> w.onClick(mouseX, mouseY));
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
