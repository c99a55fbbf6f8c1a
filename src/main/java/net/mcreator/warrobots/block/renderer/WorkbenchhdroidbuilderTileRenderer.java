/*
 * GeckoLib renderer for WorkbenchhdroidbuilderTileEntity. Through WorkbenchhdroidbuilderBlockModel
 * it uses the workbenchh animation and geometry with the droid builder texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchhdroidbuilderTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchhdroidbuilderBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchhdroidbuilderTileRenderer extends GeoBlockRenderer<WorkbenchhdroidbuilderTileEntity> {
	public WorkbenchhdroidbuilderTileRenderer() {
		super(new WorkbenchhdroidbuilderBlockModel());
	}
}
