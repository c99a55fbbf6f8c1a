/*
 * Maps the shreder tile entity to its shreder animation, geometry and texture, each built as a new
 * ResourceLocation under the warrobots namespace on every call.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.ShrederTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShrederBlockModel extends GeoModel<ShrederTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(ShrederTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/shreder.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShrederTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/shreder.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShrederTileEntity animatable) {
		// No instance state is consulted, so every placed shreder shows the same texture.
		return new ResourceLocation("warrobots", "textures/block/shreder.png");
	}

}
