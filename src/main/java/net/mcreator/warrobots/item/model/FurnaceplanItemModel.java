/*
 * GeckoLib model that resolves every FurnaceplanItem to the furnace_plan animation, geometry and
 * texture in the warrobots namespace. Each getter ignores its argument, so all stacks share these
 * assets.
 */
package net.mcreator.warrobots.item.model;

import net.mcreator.warrobots.item.FurnaceplanItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FurnaceplanItemModel extends GeoModel<FurnaceplanItem> {
	@Override
	public ResourceLocation getAnimationResource(FurnaceplanItem animatable) {
		return new ResourceLocation("warrobots", "animations/furnace_plan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FurnaceplanItem animatable) {
		return new ResourceLocation("warrobots", "geo/furnace_plan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FurnaceplanItem entity) {
		return new ResourceLocation("warrobots", "textures/item/furnace_plan.png");
	}

}
