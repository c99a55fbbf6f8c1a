/*
 * Resolves GeckoLib resources for a CollectorEntity: geometry and animation are constants, while
 * the texture path is rebuilt from getTexture each time it is requested, so nothing is cached
 * here.
 */
package net.mcreator.warrobots.entity.model;

import net.mcreator.warrobots.entity.CollectorEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Collector 엔티티 전용 GeckoLib Model
 * - geo.json : geo/collector.geo.json
 * - animation.json : animations/collector.animation.json
 * - texture : textures/entities/<getTexture()>.png
 */
public class CollectorModel extends GeoModel<CollectorEntity> {

    @Override
    public ResourceLocation getAnimationResource(CollectorEntity animatable) {
        return new ResourceLocation("warrobots", "animations/collector.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CollectorEntity animatable) {
        return new ResourceLocation("warrobots", "geo/collector.geo.json");
    }

    /**
     * Example: a getTexture value of collector_blue resolves to
     * warrobots:textures/entities/collector_blue.png, with no default if the value is missing.
     */
    @Override
    public ResourceLocation getTextureResource(CollectorEntity animatable) {
        // 엔티티의 getTexture() 값으로 텍스처 파일명을 결정
        return new ResourceLocation("warrobots", "textures/entities/" + animatable.getTexture() + ".png");
    }
}
