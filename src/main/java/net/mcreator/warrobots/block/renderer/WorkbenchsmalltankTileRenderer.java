/*
 * Renders WorkbenchsmalltankTileEntity via GeoBlockRenderer. Its WorkbenchsmalltankBlockModel
 * combines the shared workbenchh files with the smalltank texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchsmalltankTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchsmalltankBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchsmalltankTileRenderer extends GeoBlockRenderer<WorkbenchsmalltankTileEntity> {
	public WorkbenchsmalltankTileRenderer() {
		super(new WorkbenchsmalltankBlockModel());
	}
}
