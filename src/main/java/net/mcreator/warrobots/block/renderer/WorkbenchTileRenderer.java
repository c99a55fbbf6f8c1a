/*
 * Draws WorkbenchTileEntity through GeoBlockRenderer, using a new WorkbenchBlockModel. No
 * rendering methods are overridden here.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchTileRenderer extends GeoBlockRenderer<WorkbenchTileEntity> {
	public WorkbenchTileRenderer() {
		super(new WorkbenchBlockModel());
	}
}
