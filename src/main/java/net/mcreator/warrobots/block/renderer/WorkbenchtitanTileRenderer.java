/*
 * Draws WorkbenchtitanTileEntity through GeoBlockRenderer. WorkbenchtitanBlockModel gives it the
 * workbenchh animation and geometry with the titan texture.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchtitanTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchtitanBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchtitanTileRenderer extends GeoBlockRenderer<WorkbenchtitanTileEntity> {
	public WorkbenchtitanTileRenderer() {
		super(new WorkbenchtitanBlockModel());
	}
}
