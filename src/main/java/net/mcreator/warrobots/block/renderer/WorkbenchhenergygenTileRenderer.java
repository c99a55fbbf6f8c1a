/*
 * Draws WorkbenchhenergygenTileEntity via GeoBlockRenderer. Its WorkbenchhenergygenBlockModel
 * supplies the shared workbenchh files and the energygen texture, and nothing is overridden.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchhenergygenTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchhenergygenBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchhenergygenTileRenderer extends GeoBlockRenderer<WorkbenchhenergygenTileEntity> {
	public WorkbenchhenergygenTileRenderer() {
		super(new WorkbenchhenergygenBlockModel());
	}
}
