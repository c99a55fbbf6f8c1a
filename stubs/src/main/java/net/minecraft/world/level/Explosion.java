// Stand-in for the host class net.minecraft.world.level.Explosion (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private final Level level;
	@Nullable
	private final Entity source;
	private final double x;
	private final double y;
	private final double z;
	private final float radius;
	private final BlockInteraction blockInteraction;
	private final List<BlockPos> toBlow = new ArrayList<>();

	public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.blockInteraction = blockInteraction;
	}

	public void m_46061_() {
		Vec3 center = new Vec3(x, y, z);
		if (blockInteraction != BlockInteraction.KEEP) {
			// Blocks in the sphere break by distance alone; the game casts rays, so solid blocks
			// shield those behind them.
			int r = (int) Math.ceil(radius);
			for (int dx = -r; dx <= r; dx++)
				for (int dy = -r; dy <= r; dy++)
					for (int dz = -r; dz <= r; dz++) {
						BlockPos p = BlockPos.m_274561_(x + dx, y + dy, z + dz);
						double dist = Vec3.m_82512_(p).m_82554_(center);
						if (dist > radius)
							continue;
						BlockState s = level.m_8055_(p);
						if (s.m_60795_() || s.m_60800_(level, p) < 0)
							continue;
						double power = radius * (1.0 - dist / radius) * 1.3;
						if (power > (s.m_60734_().explosionResistance() + 0.3) * 0.3)
							toBlow.add(p);
					}
		}
		double diameter = radius * 2.0;
		AABB box = new AABB(x - diameter - 1, y - diameter - 1, z - diameter - 1, x + diameter + 1, y + diameter + 1, z + diameter + 1);
		for (Entity e : level.m_45933_(source, box)) {
			double dist = e.m_20182_().m_82554_(center) / diameter;
			if (dist > 1.0)
				continue;
			// Exposure is not sampled; the game scales impact by how much of the entity the blast
			// reaches.
			double impact = 1.0 - dist;
			float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0);
			e.m_6469_(new DamageSource(DamageTypes.f_268565_, source), damage);
			Vec3 push = e.m_20182_().m_82546_(center).m_82541_().m_82490_(impact);
			e.m_20256_(e.m_20184_().m_82549_(push));
		}
	}

	public void m_46075_(boolean particles) {
		level.recordSound("minecraft:entity.generic.explode");
		if (particles)
			level.particles.add((radius >= 2.0F && blockInteraction != BlockInteraction.KEEP ? ParticleTypes.f_123812_ : ParticleTypes.f_123813_).id());
		// Broken blocks become air without drops; the game rolls their loot.
		for (BlockPos p : toBlow)
			level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
	}

	public enum BlockInteraction {
		KEEP, DESTROY
	}
}
