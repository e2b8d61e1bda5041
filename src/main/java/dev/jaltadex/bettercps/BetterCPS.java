package dev.jaltadex.bettercps;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common initialiser. Holds the mod id and the shared logger.
 */
public final class BetterCPS implements ModInitializer {
    public static final String MOD_ID = "bettercps";
    /**
     * Shared by every class here; the config load and save errors log through it with their own
     * [BetterCPS] prefix.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("BetterCPS");

    @Override
    public void onInitialize() {
        LOGGER.info("[BetterCPS] Loaded.");
    }
}
