package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.world.inventory.EtyMenu;
import net.minecraft.world.level.Level;

public class WorkbenchguiquestionProcedure {
	/**
	 * Shows the help page: the question workbench, with no model selected.
	 */
	public static void execute(Level world, int x, int y, int z) {
		EtyMenu.guistate.put("workbench_texture_key", "workbenchhquestion");
	}
}
