/*
 * Supplies the energy generator's display item with the same animation and geometry as the tile
 * entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.EnergygeneratorDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EnergygeneratorDisplayModel extends GeoModel<EnergygeneratorDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(EnergygeneratorDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/energygen.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EnergygeneratorDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/energygen.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EnergygeneratorDisplayItem entity) {
		// Uses energygen1.png, the texture the block model falls back to when the generator is
		// inactive or its state can't be read, so the item matches an idle generator.
		return new ResourceLocation("warrobots", "textures/block/energygen1.png");
	}

}
