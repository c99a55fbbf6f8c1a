/*
 * Gives GeckoLib the resource locations for the energy block's display item, reusing the same
 * batteryblock1 animation, geometry and texture paths as the tile entity model so item and placed
 * block look alike.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.EnergyblockDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EnergyblockDisplayModel extends GeoModel<EnergyblockDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(EnergyblockDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/batteryblock1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EnergyblockDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/batteryblock1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EnergyblockDisplayItem entity) {
		// The passed entity is not consulted, so the item form has a single fixed texture.
		return new ResourceLocation("warrobots", "textures/block/batteryblock1.png");
	}

}
