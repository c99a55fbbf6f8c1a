/*
 * Resolves the rocket base tile entity to the rocket_base animation, geometry and texture, all
 * fixed warrobots paths independent of the instance.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.RocketbaseTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RocketbaseBlockModel extends GeoModel<RocketbaseTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(RocketbaseTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/rocket_base.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RocketbaseTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/rocket_base.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RocketbaseTileEntity animatable) {
		// This texture file is also named by both Rb2 models, which pair it with the rocket_base2
		// geometry and animation instead.
		return new ResourceLocation("warrobots", "textures/block/rocket_base.png");
	}

}
