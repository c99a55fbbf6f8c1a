/*
 * GeckoLib model for RadarItem that returns the same constant warrobots paths as Radar0ItemModel,
 * whatever item instance is passed: radarrr for the animation and geometry, radarr.png for the
 * texture.
 */
package net.mcreator.warrobots.item.model;

import net.mcreator.warrobots.item.RadarItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RadarItemModel extends GeoModel<RadarItem> {
	@Override
	public ResourceLocation getAnimationResource(RadarItem animatable) {
		return new ResourceLocation("warrobots", "animations/radarrr.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RadarItem animatable) {
		return new ResourceLocation("warrobots", "geo/radarrr.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RadarItem entity) {
		return new ResourceLocation("warrobots", "textures/item/radarr.png");
	}

}
