/*
 * Provides GeckoLib resources for a SmalltankEntity: the smalltank1 geometry and animation are
 * fixed, and on each call the texture name is the first non-empty result of a reflective
 * getTexture call, the entity type's registry key, and the constant smalltank.
 */
package net.mcreator.warrobots.entity.model;

import java.lang.reflect.Method;

import net.mcreator.warrobots.entity.SmalltankEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.model.GeoModel;

/**
 * Smalltank 엔티티 전용 GeckoLib Model
 * - geo.json : geo/smalltank1.geo.json
 * - animation.json : animations/smalltank1.animation.json
 * - texture : textures/entities/<getTexture()>.png 우선, 폴백은 레지스트리 경로
 */
public class SmalltankModel extends GeoModel<SmalltankEntity> {

    @Override
    public ResourceLocation getAnimationResource(SmalltankEntity entity) {
        return new ResourceLocation("warrobots", "animations/smalltank1.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(SmalltankEntity entity) {
        return new ResourceLocation("warrobots", "geo/smalltank1.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SmalltankEntity entity) {
        // 1) 엔티티가 getTexture() 제공하면 우선 사용
        String tex = null;
        try {
            // getMethod finds only public methods, inherited ones included; because Throwable is
            // caught, a missing method, an access error or an exception thrown inside getTexture
            // all fall through to step 2.
            Method m = entity.getClass().getMethod("getTexture");
            Object o = m.invoke(entity);
            if (o instanceof String) tex = (String) o;
        } catch (Throwable ignored) {}

        // 2) 폴백: 레지스트리 경로로 텍스처 찾기
        if (tex == null || tex.isEmpty()) {
            try {
                ResourceLocation rl = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
                if (rl != null) tex = rl.m_135815_(); // 예: <modid>:smalltank -> "smalltank"
            } catch (Throwable ignored) {}
        }

        // 3) 최종 폴백
        if (tex == null || tex.isEmpty()) tex = "smalltank";

        // When both earlier steps give nothing, the result is
        // warrobots:textures/entities/smalltank.png.
        return new ResourceLocation("warrobots", "textures/entities/" + tex + ".png");
    }
}
