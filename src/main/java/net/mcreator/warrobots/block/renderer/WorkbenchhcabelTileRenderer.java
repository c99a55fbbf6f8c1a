/*
 * Draws WorkbenchhcabelTileEntity through GeoBlockRenderer with WorkbenchhcabelBlockModel. That
 * gives it the shared workbenchh rig and the cabel texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchhcabelTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchhcabelBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchhcabelTileRenderer extends GeoBlockRenderer<WorkbenchhcabelTileEntity> {
	public WorkbenchhcabelTileRenderer() {
		super(new WorkbenchhcabelBlockModel());
	}
}
