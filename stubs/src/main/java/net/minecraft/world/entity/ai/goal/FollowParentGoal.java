// Stand-in for the host class net.minecraft.world.entity.ai.goal.FollowParentGoal (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

/**
 * Unlike the host, this stub's Goal has no adjustedTickDelay or reducedTickDelay helpers, so
 * delays here are raw tick counts.
 */
public class FollowParentGoal extends Goal {
	private final Animal animal;
	private final double speedModifier;
	private Animal parent;
	private int timeToRecalcPath;

	public FollowParentGoal(Animal animal, double speedModifier) {
		this.animal = animal;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean m_8036_() {
		if (!animal.m_6162_())
			return false;
		Animal nearest = null;
		double best = Double.MAX_VALUE;
		for (Animal other : animal.m_9236_().m_6443_(animal.getClass(), animal.m_20191_().m_82377_(8.0, 4.0, 8.0), a -> a != animal && !a.m_6162_())) {
			double d = animal.m_20280_(other);
			if (d < best) {
				best = d;
				nearest = other;
			}
		}
		if (nearest == null || best < 9.0)
			return false;
		parent = nearest;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (!animal.m_6162_() || parent == null || !parent.m_6084_())
			return false;
		double d = animal.m_20280_(parent);
		return d >= 9.0 && d <= 256.0;
	}

	@Override
	public void m_8056_() {
		timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		parent = null;
	}

	@Override
	public void m_8037_() {
		if (--timeToRecalcPath <= 0) {
			// A fixed 10 here, whereas the host passes 10 through adjustedTickDelay, which gives 5
			// for a goal that does not ask to tick every tick.
			timeToRecalcPath = 10;
			animal.m_21573_().m_5624_(parent, speedModifier);
		}
	}
}
