/*
 * Maps the battery item workbench tile entity onto the shared workbenchh animation and geometry,
 * distinguished by its own texture.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchbatteryitemTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchbatteryitemBlockModel extends GeoModel<WorkbenchbatteryitemTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchbatteryitemTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchbatteryitemTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchbatteryitemTileEntity animatable) {
		// workbenchh_battery_item.png is a different file from workbenchh_battery.png used by the
		// Workbenchhbattery models, though the two names differ only by a suffix.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_battery_item.png");
	}

}
