/*
 * Gives the point block's display item the same point animation, geometry and texture paths as the
 * tile entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.PointDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PointDisplayModel extends GeoModel<PointDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(PointDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/point.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PointDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/point.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PointDisplayItem entity) {
		// This path is written out separately from the block model's, so both must be kept in step
		// for item and block to match.
		return new ResourceLocation("warrobots", "textures/block/point.png");
	}

}
