/*
 * Uses GeoBlockRenderer unchanged to draw CrystallsminiTileEntity. It supplies a fresh
 * CrystallsminiBlockModel as the model when constructed.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.CrystallsminiTileEntity;
import net.mcreator.warrobots.block.model.CrystallsminiBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class CrystallsminiTileRenderer extends GeoBlockRenderer<CrystallsminiTileEntity> {
	public CrystallsminiTileRenderer() {
		super(new CrystallsminiBlockModel());
	}
}
