/*
 * Draws a collector entity through GeckoLib at a fixed 0.6 scale. Once the model is drawn, it
 * overlays a health bar 1.4 units above the entity's height whenever a recent hit is detected. The
 * bar state is kept per entity in static weak-keyed maps shared by every instance. Each render
 * call updates those maps, works out whether the bar is visible and eases the fill and opacity. It
 * then builds a matrix from the pose stack and emits background, fill and border quads through
 * drawQuadVC.
 */
package net.mcreator.warrobots.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

import net.mcreator.warrobots.entity.CollectorEntity;
import net.mcreator.warrobots.entity.model.CollectorModel;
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

public class CollectorRenderer extends GeoEntityRenderer<CollectorEntity> {

  /**
   * Eased fill, previous raw health, tick of the last hit and eased opacity, each keyed by entity.
   */
  private static final WeakHashMap<LivingEntity, Float> displayedHp = new WeakHashMap<>();
  private static final WeakHashMap<LivingEntity, Float> prevRawHp = new WeakHashMap<>();
  private static final WeakHashMap<LivingEntity, Long> lastDamagedTick = new WeakHashMap<>();
  private static final WeakHashMap<LivingEntity, Float> displayedAlpha = new WeakHashMap<>();
  /**
   * Easing rates per render call. A fill at 0.8 heading to 0.2 becomes 0.8 - 0.6 * 0.12 = 0.728 on
   * the next call.
   */
  private static final float HP_SMOOTHING = 0.12f;
  private static final float ALPHA_SMOOTHING = 0.28f;
  private static final float BAR_HALF_WIDTH = 20f;
  private static final float BAR_HEIGHT = 3f;
  /**
   * Extra height above the value of m_20206_, placing the bar well clear of the model.
   */
  private static final float VERTICAL_OFFSET = 1.4f;
  private static final float SCALE = 0.02f;
  private static final int BG_COLOR = 0xFF2E2E2E;
  private static final int BORDER_COLOR = 0xFF000000;
  private static final int HP_COLOR = 0xFF2ECC40;
  private static final float BORDER_THICK = Math.max(0.25f, 0.21000001f);
  /**
   * 80 ticks, compared against the level's m_46467_ counter.
   */
  private static final long SHOW_DURATION_TICKS = 4L * 20L;
  private static final float Z_OFFSET = -0.015f;

  public CollectorRenderer(EntityRendererProvider.Context renderManager) {
    super(renderManager, new CollectorModel());
    this.f_114477_ = 0.5f;
  }

  @Override
  public RenderType getRenderType(CollectorEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
    // Ignores the passed texture and recomputes one through m_5478_.
    return RenderType.m_110473_(m_5478_(animatable));
  }

  @Override
  public void preRender(PoseStack poseStack, CollectorEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    // The same 0.6 is written to both GeckoLib scale fields on every call, before the superclass
    // preRender runs.
    float scale = 0.6f;
    this.scaleWidth = scale;
    this.scaleHeight = scale;

    super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
  }

  @Override
  public void m_7392_(CollectorEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
      MultiBufferSource bufferSource, int packedLight) {
    // The model is rendered first, and the bar code below can only add to it or return early.
    super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

    try {
      if (entity == null || !entity.m_6084_()) return;

      Minecraft mc = Minecraft.m_91087_();
      if (mc == null || mc.f_91073_ == null) return;
      long clientTick = mc.f_91073_.m_46467_();

      // A hit is a positive f_20916_, or a health drop of more than 1e-4 since the previous call.
      // An entity seen for the first time compares against its own current health.
      boolean hurtFlag = false;
      try {
        int ht = entity.f_20916_;
        if (ht > 0) hurtFlag = true;
      } catch (Throwable ignored) {
      }

      float rawHp = entity.m_21223_();
      Float prevRaw = prevRawHp.get(entity);
      if (prevRaw == null) prevRaw = rawHp;
      if (rawHp < prevRaw - 1.0E-4f) hurtFlag = true;
      prevRawHp.put(entity, rawHp);

      if (hurtFlag) lastDamagedTick.put(entity, clientTick);

      // The bar stays visible up to 80 ticks after the last hit. After that the stale tick is
      // removed.
      Long last = lastDamagedTick.get(entity);
      boolean show = false;
      if (last != null) {
        if (clientTick - last <= SHOW_DURATION_TICKS) show = true;
        else lastDamagedTick.remove(entity);
      }

      // Hidden bars fade twice per call, once here and once at the shared step below. From 0.5
      // this stores 0.36 and then draws at 0.2592. Below 0.01 the fill and opacity entries are
      // removed and nothing is drawn.
      if (!show) {
        float prevAlpha = displayedAlpha.getOrDefault(entity, 0f);
        float newAlpha = prevAlpha + (0f - prevAlpha) * ALPHA_SMOOTHING;
        if (newAlpha < 0.01f) {
          displayedAlpha.remove(entity);
          displayedHp.remove(entity);
          return;
        } else displayedAlpha.put(entity, newAlpha);
      } else {
        // A newly shown bar starts at the current health ratio and at opacity 0, so it fades in
        // without the fill sliding.
        if (!displayedHp.containsKey(entity))
          displayedHp.put(entity, rawHp / Math.max(1f, entity.m_21233_()));
        if (!displayedAlpha.containsKey(entity)) displayedAlpha.put(entity, 0f);
      }

      // Max health is floored at 1 to avoid division by zero, and the ratio is clamped to 0..1.
      float maxHealth = Math.max(1f, entity.m_21233_());
      float hpRatioRaw = Mth.m_14036_(rawHp / maxHealth, 0f, 1f);
      float prevDisplayedHp = displayedHp.getOrDefault(entity, hpRatioRaw);
      float displayedHpVal = prevDisplayedHp + (hpRatioRaw - prevDisplayedHp) * HP_SMOOTHING;
      displayedHp.put(entity, displayedHpVal);

      float prevAlpha = displayedAlpha.getOrDefault(entity, 0f);
      float targetAlpha = show ? 1f : 0f;
      float displayedA = prevAlpha + (targetAlpha - prevAlpha) * ALPHA_SMOOTHING;
      displayedAlpha.put(entity, displayedA);
      if (displayedA <= 0.01f) return;

      // Every pose change for the bar sits between this push and the pop at the end.
      poseStack.m_85836_();
      poseStack.m_85837_(0.0D, entity.m_20206_() + VERTICAL_OFFSET, 0.0D);

      EntityRenderDispatcher disp = mc.m_91290_();
      float camYaw = disp.f_114358_.m_90590_();
      float camPitch = disp.f_114358_.m_90589_();

      // Applies the negated camYaw and then camPitch, so the quads are turned by the angles read
      // from f_114358_.
      poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(-camYaw));
      poseStack.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(camPitch));

      poseStack.m_85841_(SCALE, SCALE, SCALE);

      // If the conversion returns null, identity is used, which drops the translation and
      // rotations above.
      Object matrixObj = poseStack.m_85850_().m_252922_();
      Matrix4f mat = toJomlMatrix(matrixObj);
      if (mat == null) {
        mat = new Matrix4f();
        mat.identity();
      }

      // Depth test and blending are changed here and set back after the quads.
      RenderSystem.disableDepthTest();
      RenderSystem.enableBlend();
      RenderSystem.defaultBlendFunc();

      VertexConsumer vc = bufferSource.m_6299_(RenderType.m_285907_());

      float left = -BAR_HALF_WIDTH;
      float right = BAR_HALF_WIDTH;
      float top = 0f;
      float bottom = BAR_HEIGHT;
      // The right edge of the fill. For example, ratio 0.25 gives -20 + 40 * 0.25 = -10.
      float innerRight = left + (right - left) * displayedHpVal;
      float a = displayedA;

      drawQuadVC(vc, mat, left, top, right, bottom, BG_COLOR, a, Z_OFFSET);
      // At ratio 0 the fill would have zero width, so it is not emitted.
      if (innerRight > left)
        drawQuadVC(vc, mat, left, top, innerRight, bottom, HP_COLOR, a, Z_OFFSET);
      // Top, bottom, left and right strips, each 0.25 units thick, drawn over the fill.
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
   * A JOML matrix is returned as is. An instance of the class named com.mojang.math.Matrix4f has
   * its sixteen named public fields read by reflection. Every failure path returns null.
   */
  private static Matrix4f toJomlMatrix(Object matrixObj) {
    try {
      if (matrixObj == null) return null;
      if (matrixObj instanceof Matrix4f) return (Matrix4f) matrixObj;
      try {
        Class<?> mojang = Class.forName("com.mojang.math.Matrix4f");
        if (!mojang.isInstance(matrixObj)) return null;
        float[] m = new float[16];
        String[] names = new String[] {"m00", "m01", "m02", "m03", "m10", "m11", "m12", "m13", "m20", "m21", "m22", "m23",
            "m30", "m31", "m32", "m33"};
        for (int i = 0; i < 16; i++) {
          java.lang.reflect.Field f = mojang.getField(names[i]);
          f.setAccessible(true);
          m[i] = f.getFloat(matrixObj);
        }
        return new Matrix4f(m[0], m[1], m[2], m[3], m[4], m[5], m[6], m[7], m[8], m[9], m[10], m[11], m[12], m[13], m[14],
            m[15]);
      } catch (ClassNotFoundException ignored) {
        return null;
      }
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * Alpha is the colour's alpha byte over 255, times alphaMul. The other channels are the
   * remaining ARGB bytes over 255. The four vertices go around the rectangle starting at (x1,y1).
   */
  private static void drawQuadVC(VertexConsumer vc, Matrix4f matrix, float x1, float y1, float x2, float y2, int argb,
      float alphaMul, float zOffset) {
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
