/*
 * GeckoLib model for BetteryPlanItem whose three getters return fixed warrobots paths and ignore
 * their argument. All three point at the energygen_plan animation, geometry and texture, the same
 * files EnergyPlanItemModel uses, so the two items render identically.
 */
package net.mcreator.warrobots.item.model;

import net.mcreator.warrobots.item.BetteryPlanItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BetteryPlanItemModel extends GeoModel<BetteryPlanItem> {
	@Override
	public ResourceLocation getAnimationResource(BetteryPlanItem animatable) {
		return new ResourceLocation("warrobots", "animations/energygen_plan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BetteryPlanItem animatable) {
		return new ResourceLocation("warrobots", "geo/energygen_plan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BetteryPlanItem entity) {
		return new ResourceLocation("warrobots", "textures/item/energygen_plan.png");
	}

}
