/*
 * Returns the same three locations as CrystallsminiBlockModel, typed for the display item. That
 * includes the shared crystalls_base.png texture, so the item draws exactly like the placed small
 * crystal block.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.display.CrystallsminiDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrystallsminiDisplayModel extends GeoModel<CrystallsminiDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(CrystallsminiDisplayItem animatable) {
        return new ResourceLocation("warrobots", "animations/crystalls_mini.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CrystallsminiDisplayItem animatable) {
        return new ResourceLocation("warrobots", "geo/crystalls_mini.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrystallsminiDisplayItem entity) {
        return new ResourceLocation("warrobots", "textures/block/crystalls_base.png");
    }
}
