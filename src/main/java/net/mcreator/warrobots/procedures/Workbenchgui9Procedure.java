package net.mcreator.warrobots.procedures;

import net.minecraft.world.level.Level;

public class Workbenchgui9Procedure {
	/**
	 * Button id 11: EtyScreen never sends it and nothing tells what it does, so it does nothing.
	 */
	public static void execute(Level world, int x, int y, int z) {
	}
}
