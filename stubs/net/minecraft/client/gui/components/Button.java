// Stand-in for Minecraft's Button: a click runs its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(final Builder b) {
        super(b.x, b.y, b.width, b.height, b.message);
        this.onPress = b.onPress;
    }

    public static Builder builder(final Component message, final OnPress onPress) {
        // Buttons without bounds() are 0 by 0 here and unclickable; Minecraft's builder defaults
        // to 150 by 20.
        return new Builder(message, onPress, 0, 0, 0, 0);
    }

    @Override
    public void onClick(final double mouseX, final double mouseY) {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {
        public Builder bounds(final int x, final int y, final int width, final int height) {
            return new Builder(message, onPress, x, y, width, height);
        }

        public Button build() {
            return new Button(this);
        }
    }
}
