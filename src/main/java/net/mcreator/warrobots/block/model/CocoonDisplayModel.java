/*
 * Returns the same cocoon asset locations as CocoonBlockModel, typed for the display item, so the
 * item and the placed block use identical geometry, animation and texture.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.CocoonDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CocoonDisplayModel extends GeoModel<CocoonDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(CocoonDisplayItem animatable) {
        return new ResourceLocation("warrobots", "animations/cocoon.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CocoonDisplayItem animatable) {
        return new ResourceLocation("warrobots", "geo/cocoon.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CocoonDisplayItem entity) {
        return new ResourceLocation("warrobots", "textures/block/cocoon.png");
    }
}
