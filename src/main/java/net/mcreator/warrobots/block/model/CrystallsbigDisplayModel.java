/*
 * Returns the same crystalls_base locations as CrystallsbigBlockModel, typed for the display item,
 * so the item form draws the same geometry, animation and texture as the placed large crystal
 * block.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.CrystallsbigDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrystallsbigDisplayModel extends GeoModel<CrystallsbigDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(CrystallsbigDisplayItem animatable) {
        return new ResourceLocation("warrobots", "animations/crystalls_base.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CrystallsbigDisplayItem animatable) {
        return new ResourceLocation("warrobots", "geo/crystalls_base.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrystallsbigDisplayItem entity) {
        return new ResourceLocation("warrobots", "textures/block/crystalls_base.png");
    }
}
