/*
 * Supplies the shreder display item with the same shreder animation, geometry and texture paths as
 * the tile entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.ShrederDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShrederDisplayModel extends GeoModel<ShrederDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(ShrederDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/shreder.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShrederDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/shreder.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShrederDisplayItem entity) {
		// The paths are duplicated rather than shared with the block model, so a renamed asset
		// must be changed in both classes.
		return new ResourceLocation("warrobots", "textures/block/shreder.png");
	}

}
