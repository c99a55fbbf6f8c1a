// Stand-in for the host class net.minecraftforge.client.event.RegisterParticleProvidersEvent (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
	private static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new LinkedHashMap<>();

	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
		// Forge hands the registration to the particle engine; this stub only wraps a new
		// MutableSpriteSet and keeps the result in a static map.
		PROVIDERS.put(type, registration.m_107419_(new ParticleEngine.MutableSpriteSet(type)));
	}

	public static Map<ParticleType<?>, ParticleProvider<?>> particleProviders() {
		return Collections.unmodifiableMap(PROVIDERS);
	}
}
