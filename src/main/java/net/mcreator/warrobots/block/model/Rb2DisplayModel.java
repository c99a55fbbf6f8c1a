/*
 * Supplies the Rb2 display item with the rocket_base2 animation and geometry, matching the Rb2
 * tile entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.Rb2DisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Rb2DisplayModel extends GeoModel<Rb2DisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(Rb2DisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/rocket_base2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Rb2DisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/rocket_base2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Rb2DisplayItem entity) {
		// Like the block model it reuses rocket_base.png, so editing that texture changes both
		// rocket base variants in block and item form.
		return new ResourceLocation("warrobots", "textures/block/rocket_base.png");
	}

}
