/*
 * Short-lived explosion sprite particle for the client. The game registers the provider returned
 * by provider(); it builds one particle per spawn request, passing on the position, velocity and
 * shared sprite set. Each particle is six times its random base size, lasts 6 to 11 ticks, has no
 * gravity and no collision, and shows one sprite chosen from the set.
 */
package net.mcreator.warrobots.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ExplosionParticle extends TextureSheetParticle {
	/**
	 * Factory to register for this particle type; the sprite set it receives is shared by every
	 * particle the provider creates.
	 */
	public static ExplosionParticleProvider provider(SpriteSet spriteSet) {
		return new ExplosionParticleProvider(spriteSet);
	}

	public static class ExplosionParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ExplosionParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			// The particle type argument is ignored because the type is simple and carries no
			// extra data.
			return new ExplosionParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected ExplosionParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		// Sets the collision box to 0.5 by 0.5; it has no effect on movement because physics is
		// switched off below.
		this.m_107250_(0.5f, 0.5f);
		// Multiplies the random base quad size set by the superclass, so explosions stay varied
		// but six times larger.
		this.f_107663_ *= 6f;
		// nextInt(6) returns 0 to 5, so the lifetime is 6 to 11 ticks. The max with 1 cannot take
		// effect for these numbers, since the lowest value is 6.
		this.f_107225_ = Math.max(1, 6 + this.f_107223_.m_188503_(6));
		// Zero gravity means the particle keeps only the velocity given at spawn.
		this.f_107226_ = 0f;
		// With physics off the particle passes through blocks instead of stopping on them.
		this.f_107219_ = false;
		// The superclass constructor used here applies no velocity, so the spawn velocity is
		// copied in exactly as given.
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		// Chooses one sprite from the set at random, and it stays fixed for the particle's whole
		// life.
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		// Draws from the particle sheet chosen by this render type.
		return ParticleRenderType.f_107431_;
	}
}
