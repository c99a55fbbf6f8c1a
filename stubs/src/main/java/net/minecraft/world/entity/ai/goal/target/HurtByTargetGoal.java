// Stand-in for the host class net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private Class<?>[] toIgnoreAlert = new Class<?>[0];
	private int timestamp;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
	}

	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
		this.alertSameType = true;
		this.toIgnoreAlert = toIgnoreAlert;
		return this;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = f_26135_.m_21188_();
		// Unlike the host, player attackers are not checked against the universal-anger game rule.
		if (attacker == null || f_26135_.m_21213_() == timestamp)
			return false;
		for (Class<?> c : toIgnoreDamage)
			if (c.isInstance(attacker))
				return false;
		return isValidTarget(attacker);
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26135_.m_21188_());
		f_26137_ = f_26135_.m_5448_();
		timestamp = f_26135_.m_21213_();
		if (alertSameType)
			alertOthers();
		// The host raises the unseen-target limit to 300 ticks for this goal; here TargetGoal's
		// fixed limit of 60 applies.
		super.m_8056_();
	}

	private void alertOthers() {
		double range = m_7623_();
		LivingEntity attacker = f_26135_.m_21188_();
		for (Mob other : f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(range, 10.0, range), e -> true)) {
			if (other == f_26135_ || other.m_5448_() != null || other == attacker)
				continue;
			if (f_26135_ instanceof TamableAnimal self && self.m_269323_() != ((TamableAnimal) other).m_269323_())
				continue;
			if (other instanceof TamableAnimal tame && tame.m_21824_() && tame.m_269323_() == attacker)
				continue;
			if (Arrays.stream(toIgnoreAlert).anyMatch(c -> c == other.getClass()))
				continue;
			other.m_6710_(attacker);
		}
	}
}
