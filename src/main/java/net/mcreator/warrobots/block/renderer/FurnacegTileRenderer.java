/*
 * Draws FurnacegTileEntity with GeckoLib's GeoBlockRenderer. It passes a freshly built
 * FurnacegBlockModel and overrides no rendering methods.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.FurnacegTileEntity;
import net.mcreator.warrobots.block.model.FurnacegBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FurnacegTileRenderer extends GeoBlockRenderer<FurnacegTileEntity> {
	public FurnacegTileRenderer() {
		super(new FurnacegBlockModel());
	}
}
