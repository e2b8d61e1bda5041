package dev.jaltadex.bettercps.gui;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * A slider over an integer range. Dragging it persists the value immediately via
 * {@link #onChange} (usually {@link dev.jaltadex.bettercps.config.BetterCPSConfig#save()}),
 * so the GUI doesn't need a separate Save button. Value is mapped linearly onto
 * the slider's normalised 0..1 range and snapped back to an integer.
 */
public final class IntSlider extends AbstractSliderButton {
    private final String labelKey;
    private final int min;
    private final int max;
    private final IntConsumer setter;
    private final Runnable onChange;

    public IntSlider(final int x, final int y, final int width, final int height,
                     final String labelKey, final int min, final int max, final int current,
                     final IntConsumer setter, final Runnable onChange) {
        // Maps current into 0..1, e.g. 51 on 0..255 gives 0.2; max must be greater than min, or
        // this divides by zero.
        super(x, y, width, height, Component.empty(), (current - min) / (double) (max - min));
        this.labelKey = labelKey;
        this.min = min;
        this.max = max;
        this.setter = setter;
        this.onChange = onChange;
        // super was given an empty label, so the real text is set here.
        this.updateMessage();
    }

    private int realValue() {
        // Rounds to the nearest integer, e.g. 0.5 on 0..255 gives 127.5, which becomes 128.
        return (int) Math.round(min + value * (max - min));
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.translatable(labelKey, realValue()));
    }

    @Override
    protected void applyValue() {
        // Runs on every drag step, so each step writes the value and then persists it.
        setter.accept(realValue());
        onChange.run();
    }
}
