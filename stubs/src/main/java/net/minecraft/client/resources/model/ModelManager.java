// Stand-in for the host class net.minecraft.client.resources.model.ModelManager (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.resources.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Finds the model that draws an item (models/item/<id>.json) or a block state (blockstates/<id>.json, then the model its
 * variant names), following parents. The host's own models, textures, items and blocks live in its jar, which is not
 * here: the few host parents a mod's model may name are known below, with the texture variables each needs; any other
 * minecraft: parent is unknown, while minecraft: items, blocks and textures are taken as present.
 */
public class ModelManager {
	private static final Map<String, List<String>> HOST_PARENTS = Map.of("minecraft:block/cube_all", List.of("all"), "minecraft:item/generated", List.of("layer0"),
			"minecraft:builtin/generated", List.of("layer0"), "minecraft:builtin/entity", List.of(), "minecraft:item/template_spawn_egg", List.of());

	/** The resolved model: the parent at the root of its chain, or why it is missing. */
	public record Model(@Nullable String root, @Nullable String missing) {
		public boolean isCustomRenderer() {
			return missing == null && root.equals("minecraft:builtin/entity");
		}
	}

	public static Model item(ResourceLocation item) {
		if (item.m_135827_().equals("minecraft"))
			return new Model("minecraft:item/generated", null);
		try {
			return model(item.m_135827_() + ":item/" + item.m_135815_());
		} catch (RuntimeException e) {
			return missing("unreadable model of " + item + ": " + e);
		}
	}

	public static Model block(BlockState state) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		if (id.m_135827_().equals("minecraft"))
			return new Model("minecraft:block/cube_all", null);
		try {
			JsonObject json = read(id.m_135827_(), "blockstates/" + id.m_135815_() + ".json");
			if (json == null || !json.has("variants"))
				return missing("blockstate " + id);
			for (Map.Entry<String, JsonElement> variant : json.getAsJsonObject("variants").entrySet())
				if (variant.getKey().isEmpty())
					return model(variant.getValue().getAsJsonObject().get("model").getAsString());
			return missing("variant for " + state + " in blockstate " + id);
		} catch (RuntimeException e) {
			return missing("unreadable blockstate or model of " + id + ": " + e);
		}
	}

	private static Model model(String name) {
		Map<String, String> textures = new HashMap<>();
		Set<String> seen = new HashSet<>();
		String current = new ResourceLocation(name).toString();
		while (!HOST_PARENTS.containsKey(current)) {
			ResourceLocation at = new ResourceLocation(current);
			JsonObject json = seen.add(current) ? read(at.m_135827_(), "models/" + at.m_135815_() + ".json") : null;
			if (json == null)
				return missing("model " + current + (current.equals(name) ? "" : " (parent in the chain of " + name + ")"));
			if (json.has("textures"))
				for (Map.Entry<String, JsonElement> texture : json.getAsJsonObject("textures").entrySet())
					textures.putIfAbsent(texture.getKey(), texture.getValue().getAsString());
			if (!json.has("parent"))
				return textured(name, current, textures, List.of());
			current = new ResourceLocation(json.get("parent").getAsString()).toString();
		}
		return textured(name, current, textures, HOST_PARENTS.get(current));
	}

	private static Model textured(String name, String root, Map<String, String> textures, List<String> needed) {
		Set<String> variables = new LinkedHashSet<>(needed);
		variables.addAll(textures.keySet());
		for (String variable : variables) {
			String texture = textures.get(variable);
			for (int hops = 0; texture != null && texture.startsWith("#") && hops < textures.size(); hops++)
				texture = textures.get(texture.substring(1));
			if (texture == null || texture.startsWith("#"))
				return missing("texture #" + variable + " of model " + name);
			ResourceLocation at = new ResourceLocation(texture);
			if (!at.m_135827_().equals("minecraft") && url(at.m_135827_(), "textures/" + at.m_135815_() + ".png") == null)
				return missing("texture " + at + " of model " + name);
		}
		return new Model(root, null);
	}

	private static Model missing(String what) {
		return new Model(null, what);
	}

	@Nullable
	private static URL url(String namespace, String path) {
		return ModelManager.class.getClassLoader().getResource("assets/" + namespace + "/" + path);
	}

	@Nullable
	private static JsonObject read(String namespace, String path) {
		URL url = url(namespace, path);
		if (url == null)
			return null;
		try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
