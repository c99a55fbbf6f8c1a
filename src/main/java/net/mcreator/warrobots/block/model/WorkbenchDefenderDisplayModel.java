/*
 * Supplies the defender workbench display item with the workbenchh animation and geometry plus the
 * defender texture, matching the defender tile entity model.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.WorkbenchDefenderDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchDefenderDisplayModel extends GeoModel<WorkbenchDefenderDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchDefenderDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchDefenderDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchDefenderDisplayItem entity) {
		// Keeping this path identical to the block model's makes the item show the same defender
		// variant as the placed block.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_droid_defender.png");
	}

}
