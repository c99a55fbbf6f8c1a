// Stand-in for the host class net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> f_26048_;
	protected final int f_26049_;
	@Nullable
	private final Predicate<LivingEntity> selector;
	@Nullable
	protected LivingEntity f_26050_;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this(mob, targetType, 10, mustSee, mustReach, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
		// mustReach is dropped here, so candidates are never filtered by whether a path reaches
		// them, unlike the host.
		super(mob, mustSee);
		this.f_26048_ = targetType;
		// Floor division, where the host rounds up, so odd intervals differ: 5 gives 2 here but 3
		// on the host.
		this.f_26049_ = randomInterval / 2;
		this.selector = selector;
	}

	@Override
	public boolean m_8036_() {
		if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0)
			return false;
		f_26050_ = null;
		double best = Double.MAX_VALUE;
		double range = m_7623_();
		for (T candidate : f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(range, 4.0, range), e -> true)) {
			if (!isValidTarget(candidate) || (selector != null && !selector.test(candidate)))
				continue;
			double d = f_26135_.m_20280_(candidate);
			if (d < best) {
				best = d;
				f_26050_ = candidate;
			}
		}
		return f_26050_ != null;
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26050_);
		f_26137_ = f_26050_;
		super.m_8056_();
	}
}
