// Stand-in for the host class net.minecraft.client.particle.ParticleEngine (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
	public final List<Particle> particles = new ArrayList<>();
	private ClientLevel level;

	public void m_107342_(@Nullable ClientLevel level) {
		this.level = level;
		particles.clear();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Nullable
	public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider provider = RegisterParticleProvidersEvent.particleProviders().get(options.m_6012_());
		if (provider == null || level == null)
			return null;
		Particle particle = provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
		// The particle joins the ticked list at once here, while Minecraft queues new particles
		// and adds them at the start of its next tick.
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	public void m_107388_() {
		for (Iterator<Particle> it = particles.iterator(); it.hasNext();) {
			Particle particle = it.next();
			particle.m_5989_();
			if (!particle.m_107276_())
				it.remove();
		}
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}

	public static class MutableSpriteSet implements SpriteSet {
		private final ParticleType<?> type;
		private List<TextureAtlasSprite> sprites;

		public MutableSpriteSet(ParticleType<?> type) {
			this.type = type;
		}

		/**
		 * Sprites are read from the particle definition on the classpath at the first request and
		 * then kept, unlike Minecraft, which fills the set from its particle atlas on each
		 * resource reload.
		 */
		private List<TextureAtlasSprite> sprites() {
			if (sprites == null)
				sprites = load();
			return sprites;
		}

		private List<TextureAtlasSprite> load() {
			ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
			if (id == null)
				throw new IllegalStateException("Particle type is not registered: " + type);
			String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
			URL url = ParticleEngine.class.getClassLoader().getResource(path);
			if (url == null)
				throw new IllegalStateException("Missing particle definition " + path);
			JsonElement json;
			try (InputStream in = url.openStream()) {
				json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException | JsonParseException e) {
				throw new IllegalStateException("Unreadable particle definition " + path, e);
			}
			if (!json.isJsonObject() || !((JsonObject) json).has("textures"))
				throw new IllegalStateException("Particle definition " + path + " has no texture list");
			List<TextureAtlasSprite> out = new ArrayList<>();
			for (JsonElement texture : ((JsonObject) json).getAsJsonArray("textures")) {
				ResourceLocation name = new ResourceLocation(texture.getAsString());
				String png = "assets/" + name.m_135827_() + "/textures/particle/" + name.m_135815_() + ".png";
				if (ParticleEngine.class.getClassLoader().getResource(png) == null)
					throw new IllegalStateException("Missing particle texture " + png);
				out.add(new TextureAtlasSprite(name));
			}
			if (out.isEmpty())
				throw new IllegalStateException("Particle definition " + path + " lists no textures");
			return out;
		}

		@Override
		public TextureAtlasSprite m_213979_(RandomSource random) {
			List<TextureAtlasSprite> s = sprites();
			return s.get(random.m_188503_(s.size()));
		}
	}
}
