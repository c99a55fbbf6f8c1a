/*
 * Renders CocoonTileEntity through GeckoLib's GeoBlockRenderer. The only code here hands the
 * renderer a new CocoonBlockModel.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.CocoonTileEntity;
import net.mcreator.warrobots.block.model.CocoonBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class CocoonTileRenderer extends GeoBlockRenderer<CocoonTileEntity> {
	public CocoonTileRenderer() {
		super(new CocoonBlockModel());
	}
}
