/*
 * Maps the Rb2 tile entity to the rocket_base2 animation and geometry, each a fixed warrobots path
 * returned for any instance.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.Rb2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Rb2BlockModel extends GeoModel<Rb2TileEntity> {

	@Override
	public ResourceLocation getAnimationResource(Rb2TileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/rocket_base2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Rb2TileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/rocket_base2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Rb2TileEntity animatable) {
		// The texture is rocket_base.png, the same file the rocketbase models use, so the two
		// blocks share one texture with different geometry and animation.
		return new ResourceLocation("warrobots", "textures/block/rocket_base.png");
	}

}
