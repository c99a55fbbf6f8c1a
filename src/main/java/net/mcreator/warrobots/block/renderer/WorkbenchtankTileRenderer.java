/*
 * GeckoLib renderer for WorkbenchtankTileEntity. WorkbenchtankBlockModel supplies the shared
 * workbenchh rig and the tank texture, and nothing is overridden.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.WorkbenchtankTileEntity;
import net.mcreator.warrobots.block.model.WorkbenchtankBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class WorkbenchtankTileRenderer extends GeoBlockRenderer<WorkbenchtankTileEntity> {
	public WorkbenchtankTileRenderer() {
		super(new WorkbenchtankBlockModel());
	}
}
