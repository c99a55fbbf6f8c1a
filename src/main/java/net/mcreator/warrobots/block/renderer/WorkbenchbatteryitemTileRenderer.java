/*
 * GeckoLib block renderer for WorkbenchbatteryitemTileEntity. Its only code passes a freshly
 * created WorkbenchbatteryitemBlockModel to GeoBlockRenderer, which does all the drawing.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchbatteryitemTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchbatteryitemBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchbatteryitemTileRenderer extends GeoBlockRenderer<WorkbenchbatteryitemTileEntity> {
	public WorkbenchbatteryitemTileRenderer() {
		super(new WorkbenchbatteryitemBlockModel());
	}
}
