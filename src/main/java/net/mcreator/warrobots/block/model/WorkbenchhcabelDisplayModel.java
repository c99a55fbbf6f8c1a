/*
 * Supplies GeckoLib with animation, geometry and texture locations for WorkbenchhcabelDisplayItem.
 * Each is built fresh on every call from a fixed warrobots path, and the animatable passed in is
 * ignored.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchhcabelDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhcabelDisplayModel extends GeoModel<WorkbenchhcabelDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhcabelDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhcabelDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhcabelDisplayItem animatable) {
		// Same file as the block model's texture, so the item and the placed block look identical.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_cabel.png");
	}

}
