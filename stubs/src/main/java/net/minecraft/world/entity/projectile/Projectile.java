// Stand-in for the host class net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		this.cachedOwner = owner;
		this.ownerUUID = owner == null ? null : owner.m_20148_();
	}

	@Nullable
	public Entity m_19749_() {
		if (cachedOwner != null && !cachedOwner.m_213877_())
			return cachedOwner;
		if (ownerUUID != null && m_9236_() instanceof ServerLevel server)
			cachedOwner = server.m_8791_(ownerUUID);
		// A removed cached owner is still returned when no server lookup runs; Minecraft returns
		// null in that case.
		return cachedOwner;
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).m_82541_();
		// The spread is uniform, 0.0075 per unit of inaccuracy on each axis; Minecraft draws each
		// axis from a triangular distribution instead.
		double spread = 0.0075 * inaccuracy;
		dir = dir.m_82520_((f_19796_.m_188500_() - 0.5) * 2 * spread, (f_19796_.m_188500_() - 0.5) * 2 * spread, (f_19796_.m_188500_() - 0.5) * 2 * spread);
		Vec3 motion = dir.m_82490_(velocity);
		m_20256_(motion);
		faceMotion(motion);
	}

	protected void faceMotion(Vec3 motion) {
		double horizontal = motion.m_165924_();
		m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180.0 / Math.PI));
		m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * 180.0 / Math.PI));
	}

	protected boolean m_5603_(Entity target) {
		// The owner is never hittable here and any projectile is skipped; Minecraft lets the owner
		// be hit once the projectile has left it.
		if (!target.m_6087_() || !target.m_6084_() || target == this || target instanceof Projectile)
			return false;
		Entity owner = m_19749_();
		return owner == null || target != owner;
	}

	protected void m_6532_(HitResult result) {
		if (result.m_6662_() == HitResult.Type.ENTITY)
			this.m_5790_((EntityHitResult) result);
		else if (result.m_6662_() == HitResult.Type.BLOCK)
			this.m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	/**
	 * Empty here; Minecraft passes the hit on to the struck block state.
	 */
	protected void m_8060_(BlockHitResult result) {
	}

	/** What this projectile meets when moving by motion this tick: the nearest hittable entity before the first solid block, or that block, or null. */
	@Nullable
	protected HitResult findHit(Vec3 motion) {
		Vec3 from = m_20182_().m_82520_(0, m_20206_() / 2.0, 0);
		Vec3 to = from.m_82549_(motion);
		HitResult hit = null;
		BlockPos block = Entity.firstSolidBlock(m_9236_(), from, to);
		if (block != null) {
			AABB box = new AABB(block);
			Vec3 at = box.m_82371_(from, to).orElse(from);
			hit = new BlockHitResult(at, faceOf(box, at), block, false);
			to = at;
		}
		AABB sweep = m_20191_().m_82369_(to.m_82546_(from)).m_82400_(1.0);
		double best = Double.MAX_VALUE;
		for (Entity e : m_9236_().m_6443_(Entity.class, sweep, this::m_5603_)) {
			Optional<Vec3> at = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
			if (at.isPresent() && from.m_82557_(at.get()) < best) {
				best = from.m_82557_(at.get());
				hit = new EntityHitResult(e, at.get());
			}
		}
		return hit;
	}

	private static Direction faceOf(AABB box, Vec3 at) {
		double eps = 1.0E-4;
		if (Math.abs(at.f_82480_ - box.f_82292_) < eps)
			return Direction.UP;
		if (Math.abs(at.f_82480_ - box.f_82289_) < eps)
			return Direction.DOWN;
		if (Math.abs(at.f_82479_ - box.f_82288_) < eps)
			return Direction.WEST;
		if (Math.abs(at.f_82479_ - box.f_82291_) < eps)
			return Direction.EAST;
		if (Math.abs(at.f_82481_ - box.f_82290_) < eps)
			return Direction.NORTH;
		return Direction.SOUTH;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (ownerUUID != null)
			tag.m_128362_("Owner", ownerUUID);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("Owner")) {
			this.ownerUUID = tag.m_128342_("Owner");
			this.cachedOwner = null;
		}
	}
}
