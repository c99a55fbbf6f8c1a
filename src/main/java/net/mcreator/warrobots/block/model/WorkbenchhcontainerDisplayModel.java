/*
 * Gives GeckoLib the resources for WorkbenchhcontainerDisplayItem: the same workbenchh animation
 * and geometry as the placed block, with a texture taken from textures/block.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchhcontainerDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhcontainerDisplayModel extends GeoModel<WorkbenchhcontainerDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhcontainerDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhcontainerDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhcontainerDisplayItem animatable) {
		// Reuses the block texture rather than a separate item texture, so the item shows exactly
		// the block's look.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_container.png");
	}

}
