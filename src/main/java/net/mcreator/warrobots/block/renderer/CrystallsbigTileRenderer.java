/*
 * GeckoLib block renderer for CrystallsbigTileEntity, built on a new CrystallsbigBlockModel.
 * Everything else is inherited unchanged from GeoBlockRenderer.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.CrystallsbigTileEntity;
import net.mcreator.warrobots.block.model.CrystallsbigBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class CrystallsbigTileRenderer extends GeoBlockRenderer<CrystallsbigTileEntity> {
	public CrystallsbigTileRenderer() {
		super(new CrystallsbigBlockModel());
	}
}
