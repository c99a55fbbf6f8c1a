/*
 * Returns fixed GeckoLib resources for WorkbenchhfurnaceTileEntity: the shared workbenchh
 * animation and geometry, plus the furnace texture. The animatable parameter is unused, so no
 * state on the tile entity can change which files load.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchhfurnaceTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhfurnaceBlockModel extends GeoModel<WorkbenchhfurnaceTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhfurnaceTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhfurnaceTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhfurnaceTileEntity animatable) {
		// Same path as in WorkbenchhfurnaceDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_furnace.png");
	}

}
