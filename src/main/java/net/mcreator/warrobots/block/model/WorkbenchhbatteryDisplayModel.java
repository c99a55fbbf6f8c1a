/*
 * Gives the battery workbench display item the workbenchh animation and geometry and the
 * workbenchh_battery texture, mirroring its tile entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchhbatteryDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhbatteryDisplayModel extends GeoModel<WorkbenchhbatteryDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhbatteryDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhbatteryDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhbatteryDisplayItem entity) {
		// As with the other fixed-texture display models, this path is duplicated from the block
		// model, so both must change together for item and block to match.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_battery.png");
	}

}
