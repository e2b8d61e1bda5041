// Stand-in for Minecraft's Component: a translation key and its args, read through the English lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    /**
     * Of the game's own keys, only gui.done is known; Minecraft's language holds all of them.
     */
    private static final Map<String, String> LANG = new HashMap<>(Map.of("gui.done", "Done"));

    static {
        // Each mod brings assets/<its id>/lang/en_us.json.
        ClassLoader loader = Component.class.getClassLoader();
        try {
            for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                URL lang = loader.getResource("assets/" + read(mod).get("id").getAsString() + "/lang/en_us.json");
                if (lang != null) {
                    read(lang).entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final String key;
    private final Object[] args;

    private Component(final String key, final Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(final String key, final Object... args) {
        return new Component(key, args);
    }

    public static Component empty() {
        return new Component("", new Object[0]);
    }

    /** The English text, %s filled with the args; an unknown key shows as the key. */
    public String getString() {
        Object[] texts = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(LANG.getOrDefault(key, key), texts);
    }

    private static JsonObject read(final URL url) throws IOException {
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
