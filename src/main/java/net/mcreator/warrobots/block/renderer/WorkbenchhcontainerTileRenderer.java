/*
 * Renders WorkbenchhcontainerTileEntity with GeoBlockRenderer and a new
 * WorkbenchhcontainerBlockModel. That model gives it the workbenchh rig and the container texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchhcontainerTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchhcontainerBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchhcontainerTileRenderer extends GeoBlockRenderer<WorkbenchhcontainerTileEntity> {
	public WorkbenchhcontainerTileRenderer() {
		super(new WorkbenchhcontainerBlockModel());
	}
}
