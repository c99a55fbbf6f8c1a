/*
 * GeckoLib model for EnergyPlanItem that returns fixed warrobots paths for the energygen_plan
 * animation, geometry and texture, whatever item instance is passed. BetteryPlanItemModel names
 * the same three files, so editing these assets changes both items.
 */
package net.mcreator.warrobots.item.model;

import net.mcreator.warrobots.item.EnergyPlanItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EnergyPlanItemModel extends GeoModel<EnergyPlanItem> {
	@Override
	public ResourceLocation getAnimationResource(EnergyPlanItem animatable) {
		return new ResourceLocation("warrobots", "animations/energygen_plan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EnergyPlanItem animatable) {
		return new ResourceLocation("warrobots", "geo/energygen_plan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EnergyPlanItem entity) {
		return new ResourceLocation("warrobots", "textures/item/energygen_plan.png");
	}

}
