// Stand-in for the host class net.minecraft.core.particles.ParticleType (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleType<T extends ParticleOptions> {
	public ParticleType(boolean overrideLimiter) {
	}

	public String id() {
		ResourceLocation key = ForgeRegistries.PARTICLE_TYPES.getKey(this);
		return key == null ? "unregistered" : key.toString();
	}
}
