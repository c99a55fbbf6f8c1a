/*
 * Resolves the battery workbench tile entity to the shared workbenchh animation and geometry with
 * the workbenchh_battery texture, the same for any instance.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchhbatteryTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhbatteryBlockModel extends GeoModel<WorkbenchhbatteryTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhbatteryTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhbatteryTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhbatteryTileEntity animatable) {
		// Differs from the battery item workbench only by this file name; both rely on the same
		// workbenchh geometry and animation.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_battery.png");
	}

}
