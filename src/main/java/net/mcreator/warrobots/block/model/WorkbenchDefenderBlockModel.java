/*
 * Gives the defender workbench tile entity the shared workbenchh animation and geometry, and a
 * texture of its own.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchDefenderTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchDefenderBlockModel extends GeoModel<WorkbenchDefenderTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchDefenderTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchDefenderTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchDefenderTileEntity animatable) {
		// Only this texture sets the defender workbench apart from the plain workbench; it has to
		// fit the workbenchh geometry, since that model is reused unchanged.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_droid_defender.png");
	}

}
