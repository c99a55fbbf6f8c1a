/*
 * Maps a CicadaEntity to the alien_small_base geometry and animation files and to a texture named
 * by the entity's getTexture value.
 */
package net.mcreator.warrobots.entity.model;

import net.mcreator.warrobots.entity.CicadaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CicadaModel extends GeoModel<CicadaEntity> {
	@Override
	public ResourceLocation getAnimationResource(CicadaEntity entity) {
		// This path and the geometry path both use alien_small_base, so the animation's bone names
		// must match that geometry.
		return new ResourceLocation("warrobots", "animations/alien_small_base.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CicadaEntity entity) {
		return new ResourceLocation("warrobots", "geo/alien_small_base.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CicadaEntity entity) {
		return new ResourceLocation("warrobots", "textures/entities/" + entity.getTexture() + ".png");
	}
}
