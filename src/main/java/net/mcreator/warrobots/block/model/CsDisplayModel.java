/*
 * Returns the same three locations as CsBlockModel, typed for the display item, so the CS item
 * draws the crystalls_mini geometry and animation with the crystalls_base texture.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.CsDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CsDisplayModel extends GeoModel<CsDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(CsDisplayItem animatable) {
        return new ResourceLocation("warrobots", "animations/crystalls_mini.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CsDisplayItem animatable) {
        return new ResourceLocation("warrobots", "geo/crystalls_mini.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CsDisplayItem entity) {
        return new ResourceLocation("warrobots", "textures/block/crystalls_base.png");
    }
}
