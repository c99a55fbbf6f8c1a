/*
 * GeoBlockRenderer for WorkbenchhquestionTileEntity, built on a new WorkbenchhquestionBlockModel.
 * That model pairs the workbenchh rig with the question texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchhquestionTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchhquestionBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchhquestionTileRenderer extends GeoBlockRenderer<WorkbenchhquestionTileEntity> {
	public WorkbenchhquestionTileRenderer() {
		super(new WorkbenchhquestionBlockModel());
	}
}
