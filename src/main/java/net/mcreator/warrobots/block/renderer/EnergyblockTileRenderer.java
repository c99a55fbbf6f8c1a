/*
 * Renders EnergyblockTileEntity via GeckoLib's GeoBlockRenderer, whose constructor receives a new
 * EnergyblockBlockModel. Nothing else is customised.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.EnergyblockTileEntity;
import net.mcreator.warrobots.block.model.EnergyblockBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class EnergyblockTileRenderer extends GeoBlockRenderer<EnergyblockTileEntity> {
	public EnergyblockTileRenderer() {
		super(new EnergyblockBlockModel());
	}
}
