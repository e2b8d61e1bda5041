// Stand-in for Fabric Loader: the game's config folder and the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** config in the game dir, the working directory; created when missing. */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config").toAbsolutePath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> List<T> getEntrypoints(final String key, final Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(
                FabricLoader.class.getResourceAsStream("/fabric.mod.json"), "UTF-8")) {
            // A key absent from fabric.mod.json throws here, where Fabric Loader returns an empty
            // list; only the first fabric.mod.json found is read.
            for (JsonElement name : JsonParser.parseReader(in).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }
}
