package net.mcreator.warrobots.entity.model;

import java.lang.reflect.Method;

import net.mcreator.warrobots.entity.TankEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Tank 엔티티 전용 GeckoLib Model
 * - geo.json : geo/tank.geo.json
 * - animation.json : animations/tank.animation.json
 * - texture : textures/entities/<getTexture()>.png 우선, 실패 시 레지스트리 경로
 * - head 본에 엔티티 pitch/yaw 보간값 적용(setCustomAnimations에서 처리)
 */
public class TankModel extends GeoModel<TankEntity> {

    @Override
    public ResourceLocation getAnimationResource(TankEntity entity) {
        return new ResourceLocation("warrobots", "animations/tank.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TankEntity entity) {
        return new ResourceLocation("warrobots", "geo/tank.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TankEntity entity) {
        // 1) 엔티티가 getTexture() 제공하면 우선 사용
        String tex = null;
        try {
            Method m = entity.getClass().getMethod("getTexture");
            Object o = m.invoke(entity);
            if (o instanceof String) tex = (String) o;
        } catch (Throwable ignored) {}

        // 2) 없으면 레지스트리 경로(예: <modid>:tank -> "tank")
        if (tex == null || tex.isEmpty()) {
            try {
                ResourceLocation rl = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
                if (rl != null) tex = rl.m_135815_();
            } catch (Throwable ignored) {}
        }

        // 3) 최종 폴백
        if (tex == null || tex.isEmpty()) tex = "tank";

        return new ResourceLocation("warrobots", "textures/entities/" + tex + ".png");
    }

    /**
     * "head" 본에 partialTick으로 보간한 엔티티 pitch/yaw를 rotX/rotY로 적용.
     * - pitch는 부호를 반전하여 적용
     * - yaw는 body yaw를 뺀 차이를 적용
     */
    @Override
    public void setCustomAnimations(TankEntity animatable, long instanceId, AnimationState<TankEntity> animationState) {
        // The parent runs first. The head rotation below is written after it and replaces whatever
        // X and Y rotation the head bone had.
        super.setCustomAnimations(animatable, instanceId, animationState);

        // geo 파일에 정의된 "head" 본
        CoreGeoBone head = getAnimationProcessor().getBone("head");
        // A geo file without a "head" bone gets no head tracking and raises no error.
        if (head == null) return;

        // Any error is printed and rendering continues, so a failure here never stops the frame.
        try {
            // 보간용 partialTick
            float partial = 0.0F;
            try {
                // If the partial tick cannot be read, 0 is used so the head is still posed from
                // the stored angles rather than skipped.
                partial = Minecraft.m_91087_().m_91296_();
            } catch (Throwable ignored) {
                partial = 0.0F;
            }

            float prevPitch = animatable.f_19860_;          // 이전 pitch (deg)
            float currPitch = animatable.m_146909_();       // 현재 pitch (deg)
            float interpPitch = Mth.m_14179_(partial, prevPitch, currPitch);

            float prevHeadYaw = animatable.f_20886_;
            float currHeadYaw = animatable.f_20885_;
            float prevBodyYaw = animatable.f_20884_;
            float currBodyYaw = animatable.f_20883_;

            float interpHeadYaw = Mth.m_14179_(partial, prevHeadYaw, currHeadYaw);
            // Yaw is applied as head minus body so the bone turns relative to the body. Example:
            // head 40°, body 10° gives 30°, about 0.524 rad.
            float interpBodyYaw = Mth.m_14179_(partial, prevBodyYaw, currBodyYaw);

            // 본 기준으로 차이를 전달 (degrees)
            float finalHeadYaw = interpHeadYaw - interpBodyYaw;

            // 본 회전은 라디안으로 설정
            head.setRotX(-interpPitch * 0.017453292F);       // 부호 반전: 엔티티와 본 축 방향 보정
            // 0.017453292 converts degrees to radians. An interpolated pitch of 30° becomes rotX
            // of about -0.524.
            head.setRotY(finalHeadYaw * 0.017453292F);       // yaw 적용
        } catch (Throwable t) {
            // 에러 로그만 남기고 계속 진행
            t.printStackTrace();
        }
    }
}
