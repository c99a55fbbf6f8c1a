package net.mcreator.warrobots.procedures;

import java.util.Comparator;

import net.mcreator.warrobots.entity.LunaEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EntitylunaproviderProcedure {
	/**
	 * The Luna whose guide is open: the guide pages carry its position, so this is the living Luna
	 * nearest to it, or null when none is within 4 blocks.
	 */
	public static Entity execute(Level world, int x, int y, int z) {
		if (world == null)
			return null;
		return world.m_6443_(LunaEntity.class, new AABB(new BlockPos(x, y, z)).m_82400_(4), e -> e.m_6084_()).stream()
				.min(Comparator.comparingDouble(e -> e.m_20275_(x + 0.5, y, z + 0.5))).orElse(null);
	}
}
