/*
 * Gives the rocket base display item the same rocket_base animation, geometry and texture as the
 * tile entity model, so item and placed block render alike.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.RocketbaseDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RocketbaseDisplayModel extends GeoModel<RocketbaseDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(RocketbaseDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/rocket_base.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RocketbaseDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/rocket_base.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RocketbaseDisplayItem entity) {
		// The same file is named by the rocket base block model and both Rb2 models, so renaming
		// it means updating four places.
		return new ResourceLocation("warrobots", "textures/block/rocket_base.png");
	}

}
