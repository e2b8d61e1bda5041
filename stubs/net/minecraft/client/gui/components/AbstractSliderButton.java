// Stand-in for Minecraft's AbstractSliderButton: a click sets the value from its x position.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    /** 0..1 along the track. */
    protected double value;

    protected AbstractSliderButton(final int x, final int y, final int width, final int height,
                                   final Component message, final double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    /**
     * Only a click moves the value; Minecraft's slider also follows drags and arrow keys.
     */
    @Override
    public void onClick(final double mouseX, final double mouseY) {
        double old = value;
        value = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        if (value != old) {
            applyValue();
        }
        updateMessage();
    }
}
