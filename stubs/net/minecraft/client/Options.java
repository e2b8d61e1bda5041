// Stand-in for Minecraft's Options: the key mappings the mod reads.
package net.minecraft.client;

public final class Options {
    public final KeyMapping keyUp = new KeyMapping();
    public final KeyMapping keyLeft = new KeyMapping();
    public final KeyMapping keyDown = new KeyMapping();
    public final KeyMapping keyRight = new KeyMapping();
    public final KeyMapping keyAttack = new KeyMapping();
    public final KeyMapping keyUse = new KeyMapping();
}
