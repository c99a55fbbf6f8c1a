/*
 * Names the three GeckoLib files behind a WorkbenchhenergygenTileEntity. Animation and geometry
 * are the common workbenchh pair, and the energygen texture sets the variant's look. Paths resolve
 * inside the warrobots namespace.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchhenergygenTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhenergygenBlockModel extends GeoModel<WorkbenchhenergygenTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhenergygenTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhenergygenTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhenergygenTileEntity animatable) {
		// Kept identical to the texture in WorkbenchhenergygenDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_energygen.png");
	}

}
