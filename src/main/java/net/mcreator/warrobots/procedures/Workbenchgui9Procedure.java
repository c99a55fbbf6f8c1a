/*
 * Takes a world and block position and performs no action.
 */
package net.mcreator.warrobots.procedures;

import net.minecraft.world.level.Level;

public class Workbenchgui9Procedure {
	public static void execute(Level world, int x, int y, int z) {
	}
}
