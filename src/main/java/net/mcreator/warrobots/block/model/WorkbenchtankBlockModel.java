/*
 * Maps WorkbenchtankTileEntity to GeckoLib's animation, geometry and texture files. Animation and
 * geometry are the shared workbenchh pair, the tank texture sets the look, and the passed
 * animatable is ignored.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchtankTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchtankBlockModel extends GeoModel<WorkbenchtankTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchtankTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchtankTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchtankTileEntity animatable) {
		// Same as the texture in WorkbenchtankDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_tank.png");
	}

}
