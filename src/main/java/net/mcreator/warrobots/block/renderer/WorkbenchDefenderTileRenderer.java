/*
 * Renders WorkbenchDefenderTileEntity with GeckoLib's GeoBlockRenderer. It constructs a new
 * WorkbenchDefenderBlockModel per renderer and leaves every drawing method inherited.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchDefenderTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchDefenderBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchDefenderTileRenderer extends GeoBlockRenderer<WorkbenchDefenderTileEntity> {
	public WorkbenchDefenderTileRenderer() {
		super(new WorkbenchDefenderBlockModel());
	}
}
