/*
 * Provides GeckoLib with resource locations for WorkbenchhenergygenDisplayItem. Every getter
 * returns a fixed path regardless of the animatable, matching the block model file for file.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchhenergygenDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhenergygenDisplayModel extends GeoModel<WorkbenchhenergygenDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhenergygenDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhenergygenDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhenergygenDisplayItem animatable) {
		// Pulled from textures/block so the item shows the same skin as the placed block.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_energygen.png");
	}

}
