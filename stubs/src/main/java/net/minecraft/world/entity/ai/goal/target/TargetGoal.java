// Stand-in for the host class net.minecraft.world.entity.ai.goal.target.TargetGoal (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean f_26136_;
	@Nullable
	protected LivingEntity f_26137_;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.f_26135_ = mob;
		this.f_26136_ = mustSee;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	protected double m_7623_() {
		AttributeInstance range = f_26135_.m_21051_(Attributes.f_22277_);
		// A missing follow-range attribute gives 16 here, where the host's attribute lookup
		// throws.
		return range == null ? 16.0 : range.m_22135_();
	}

	/** Whether candidate may become this mob's target: alive, not the mob itself, in range and (if needed) seen. */
	protected boolean isValidTarget(@Nullable LivingEntity candidate) {
		if (candidate == null || candidate == f_26135_ || !candidate.m_6084_() || candidate.m_9236_() != f_26135_.m_9236_())
			return false;
		double range = m_7623_();
		if (f_26135_.m_20280_(candidate) > range * range)
			return false;
		return !f_26136_ || f_26135_.m_21574_().m_148306_(candidate);
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_26135_.m_5448_();
		if (target == null)
			target = f_26137_;
		// The host also rejects targets the mob may not attack or that share its team; here only
		// being alive is checked.
		if (target == null || !target.m_6084_())
			return false;
		double range = m_7623_();
		if (f_26135_.m_20280_(target) > range * range)
			return false;
		if (f_26136_) {
			if (f_26135_.m_21574_().m_148306_(target))
				unseenTicks = 0;
			else if (++unseenTicks > 60)
				return false;
		}
		f_26135_.m_6710_(target);
		return true;
	}

	@Override
	public void m_8056_() {
		unseenTicks = 0;
	}

	@Override
	public void m_8041_() {
		f_26135_.m_6710_(null);
		f_26137_ = null;
	}
}
