/*
 * Lets GeckoLib render WorkbenchhdroidbuilderDisplayItem with the shared workbenchh animation and
 * geometry. All three getters ignore their argument and allocate a new ResourceLocation per call.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchhdroidbuilderDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhdroidbuilderDisplayModel extends GeoModel<WorkbenchhdroidbuilderDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhdroidbuilderDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhdroidbuilderDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhdroidbuilderDisplayItem animatable) {
		// If this path changes, change WorkbenchhdroidbuilderBlockModel too, or the item and the
		// block will differ.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_droid_builder.png");
	}

}
