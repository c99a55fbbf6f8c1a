// Stand-in for the host class net.minecraft.world.entity.ai.goal.FollowOwnerGoal (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private LivingEntity owner;
	private final double speedModifier;
	private final float startDistance;
	private final float stopDistance;
	private int timeToRecalcPath;

	/**
	 * canFly is ignored, whereas the real goal uses it to permit leaves as landing spots.
	 */
	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity owner = tamable.m_269323_();
		// The real goal also refuses a spectating owner or a pet that is sitting, leashed or
		// riding.
		if (owner == null || !owner.m_6084_() || tamable.m_20280_(owner) < startDistance * startDistance)
			return false;
		this.owner = owner;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (owner == null || !owner.m_6084_() || tamable.m_21573_().m_26571_())
			return false;
		return tamable.m_20280_(owner) > stopDistance * stopDistance;
	}

	@Override
	public void m_8056_() {
		timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		owner = null;
		tamable.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		if (owner == null)
			return;
		tamable.m_21563_().m_24960_(owner, 10.0F, 40.0F);
		if (--timeToRecalcPath <= 0) {
			timeToRecalcPath = 10;
			if (tamable.m_20280_(owner) >= 144.0)
				teleportToOwner();
			else
				tamable.m_21573_().m_5624_(owner, speedModifier);
		}
	}

	private void teleportToOwner() {
		Level level = tamable.m_9236_();
		BlockPos base = owner.m_20183_();
		for (int i = 0; i < 10; i++) {
			int dx = tamable.m_217043_().m_188503_(7) - 3;
			int dz = tamable.m_217043_().m_188503_(7) - 3;
			if (Math.abs(dx) < 2 && Math.abs(dz) < 2)
				continue;
			// Real attempts also shift the height by up to one block.
			BlockPos pos = base.m_7918_(dx, 0, dz);
			if (Entity.isSolid(level, pos.m_7495_()) && !Entity.isSolid(level, pos) && !Entity.isSolid(level, pos.m_7494_())) {
				tamable.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, tamable.m_146908_(), tamable.m_146909_());
				tamable.m_21573_().m_26573_();
				return;
			}
		}
	}
}
