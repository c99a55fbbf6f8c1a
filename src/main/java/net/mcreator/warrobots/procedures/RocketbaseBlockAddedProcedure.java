/*
 * Plays the landing of a rocket base at a block position, as timed steps queued at set tick delays
 * from one call. The block's "animation" state is set to 1 at once, then smoke and flame particles
 * follow a descent from 45 blocks above the ground for ticks 0 to 40, with an ignition sound at 15
 * and an impact sound at 45. A shockwave spreads outward from tick 40 and lifts nearby living
 * entities. The block turns into RB_2 at 160 and into air at 850. A shared set of busy positions
 * keeps a second call at the same block from starting another sequence for 72 ticks.
 */
package net.mcreator.warrobots.procedures;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class RocketbaseBlockAddedProcedure {

    /**
     * Holds packed block positions whose landing is still running; the concurrent set lets the
     * check-and-add below act as one step even if calls overlap.
     */
    private static final Set<Long> ACTIVE_POSITIONS =
            ConcurrentHashMap.newKeySet();

    public static void execute(LevelAccessor world, double x, double y, double z) {

        final BlockPos pos = BlockPos.m_274561_(x, y, z);
        final long posKey = pos.m_121878_();
        // add returns false when the key is already present, so a repeat call for a busy block
        // does nothing at all.
        if (!ACTIVE_POSITIONS.add(posKey)) return;

        // fire animation
        try {
            final int value = 1;
            BlockState _bs = world.m_8055_(pos);
            Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("animation");
            // The state is set only if the block really has an integer "animation" property that
            // allows 1; other blocks are left untouched, and any exception is printed and ignored.
            if (_prop instanceof IntegerProperty _ip && _ip.m_6908_().contains(value)) {
                world.m_7731_(pos, _bs.m_61124_(_ip, value), 3);
            }
        } catch (Throwable ignored) { ignored.printStackTrace(); }

        // Particles, sounds and entity pushes need a ServerLevel, so on any other level the key is
        // released right away and only the animation change above has taken effect.
        if (!(world instanceof ServerLevel)) {
            ACTIVE_POSITIONS.remove(posKey);
            return;
        }
        final ServerLevel server = (ServerLevel) world;

        final double groundY = y;       // Y del bloque de la base
        final int totalTicks = 40;      // duración del descenso
        final double centerX = x + 0.5;
        final double centerZ = z + 0.5;
		int[] keyTicks = new int[] {0, 10, 20, 34, 43, 50};
		double[] keyHeights = new double[] {45.0, 35.0, 25.0, 10.0, 2.0, 0.0};
		// Maps a tick to a height above the base by linear interpolation between key points; for
		// example tick 5 lies between 0 (45.0) and 10 (35.0), so frac is 0.5 and the height is
		// 40.0, and tick 27 lies between 20 (25.0) and 34 (10.0), giving 17.5. Ticks at or past 50
		// return 0.0.
		IntFunction<Double> distanceAtTick = (t) -> {
		    if (t <= keyTicks[0]) return keyHeights[0];
		    if (t >= keyTicks[keyTicks.length - 1]) return keyHeights[keyHeights.length - 1];
		    for (int i = 0; i < keyTicks.length - 1; i++) {
		        int t0 = keyTicks[i], t1 = keyTicks[i + 1];
		        if (t >= t0 && t <= t1) {
		            double h0 = keyHeights[i], h1 = keyHeights[i + 1];
		            double frac = (double) (t - t0) / (t1 - t0);
		            return h0 + (h1 - h0) * frac;
		        }
		    }
		    return keyHeights[keyHeights.length - 1];
		};
		
		// Queues 41 particle bursts, one per tick from 0 to 40, each drawn at the height the curve
		// gives for its own tick, so the smoke column appears to fall toward the base.
		for (int t = 0; t <= totalTicks; t++) {
			final int tickDelay = t;
			WarrobotsMod.queueServerWork(tickDelay, () -> {
			    try {
			        double distance = distanceAtTick.apply(tickDelay);
			        double currentY = groundY + distance;
			        double spawnY = currentY - 0.6;
			        double spreadX = 1.4;
			        double spreadY = 0.3;
			        double spreadZ = 1.4;
					int mul = 3;
					RandomSource rnd = server.m_213780_();
					double jitterX = (rnd.m_188500_() - 0.5) * 0.6;
					double jitterZ = (rnd.m_188500_() - 0.5) * 0.6;
					server.m_8767_(ParticleTypes.f_123755_, centerX, spawnY + 0.10, centerZ, 8 * mul, spreadX * 1.10, spreadY * 1.20, spreadZ * 1.10, 0.03);
					server.m_8767_(ParticleTypes.f_123756_, centerX, spawnY + 0.05, centerZ, 4 * mul, spreadX * 0.60, spreadY * 0.20, spreadZ * 0.60, 0.06);
					server.m_8767_(ParticleTypes.f_123762_, centerX, spawnY, centerZ, 12 * mul, spreadX * 0.90, spreadY * 0.80, spreadZ * 0.90, 0.015);
			        // Hacia el final del descenso, emisión extra de partículas
					double progress = tickDelay / (double) totalTicks;
					if (progress > 0.75) {
						server.m_8767_(ParticleTypes.f_123755_, centerX + (rnd.m_188500_() - 0.5) * 0.8, spawnY + 0.20, centerZ + (rnd.m_188500_() - 0.5) * 0.8, 18 * mul, spreadX * 1.30, spreadY * 1.1, spreadZ * 1.30, 0.04);
			        }
			    } catch (Throwable e) { e.printStackTrace(); }
			});
		}

        // ----A los 15 ticks (0.75 s) rocket ignition----
        WarrobotsMod.queueServerWork(15, () -> {
            try {
                server.m_5594_(null, pos,
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:rocket")),
                        SoundSource.BLOCKS, 1.0f, 1.0f);
            } catch (Throwable e) { e.printStackTrace(); }
        });

        WarrobotsMod.queueServerWork(45, () -> {
            try {
                // Efecto de explosión al momento del impacto
                server.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:explosion")), SoundSource.BLOCKS, 1.0f, 1.0f);
            } catch (Throwable e) { e.printStackTrace(); }
        });

		final int shockRadius = 4;
        // Rings of the shockwave are timed by distance: each cell within radius 4 of the centre is
        // queued a further round(dist * 3) ticks after this task runs, so the centre goes at once,
        // a diagonal neighbour (dist about 1.41) after 4 ticks and the edge (dist 4) after 12.
        WarrobotsMod.queueServerWork(40, () -> {
            try {
                for (int dx = -shockRadius; dx <= shockRadius; dx++) {
                    for (int dz = -shockRadius; dz <= shockRadius; dz++) {
                        final int fdx = dx, fdz = dz;
                        double dist = Math.sqrt(fdx * fdx + fdz * fdz);
                        // The small margin keeps cells whose distance is exactly 4, such as (4,
                        // 0), inside the circle despite floating-point rounding.
                        if (dist > shockRadius + 0.001) continue;
                        int delayForCell = (int) Math.round(dist * 3);
                        WarrobotsMod.queueServerWork(delayForCell, () -> {
                            try {
                                double px = centerX + fdx;
                                double pz = centerZ + fdz;
                                double py = groundY + 0.5;
                                server.m_8767_(ParticleTypes.f_123796_, px, py + 0.6, pz, 6, 0.3, 0.6, 0.3, 0.02);
                                server.m_8767_(ParticleTypes.f_123755_, px, py + 0.2, pz, 8, 0.4, 0.2, 0.4, 0.03);
                                server.m_8767_(ParticleTypes.f_123762_, px, py + 0.45, pz, 10, 0.25, 0.15, 0.25, 0.015);
								AABB area = new AABB(px - 0.7, py - 0.5, pz - 0.7, px + 0.7, py + 1.5, pz + 0.7);
								List<LivingEntity> ents = server.m_6443_(LivingEntity.class, area, e -> true);
								for (LivingEntity ent : ents) {
									double curMotionY = ent.m_20184_().f_82480_;
									// The lift is stronger near the centre: at dist 0 pushY is
									// 0.45 + 0.10 = 0.55, and at dist 4 it falls to 0.45; entities
									// already rising at 0.6 or faster get no further push, which
									// keeps stacked pushes from overlapping cells in check.
									double pushY = 0.45 + 0.10 * (1.0 - Math.min(1.0, dist / Math.max(1.0, shockRadius)));
									if (curMotionY < 0.6) {
										ent.m_5997_(0, pushY, 0);
									}
								}
                            } catch (Throwable ex) { ex.printStackTrace(); }
                        });
                    }
                }
            } catch (Throwable e) { e.printStackTrace(); }
        });
		WarrobotsMod.queueServerWork(850, () -> world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3));
		// The block becomes RB_2 at 160 ticks and is cleared to air at 850; this happens whether
		// or not the block was changed in the meantime.
		WarrobotsMod.queueServerWork(160, () -> {
			try {
				if (world instanceof Level _level) {
						world.m_7731_(BlockPos.m_274561_(x, y, z), WarrobotsModBlocks.RB_2.get().m_49966_(),  3);
						}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		});
        int cleanupDelay = 72; // una vez terminado el movimiento suavizado
        // The key is released at 72 ticks, after the last impact and shockwave steps have been
        // queued, so a new landing at this block can start from then on.
        WarrobotsMod.queueServerWork(cleanupDelay, () -> ACTIVE_POSITIONS.remove(posKey));
    }
}
