/*
 * Maps a SpiderEntity to fixed spider geometry and animation files in the warrobots namespace and
 * to a texture named by its getTexture value.
 */
package net.mcreator.warrobots.entity.model;

import net.mcreator.warrobots.entity.SpiderEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpiderModel extends GeoModel<SpiderEntity> {
	@Override
	public ResourceLocation getAnimationResource(SpiderEntity entity) {
		return new ResourceLocation("warrobots", "animations/spider.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SpiderEntity entity) {
		return new ResourceLocation("warrobots", "geo/spider.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SpiderEntity entity) {
		// The path is rebuilt on every call, so a change in the getTexture value takes effect the
		// next time the texture is requested.
		return new ResourceLocation("warrobots", "textures/entities/" + entity.getTexture() + ".png");
	}
}
