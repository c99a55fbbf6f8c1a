// Stand-in for the host class net.minecraft.world.level.block.Mirror (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	LEFT_RIGHT, FRONT_BACK;

	public Rotation m_54846_(Direction d) {
		boolean alongZ = d == Direction.NORTH || d == Direction.SOUTH;
		boolean alongX = d == Direction.EAST || d == Direction.WEST;
		if (this == LEFT_RIGHT && alongZ || this == FRONT_BACK && alongX)
			return Rotation.CLOCKWISE_180;
		return Rotation.NONE;
	}
}
