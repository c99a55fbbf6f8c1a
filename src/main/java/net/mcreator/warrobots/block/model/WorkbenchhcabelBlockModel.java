/*
 * Points GeckoLib at the files used to draw a WorkbenchhcabelTileEntity: the workbenchh animation
 * and geometry plus its own texture. No method reads the animatable argument, so all such blocks
 * share these files.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchhcabelTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhcabelBlockModel extends GeoModel<WorkbenchhcabelTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhcabelTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhcabelTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhcabelTileEntity animatable) {
		// Matches the texture returned by WorkbenchhcabelDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_cabel.png");
	}

}
