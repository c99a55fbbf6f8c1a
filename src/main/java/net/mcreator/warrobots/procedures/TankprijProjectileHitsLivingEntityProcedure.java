package net.mcreator.warrobots.procedures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TankprijProjectileHitsLivingEntityProcedure {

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

	// helper: decide if entity should be excluded based on registry path heuristics
	private static boolean isExcludedByRegistryName(Entity e) {
		if (e == null) return false;
		try {
			ResourceLocation rl = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
			if (rl == null) return false;
			String path = rl.m_135815_().toLowerCase(Locale.ROOT);
			// match common substrings used by mod entity ids - adjust heuristics if needed
			if (path.contains("tank") || path.contains("builder") || path.contains("luna")
					|| path.contains("smalltankprij") || path.contains("smalltank") || path.contains("collector")) {
				return true;
			}
		} catch (Throwable ignored) {
		}
		return false;
	}
	// compute the impact point from the target (or the projectile) and delegate
	public static void execute(LevelAccessor world, Entity projectile, Entity target) {
		if (world == null)
			return;
		double hx, hy, hz;
		if (target != null) {
			hx = target.m_20185_();
			hy = target.m_20186_() + target.m_20206_() * 0.5;
			hz = target.m_20189_();
			if (projectile != null) {
				try {
					Vec3 dir = projectile.m_20184_();
					if (dir.m_82556_() > 1.0E-6) {
						Vec3 nd = dir.m_82541_().m_82490_(0.18);
						hx -= nd.f_82479_;
						hy -= nd.f_82480_;
						hz -= nd.f_82481_;
					}
				} catch (Throwable ignored) {
				}
			}
		} else if (projectile != null) {
			hx = projectile.m_20185_();
			hy = projectile.m_20186_();
			hz = projectile.m_20189_();
		} else {
			return;
		}
		execute(world, hx, hy, hz, projectile);
	}
	/**
	 * Without a projectile there is no tracer and nothing is discarded.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		execute(world, x, y, z, null);
	}

	/**
	 * Unified explosion helper.
	 * Vanilla explosion without block damage, large smoke cloud,
	 * ember cloud, tracer toward impact.
	 *
	 * @param world      LevelAccessor or ServerLevel
	 * @param x          impact X
	 * @param y          impact Y
	 * @param z          impact Z
	 * @param projectile optional projectile used to spawn tracer (may be null)
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity projectile) {
		if (world == null) return;
		if (world instanceof ServerLevel serverLevel) {
			// lookup requested particles
			SimpleParticleType explosionParticle = getParticleByName("warrobots", "explosion");
			// rocket_trail may not be registered in warrobots; a fallback is used then
			SimpleParticleType rocketTrailParticle = getParticleByName("warrobots", "rocket_trail");

			// sensible fallbacks
			if (explosionParticle == null) explosionParticle = ParticleTypes.f_123813_;
			if (rocketTrailParticle == null) rocketTrailParticle = ParticleTypes.f_123762_;

			// Modest explosion radius for damage / push
			double explosionRadius = 3.0;
			// The explosion hurts entities up to twice its radius away, so the snapshot spans that reach.
			double reach = explosionRadius * 2.0;
			AABB area = new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
			// Snapshot taken before the explosion; only living entities inside this 12x12x12 box
			// around the impact are considered.
			List<LivingEntity> entities = serverLevel.m_45976_(LivingEntity.class, area);

			// store pre-explosion healths for excluded entities (players, entities from mod)
			Map<LivingEntity, Float> excludedPreHealth = new HashMap<>();
			for (LivingEntity le : entities) {
				if (le == null) continue;
				if (le instanceof Player) {
					excludedPreHealth.put(le, le.m_21223_());
					continue;
				}
				if (isExcludedByRegistryName(le)) {
					excludedPreHealth.put(le, le.m_21223_());
				}
			}
			// Health put back after a death does not undo it, so the excluded entities that are not
			// invulnerable already are made so while the explosion runs.
			List<LivingEntity> shielded = new ArrayList<>();
			for (LivingEntity le : excludedPreHealth.keySet()) {
				if (!le.m_20147_()) {
					le.m_20331_(true);
					shielded.add(le);
				}
			}

			// spawn particles
			try {
				// explosion particle effect
				serverLevel.m_8767_(explosionParticle, x, y, z, 6, 0.45, 0.45, 0.45, 0.05);
				// large smoke column: many smoke particles with big spread and vertical jitter
				serverLevel.m_8767_(ParticleTypes.f_123762_, x, y + 0.1, z, 72, 1.8, 1.8, 1.8, 0.06);
				// embers
				serverLevel.m_8767_(ParticleTypes.f_123744_, x, y + 0.1, z, 36, 1.5, 1.2, 1.5, 0.06);
				// tracer: draw short particle line from previous to impact using rocketTrailParticle (fallback)
				if (projectile != null) {
					Vec3 prev = projectile.m_20182_().m_82546_(projectile.m_20184_().m_82490_(1.0));
					int tracerSteps = 6;
					for (int s = 0; s <= tracerSteps; s++) {
						double t = s / (double) tracerSteps;
						double px = prev.f_82479_ + (x - prev.f_82479_) * t;
						double py = prev.f_82480_ + (y - prev.f_82480_) * t;
						double pz = prev.f_82481_ + (z - prev.f_82481_) * t;
						// velocity pointing away from the impact point, with slight jitter
						double vx = (px - x) * 0.75 + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.06;
						double vy = (py - y) * 0.75 + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.06;
						double vz = (pz - z) * 0.75 + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.06;
						serverLevel.m_8767_(rocketTrailParticle, px, py, pz, 1, vx, vy, vz, 0.03);
					}
				}
			} catch (Throwable ignored) {
			}

			// vanilla explosion without block damage
			try {
				// Uses ExplosionInteraction.NONE, so blocks are not broken; the recorded entities
				// are spared its damage.
				serverLevel.m_254849_(null, (float) x, (float) y, (float) z, (float) explosionRadius, Level.ExplosionInteraction.NONE);
			} catch (Throwable ignored) {
			}
			for (LivingEntity le : shielded)
				le.m_20331_(false);

			// restore excluded players/entities' health (ensure they are not affected by explosion damage)
			try {
				for (Map.Entry<LivingEntity, Float> e : excludedPreHealth.entrySet()) {
					LivingEntity le = e.getKey();
					Float hp = e.getValue();
					if (le == null || hp == null) continue;
					try {
						// safe restore: do not exceed max health
						float max = le.m_21233_();
						// Caps the restored value at the current max health.
						float toSet = Math.min(hp, max);
						// setting health directly avoids invoking damage mechanics/knockback
						le.m_21153_(toSet);
						// clear invulnerability and hurt timers
						le.f_19802_ = 0;
						le.f_20916_ = 0;
					} catch (Throwable ignored) {
					}
				}
			} catch (Throwable ignored) {
			}

			// extra: large smoke cluster near ground to simulate blast smoke
			try {
				for (int i = 0; i < 36; i++) {
					// Offsets span (r - 0.5) * 3.0 * 3.6, about +-5.4 blocks horizontally.
					// Vertically (r - 0.2) * 1.8 gives roughly -0.36 to 1.44.
					double ox = (serverLevel.f_46441_.m_188500_() - 0.5) * explosionRadius * 3.6;
					double oy = (serverLevel.f_46441_.m_188500_() - 0.2) * 1.8;
					double oz = (serverLevel.f_46441_.m_188500_() - 0.5) * explosionRadius * 3.6;
					serverLevel.m_8767_(ParticleTypes.f_123762_, x + ox, y + oy, z + oz, 1, 0.03, 0.03, 0.03, 0.0);
				}
			} catch (Throwable ignored) {
			}

			// remove projectile
			try {
				// Only reached on a ServerLevel; on other levels this overload leaves the
				// projectile in place.
				if (projectile != null && !projectile.m_9236_().m_5776_()) {
					projectile.m_146870_();
				}
			} catch (Throwable ignored) {
			}
		}
	}
}
