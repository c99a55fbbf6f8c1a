/*
 * Resolves GeckoLib resources for WorkbenchmoduleitemDisplayItem. Each call builds a new
 * ResourceLocation from a constant warrobots path, so the item always uses the shared workbenchh
 * rig.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchmoduleitemDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchmoduleitemDisplayModel extends GeoModel<WorkbenchmoduleitemDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchmoduleitemDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchmoduleitemDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchmoduleitemDisplayItem animatable) {
		// Kept equal to the block model's texture so the item and the block render alike.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_module_item.png");
	}

}
