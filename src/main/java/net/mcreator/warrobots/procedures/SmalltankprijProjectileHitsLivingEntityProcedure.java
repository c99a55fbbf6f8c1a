/*
 * Produces the effects of a projectile impact. An impact point is worked out from the target or
 * the projectile, and on a server level particles, a tracer line, a brief smoke cloud and an
 * explosion sound are sent there. Particle and sound types are looked up by name in the warrobots
 * namespace, with built-in types used when the lookup yields nothing. Both overloads end by
 * discarding the projectile when its level is not client-side.
 */
package net.mcreator.warrobots.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SmalltankprijProjectileHitsLivingEntityProcedure {
	/**
	 * Returns null when the name has nothing registered, names a type that is not a
	 * SimpleParticleType, or makes the lookup throw; callers substitute a built-in type on null.
	 */
	private static SimpleParticleType getParticleByName(String namespace, String path) {
		try {
			ResourceLocation rl = new ResourceLocation(namespace, path);
			ParticleType<?> pt = ForgeRegistries.PARTICLE_TYPES.getValue(rl);
			if (!(pt instanceof SimpleParticleType)) {
				return null;
			}
			return (SimpleParticleType) pt;
		} catch (Throwable ignored) {
			return null;
		}
	}

	public static void execute(LevelAccessor world, Entity projectile, Entity target) {
		if (world == null)
			return;
		Vec3 hitPos;
		// prefer target position
		if (target != null) {
			double cx = target.m_20185_();
			// Aims at the middle of the target's body, its feet height plus half its height; y=64
			// with height 1.8 gives y=64.9.
			double cy = target.m_20186_() + target.m_20206_() * 0.5;
			double cz = target.m_20189_();
			hitPos = new Vec3(cx, cy, cz);
			// approximate through hit direction
			if (projectile != null) {
				Vec3 dir = projectile.m_20184_();
				// A squared length at or below 1.0E-6 counts as no motion, so a still projectile
				// is never normalized and the centre is kept.
				if (dir.m_82556_() > 1.0E-6) {
					// Steps 0.18 blocks back along the flight direction; a projectile flying along
					// +x moves the point from x=10 to x=9.82.
					hitPos = hitPos.m_82546_(dir.m_82541_().m_82490_(0.18));
				}
			}
		} else if (projectile != null) {
			hitPos = new Vec3(projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_());
		} else {
			return;
		}
		// On a non-server level only the projectile removal at the end runs.
		if (world instanceof ServerLevel serverLevel) {
			// lookup requested particles by name in warrobots namespace
			SimpleParticleType explosionParticle = getParticleByName("warrobots", "explosion");
			SimpleParticleType rocketTrailParticle = getParticleByName("warrobots", "rocket_trail");
			// fallbacks
			if (explosionParticle == null)
				explosionParticle = ParticleTypes.f_123813_;
			if (rocketTrailParticle == null)
				rocketTrailParticle = ParticleTypes.f_123762_;
			// compact explosion burst
			serverLevel.m_8767_(explosionParticle, hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_, 6, 0.5, 0.5, 0.5, 0.05);
			// expanding smoke (cloud)
			serverLevel.m_8767_(ParticleTypes.f_123762_, hitPos.f_82479_, hitPos.f_82480_ + 0.1, hitPos.f_82481_, 24, 0.6, 0.6, 0.6, 0.02);
			// rising embers
			serverLevel.m_8767_(ParticleTypes.f_123744_, hitPos.f_82479_, hitPos.f_82480_ + 0.1, hitPos.f_82481_, 12, 0.5, 0.4, 0.5, 0.02);
			// extra burst slightly above the impact
			serverLevel.m_8767_(ParticleTypes.f_123798_, hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_, 8, 0.4, 0.35, 0.4, 0.03);
			// show the approach (tracer). Use rocket_trail mapped earlier.
			if (projectile != null) {
				// The tracer starts one tick of motion behind the projectile's current position.
				Vec3 prev = projectile.m_20182_().m_82546_(projectile.m_20184_().m_82490_(1.0));
				int tracerSteps = 6;
				// The inclusive bound gives seven points, t = 0, 1/6, ..., 1, the last on the
				// impact point.
				for (int s = 0; s <= tracerSteps; s++) {
					double t = s / (double) tracerSteps;
					Vec3 p = prev.m_165921_(hitPos, t);
					// Each per-axis value is a quarter of the point's offset from the impact plus
					// jitter within ±0.01; a point 1.2 blocks back on x gets 0.3.
					double vx = (p.f_82479_ - hitPos.f_82479_) * 0.25 + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.02;
					double vy = (p.f_82480_ - hitPos.f_82480_) * 0.25 + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.02;
					double vz = (p.f_82481_ - hitPos.f_82481_) * 0.25 + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.02;
					serverLevel.m_8767_(rocketTrailParticle, p.f_82479_, p.f_82480_, p.f_82481_, 1, vx, vy, vz, 0.01);
				}
			}
			// lingering smoke cloud
			try {
				// A failure while building or adding the cloud is swallowed, so the sound and
				// removal still run.
				AreaEffectCloud cloud = new AreaEffectCloud(serverLevel, hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_);
				cloud.m_19712_(0.6f); // radius
				cloud.m_19734_(22); // lifetime (ticks) ~1.1s
				cloud.m_19724_(ParticleTypes.f_123762_);
				cloud.m_19740_(0);
				serverLevel.m_7967_(cloud);
			} catch (Throwable ignored) {
			}
			// explosion sound (registry check, fallbacks)
			try {
				// The mod sound plays at pitch 1.0 when registered; otherwise a built-in sound
				// plays at a pitch from 0.95 to 1.05.
				net.minecraft.resources.ResourceLocation soundLoc = new net.minecraft.resources.ResourceLocation("warrobots", "explosion");
				SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(soundLoc);
				if (soundEvent != null) {
					serverLevel.m_5594_(null, BlockPos.m_274561_(hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_), soundEvent, SoundSource.PLAYERS, 1.0f, 1.0f);
				} else {
					serverLevel.m_5594_(null, BlockPos.m_274561_(hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 0.95f + serverLevel.f_46441_.m_188501_() * 0.1f);
				}
			} catch (Throwable ignored) {
				// If lookup or playback threw, one more try plays the built-in sound at a fixed
				// 0.98 pitch.
				try {
					serverLevel.m_5594_(null, BlockPos.m_274561_(hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 0.98f);
				} catch (Throwable e) {
					// ignore if sound fails
				}
			}
		}
		// Sits outside the server check, so removal runs on any level.
		try {
			if (projectile != null && !projectile.m_9236_().m_5776_()) {
				projectile.m_146870_();
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * The coordinates are used as given; this form uses fewer particles and plays only the
	 * registered mod sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity projectile) {
		if (world == null)
			return;
		Vec3 hit = new Vec3(x, y, z);
		if (world instanceof ServerLevel serverLevel) {
			// lookup explosion particle by name in warrobots namespace
			SimpleParticleType explosionParticle = getParticleByName("warrobots", "explosion");
			if (explosionParticle == null)
				explosionParticle = ParticleTypes.f_123813_;
			// single explosion marker
			serverLevel.m_8767_(explosionParticle, x, y, z, 1, 0.45, 0.45, 0.45, 0.05);
			// central smoke + flames
			serverLevel.m_8767_(ParticleTypes.f_123762_, x, y + 0.1, z, 18, 0.5, 0.5, 0.5, 0.02);
			serverLevel.m_8767_(ParticleTypes.f_123744_, x, y + 0.1, z, 10, 0.4, 0.35, 0.4, 0.02);
			// short tracer toward the impact
			if (projectile != null) {
				Vec3 prev = projectile.m_20182_().m_82546_(projectile.m_20184_().m_82490_(1.0));
				int steps = 6;
				for (int s = 0; s <= steps; s++) {
					double t = s / (double) steps;
					Vec3 p = prev.m_165921_(hit, t);
					serverLevel.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.005, 0.005, 0.005, 0.0);
				}
			}
			// explosion sound registry
			try {
				net.minecraft.resources.ResourceLocation soundLoc = new net.minecraft.resources.ResourceLocation("warrobots", "explosion");
				SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(soundLoc);
				if (soundEvent != null) {
					serverLevel.m_5594_(null, BlockPos.m_274561_(x, y, z), soundEvent, SoundSource.PLAYERS, 1.0f, 1.0f);
				}
			} catch (Throwable ignored) {
			}
		}
		try {
			if (projectile != null && !projectile.m_9236_().m_5776_()) {
				projectile.m_146870_();
			}
		} catch (Throwable ignored) {
		}
	}
}
