package net.mcreator.warrobots.procedures;

import java.util.Arrays;

import net.mcreator.warrobots.WorkbenchConfig;
import net.mcreator.warrobots.world.inventory.EtyMenu;
import net.minecraft.world.level.Level;

public class WorkbenchguinextscreenProcedure {
	/**
	 * Goes to the next tab on its first model: droids, then buildings, then items, then droids
	 * again; from any other page to the droids.
	 */
	public static void execute(Level world, int x, int y, int z) {
		Object cur = EtyMenu.guistate.get("workbench_texture_key");
		if (Arrays.asList(WorkbenchguinextmodelProcedure.DROIDS).contains(cur))
			WorkbenchguibuildingsProcedure.execute(world, x, y, z);
		else if (Arrays.asList(WorkbenchConfig.BUILD_SEQ_BLOCKS).contains(cur))
			WorkbenchguiitemsProcedure.execute(world, x, y, z);
		else
			EtyMenu.guistate.put("workbench_texture_key", WorkbenchConfig.KEY_SMALLTANK);
	}
}
