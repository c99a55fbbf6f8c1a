package net.mcreator.warrobots.procedures;

import java.util.Arrays;

import net.mcreator.warrobots.WorkbenchConfig;
import net.mcreator.warrobots.world.inventory.EtyMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class WorkbenchguinextmodelProcedure {
	static final String[] DROIDS = {WorkbenchConfig.KEY_SMALLTANK, WorkbenchConfig.KEY_BUILDER, WorkbenchConfig.KEY_DEFENDER, WorkbenchConfig.KEY_WORKBENCHTANK};

	public static void execute(Level world, int x, int y, int z) {
		step(1);
	}

	/**
	 * Moves the selection by dir within its tab (droids, buildings or items), wrapping round, as
	 * EtyScreen does; a key in no tab restarts at the small tank. Where the game has a client, the
	 * server shares EtyMenu.guistate with EtyScreen, which has already stepped it, so only a
	 * dedicated server steps its own copy.
	 */
	static void step(int dir) {
		if (FMLEnvironment.dist != Dist.DEDICATED_SERVER)
			return;
		Object cur = EtyMenu.guistate.get("workbench_texture_key");
		String[][] tabs = {DROIDS, WorkbenchConfig.BUILD_SEQ_BLOCKS, WorkbenchConfig.ITEMS_SEQ_BLOCKS};
		String[][] objects = {null, WorkbenchConfig.BUILD_SEQ_OBJECTS, WorkbenchConfig.ITEMS_SEQ_OBJECTS};
		for (int t = 0; t < tabs.length; t++) {
			int i = Arrays.asList(tabs[t]).indexOf(cur);
			if (i < 0)
				continue;
			int next = (i + dir + tabs[t].length) % tabs[t].length;
			EtyMenu.guistate.put("workbench_texture_key", tabs[t][next]);
			if (objects[t] != null)
				EtyMenu.guistate.put("render_object_key", objects[t][next]);
			return;
		}
		EtyMenu.guistate.put("workbench_texture_key", WorkbenchConfig.KEY_SMALLTANK);
	}
}
