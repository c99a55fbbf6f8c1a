/*
 * Supplies constant GeckoLib resource paths for WorkbenchtankDisplayItem. They are identical to
 * the block model's, so the item and the placed block share one look.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchtankDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchtankDisplayModel extends GeoModel<WorkbenchtankDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchtankDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchtankDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchtankDisplayItem animatable) {
		// Change this together with WorkbenchtankBlockModel to keep the two matched.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_tank.png");
	}

}
