// Stand-in for Fabric API's HudElementRegistry: keeps the mods' elements for the host's frames.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /** In drawing order; the host has no vanilla elements to go before. */
    public static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() { }

    public static void attachElementBefore(final Identifier beforeThis, final Identifier id, final HudElement element) {
        ELEMENTS.put(id, element);
    }
}
