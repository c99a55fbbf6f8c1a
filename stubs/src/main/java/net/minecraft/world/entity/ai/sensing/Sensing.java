// Stand-in for the host class net.minecraft.world.entity.ai.sensing.Sensing (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
	private final Mob mob;
	private final Map<Entity, Boolean> seen = new HashMap<>();

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	public boolean m_148306_(Entity entity) {
		return seen.computeIfAbsent(entity, mob::m_142582_);
	}

	/** Forgets this tick's answers (called once per AI step). */
	public void clearCache() {
		seen.clear();
	}
}
