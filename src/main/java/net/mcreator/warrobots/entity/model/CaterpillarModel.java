/*
 * Maps a CaterpillarEntity to fixed warrobots geometry and animation files and to a texture chosen
 * by the entity's own getTexture value.
 */
package net.mcreator.warrobots.entity.model;

import net.mcreator.warrobots.entity.CaterpillarEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CaterpillarModel extends GeoModel<CaterpillarEntity> {
	@Override
	public ResourceLocation getAnimationResource(CaterpillarEntity entity) {
		return new ResourceLocation("warrobots", "animations/caterpillar.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CaterpillarEntity entity) {
		return new ResourceLocation("warrobots", "geo/caterpillar.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CaterpillarEntity entity) {
		// There is no fallback here: the getTexture string is used as is, so a value of red gives
		// textures/entities/red.png.
		return new ResourceLocation("warrobots", "textures/entities/" + entity.getTexture() + ".png");
	}
}
