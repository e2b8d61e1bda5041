package dev.jaltadex.bettercps;

import dev.jaltadex.bettercps.config.BetterCPSConfig;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client-only entrypoint.
 */
public final class BetterCPSClient implements ClientModInitializer {

    /**
     * Client-only, so the config file is created and cached before any screen or HUD asks for it.
     */
    @Override
    public void onInitializeClient() {
        // Ensure the config exists on disk with defaults on first run.
        BetterCPSConfig.get();
    }
}
