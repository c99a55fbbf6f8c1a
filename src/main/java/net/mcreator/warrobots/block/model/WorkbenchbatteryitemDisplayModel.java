/*
 * Supplies the battery item workbench display item with the workbenchh animation and geometry and
 * the workbenchh_battery_item texture, matching its tile entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchbatteryitemDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchbatteryitemDisplayModel extends GeoModel<WorkbenchbatteryitemDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchbatteryitemDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchbatteryitemDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchbatteryitemDisplayItem entity) {
		// Take care not to swap this with workbenchh_battery.png, which the Workbenchhbattery
		// models use for a separate block.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_battery_item.png");
	}

}
