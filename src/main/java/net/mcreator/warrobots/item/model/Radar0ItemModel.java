/*
 * GeckoLib model for Radar0Item with constant warrobots paths: the animation and geometry use the
 * radarrr base name, while the texture is radarr.png. RadarItemModel returns these same three
 * files.
 */
package net.mcreator.warrobots.item.model;

import net.mcreator.warrobots.item.Radar0Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Radar0ItemModel extends GeoModel<Radar0Item> {
	@Override
	public ResourceLocation getAnimationResource(Radar0Item animatable) {
		return new ResourceLocation("warrobots", "animations/radarrr.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Radar0Item animatable) {
		return new ResourceLocation("warrobots", "geo/radarrr.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Radar0Item entity) {
		return new ResourceLocation("warrobots", "textures/item/radarr.png");
	}

}
