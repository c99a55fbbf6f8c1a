/*
 * Draws each Defender with its GeckoLib model scaled by the entity's getScaleMultiplier value,
 * then draws a health bar above it that appears only after the entity has lately lost health.
 * State for each entity lives in static weak maps that all renderer instances share: the last seen
 * health, the tick of the last detected hurt, and the smoothed bar fill and opacity. Each of these
 * eases a fixed fraction toward its target every frame. The render method gets the current pose
 * matrix through toJomlMatrix and passes it to drawQuadVC for the background, fill and four border
 * quads.
 */
package net.mcreator.warrobots.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.entity.model.DefenderModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * DefenderRenderer
 * - Renders the scaled Defender model and a billboarded HP bar that fades in after damage.
 * - The HP bar quads get a Z-offset that moves them slightly toward the camera.
 */
public class DefenderRenderer extends GeoEntityRenderer<DefenderEntity> {

	/**
	 * Zero for the Defender, so the value written to f_114477_ each frame stays zero whatever the
	 * scale multiplier is.
	 */
	private final float baseShadow;

	// Smooth animation state (client-side only)
	private static final WeakHashMap<LivingEntity, Float> displayedScale = new WeakHashMap<>();
	private static final float SCALE_SMOOTHING = 0.08f;

	/**
	 * Smoothed bar fill as a fraction of max health; the entry is dropped when the bar fades out,
	 * so the next appearance starts again from the current health.
	 */
	private static final WeakHashMap<LivingEntity, Float> displayedHp = new WeakHashMap<>();

	// track previous raw hp and lastDamagedTick -> clientsideTick to ensure grace window works even if entity.hurtTime not used elsewhere
	private static final WeakHashMap<LivingEntity, Float> prevRawHp = new WeakHashMap<>();
	/**
	 * Client game-time tick of the latest detected hurt; a hurt at tick 1000 keeps the bar shown
	 * through tick 1080, and the entry is removed at tick 1081.
	 */
	private static final WeakHashMap<LivingEntity, Long> lastDamagedTick = new WeakHashMap<>();

	/**
	 * Current bar opacity, moved toward 1 while the bar is shown and toward 0 once the window has
	 * passed.
	 */
	private static final WeakHashMap<LivingEntity, Float> displayedAlpha = new WeakHashMap<>();

	// smoothing factors (interpolation)
	private static final float HP_SMOOTHING = 0.12f;
	/**
	 * Each frame a value closes this fraction of the gap to its target: opacity rising from 0
	 * reaches 0.28, then about 0.48. HP_SMOOTHING works the same way, so a fill of 1.0 aiming at
	 * 0.5 becomes 0.94.
	 */
	private static final float ALPHA_SMOOTHING = 0.28f;

	private static final float BAR_HALF_WIDTH = 20f;
	private static final float BAR_HEIGHT = 3f;
	private static final float VERTICAL_OFFSET = 0.6f;
	/**
	 * Applied after the camera rotation, so the 40-unit-wide, 3-unit-tall bar spans 0.8 by 0.06 in
	 * the rotated pose space.
	 */
	private static final float SCALE = 0.02f;

	private static final int BG_COLOR = 0xFF2E2E2E;
	private static final int BORDER_COLOR = 0xFF000000;
	private static final int HP_COLOR = 0xFF2ECC40;
	private static final float BORDER_THICK = Math.max(0.25f, 0.21000001f);

	// show duration in ticks (compared against clientLevel.getGameTime())
	private static final long SHOW_DURATION_TICKS = 80L; // ~4 seconds

	// Z offset applied when rendering the HP bar quads.
	// Small negative value moves the quad closer to the camera in view-space.
	private static final float Z_OFFSET = -0.015f;

	public DefenderRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new DefenderModel());

		this.baseShadow = 0.0f;
		this.f_114477_ = this.baseShadow;
	}

	@Override
	public RenderType getRenderType(DefenderEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	public void m_7392_(DefenderEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		float fscale = 1.0f;
		try {
			double scale = entity.getScaleMultiplier();
			// A NaN, zero or negative value, or a call that throws, leaves the scale at 1; a value
			// of 2 doubles the model in all three axes.
			if (!Double.isNaN(scale) && scale > 0) fscale = (float) scale;
		} catch (Throwable ignored) {}

		poseStack.m_85836_();
		poseStack.m_85841_(fscale, fscale, fscale);

		// Rewritten every frame because one renderer instance serves every Defender, so one
		// entity's scale must not carry over to the next.
		this.f_114477_ = this.baseShadow * fscale;

		// draw body
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
		// m_85849_ closes the m_85836_ opened above before the bar code runs, so the fscale factor
		// is not part of the bar's transform.
		poseStack.m_85849_();

		// draw HP bar (client only)
		try {
			// No bar for a null entity or when m_6084_() is false; anything thrown in this block
			// is caught below and only printed, so the body already drawn is kept.
			if (entity == null || !entity.m_6084_()) return;

			Minecraft mc = Minecraft.m_91087_();
			if (mc == null || mc.f_91073_ == null) return;

			// Read from the client level's m_46467_(); lastDamagedTick and SHOW_DURATION_TICKS are
			// measured in these same ticks.
			long clientTick = mc.f_91073_.m_46467_();

			// detect recent hurt either by base hurtTime OR by observing health decrease between client poses
			boolean hurtFlag = false;
			try {
				int hurtTime = entity.f_20916_;
				if (hurtTime > 0) hurtFlag = true;
			} catch (Throwable ignored) {}

			float rawHp = entity.m_21223_();

			// detect health decrease since last render
			Float prevRaw = prevRawHp.get(entity);
			// On an entity's first render there is no stored value, so it counts as equal and no
			// drop is seen.
			if (prevRaw == null) prevRaw = rawHp;
			// The 0.0001 margin keeps float rounding from counting as damage; any larger drop
			// marks a hurt.
			if (rawHp < prevRaw - 0.0001f) {
				hurtFlag = true;
			}
			// Stored on every frame, so the next comparison is always against the previous render.
			prevRawHp.put(entity, rawHp);

			if (hurtFlag) {
				lastDamagedTick.put(entity,clientTick);
			}

			Long last = lastDamagedTick.get(entity);
			boolean show = false;
			if (last != null) {
				if (clientTick - last <= SHOW_DURATION_TICKS) {
					show = true;
				} else {
					// The expired entry is removed, so only a fresh hurt brings the bar back.
					lastDamagedTick.remove(entity);
				}
			}

			if (!show) {
				float prevAlpha = displayedAlpha.getOrDefault(entity, 0.0f);
				float newAlpha = prevAlpha + (0.0f - prevAlpha) * ALPHA_SMOOTHING;
				// Once the fading opacity falls below 0.01, the opacity and fill entries are both
				// dropped and nothing is drawn; a later hurt seeds them again.
				if (newAlpha < 0.01f) {
					displayedAlpha.remove(entity);
					displayedHp.remove(entity);
					return;
				} else {
					displayedAlpha.put(entity, newAlpha);
				}
			} else {
				// The fill is seeded with the current ratio so a newly shown bar starts at the
				// present health and does not slide in from zero. Opacity starts at 0 so the bar
				// fades in.
				if (!displayedHp.containsKey(entity)) {
					displayedHp.put(entity, rawHp / Math.max(1.0f, entity.m_21233_()));
				}
				if (!displayedAlpha.containsKey(entity)) {
					displayedAlpha.put(entity, 0.0f);
				}
			}

			// Kept at 1 or more so the ratio never divides by zero; the ratio is then clamped to
			// 0..1, so 30 of 40 health gives 0.75.
			float maxHealth = Math.max(1.0f, entity.m_21233_());
			float hpRatioRaw = Mth.m_14036_(rawHp / maxHealth, 0f, 1f);

			float prevDisplayedHp = displayedHp.getOrDefault(entity, hpRatioRaw);
			float displayedHpVal = prevDisplayedHp + (hpRatioRaw - prevDisplayedHp) * HP_SMOOTHING;
			displayedHp.put(entity, displayedHpVal);

			float prevAlpha = displayedAlpha.getOrDefault(entity, 0.0f);
			float targetAlpha = show ? 1.0f : 0.0f;
			float displayedA = prevAlpha + (targetAlpha - prevAlpha) * ALPHA_SMOOTHING;
			displayedAlpha.put(entity, displayedA);

			// Returns before the m_85836_ below, so nothing is left open on the stack when the bar
			// is almost invisible.
			if (displayedA <= 0.01f) return;

			poseStack.m_85836_();
			// Lifted by m_20206_() plus VERTICAL_OFFSET before the rotations, so the bar turns
			// about a point above the entity.
			poseStack.m_85837_(0.0, entity.m_20206_() + VERTICAL_OFFSET, 0.0);

			EntityRenderDispatcher disp = mc.m_91290_();
			float camYaw = disp.f_114358_.m_90590_();
			float camPitch = disp.f_114358_.m_90589_();

			// Yaw is negated and pitch is applied after it, so the quads, which are built in the
			// X/Y plane, turn to face the camera.
			poseStack.m_252781_(Axis.f_252436_.m_252977_(-camYaw));
			poseStack.m_252781_(Axis.f_252529_.m_252977_(camPitch));
			poseStack.m_85841_(SCALE, SCALE, SCALE);

			Object matrixObj = poseStack.m_85850_().m_252922_();
			Matrix4f mat = toJomlMatrix(matrixObj);
			// If the conversion fails, an identity matrix is used, so the quads are still emitted,
			// just without the pose transform.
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
			// Right edge of the fill: with left at -20, right at 20 and a fill of 0.25, innerRight
			// is -10. At zero fill it equals left, and the fill quad is skipped.
			float innerRight = left + (right - left) * displayedHpVal;

			float alpha = displayedA;
			// Z_OFFSET nudges the bar toward the camera
			drawQuadVC(vc, mat, left, top, right, bottom, BG_COLOR, alpha, Z_OFFSET);
			if (innerRight > left) {
				drawQuadVC(vc, mat, left, top, innerRight, bottom, HP_COLOR, alpha, Z_OFFSET);
			}
			// The border strips, each BORDER_THICK wide, run along the top, bottom, left and right
			// edges; they come after the background and fill, so they are emitted last.
			drawQuadVC(vc, mat, left, top, right, top + BORDER_THICK, BORDER_COLOR, alpha, Z_OFFSET);
			drawQuadVC(vc, mat, left, bottom - BORDER_THICK, right, bottom, BORDER_COLOR, alpha, Z_OFFSET);
			drawQuadVC(vc, mat, left, top, left + BORDER_THICK, bottom, BORDER_COLOR, alpha, Z_OFFSET);
			drawQuadVC(vc, mat, right - BORDER_THICK, top, right, bottom, BORDER_COLOR, alpha, Z_OFFSET);

			RenderSystem.disableBlend();
			RenderSystem.enableDepthTest();
			poseStack.m_85849_();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Returns the argument itself if it is already a JOML Matrix4f. An instance of the class named
	 * com.mojang.math.Matrix4f is copied by reading its public fields m00 through m33, in that
	 * listed order, into the JOML constructor. Any other object, a missing class or a reflection
	 * failure gives null.
	 */
	private static Matrix4f toJomlMatrix(Object matrixObj) {
		try {
			if (matrixObj == null) return null;
			if (matrixObj instanceof Matrix4f) return (Matrix4f) matrixObj;
			try {
				Class<?> matrixClass = Class.forName("com.mojang.math.Matrix4f");
				if (!matrixClass.isInstance(matrixObj)) return null;

				float[] values = new float[16];
				String[] names = new String[] {
					"m00","m01","m02","m03",
					"m10","m11","m12","m13",
					"m20","m21","m22","m23",
					"m30","m31","m32","m33"
				};
				for (int i = 0; i < 16; i++) {
					Field f = matrixClass.getField(names[i]);
					f.setAccessible(true);
					values[i] = f.getFloat(matrixObj);
				}
				return new Matrix4f(
					values[0], values[1], values[2], values[3],
					values[4], values[5], values[6], values[7],
					values[8], values[9], values[10], values[11],
					values[12], values[13], values[14], values[15]
				);
			} catch (ClassNotFoundException cnfe) {
				return null;
			}
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * Splits argb into channels from 0 to 1 and multiplies only alpha by alphaMul, so a 0xFF top
	 * byte with alphaMul 0.5 gives 0.5. It then emits four corners at depth zOffset in the order
	 * (x1,y1), (x1,y2), (x2,y2), (x2,y1), each through m_252986_ with the matrix, then m_85950_
	 * with the color, then m_5752_.
	 */
	private static void drawQuadVC(VertexConsumer vc, Matrix4f matrix, float x1, float y1, float x2, float y2, int argb, float alphaMul, float zOffset) {
		float alpha = ((argb >> 24) & 0xFF) / 255f * alphaMul;
		float r = ((argb >> 16) & 0xFF) / 255f;
		float g = ((argb >> 8) & 0xFF) / 255f;
		float b = (argb & 0xFF) / 255f;

		// apply zOffset to the vertex positions (this nudges the quad slightly toward the camera)
		float z = zOffset;
		vc.m_252986_(matrix, x1, y1, z).m_85950_(r, g, b, alpha).m_5752_();
		vc.m_252986_(matrix, x1, y2, z).m_85950_(r, g, b, alpha).m_5752_();
		vc.m_252986_(matrix, x2, y2, z).m_85950_(r, g, b, alpha).m_5752_();
		vc.m_252986_(matrix, x2, y1, z).m_85950_(r, g, b, alpha).m_5752_();
	}
}
