/*
 * Resolves the point block's tile entity to the point animation, geometry and texture files in the
 * warrobots namespace, returning the same paths for every instance.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.PointTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PointBlockModel extends GeoModel<PointTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(PointTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/point.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PointTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/point.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PointTileEntity animatable) {
		// The texture is fixed; unlike the generator and furnace models, nothing about the
		// instance can select another file.
		return new ResourceLocation("warrobots", "textures/block/point.png");
	}

}
