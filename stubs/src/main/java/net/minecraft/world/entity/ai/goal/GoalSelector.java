// Stand-in for the host class net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private final List<Entry> entries = new ArrayList<>();
	private final Map<Goal.Flag, Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		entries.add(new Entry(priority, goal));
		// Entries are kept sorted by priority, and the sort is stable so ties keep insertion
		// order; the host keeps goals in insertion order instead.
		entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
	}

	/** One selector step: stop goals that cannot continue, start usable goals by priority and flags, tick the running ones. */
	public void tick() {
		for (Entry e : entries)
			if (e.running && !e.goal.m_8045_())
				stop(e);
		for (Entry e : entries) {
			if (e.running || !canTakeFlags(e) || !e.goal.m_8036_())
				continue;
			for (Goal.Flag flag : e.goal.m_7684_()) {
				Entry holder = lockedFlags.get(flag);
				if (holder != null && holder.running)
					stop(holder);
				lockedFlags.put(flag, e);
			}
			e.running = true;
			e.goal.m_8056_();
		}
		// Every running goal ticks on each call and m_183429_ is never read; the host also has
		// disabled flags and a step that ticks only goals needing every tick, both absent here.
		for (Entry e : entries)
			if (e.running)
				e.goal.m_8037_();
	}

	private boolean canTakeFlags(Entry e) {
		for (Goal.Flag flag : e.goal.m_7684_()) {
			Entry holder = lockedFlags.get(flag);
			if (holder != null && holder.running && !(holder.goal.m_6767_() && e.priority < holder.priority))
				return false;
		}
		return true;
	}

	private void stop(Entry e) {
		e.running = false;
		e.goal.m_8041_();
		for (Goal.Flag flag : e.goal.m_7684_())
			if (lockedFlags.get(flag) == e)
				lockedFlags.remove(flag);
	}

	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
