// Stand-in for the host class net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final SimpleParticleType f_123744_ = simple("flame");
	public static final SimpleParticleType f_123748_ = simple("happy_villager");
	public static final SimpleParticleType f_123755_ = simple("large_smoke");
	public static final SimpleParticleType f_123756_ = simple("lava");
	public static final SimpleParticleType f_123762_ = simple("smoke");
	public static final SimpleParticleType f_123777_ = simple("campfire_cosy_smoke");
	public static final SimpleParticleType f_123796_ = simple("cloud");
	public static final SimpleParticleType f_123798_ = simple("damage_indicator");
	public static final SimpleParticleType f_123810_ = simple("end_rod");
	public static final SimpleParticleType f_123813_ = simple("explosion");
	public static final SimpleParticleType f_123812_ = simple("explosion_emitter");
	public static final ParticleType<BlockParticleOption> f_123814_ = register("falling_dust", new ParticleType<>(false));

	/**
	 * Passes overrideLimiter false for every type; Minecraft registers explosion and
	 * explosion_emitter with true.
	 */
	private static SimpleParticleType simple(String name) {
		return register(name, new SimpleParticleType(false));
	}

	private static <T extends ParticleType<?>> T register(String name, T type) {
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
		return type;
	}
}
