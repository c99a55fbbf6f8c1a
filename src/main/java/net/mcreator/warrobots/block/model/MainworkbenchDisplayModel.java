/*
 * Supplies the main workbench display item with the same three mainworkbench asset paths as the
 * tile entity model, so the item matches the placed block.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.MainworkbenchDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MainworkbenchDisplayModel extends GeoModel<MainworkbenchDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(MainworkbenchDisplayItem animatable) {
		return new ResourceLocation("warrobots", "animations/mainworkbench.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MainworkbenchDisplayItem animatable) {
		return new ResourceLocation("warrobots", "geo/mainworkbench.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MainworkbenchDisplayItem entity) {
		// The entity parameter is unused; changing this path without changing the block model
		// would make item and block textures diverge.
		return new ResourceLocation("warrobots", "textures/block/mainworkbench.png");
	}

}
