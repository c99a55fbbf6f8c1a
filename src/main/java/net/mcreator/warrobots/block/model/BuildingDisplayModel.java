/*
 * Returns the same three building asset locations as BuildingBlockModel, typed for the display
 * item, so the held or shown item matches the placed block's geometry, animation and texture.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.BuildingDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BuildingDisplayModel extends GeoModel<BuildingDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(BuildingDisplayItem animatable) {
        return new ResourceLocation("warrobots", "animations/building.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BuildingDisplayItem animatable) {
        return new ResourceLocation("warrobots", "geo/building.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BuildingDisplayItem entity) {
        return new ResourceLocation("warrobots", "textures/block/building.png");
    }
}
