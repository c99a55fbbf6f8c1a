/*
 * Hands GeckoLib fixed warrobots paths for WorkbenchsmalltankDisplayItem. They are the same as the
 * block model's, file for file, and the animatable argument is left unread.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchsmalltankDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchsmalltankDisplayModel extends GeoModel<WorkbenchsmalltankDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchsmalltankDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchsmalltankDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchsmalltankDisplayItem animatable) {
		// Lives under textures/block even though an item uses it here, which keeps it in step with
		// the block.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_smalltank.png");
	}

}
