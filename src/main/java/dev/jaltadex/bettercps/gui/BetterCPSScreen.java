/*
 * Builds a settings screen with ten stacked controls and a Done button, each bound by lambdas to a
 * field of the shared config object from BetterCPSConfig.get(). Toggles flip their boolean, save,
 * and relabel themselves. Sliders write their integer, then call save through their onChange
 * callback. The HUD callback fetches the same instance every frame, so changes show on screen
 * while the menu is open. Closing saves once more and returns to the screen that opened this one.
 */
package dev.jaltadex.bettercps.gui;

import dev.jaltadex.bettercps.config.BetterCPSConfig;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Settings screen. Every control writes through {@link BetterCPSConfig#save()}
 * as it is changed, so no Save button is required.
 */
public final class BetterCPSScreen extends Screen {
    private final Screen parent;
    /**
     * This is the same instance the HUD reads, so edits take effect without reloading the file.
     */
    private final BetterCPSConfig config = BetterCPSConfig.get();

    public BetterCPSScreen(Screen parent) {
        super(Component.translatable("bettercps.screen.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int w = 220;
        // Centres the 220-wide column; on a 480-wide screen, x is 240 - 110 = 130.
        int x = width / 2 - w / 2;
        int h = 18;
        int gap = 20;
        // Ten rows 20 apart start 110 above centre, so the Done button lands at height/2 + 92 and
        // the title, drawn 16 above the first row, stays clear of it.
        int y = height / 2 - 110;
        int row = 0;

        // row++ gives each control the current row before advancing, so the order of these calls
        // is the order on screen.
        addRenderableWidget(toggle(x, y + gap * row++, w, h, "bettercps.button.enabled",
                () -> config.enabled, v -> config.enabled = v));
        addRenderableWidget(toggle(x, y + gap * row++, w, h, "bettercps.button.label",
                () -> config.showLabel, v -> config.showLabel = v));
        addRenderableWidget(new IntSlider(x, y + gap * row++, w, h, "bettercps.option.x", 0, 100,
                config.xPercent, v -> config.xPercent = v, config::save));
        addRenderableWidget(new IntSlider(x, y + gap * row++, w, h, "bettercps.option.y", 0, 100,
                config.yPercent, v -> config.yPercent = v, config::save));
        addRenderableWidget(new IntSlider(x, y + gap * row++, w, h, "bettercps.option.red", 0, 255,
                config.red, v -> config.red = v, config::save));
        addRenderableWidget(new IntSlider(x, y + gap * row++, w, h, "bettercps.option.green", 0, 255,
                config.green, v -> config.green = v, config::save));
        addRenderableWidget(new IntSlider(x, y + gap * row++, w, h, "bettercps.option.blue", 0, 255,
                config.blue, v -> config.blue = v, config::save));
        addRenderableWidget(toggle(x, y + gap * row++, w, h, "bettercps.button.keystrokes",
                () -> config.keystrokes, v -> config.keystrokes = v));
        addRenderableWidget(new IntSlider(x, y + gap * row++, w, h, "bettercps.option.ksx", 0, 100,
                config.ksXPercent, v -> config.ksXPercent = v, config::save));
        addRenderableWidget(new IntSlider(x, y + gap * row++, w, h, "bettercps.option.ksy", 0, 100,
                config.ksYPercent, v -> config.ksYPercent = v, config::save));

        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(x, y + gap * row + 2, w, h).build());
    }

    private Button toggle(int x, int y, int w, int h, String key,
                          BooleanSupplier getter, Consumer<Boolean> setter) {
        return Button.builder(label(key, getter.getAsBoolean()), b -> {
            // Reads the current value afresh instead of capturing it, so repeated clicks keep
            // alternating.
            setter.accept(!getter.getAsBoolean());
            config.save();
            // Rebuilt after the change so the button shows the new on/off state.
            b.setMessage(label(key, getter.getAsBoolean()));
        }).bounds(x, y, w, h).build();
    }

    private static Component label(final String key, final boolean on) {
        // The on/off text is passed as the argument to the outer key's translation.
        return Component.translatable(key, Component.translatable(on ? "bettercps.state.on" : "bettercps.state.off"));
    }

    @Override
    public void extractRenderState(final GuiGraphicsExtractor graphics, final int mouseX,
                                   final int mouseY, final float deltaTime) {
        super.extractRenderState(graphics, mouseX, mouseY, deltaTime);
        // Drawn after the base screen's own content, 16 pixels above the first control row.
        graphics.centeredText(font, title, width / 2, height / 2 - 126, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        // Saves again even though every control has already saved, then goes back to the parent;
        // with no client instance the screen is left as is.
        config.save();
        if (minecraft != null) {
            minecraft.setScreen(parent);
        }
    }
}
