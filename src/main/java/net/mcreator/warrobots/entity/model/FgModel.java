/*
 * Maps an FgEntity to the robotdrillsmall geometry and animation files and to a texture named by
 * the entity's getTexture value.
 */
package net.mcreator.warrobots.entity.model;

import net.mcreator.warrobots.entity.FgEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FgModel extends GeoModel<FgEntity> {
	@Override
	public ResourceLocation getAnimationResource(FgEntity entity) {
		return new ResourceLocation("warrobots", "animations/robotdrillsmall.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FgEntity entity) {
		return new ResourceLocation("warrobots", "geo/robotdrillsmall.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FgEntity entity) {
		// Example: getTexture returning drill_a gives warrobots:textures/entities/drill_a.png,
		// with no fallback for other values.
		return new ResourceLocation("warrobots", "textures/entities/" + entity.getTexture() + ".png");
	}
}
