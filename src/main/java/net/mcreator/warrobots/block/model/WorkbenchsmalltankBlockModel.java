/*
 * Points GeckoLib to the animation, geometry and texture for WorkbenchsmalltankTileEntity. The
 * first two are the common workbenchh files, the smalltank texture alone sets the look, and no
 * getter depends on the animatable.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchsmalltankTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchsmalltankBlockModel extends GeoModel<WorkbenchsmalltankTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchsmalltankTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchsmalltankTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchsmalltankTileEntity animatable) {
		// Also the texture used by WorkbenchsmalltankDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_smalltank.png");
	}

}
