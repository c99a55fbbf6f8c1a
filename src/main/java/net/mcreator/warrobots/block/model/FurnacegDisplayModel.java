/*
 * Supplies the furnace display item with the furnace animation and geometry shared with the tile
 * entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.FurnacegDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FurnacegDisplayModel extends GeoModel<FurnacegDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(FurnacegDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/furnace.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FurnacegDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/furnace.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FurnacegDisplayItem entity) {
		// Returns furnace1.png, the texture the block model uses while the smelting state is true,
		// so the item shows the active look rather than furnace.png.
		return new ResourceLocation("warrobots", "textures/block/furnace1.png");
	}

}
