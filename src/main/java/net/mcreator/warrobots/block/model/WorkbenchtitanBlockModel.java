/*
 * Tells GeckoLib which files render WorkbenchtitanTileEntity: the shared workbenchh animation and
 * geometry, plus the titan texture. Each getter returns a new, fixed ResourceLocation and ignores
 * its argument.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchtitanTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchtitanBlockModel extends GeoModel<WorkbenchtitanTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchtitanTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchtitanTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchtitanTileEntity animatable) {
		// Shared with WorkbenchtitanDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_titan.png");
	}

}
