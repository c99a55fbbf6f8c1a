/*
 * Tells GeckoLib where the animation, geometry and texture of WorkbenchhfurnaceDisplayItem live.
 * Each path is constant and identical to the one in the block model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchhfurnaceDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhfurnaceDisplayModel extends GeoModel<WorkbenchhfurnaceDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhfurnaceDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhfurnaceDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhfurnaceDisplayItem animatable) {
		// Changing this path alone would make the display item and the placed block look
		// different.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_furnace.png");
	}

}
