/*
 * GeoBlockRenderer for ShrederTileEntity. The constructor hands a new ShrederBlockModel to the
 * superclass, and nothing else changes.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.ShrederTileEntity;
import net.mcreator.warrobots.block.model.ShrederBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ShrederTileRenderer extends GeoBlockRenderer<ShrederTileEntity> {
	public ShrederTileRenderer() {
		super(new ShrederBlockModel());
	}
}
