/*
 * Registers the settings screen with Mod Menu; the returned factory builds a BetterCPSScreen from
 * the screen that opened it.
 */
package dev.jaltadex.bettercps.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.jaltadex.bettercps.gui.BetterCPSScreen;

/**
 * Exposes the config screen to Mod Menu.
 */
public final class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return BetterCPSScreen::new;
    }
}
