/*
 * Renders WorkbenchhbatteryTileEntity via GeoBlockRenderer, supplying a new
 * WorkbenchhbatteryBlockModel. All rendering logic is inherited from the GeckoLib superclass.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchhbatteryTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchhbatteryBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchhbatteryTileRenderer extends GeoBlockRenderer<WorkbenchhbatteryTileEntity> {
	public WorkbenchhbatteryTileRenderer() {
		super(new WorkbenchhbatteryBlockModel());
	}
}
