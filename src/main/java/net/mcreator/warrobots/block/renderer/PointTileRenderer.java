/*
 * GeckoLib renderer for PointTileEntity, backed by a new PointBlockModel. All rendering behaviour
 * comes from GeoBlockRenderer.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.PointTileEntity;
import net.mcreator.warrobots.block.model.PointBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class PointTileRenderer extends GeoBlockRenderer<PointTileEntity> {
	public PointTileRenderer() {
		super(new PointBlockModel());
	}
}
