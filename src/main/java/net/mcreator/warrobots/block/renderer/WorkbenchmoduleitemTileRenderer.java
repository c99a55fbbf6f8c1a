/*
 * Draws WorkbenchmoduleitemTileEntity with GeoBlockRenderer. WorkbenchmoduleitemBlockModel
 * supplies the workbenchh animation and geometry and the module item texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchmoduleitemTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchmoduleitemBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchmoduleitemTileRenderer extends GeoBlockRenderer<WorkbenchmoduleitemTileEntity> {
	public WorkbenchmoduleitemTileRenderer() {
		super(new WorkbenchmoduleitemBlockModel());
	}
}
