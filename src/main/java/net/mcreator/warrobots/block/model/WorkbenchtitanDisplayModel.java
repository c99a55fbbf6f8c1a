/*
 * Provides GeckoLib with the animation, geometry and texture for WorkbenchtitanDisplayItem. All
 * three paths are constant and equal to the block model's, whatever animatable is passed.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchtitanDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchtitanDisplayModel extends GeoModel<WorkbenchtitanDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchtitanDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchtitanDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchtitanDisplayItem animatable) {
		// Taken from textures/block, the same file the placed block uses.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_titan.png");
	}

}
