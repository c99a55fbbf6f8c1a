/*
 * Returns the same three asset locations as BchestBlockModel, typed for the display item, so the
 * item form and the placed chest draw identical geometry with the same animation and texture.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.BchestDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BchestDisplayModel extends GeoModel<BchestDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(BchestDisplayItem animatable) {
        return new ResourceLocation("warrobots", "animations/basechest.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BchestDisplayItem animatable) {
        return new ResourceLocation("warrobots", "geo/basechest.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BchestDisplayItem entity) {
        return new ResourceLocation("warrobots", "textures/block/bchest.png");
    }
}
