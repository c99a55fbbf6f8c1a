/*
 * Supplies GeckoLib paths for WorkbenchhquestionDisplayItem. It returns the same animation,
 * geometry and texture as the block model, whatever item instance is passed.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchhquestionDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhquestionDisplayModel extends GeoModel<WorkbenchhquestionDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhquestionDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhquestionDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhquestionDisplayItem animatable) {
		// Taken from textures/block and shared with the placed block.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_question.png");
	}

}
