// Stand-in for the host class net.minecraft.locale.Language (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.launch.Launcher;

public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	public static synchronized Language getInstance() {
		if (instance == null) {
			Language l = new Language();
			ClassLoader loader = Language.class.getClassLoader();
			// Merges en_us.json from every namespace; Minecraft's default table reads only the
			// minecraft file and logs read failures instead of throwing.
			for (String name : Launcher.listResources("assets/")) {
				String[] parts = name.split("/");
				if (parts.length != 4 || !parts[2].equals("lang") || !parts[3].equals("en_us.json"))
					continue;
				try (Reader r = new InputStreamReader(loader.getResourceAsStream(name), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
					for (Map.Entry<String, JsonElement> e : json.entrySet())
						l.entries.put(e.getKey(), e.getValue().getAsString());
				} catch (Exception e) {
					throw new IllegalStateException("Cannot read language file " + name, e);
				}
			}
			instance = l;
		}
		return instance;
	}

	public String getOrDefault(String key) {
		return entries.getOrDefault(key, key);
	}
}
