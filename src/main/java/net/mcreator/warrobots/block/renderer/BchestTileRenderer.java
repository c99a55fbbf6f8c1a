/*
 * Draws BchestTileEntity blocks with GeckoLib's GeoBlockRenderer. Its only addition is a fresh
 * BchestBlockModel for each renderer instance.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.BchestTileEntity;
import net.mcreator.warrobots.block.model.BchestBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BchestTileRenderer extends GeoBlockRenderer<BchestTileEntity> {
	public BchestTileRenderer() {
		super(new BchestBlockModel());
	}
}
