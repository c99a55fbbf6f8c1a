// Stand-in for the host class software.bernie.geckolib.cache.GeckoLibCache (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.Animation;

/**
 * Unlike GeckoLib, which bakes every model and animation file through the game's resource manager
 * on each resource reload, this stub reads a file from the classpath under assets/ on first
 * request and keeps it for the life of the process, so resource packs and reloads have no effect.
 */
public final class GeckoLibCache {
	private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
	private static final Map<ResourceLocation, Map<String, Animation>> ANIMATIONS = new HashMap<>();

	public static URL requireResource(ResourceLocation location, String kind) {
		URL url = GeckoLibCache.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
		if (url == null)
			throw new IllegalStateException("Missing " + kind + " resource: " + location);
		return url;
	}

	public static BakedGeoModel getBakedModel(ResourceLocation location) {
		BakedGeoModel model = MODELS.get(location);
		if (model == null) {
			model = bake(location, readJson(location, "model"));
			MODELS.put(location, model);
		}
		return model;
	}

	public static Map<String, Animation> getAnimations(ResourceLocation location) {
		Map<String, Animation> animations = ANIMATIONS.get(location);
		if (animations == null) {
			animations = parseAnimations(location, readJson(location, "animation"));
			ANIMATIONS.put(location, animations);
		}
		return animations;
	}

	private static JsonObject readJson(ResourceLocation location, String kind) {
		URL url = requireResource(location, kind);
		JsonElement json;
		try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			json = JsonParser.parseReader(reader);
		} catch (IOException | JsonParseException e) {
			throw new IllegalStateException("Unreadable " + kind + " file: " + location, e);
		}
		if (!json.isJsonObject())
			throw new IllegalStateException("Invalid " + kind + " file (not a JSON object): " + location);
		return json.getAsJsonObject();
	}

	private static BakedGeoModel bake(ResourceLocation location, JsonObject json) {
		JsonArray geometries = json.getAsJsonArray("minecraft:geometry");
		if (geometries == null || geometries.isEmpty())
			throw new IllegalStateException("Invalid model file (no minecraft:geometry): " + location);
		JsonObject geometry = geometries.get(0).getAsJsonObject();
		Map<String, GeoBone> byName = new LinkedHashMap<>();
		List<GeoBone> top = new ArrayList<>();
		JsonArray bones = geometry.has("bones") ? geometry.getAsJsonArray("bones") : new JsonArray();
		for (JsonElement element : bones) {
			JsonObject b = element.getAsJsonObject();
			String name = b.get("name").getAsString();
			String parentName = b.has("parent") ? b.get("parent").getAsString() : null;
			GeoBone parent = parentName == null ? null : byName.get(parentName);
			if (parentName != null && parent == null)
				throw new IllegalStateException("Invalid model file " + location + ": bone '" + name + "' names unknown parent '" + parentName + "'");
			GeoBone bone = new GeoBone(parent, name, floats(b, "pivot"), radians(floats(b, "rotation")));
			if (b.has("cubes"))
				for (JsonElement c : b.getAsJsonArray("cubes")) {
					float[] origin = floats(c.getAsJsonObject(), "origin");
					float[] size = floats(c.getAsJsonObject(), "size");
					// Cubes keep only origin and size here; GeckoLib's baked cubes also carry
					// faces, UVs and inflation.
					bone.getCubes().add(new float[] {origin[0], origin[1], origin[2], size[0], size[1], size[2]});
				}
			byName.put(name, bone);
			if (parent == null)
				top.add(bone);
			else
				parent.getChildBones().add(bone);
		}
		return new BakedGeoModel(top);
	}

	private static Map<String, Animation> parseAnimations(ResourceLocation location, JsonObject json) {
		JsonObject animations = json.getAsJsonObject("animations");
		if (animations == null)
			throw new IllegalStateException("Invalid animation file (no animations): " + location);
		Map<String, Animation> out = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> e : animations.entrySet()) {
			JsonObject a = e.getValue().getAsJsonObject();
			Animation.LoopType loop = Animation.LoopType.PLAY_ONCE;
			if (a.has("loop")) {
				JsonElement l = a.get("loop");
				if (l.getAsJsonPrimitive().isBoolean())
					loop = l.getAsBoolean() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE;
				else if ("hold_on_last_frame".equals(l.getAsString()))
					loop = Animation.LoopType.HOLD_ON_LAST_FRAME;
			}
			double seconds = a.has("animation_length") ? a.get("animation_length").getAsDouble() : lastKeyframe(a);
			// Only length and loop type are kept; the bone keyframes that GeckoLib parses and
			// plays are dropped here.
			out.put(e.getKey(), new Animation(seconds * 20.0, loop));
		}
		return out;
	}

	private static double lastKeyframe(JsonObject animation) {
		double last = 0;
		if (!animation.has("bones"))
			return 0;
		for (Map.Entry<String, JsonElement> bone : animation.getAsJsonObject("bones").entrySet())
			for (Map.Entry<String, JsonElement> channel : bone.getValue().getAsJsonObject().entrySet())
				if (channel.getValue().isJsonObject())
					for (String time : channel.getValue().getAsJsonObject().keySet())
						try {
							last = Math.max(last, Double.parseDouble(time));
						} catch (NumberFormatException ignored) {
						}
		return last;
	}

	private static float[] floats(JsonObject o, String key) {
		float[] out = new float[3];
		if (o.has(key)) {
			JsonArray a = o.getAsJsonArray(key);
			for (int i = 0; i < 3 && i < a.size(); i++)
				out[i] = a.get(i).getAsFloat();
		}
		return out;
	}

	private static float[] radians(float[] degrees) {
		float k = (float) Math.PI / 180f;
		return new float[] {degrees[0] * k, degrees[1] * k, degrees[2] * k};
	}
}
