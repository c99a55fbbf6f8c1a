/*
 * On the client, binds each particle type from WarrobotsModParticleTypes to its particle class's
 * provider factory, so spawned particles of that type can be drawn.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.client.particle.ExplosionParticle;
import net.mcreator.warrobots.client.particle.LaseralienparParticle;
import net.mcreator.warrobots.client.particle.SmokeParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarrobotsModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet has the client load the textures named in the particle's definition
		// and hand that sprite set to the provider. The get() calls work because registry objects
		// are filled before this event fires.
		event.registerSpriteSet(WarrobotsModParticleTypes.SMOKE.get(), SmokeParticle::provider);
		event.registerSpriteSet(WarrobotsModParticleTypes.EXPLOSION.get(), ExplosionParticle::provider);
		event.registerSpriteSet(WarrobotsModParticleTypes.LASERALIENPAR.get(), LaseralienparParticle::provider);
	}
}
