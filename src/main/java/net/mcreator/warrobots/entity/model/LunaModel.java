/*
 * Maps a LunaEntity to the cat geometry and animation files and to a texture whose file name comes
 * straight from the entity's getTexture value.
 */
package net.mcreator.warrobots.entity.model;

import net.mcreator.warrobots.entity.LunaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LunaModel extends GeoModel<LunaEntity> {
	@Override
	public ResourceLocation getAnimationResource(LunaEntity entity) {
		return new ResourceLocation("warrobots", "animations/cat.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LunaEntity entity) {
		return new ResourceLocation("warrobots", "geo/cat.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LunaEntity entity) {
		// The string is placed between textures/entities/ and .png with no check or default.
		return new ResourceLocation("warrobots", "textures/entities/" + entity.getTexture() + ".png");
	}
}
