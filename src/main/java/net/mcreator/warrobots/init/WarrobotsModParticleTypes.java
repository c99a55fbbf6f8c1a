/*
 * Registers three simple particle types under the warrobots namespace. WarrobotsModParticles later
 * attaches a sprite-set provider to each, so the client can render them.
 */
package net.mcreator.warrobots.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WarrobotsModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "warrobots");
	/**
	 * Because of the namespace, smoke and explosion here are warrobots:smoke and
	 * warrobots:explosion, and they do not clash with vanilla particles of the same path.
	 */
	public static final RegistryObject<SimpleParticleType> SMOKE = REGISTRY.register("smoke", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EXPLOSION = REGISTRY.register("explosion", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LASERALIENPAR = REGISTRY.register("laseralienpar", () -> new SimpleParticleType(true));
}
