/*
 * Gives the workbench display item the workbenchh animation, geometry and base texture, the same
 * three paths the workbench tile entity model returns.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchDisplayModel extends GeoModel<WorkbenchDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchDisplayItem entity) {
		// This is the base workbenchh.png; the defender and battery variants replace only this
		// texture path and keep the rest.
		return new ResourceLocation("warrobots", "textures/block/workbenchh.png");
	}

}
