/*
 * Renders WorkbenchhfurnaceTileEntity through GeoBlockRenderer. WorkbenchhfurnaceBlockModel gives
 * it the shared workbenchh rig and the furnace texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchhfurnaceTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchhfurnaceBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchhfurnaceTileRenderer extends GeoBlockRenderer<WorkbenchhfurnaceTileEntity> {
	public WorkbenchhfurnaceTileRenderer() {
		super(new WorkbenchhfurnaceBlockModel());
	}
}
