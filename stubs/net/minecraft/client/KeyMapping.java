// Stand-in for Minecraft's KeyMapping: whether the key is held.
package net.minecraft.client;

public final class KeyMapping {
    private boolean down;

    public boolean isDown() {
        return down;
    }

    public void setDown(final boolean down) {
        this.down = down;
    }
}
