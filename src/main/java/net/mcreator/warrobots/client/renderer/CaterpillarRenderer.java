/*
 * Draws a caterpillar entity through GeckoLib, scaled by the entity's own client visual scale.
 * After each full render it adds a health bar above the entity, turned by the camera angles. The
 * bar appears when a hit is detected and stays for 80 ticks after the last one. Its fill and its
 * opacity each ease toward a target on every render call. That smoothing state lives in static
 * weak-keyed maps shared by all instances, so entries are dropped once an entity is no longer
 * referenced, and they are also removed when the bar finishes fading.
 */
package net.mcreator.warrobots.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

import net.mcreator.warrobots.entity.CaterpillarEntity;
import net.mcreator.warrobots.entity.model.CaterpillarModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CaterpillarRenderer extends GeoEntityRenderer<CaterpillarEntity> {

  private static final WeakHashMap<LivingEntity, Float> displayedScale = new WeakHashMap<>();
  private static final float SCALE_SMOOTHING = 0.08f;

  /**
   * Per-entity bar state: the eased fill ratio, the health seen on the previous call, the client
   * tick of the last detected hit, and the eased opacity.
   */
  private static final WeakHashMap<LivingEntity, Float> displayedHp = new WeakHashMap<>();
  private static final WeakHashMap<LivingEntity, Float> prevRawHp = new WeakHashMap<>();
  private static final WeakHashMap<LivingEntity, Long> lastDamagedTick = new WeakHashMap<>();
  private static final WeakHashMap<LivingEntity, Float> displayedAlpha = new WeakHashMap<>();
  /**
   * Each render call closes this fraction of the remaining gap. A fill of 1.0 heading to 0.5
   * becomes 0.94, then 0.8872. Opacity rising from 0 becomes 0.28, then 0.4816.
   */
  private static final float HP_SMOOTHING = 0.12f;
  private static final float ALPHA_SMOOTHING = 0.28f;
  /**
   * Local units before SCALE: a bar 40 wide and 3 tall becomes 0.8 by 0.06 world units after the
   * 0.02 scale.
   */
  private static final float BAR_HALF_WIDTH = 20f;
  private static final float BAR_HEIGHT = 3f;
  private static final float VERTICAL_OFFSET = 0.4f;
  private static final float SCALE = 0.02f;
  private static final int BG_COLOR = 0xFF2E2E2E;
  private static final int BORDER_COLOR = 0xFF000000;
  private static final int HP_COLOR = 0xFF2ECC40;
  /**
   * Evaluates to 0.25 units for every border strip.
   */
  private static final float BORDER_THICK = Math.max(0.25f, 0.21000001f);
  private static final long SHOW_DURATION_TICKS = 4L * 20L;
  private static final float Z_OFFSET = -0.015f;

  public CaterpillarRenderer(EntityRendererProvider.Context renderManager) {
    super(renderManager, new CaterpillarModel());
    this.f_114477_ = 0.0f;
  }

  /**
   * Ignores the texture argument and builds the render type from m_5478_ for this entity instead.
   */
  @Override
  public RenderType getRenderType(CaterpillarEntity animatable, ResourceLocation texture,
      MultiBufferSource bufferSource, float partialTick) {
    return RenderType.m_110473_(m_5478_(animatable));
  }

  @Override
  public void preRender(PoseStack poseStack, CaterpillarEntity entity, BakedGeoModel model,
      MultiBufferSource bufferSource, VertexConsumer buffer,
      boolean isReRender, float partialTick, int packedLight, int packedOverlay,
      float red, float green, float blue, float alpha) {

    // Falls back to 1, meaning no change in size, if the entity call throws, so a failure there
    // never stops the model render.
    float clientScale = 1.0F;
    try {
      clientScale = entity.getClientVisualScale();
    } catch (Throwable ignored) {
    }

    // Applied to the pose before super.preRender, so the whole model is drawn at this uniform
    // scale.
    poseStack.m_85841_(clientScale, clientScale, clientScale);

    super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight,
        packedOverlay, red, green, blue, alpha);
  }

  @Override
  public void m_7392_(CaterpillarEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
      MultiBufferSource bufferSource, int packedLight) {

    // The model is drawn first, so every early return below skips only the bar.
    super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

    try {
      if (entity == null || !entity.m_6084_()) return;

      Minecraft mc = Minecraft.m_91087_();
      if (mc == null || mc.f_91073_ == null) return;
      long clientTick = mc.f_91073_.m_46467_();

      // A hit counts if f_20916_ is positive or if health fell by more than 1e-4 since the
      // previous call. The first time an entity is seen, its current health serves as the previous
      // value, so no hit is invented.
      boolean hurtFlag = false;
      try {
        int ht = entity.f_20916_;
        if (ht > 0) hurtFlag = true;
      } catch (Throwable ignored) {}

      float rawHp = entity.m_21223_();

      Float prevRaw = prevRawHp.get(entity);
      if (prevRaw == null) prevRaw = rawHp;
      if (rawHp < prevRaw - 1.0E-4f) {
        hurtFlag = true;
      }
      prevRawHp.put(entity, rawHp);

      if (hurtFlag) {
        lastDamagedTick.put(entity, clientTick);
      }

      // The bar is shown within 80 ticks of the last hit. An older timestamp is removed, so later
      // calls find no entry.
      Long last = lastDamagedTick.get(entity);
      boolean show = false;
      if (last != null) {
        if (clientTick - last <= SHOW_DURATION_TICKS) show = true;
        else lastDamagedTick.remove(entity);
      }

      // While hidden, the opacity is multiplied by 0.72 here and again at the shared step below,
      // about 0.52 per call overall. Starting from 1.0, the bar still draws on the seventh call at
      // about 0.0101. On the eighth call the value falls below 0.01, and both the fill and opacity
      // entries are removed, so the next hit starts fresh.
      if (!show) {
        float prevAlpha = displayedAlpha.getOrDefault(entity, 0f);
        float newAlpha = prevAlpha + (0f - prevAlpha) * ALPHA_SMOOTHING;
        if (newAlpha < 0.01f) {
          displayedAlpha.remove(entity);
          displayedHp.remove(entity);
          return;
        } else {
          displayedAlpha.put(entity, newAlpha);
        }
      } else {
        // On becoming visible, the fill starts at the current ratio instead of growing from empty,
        // and the opacity starts at 0 so the bar fades in.
        if (!displayedHp.containsKey(entity)) {
          displayedHp.put(entity, rawHp / Math.max(1f, entity.m_21233_()));
        }
        if (!displayedAlpha.containsKey(entity)) {
          displayedAlpha.put(entity, 0f);
        }
      }

      // The floor of 1 on max health prevents division by zero, and clamping keeps the fill ratio
      // between 0 and 1.
      float maxHealth = Math.max(1f, entity.m_21233_());
      float hpRatioRaw = Mth.m_14036_(rawHp / maxHealth, 0f, 1f);
      float prevDisplayedHp = displayedHp.getOrDefault(entity, hpRatioRaw);
      float displayedHpVal = prevDisplayedHp + (hpRatioRaw - prevDisplayedHp) * HP_SMOOTHING;
      displayedHp.put(entity, displayedHpVal);

      float prevAlpha = displayedAlpha.getOrDefault(entity, 0f);
      float targetAlpha = show ? 1f : 0f;
      float displayedA = prevAlpha + (targetAlpha - prevAlpha) * ALPHA_SMOOTHING;
      displayedAlpha.put(entity, displayedA);
      // The first call after a hit already reaches 0.28, so the bar draws straight away.
      if (displayedA <= 0.01f) return;

      // Pushed here and popped at the end, so the bar's transforms do not carry into later use of
      // this pose stack.
      poseStack.m_85836_();
      poseStack.m_85837_(0.0D, entity.m_20206_() + VERTICAL_OFFSET, 0.0D);

      EntityRenderDispatcher disp = mc.m_91290_();
      float camYaw = disp.f_114358_.m_90590_();
      float camPitch = disp.f_114358_.m_90589_();

      // Rotates by the negated camYaw and then by camPitch, both read from f_114358_, before
      // scaling down.
      poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(-camYaw));
      poseStack.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(camPitch));

      poseStack.m_85841_(SCALE, SCALE, SCALE);

      // If the conversion returns null, an identity matrix is used, which leaves out the
      // translation and rotations above.
      Object matrixObj = poseStack.m_85850_().m_252922_();
      Matrix4f mat = toJomlMatrix(matrixObj);
      if (mat == null) {
        mat = new Matrix4f();
        mat.identity();
      }

      RenderSystem.disableDepthTest();
      RenderSystem.enableBlend();
      RenderSystem.defaultBlendFunc();

      VertexConsumer vc = bufferSource.m_6299_(RenderType.m_285907_());

      float left = -BAR_HALF_WIDTH;
      float right = BAR_HALF_WIDTH;
      float top = 0f;
      float bottom = BAR_HEIGHT;
      // With a displayed ratio of 0.5 the fill edge is -20 + 40 * 0.5 = 0, half the bar. At ratio
      // 0 it equals left, and the green quad is skipped.
      float innerRight = left + (right - left) * displayedHpVal;

      float a = displayedA;
      drawQuadVC(vc, mat, left, top, right, bottom, BG_COLOR, a, Z_OFFSET);

      if (innerRight > left) {
        drawQuadVC(vc, mat, left, top, innerRight, bottom, HP_COLOR, a, Z_OFFSET);
      }

      // The border strips are drawn after the fill, so they sit over its edges.
      drawQuadVC(vc, mat, left, top, right, top + BORDER_THICK, BORDER_COLOR, a, Z_OFFSET);
      drawQuadVC(vc, mat, left, bottom - BORDER_THICK, right, bottom, BORDER_COLOR, a, Z_OFFSET);
      drawQuadVC(vc, mat, left, top, left + BORDER_THICK, bottom, BORDER_COLOR, a, Z_OFFSET);
      drawQuadVC(vc, mat, right - BORDER_THICK, top, right, bottom, BORDER_COLOR, a, Z_OFFSET);

      RenderSystem.disableBlend();
      RenderSystem.enableDepthTest();

      poseStack.m_85849_();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  private static Matrix4f toJomlMatrixSafe(Object matrixObj) {
    return toJomlMatrix(matrixObj);
  }

  /**
   * Returns a JOML matrix unchanged. Otherwise, for an instance of the class named
   * com.mojang.math.Matrix4f, it reads sixteen public fields by name into the JOML constructor. A
   * missing class or field, or any other error, gives null.
   */
  private static Matrix4f toJomlMatrix(Object matrixObj) {
    try {
      if (matrixObj == null) return null;
      if (matrixObj instanceof Matrix4f) {
        return (Matrix4f) matrixObj;
      }
      try {
        Class<?> mojang = Class.forName("com.mojang.math.Matrix4f");
        if (!mojang.isInstance(matrixObj)) return null;
        float[] m = new float[16];
        String[] names = new String[] {
            "m00", "m01", "m02", "m03",
            "m10", "m11", "m12", "m13",
            "m20", "m21", "m22", "m23",
            "m30", "m31", "m32", "m33"
        };
        for (int i = 0; i < 16; i++) {
          java.lang.reflect.Field f = mojang.getField(names[i]);
          f.setAccessible(true);
          m[i] = f.getFloat(matrixObj);
        }
        return new Matrix4f(
            m[0], m[1], m[2], m[3],
            m[4], m[5], m[6], m[7],
            m[8], m[9], m[10], m[11],
            m[12], m[13], m[14], m[15]);
      } catch (ClassNotFoundException ignored) {
        return null;
      }
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * Emits one quad as four vertices, in the order (x1,y1), (x1,y2), (x2,y2), (x2,y1), all at depth
   * zOffset. For HP_COLOR the channels come out at about 0.18, 0.8 and 0.25. Every colour here has
   * an alpha byte of FF, so the final alpha equals alphaMul.
   */
  private static void drawQuadVC(VertexConsumer vc, Matrix4f matrix, float x1, float y1, float x2, float y2,
      int argb, float alphaMul, float zOffset) {
    float a = ((argb >> 24) & 0xFF) / 255f * alphaMul;
    float r = ((argb >> 16) & 0xFF) / 255f;
    float g = ((argb >> 8) & 0xFF) / 255f;
    float b = (argb & 0xFF) / 255f;
    float z = zOffset;

    vc.m_252986_(matrix, x1, y1, z).m_85950_(r, g, b, a).m_5752_();
    vc.m_252986_(matrix, x1, y2, z).m_85950_(r, g, b, a).m_5752_();
    vc.m_252986_(matrix, x2, y2, z).m_85950_(r, g, b, a).m_5752_();
    vc.m_252986_(matrix, x2, y1, z).m_85950_(r, g, b, a).m_5752_();
  }
}
