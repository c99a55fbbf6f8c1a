/*
 * Sets the workbench screen to the first model of the buildings tab by writing into the shared
 * EtyMenu.guistate map.
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.WorkbenchConfig;
import net.mcreator.warrobots.world.inventory.EtyMenu;
import net.minecraft.world.level.Level;

public class WorkbenchguibuildingsProcedure {
	/**
	 * Opens the buildings tab on its first model.
	 */
	public static void execute(Level world, int x, int y, int z) {
		// Index 0 of BUILD_SEQ_BLOCKS and BUILD_SEQ_OBJECTS go together, because texture and
		// render object are paired by index; both arrays must be non-empty.
		EtyMenu.guistate.put("workbench_texture_key", WorkbenchConfig.BUILD_SEQ_BLOCKS[0]);
		EtyMenu.guistate.put("render_object_key", WorkbenchConfig.BUILD_SEQ_OBJECTS[0]);
	}
}
