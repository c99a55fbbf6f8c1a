// Stand-in for the host class net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	static CollisionContext m_82749_() {
		return () -> null;
	}

	Entity entity();
}
