// Stand-in for Minecraft's DeltaTracker; the mod reads nothing from it.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
