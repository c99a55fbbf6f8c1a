/*
 * Client screen for a workbench menu. It draws a large block model chosen by a texture key and,
 * above it, a preview block, item or spinning entity picked from the same key. Buttons write a new
 * key into the static EtyMenu.guistate map (stepping a four-step droid cycle, a build-block
 * sequence or an items sequence), then send the server an EtyButtonMessage carrying a button index
 * and the menu's block position. On each call m_280003_ re-reads the key and maps it to registered
 * content. The render helpers push and pop the pose stack and flush the client's shared buffer
 * source, so pose changes do not outlive one draw.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Consumer;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.network.EtyButtonMessage;
import net.mcreator.warrobots.world.inventory.EtyMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public class EtyScreen extends AbstractContainerScreen<EtyMenu> {
	/**
	 * Alias of EtyMenu's static map. Most of this class uses EtyMenu.guistate directly, but both
	 * names reach the same map, so keys written by the buttons are read back by the renderer on
	 * later frames.
	 */
	private final static HashMap<String, Object> guistate = EtyMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; it is sent unchanged with every EtyButtonMessage so the
	 * server knows which block the press applies to.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Filled in m_7856_ through safeCreateButton, so any of these can be null if building a button
	 * threw.
	 */
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_droids;
	Button button_buildings;
	Button button_items;
	Button button_7;
	Button button_8;
	Button button_9;

	// === Block render tuning constants ===
	private static final int CENTER_OFFSET_X = -29;
	/**
	 * Added to the panel centre to place the large block. With f_97736_ = 0 the centre Y is 0 +
	 * 239/2 = 119, so the block centre is 119 + 1120 = 1239 before the panel top is subtracted
	 * again.
	 */
	private static final int CENTER_OFFSET_Y = 1120;
	/**
	 * renderBlockModelCentered turns this into a per-axis scale of (860 / 16) * 7 = 376.25.
	 */
	private static final float RENDER_FIXED_SCALE = 860.0F;
	private static final float SCALE_ADJUST = 7.0F;
	/**
	 * Angles in degrees, passed as yaw, pitch and roll to renderBlockModelCentered for the large
	 * block.
	 */
	private static final float FIXED_YAW = 0.0F;
	private static final float FIXED_PITCH = -14.0F;
	private static final float FIXED_ROLL_Z = 0.0F;
	/**
	 * Only its magnitude is used: renderBlockModelCentered negates its absolute value.
	 */
	private static final double MODEL_Y_SHIFT = -0.25;
	/**
	 * Z depth of the large block. The top previews use 1001, which places them well in front of
	 * it.
	 */
	private static final double GUI_MODEL_Z = 150.0;

	// === Entity GUI render constants (top preview) ===
	private static final float ENTITY_RENDER_SCALE = 45.0F;
	/**
	 * Added to every entity's yaw in renderStaticEntityInGuiTop, on top of the spin and the
	 * caller's base yaw.
	 */
	private static final float ENTITY_FIXED_YAW = 180.0F;
	private static final float ENTITY_FIXED_PITCH = 0.0F;
	/**
	 * Used as Math.abs(ENTITY_OFFSET_X), so it always moves the preview left regardless of sign.
	 */
	private static final int ENTITY_OFFSET_X = 110;
	private static final int ENTITY_OFFSET_Y = -10;

	// nudges: positive moves right/down
	private static final int ENTITY_NUDGE_X = 120;
	private static final int ENTITY_NUDGE_Y = 0;
	
	private static final int ENTITY_DOWN_PIXELS = 4;

	// Debug logging for entity rendering
	private static final boolean DEBUG_RENDER_ENTITY = true;

	// === Sequences for build/items ===
	public static final String RL_PREFIX = "warrobots";
	// keys of the droid workbench cycle
	private static final String KEY_SMALLTANK   = "workbenchsmalltank";
	/**
	 * Droid cycle keys. button_7 steps smalltank, builder, defender, tank and back to smalltank;
	 * button_8 steps the other way. Both compare exact literals, so these values must stay
	 * byte-identical to the strings in those handlers.
	 */
	public static final String KEY_BUILDER      = "workbenchhdroidbuilder";
	public static final String KEY_DEFENDER     = "workbench_defender";
	public static final String KEY_WORKBENCHTANK= "workbenchtank";

	// Energy, furnace, battery, container
	public static final String KEY_ENERGYSEQ_START = "workbenchhenergygen";
	/**
	 * Parallel with BUILD_SEQ_OBJECTS. An index found in this array is used directly on the
	 * objects array, so both arrays must keep the same length and order.
	 */
	public static final String[] BUILD_SEQ_BLOCKS = new String[] {
		KEY_ENERGYSEQ_START,
		"workbenchhfurnace",
		"workbenchhbattery",
		"workbenchhcontainer"
	};
	/**
	 * The preview object for each build block. Each entry is looked up as a block in the warrobots
	 * namespace unless it contains a colon.
	 */
	public static final String[] BUILD_SEQ_OBJECTS = new String[] {
		"energygenerator",
		"furnaceg",
		"energyblock",
		"container"
	};

	// Items sequence (battery, modulecharge, cabel, titan)
	public static final String[] ITEMS_SEQ_BLOCKS = new String[] {
		"workbenchbatteryitem",
		"workbenchmoduleitem",
		"workbenchhcabel",
		"workbenchtitan"
	};
	/**
	 * Applied only in the fallback branch when the key or block names a builder.
	 */
	private static final float BUILDER_SCALE_MULT = 0.6F;  // multiplier for builder only
	/**
	 * Items-sequence previews. m_280003_ tries each entry as a block first, then as an item, and
	 * uses the default block state if neither exists.
	 */
	public static final String[] ITEMS_SEQ_OBJECTS = new String[] {
		"battery",
		"modulecharge",
		"cabel",
		"titan"
	};

	/**
	 * Default block drawn when no key resolves to a registered block.
	 */
	public static final ResourceLocation WORKBENCH_RL = new ResourceLocation(RL_PREFIX, "workbench");
	public static final ResourceLocation WORKBENCH_SMALLTANK_RL = new ResourceLocation(RL_PREFIX, "workbenchsmalltank");

	/**
	 * Copies the level, position and player from the menu. The 426x239 panel size set below is
	 * halved in m_280003_ to find the panel centre.
	 */
	public EtyScreen(EtyMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 426;
		this.f_97727_ = 239;
	}

	/**
	 * Drops null entries from f_169369_ before the super call. Any Throwable from super is caught,
	 * and the list is cleaned again, so a failing draw does not escape the frame. m_280072_ is
	 * also called after the try block, so it runs even when super throws.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);

		try {
			try {
				// Null entries are removed here so the super call that follows does not meet them.
				f_169369_.removeIf(Objects::isNull);
			} catch (Throwable ignored) {
			}
			this.m_280273_(guiGraphics);
			super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			this.m_280072_(guiGraphics, mouseX, mouseY);
		} catch (Throwable err) {
			try {
				f_169369_.removeIf(Objects::isNull);
			} catch (Throwable ignored) {
			}
		}
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Only resets the shader colour to opaque white (1, 1, 1, 1) and leaves blending disabled. No
	 * background image is drawn here.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	/**
	 * Does nothing if the client, the state or the pose is null. Pose operations written later act
	 * first on the model's vertices: the 180-degree X turn, then roll, yaw and pitch, then the
	 * -0.5 / Y-shift translation, the uniform scale, and finally the move to (centerX, centerY,
	 * 150). packedLight is passed straight to the block renderer.
	 */
	private void renderBlockModelCentered(BlockState state, GuiGraphics guiGraphics, PoseStack pose, int centerX, int centerY, float pixelScale, float yawDeg, float pitchDeg, float rollZDeg, int packedLight) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || state == null || pose == null) return;
		boolean APPLY_180_FLIP_AROUND_X = true;
		// Always negative whatever the sign of MODEL_Y_SHIFT. With -0.25 the Y shift below
		// becomes -0.75.
		double modelYShift = -Math.abs(MODEL_Y_SHIFT);
		MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
		BlockRenderDispatcher blockRenderer = mc.m_91289_();
		// Guards against bad input. A NaN value, a value at or below 0, or one above 2000 falls
		// back to (860 / 16) * 7 = 376.25. For example, a pixelScale of 0 gives s = 0 and takes
		// the fallback.
		float s = (pixelScale / 16.0F) * SCALE_ADJUST;
		if (Float.isNaN(s) || s <= 0.0F || s > 2000.0F) s = (860.0F / 16.0F) * SCALE_ADJUST;
		// Every push here is matched by the pop in finally, so the caller's GUI pose is restored
		// even when drawing throws.
		pose.m_85836_();
		try {
			pose.m_85837_((double) centerX, (double) centerY, GUI_MODEL_Z);
			pose.m_85841_(s, s, s);
			pose.m_85837_(-0.5, -0.5 + modelYShift, -0.5);
			pose.m_252781_(Axis.f_252529_.m_252977_(pitchDeg));
			pose.m_252781_(Axis.f_252436_.m_252977_(yawDeg));
			pose.m_252781_(Axis.f_252403_.m_252977_(rollZDeg));
			pose.m_252781_(Axis.f_252529_.m_252977_(180.0f));

			// Re-applies RenderSystem's model-view matrix before drawing, and again after the pop
			// in finally.
			RenderSystem.applyModelViewMatrix();
			try {
				blockRenderer.m_110912_(state, pose, bufferSource, packedLight, OverlayTexture.f_118083_);
				// Flushes the shared buffer source right away so this block is drawn now. On error
				// it is flushed in the catch as well, so half-built geometry is not left pending
				// for the next draw.
				bufferSource.m_109911_();
			} catch (Throwable blockErr) {
				blockErr.printStackTrace();
				try { bufferSource.m_109911_(); } catch (Throwable ignored) {}
			}
		} catch (Throwable t) {
			t.printStackTrace();
			try { bufferSource.m_109911_(); } catch (Throwable ignored) {}
		} finally {
			pose.m_85849_();
			RenderSystem.applyModelViewMatrix();
		}
	}

	/**
	 * Variant that needs a loaded level (f_91073_) and uses full light. It has no scale guard,
	 * offsets the model by (-0.5, -1.25, -2.5), rotates yaw, pitch then roll with no 180-degree
	 * flip, and does not re-apply the model-view matrix.
	 */
	private void renderBlockModelCenteredFallback(BlockState state, GuiGraphics guiGraphics, PoseStack pose, int centerX, int centerY, float pixelScale, float yawDeg, float pitchDeg, float rollZDeg) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91073_ == null) return;
		MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
		BlockRenderDispatcher blockRenderer = mc.m_91289_();
		// Packs block and sky light level 15 into one value, the brightest lighting for the model.
		int packedLight = LightTexture.m_109885_(15, 15);
		pose.m_85836_();
		try {
			float s = (pixelScale / 16.0F) * SCALE_ADJUST;
			pose.m_85837_((double) centerX, (double) centerY, GUI_MODEL_Z);
			pose.m_85841_(s, s, s);
			pose.m_85837_(-0.5, -1.25, -2.5);
			pose.m_252781_(Axis.f_252436_.m_252977_(yawDeg));
			pose.m_252781_(Axis.f_252529_.m_252977_(pitchDeg));
			pose.m_252781_(Axis.f_252403_.m_252977_(rollZDeg));
			blockRenderer.m_110912_(state, pose, bufferSource, packedLight, OverlayTexture.f_118083_);
			bufferSource.m_109911_();
		} catch (Throwable t) { t.printStackTrace(); } finally { pose.m_85849_(); }
	}

	/**
	 * Escape is consumed here: it triggers a call on the client's player f_91074_ and returns
	 * true, so the base class never sees it. All other keys go to super.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Resolves the current key, draws the large block, then decides whether a top preview applies
	 * and which kind. Every lookup is wrapped in its own catch, so a bad key falls back to
	 * defaults instead of aborting the frame.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Panel centre. With f_97735_ = 100 the centre X is 100 + 426/2 = 313, so the block centre
		// is 313 - 29 = 284, passed as the panel-local 184.
		int guiCenterX = f_97735_ + (f_97726_ / 2);
		int guiCenterY = f_97736_ + (f_97727_ / 2);
		int blockCenterX = guiCenterX + CENTER_OFFSET_X;
		int blockCenterY = guiCenterY + CENTER_OFFSET_Y;

		// Читаем текущий ключ текстуры / выбранный ключ из guistate (надежно)
		String texKey = null;
		// Key sources in priority order: "workbench_texture_key", then "workbench_texture", then
		// the menu's currentTextureKey field. Non-strings and empty strings are skipped, so the
		// next source is tried.
		try {
			Object o = EtyMenu.guistate.get("workbench_texture_key");
			if (o instanceof String) {
				String s = (String) o;
				if (!s.isEmpty()) texKey = s;
			}
		} catch (Throwable ignored) {}
		if (texKey == null) {
			try {
				Object o2 = EtyMenu.guistate.get("workbench_texture");
				if (o2 instanceof String) {
					String s2 = (String) o2;
					if (!s2.isEmpty()) texKey = s2;
				}
			} catch (Throwable ignored) {}
		}
		if (texKey == null) {
			// пробуем рефлексию: найти поле currentTextureKey в менюшке
			try {
				EtyMenu em = this.f_97732_;
				if (em != null) {
					try {
						// getDeclaredField sees only fields declared on the runtime class itself,
						// not inherited ones. A missing field leaves texKey null.
						java.lang.reflect.Field f = em.getClass().getDeclaredField("currentTextureKey");
						f.setAccessible(true);
						Object fv = f.get(em);
						if (fv instanceof String && !((String) fv).isEmpty()) texKey = (String) fv;
					} catch (NoSuchFieldException | IllegalAccessException ignored) {}
				}
			} catch (Throwable ignored) {}
		}

		// Стартовый ресурс по умолчанию
		ResourceLocation requested = WORKBENCH_RL;

		// Если texKey похож на resource path (namespace:path или path) — создаём RL
		if (texKey != null) {
			// A key with a colon is parsed as a full location; otherwise the warrobots namespace
			// is used. If that block is not registered, underscores and dashes are stripped and
			// tried again. For example, "workbench_defender" tries warrobots:workbench_defender,
			// then warrobots:workbenchdefender. A key that cannot be parsed throws, and the
			// default is kept.
			try {
				ResourceLocation tryRl;
				if (texKey.contains(":")) {
					tryRl = new ResourceLocation(texKey);
				} else {
					tryRl = new ResourceLocation(RL_PREFIX, texKey);
				}
				if (ForgeRegistries.BLOCKS.containsKey(tryRl)) {
					requested = tryRl;
				} else {
					String n = texKey.replace("_", "").replace("-", "");
					ResourceLocation alt = new ResourceLocation(RL_PREFIX, n);
					if (ForgeRegistries.BLOCKS.containsKey(alt)) {
						requested = alt;
					}
				}
			} catch (Throwable ignored) {}
		}

		// Стартовая инициализация — получаем BlockState для requested
		BlockState stateToRender = Blocks.f_50091_.m_49966_();
		// Starts from a vanilla block's default state, so something is drawn even if the registry
		// lookup throws or gives null.
		try {
			Block b = ForgeRegistries.BLOCKS.getValue(requested);
			if (b != null) stateToRender = b.m_49966_();
		} catch (Throwable ignored) {}

		// renderBlockModelCentered(...) — используем переданное состояние
		// The pose is already offset by f_97735_ and f_97736_, so the centre is made panel-local.
		this.renderBlockModelCentered(stateToRender, guiGraphics, guiGraphics.m_280168_(), blockCenterX - f_97735_, blockCenterY - f_97736_, RENDER_FIXED_SCALE, FIXED_YAW, FIXED_PITCH, FIXED_ROLL_Z, LightTexture.m_109885_(15, 15));

		// Определяем, какую сущность рендерить: если по stateToRender блок содержит "smalltank" или "builder", то рендерим соответствующую сущность.
		boolean isSmalltankWorkbench = false;
		boolean isBuilderWorkbench = false;

		// индексы последовательностей (если найдены)
		int buildIdx = -1;
		int itemsIdx = -1;
		// Both indices stay -1 for a null key. indexOfBuildBlock also returns -1 for any key that
		// belongs to the items sequence.
		try {
			buildIdx = indexOfBuildBlock(texKey);
		} catch (Throwable ignored) {}
		try {
			itemsIdx = indexOfItemsBlock(texKey);
		} catch (Throwable ignored) {}

		// Если indexOf... не срабатывают, попробуем дополнительно сравнить нормализованные ключи
		String texKeyNorm = (texKey == null) ? "" : texKey.replace("_", "").replace("-", "").toLowerCase();

		// detect smalltank/builder by block resource (prefer ForgeRegistries)
		try {
			// Flags come from the path of the block actually drawn. For example, a resolved
			// warrobots:workbenchsmalltank sets isSmalltankWorkbench even if texKey came from
			// another source.
			net.minecraft.resources.ResourceLocation rl = ForgeRegistries.BLOCKS.getKey(stateToRender.m_60734_());
			if (rl != null) {
				String path = rl.m_135815_().toLowerCase();
				if (path.contains("smalltank")) isSmalltankWorkbench = true;
				if (path.contains("builder")) isBuilderWorkbench = true;
			}
		} catch (Throwable ignored) {}

		// Decide whether to render an entity. Be broader: check resource key (both texKey and stateToRender), selected tab, known sequences or explicit guistate flags
		boolean renderEntityRequested = false;
		// A preview is requested by any of: a known substring in the key, selected_tab equal to
		// "droids", a true Boolean under "droids", or a hit in either sequence. The plain key
		// "workbench" that button_4 sets matches none of these, so only the large block is drawn.
		try {
			if (texKeyNorm.contains("smalltank") || texKeyNorm.contains("hdroidbuilder") || texKeyNorm.contains("builder") || texKeyNorm.contains("defender") || texKeyNorm.contains("workbenchtank") || texKeyNorm.contains("energy") || texKeyNorm.contains("furnace") || texKeyNorm.contains("battery") || texKeyNorm.contains("container")) renderEntityRequested = true;

			Object sel = EtyMenu.guistate.get("selected_tab");
			if (sel instanceof String && "droids".equalsIgnoreCase((String) sel)) renderEntityRequested = true;

			Object bol = EtyMenu.guistate.get("droids");
			if (bol instanceof Boolean && ((Boolean) bol)) renderEntityRequested = true;

			if (buildIdx >= 0 || itemsIdx >= 0) renderEntityRequested = true;
		} catch (Throwable ignored) {}

		// Only render entity when requested and recognized
		if (renderEntityRequested && (isSmalltankWorkbench || isBuilderWorkbench || buildIdx >= 0 || itemsIdx >= 0 || texKeyNorm.contains("smalltank") || texKeyNorm.contains("defender") || texKeyNorm.contains("workbenchtank"))) {
			// ANCHOR TO TOP: place entity/object at top area of the screen, accounting for tabs and optional horizontal shift
			
			// Fine manual adjustment
			int ENTITY_FINE_TUNE_X = -77;
			
			int ENTITY_FINE_TUNE_Y = 12;
			int entCenterX = guiCenterX - Math.abs(ENTITY_OFFSET_X) + ENTITY_NUDGE_X + ENTITY_FINE_TUNE_X;
			int entCenterY = guiCenterY + ENTITY_OFFSET_Y + ENTITY_NUDGE_Y + ENTITY_FINE_TUNE_Y;
			
			// clamp entity center to visible screen coordinates
			Minecraft mc = Minecraft.m_91087_();
			// Clamps the preview centre to an 8-pixel margin inside the window size from
			// m_91268_(). For example, an X of -20 becomes 8. The inner Math.max keeps the upper
			// bound at least 8 for very small windows.
			if (mc != null && mc.m_91268_() != null) {
				int winW = mc.m_91268_().m_85445_();
				int winH = mc.m_91268_().m_85446_();
				int marginX = 8;
				int marginY = 8;
				int absX = Math.min(Math.max(entCenterX, marginX), Math.max(winW - marginX, marginX));
				int absY = Math.min(Math.max(entCenterY, marginY), Math.max(winH - marginY, marginY));

				// if items sequence active -> render the item object for the current items index
				if (itemsIdx >= 0) {
					// Items take precedence over build and droid previews. The object is drawn as
					// a block when registered and not f_50016_; otherwise as an item; otherwise as
					// the default block state.
					String objectKey = ITEMS_SEQ_OBJECTS[itemsIdx];
					BlockState objState = Blocks.f_50091_.m_49966_();
					try {
						ResourceLocation objRl = objectKey.contains(":") ? new ResourceLocation(objectKey) : new ResourceLocation(RL_PREFIX, objectKey);
						Block objBlock = ForgeRegistries.BLOCKS.getValue(objRl);
						if (objBlock != null && objBlock != Blocks.f_50016_) {
							objState = objBlock.m_49966_();
							float blockPixelScale = 16.0F; // consistent with build-block rendering
							renderStaticBlockInGuiTop(objState, guiGraphics.m_280168_(), absX, absY, blockPixelScale);
						} else {
							// object could be an item
							Item objItem = ForgeRegistries.ITEMS.getValue(objRl);
							if (objItem != null) {
								ItemStack stack = new ItemStack(objItem);
								// convert absolute center coordinates into GuiGraphics coordinates (renderItem receives gui coords), 4 px lower
								int guiLocalX = absX - f_97735_ - 8; // 8 = half item width
								int guiLocalY = (absY - f_97736_ - 8) + 4;
								guiGraphics.m_280480_(stack, guiLocalX, guiLocalY);
								try {
									// Called with the screen font f_96547_ and a null text. A
									// failure here is ignored, so the stack drawn above still
									// shows.
									guiGraphics.m_280302_(this.f_96547_, stack, guiLocalX, guiLocalY, null);
								} catch (Throwable ignored) {}
							} else {
								// fallback: try render as block if nothing found
								float blockPixelScale = 16.0F;
								renderStaticBlockInGuiTop(objState, guiGraphics.m_280168_(), absX, absY, blockPixelScale);
							}
						}
					} catch (Throwable ignored) {}
				} else if (buildIdx >= 0) {
					// If we're on build sequence, always render the corresponding object from BUILD_SEQ_OBJECTS
					String objectKey = BUILD_SEQ_OBJECTS[buildIdx];
					BlockState objState = Blocks.f_50091_.m_49966_();
					try {
						ResourceLocation objRl = objectKey.contains(":") ? new ResourceLocation(objectKey) : new ResourceLocation(RL_PREFIX, objectKey);
						Block objBlock = ForgeRegistries.BLOCKS.getValue(objRl);
						if (objBlock != null) {
							objState = objBlock.m_49966_();
						}
					} catch (Throwable ignored) {}
					
					// now render whatever objState we resolved (default block if not found)
					renderStaticBlockInGuiTop(objState, guiGraphics.m_280168_(), absX, absY, 16.0F);
					
				} else {
					// fallback: if not in sequence, try to match known block types to entity selection
					EntityType<?> et = null;
					float entityScale = ENTITY_RENDER_SCALE;
					try {
						if (isSmalltankWorkbench || texKeyNorm.contains("smalltank")) et = WarrobotsModEntities.SMALLTANK.get();
						else if (isBuilderWorkbench || texKeyNorm.contains("builder") || texKeyNorm.contains("hdroidbuilder")) { et = WarrobotsModEntities.BUILDER.get(); entityScale *= BUILDER_SCALE_MULT; }
						else if (texKeyNorm.contains("defender") || texKeyNorm.contains("workbenchdefender") || texKeyNorm.contains("workbench_defender")) { et = WarrobotsModEntities.DEFENDER.get(); entityScale *= 0.5F; }
						else if (texKeyNorm.contains("workbenchtank")) { et = WarrobotsModEntities.TANK.get(); entityScale *= 0.3F; }
						else if (texKeyNorm.contains("energy")) {
							// If fallback corresponds to energy generation: render "energyblock" as an object
							String objKey = "energyblock";
							BlockState objState = Blocks.f_50091_.m_49966_();
							try {
								ResourceLocation objRl = objKey.contains(":") ? new ResourceLocation(objKey) : new ResourceLocation(RL_PREFIX, objKey);
								Block objBlock = ForgeRegistries.BLOCKS.getValue(objRl);
								if (objBlock != null) objState = objBlock.m_49966_();
								renderStaticBlockInGuiTop(objState, guiGraphics.m_280168_(), absX, absY, 90.0F);
								et = null; // prevent entity render path from continuing
							} catch (Throwable ignored) {}
						}
						else et = WarrobotsModEntities.SMALLTANK.get();
					} catch (Throwable ignored) {}
					if (et != null) {
						// Passes a base yaw of 0 + 180. With ENTITY_FIXED_YAW also 180, the final
						// yaw is spin + 360.
						renderStaticEntityInGuiTop(et, guiGraphics.m_280168_(), absX, absY, entityScale, FIXED_YAW + 180.0F, ENTITY_FIXED_PITCH);
					}
				}
			}
		}
	}

	// -----------------------
	// Sequence helper methods (use normalized comparisons to be robust)
	// -----------------------
	private static String normalizeKey(String key) {
		// Trims, lowercases with Locale.ROOT, drops a leading "warrobots:" and removes underscores
		// and dashes. For example, "warrobots:Workbench_HFurnace" becomes "workbenchhfurnace". A
		// null key stays null.
		if (key == null) return null;
		String k = key.trim().toLowerCase(Locale.ROOT);
		if (k.startsWith(RL_PREFIX + ":")) k = k.substring((RL_PREFIX + ":").length());
		k = k.replace("_", "").replace("-", "");
		return k;
	}

	/**
	 * Gives the items sequence precedence: a key found there is never reported as a build index.
	 */
	private static int indexOfBuildBlock(String key) {
		String nk = normalizeKey(key);
		if (nk == null) return -1;
		// If the key belongs to items sequence, exclude it
		if (indexOfItemsBlock(key) >= 0) return -1;
		for (int i = 0; i < BUILD_SEQ_BLOCKS.length; i++) {
			String candidate = normalizeKey(BUILD_SEQ_BLOCKS[i]);
			if (candidate.equals(nk)) return i;
		}
		return -1;
	}

	private static int indexOfItemsBlock(String key) {
		String nk = normalizeKey(key);
		if (nk == null) return -1;
		for (int i = 0; i < ITEMS_SEQ_BLOCKS.length; i++) {
			String candidate = normalizeKey(ITEMS_SEQ_BLOCKS[i]);
			if (candidate.equals(nk)) return i;
		}
		return -1;
	}

	/**
	 * A key not in the build sequence restarts at index 0; otherwise it wraps forward, so index 3
	 * goes to (3 + 1) % 4 = 0. The block key and the object key are written together so they stay
	 * paired.
	 */
	private static void cycleBuildForward() {
		try {
			Object cur = EtyMenu.guistate.get("workbench_texture_key");
			String curKey = cur instanceof String ? (String) cur : null;
			int idx = indexOfBuildBlock(curKey);
			if (idx < 0) {
				EtyMenu.guistate.put("workbench_texture_key", BUILD_SEQ_BLOCKS[0]);
				EtyMenu.guistate.put("render_object_key", BUILD_SEQ_OBJECTS[0]);
			} else {
				int next = (idx + 1) % BUILD_SEQ_BLOCKS.length;
				EtyMenu.guistate.put("workbench_texture_key", BUILD_SEQ_BLOCKS[next]);
				EtyMenu.guistate.put("render_object_key", BUILD_SEQ_OBJECTS[next]);
			}
		} catch (Throwable ignored) {}
	}

	/**
	 * A key not in the build sequence jumps to the last entry. Index 0 wraps back to (0 - 1 + 4) %
	 * 4 = 3; the + length keeps the modulus non-negative.
	 */
	private static void cycleBuildBackward() {
		try {
			Object cur = EtyMenu.guistate.get("workbench_texture_key");
			String curKey = cur instanceof String ? (String) cur : null;
			int idx = indexOfBuildBlock(curKey);
			if (idx < 0) {
				int last = BUILD_SEQ_BLOCKS.length - 1;
				EtyMenu.guistate.put("workbench_texture_key", BUILD_SEQ_BLOCKS[last]);
				EtyMenu.guistate.put("render_object_key", BUILD_SEQ_OBJECTS[last]);
			} else {
				int prev = (idx - 1 + BUILD_SEQ_BLOCKS.length) % BUILD_SEQ_BLOCKS.length;
				EtyMenu.guistate.put("workbench_texture_key", BUILD_SEQ_BLOCKS[prev]);
				EtyMenu.guistate.put("render_object_key", BUILD_SEQ_OBJECTS[prev]);
			}
		} catch (Throwable ignored) {}
	}

	/**
	 * Same stepping as cycleBuildForward, over the items arrays.
	 */
	private static void cycleItemsForward() {
		try {
			Object cur = EtyMenu.guistate.get("workbench_texture_key");
			String curKey = cur instanceof String ? (String) cur : null;
			int idx = indexOfItemsBlock(curKey);
			if (idx < 0) {
				EtyMenu.guistate.put("workbench_texture_key", ITEMS_SEQ_BLOCKS[0]);
				EtyMenu.guistate.put("render_object_key", ITEMS_SEQ_OBJECTS[0]);
			} else {
				int next = (idx + 1) % ITEMS_SEQ_BLOCKS.length;
				EtyMenu.guistate.put("workbench_texture_key", ITEMS_SEQ_BLOCKS[next]);
				EtyMenu.guistate.put("render_object_key", ITEMS_SEQ_OBJECTS[next]);
			}
		} catch (Throwable ignored) {}
	}

	/**
	 * Same stepping as cycleBuildBackward, over the items arrays.
	 */
	private static void cycleItemsBackward() {
		try {
			Object cur = EtyMenu.guistate.get("workbench_texture_key");
			String curKey = cur instanceof String ? (String) cur : null;
			int idx = indexOfItemsBlock(curKey);
			if (idx < 0) {
				int last = ITEMS_SEQ_BLOCKS.length - 1;
				EtyMenu.guistate.put("workbench_texture_key", ITEMS_SEQ_BLOCKS[last]);
				EtyMenu.guistate.put("render_object_key", ITEMS_SEQ_OBJECTS[last]);
			} else {
				int prev = (idx - 1 + ITEMS_SEQ_BLOCKS.length) % ITEMS_SEQ_BLOCKS.length;
				EtyMenu.guistate.put("workbench_texture_key", ITEMS_SEQ_BLOCKS[prev]);
				EtyMenu.guistate.put("render_object_key", ITEMS_SEQ_OBJECTS[prev]);
			}
		} catch (Throwable ignored) {}
	}

	// renders a block at an absolute top-of-screen position
	private void renderStaticBlockInGuiTop(BlockState state, PoseStack poseStack, int absCenterX, int absCenterY, float pixelScale) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91073_ == null || state == null) return;

		MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
		BlockRenderDispatcher blockRenderer = mc.m_91289_();
		int packedLight = LightTexture.m_109885_(15, 15);

		// Convert absolute coords into local coords inside GUI (matrix expects GUI coords that were translated by f_97735_/f_97736_)
		int guiLocalX = absCenterX - f_97735_;
		// Converts to panel-local coordinates because the caller's pose is already offset by
		// f_97735_ and f_97736_. The +4 moves the preview four pixels down.
		int guiLocalY = (absCenterY - f_97736_) + 4; // 4px downward to fine tune position

		try {
			poseStack.m_85836_();
			// place far in Z so it draws above GUI panel
			double z = 1001.0;
			poseStack.m_85837_((double) guiLocalX, (double) guiLocalY, z);
			// Only a scale of exactly 0 is replaced by 1; negative values pass through unchanged.
			float safeScale = pixelScale == 0 ? 1.0F : pixelScale;
			poseStack.m_85841_(safeScale, safeScale, safeScale);
			poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));

			RenderSystem.applyModelViewMatrix();
			try {
				blockRenderer.m_110912_(state, poseStack, bufferSource, packedLight, OverlayTexture.f_118083_);
				bufferSource.m_109911_();
			} catch (Throwable e) {
				try { bufferSource.m_109911_(); } catch (Throwable ignored) {}
			}
		} finally {
			poseStack.m_85849_();
			RenderSystem.applyModelViewMatrix();
		}
	}

	// Renders a LivingEntity in the GUI top area using EntityRenderDispatcher
	private void renderStaticEntityInGuiTop(EntityType<?> entityType, PoseStack poseStack, int absCenterX, int absCenterY, float scale, float baseYaw, float pitch) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91073_ == null || entityType == null) return;

		Entity dummy;
		try {
			dummy = entityType.m_20615_(mc.f_91073_);
		} catch (Throwable t) {
			t.printStackTrace();
			return;
		}
		if (!(dummy instanceof LivingEntity)) return;
		LivingEntity livingDummy = (LivingEntity) dummy;

		// --- Rotation driven by game time ---
		try {
			float gameTicks = mc.f_91073_.m_46467_(); // world/game ticks
			float frame = mc.m_91296_(); //partialTick
			// one degree per tick, wrapped to a full turn
			float spin = (gameTicks + frame) % 360.0f;

			// final yaw = base forward + spin + any baseYaw offset
			float finalYaw = ENTITY_FIXED_YAW + spin + baseYaw;
			float finalPitch = ENTITY_FIXED_PITCH + pitch;

			livingDummy.m_146922_(finalYaw);
			// The same yaw is copied into each of these fields, and the pitch into f_19860_, so
			// they all hold one angle for the frame.
			livingDummy.f_20885_ = finalYaw;
			livingDummy.m_146926_(finalPitch);
			livingDummy.f_20883_ = finalYaw;
			livingDummy.f_20884_ = finalYaw;
			livingDummy.f_20886_ = finalYaw;
			livingDummy.f_19860_ = finalPitch;
			livingDummy.f_19859_ = finalYaw;
			try {
				// Looked up by name at runtime. If the field does not exist under that name the
				// exception is ignored and the value is left as is.
				Field limbSwingField = LivingEntity.class.getDeclaredField("limbSwing");
				limbSwingField.setAccessible(true);
				limbSwingField.setFloat(livingDummy, 0.0f);
			} catch (Throwable ignored) {}
			try {
				Field limbSwingAmountField = LivingEntity.class.getDeclaredField("limbSwingAmount");
				limbSwingAmountField.setAccessible(true);
				limbSwingAmountField.setFloat(livingDummy, 0.0f);
			} catch (Throwable ignored) {}
		} catch (Throwable ignored) {
			// ignore rotation failures
		}

		// Flush any previous MultiBufferSource contents before drawing
		try {
			// Flushes anything already queued in the shared buffer source, so it is drawn before
			// this entity's pose is applied.
			mc.m_91269_().m_110104_().m_109911_();
		} catch (Throwable ignored) {}

		int guiLocalX = absCenterX - f_97735_;
		int guiLocalY = (absCenterY - f_97736_) + 4; // 4px downward

		try {
			poseStack.m_85836_();
			double z = 1001.0;
			poseStack.m_85837_((double) guiLocalX, (double) guiLocalY, z);
			float safeScale = scale == 0 ? 1.0F : scale;
			poseStack.m_85841_(safeScale, safeScale, safeScale);

			poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));

			RenderSystem.applyModelViewMatrix();

			EntityRenderDispatcher dispatcher = mc.m_91290_();
			MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
			int packedLight = LightTexture.m_109885_(15, 15);

			// partialTick passed to the renderer is always 0
			float fixedPartialTicks = 0.0F;

			try {
				// Drawn at zero offset with yaw 0 and partial tick 0. All orientation comes from
				// the fields set above and the pose stack.
				dispatcher.m_114384_(livingDummy, 0.0D, 0.0D, 0.0D, 0.0F, fixedPartialTicks, poseStack, bufferSource, packedLight);
				bufferSource.m_109911_();
			} catch (Throwable renderEx) {
				renderEx.printStackTrace();
				try { bufferSource.m_109911_(); } catch (Throwable ignored) {}
			}
		} finally {
			poseStack.m_85849_();
			RenderSystem.applyModelViewMatrix();
			// Depth testing is left enabled after every call, including one that threw.
			RenderSystem.enableDepthTest();
		}
	}

	/**
	 * Positions are fixed at creation as panel left/top plus the given offsets. The press handler
	 * swallows any Throwable, so a failing action cannot break input handling. Returns null if
	 * building fails; otherwise the button is added to the screen and, when a key is given, stored
	 * in guistate under it.
	 */
	private Button safeCreateButton(Component label, int bx, int by, int bw, int bh, Consumer<Button> onPress, String guistateKey) {
		Button b = null;
		try {
			b = Button.m_253074_(label, pressed -> {
				try {
					onPress.accept(pressed);
				} catch (Throwable ignored) {
				}
			}).m_252987_(f_97735_ + bx, f_97736_ + by, bw, bh).m_253136_();
		} catch (Throwable t) {
			b = null;
		}
		if (b != null) {
			try {
				this.m_142416_(b);
			} catch (Throwable ignored) {
			}
			if (guistateKey != null) {
				try {
					EtyMenu.guistate.put(guistateKey, b);
				} catch (Throwable ignored) {
				}
			}
		}
		return b;
	}

	/**
	 * super runs first, then each button is created from the current f_97735_ and f_97736_. Every
	 * handler updates guistate locally before sending its message, and the message carries only an
	 * index (0-4 and 6-10 here) and x, y, z, not the key.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();

		button_1 = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_1"), 77, 215, 30, 20, btn -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(0, x, y, z));
		}, "button:button_1");

		button_2 = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_2"), 9, 43, 30, 20, btn -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(1, x, y, z));
		}, "button:button_2");

		button_3 = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_3"), 9, 81, 30, 20, btn -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(2, x, y, z));
		}, "button:button_3");

		// button_4: set texture to the generic workbench
		button_4 = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_4"), 3, 118, 30, 20, btn -> {
			// Sets the plain "workbench" key. m_280003_ then draws the default workbench block
			// with no top preview.
			try { EtyMenu.guistate.put("workbench_texture_key", "workbench"); } catch (Throwable ignored) {}
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(3, x, y, z));
		}, "button:button_4");

		button_6 = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_6"), 383, 81, 30, 20, btn -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(4, x, y, z));
		}, "button:button_6");

		// Droids tab: set to workbenchsmalltank explicitly
		button_droids = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_droids"), 183, 55, 56, 20, btn -> {
			// Only the key is set here; selected_tab is left unchanged.
			try { EtyMenu.guistate.put("workbench_texture_key", "workbenchsmalltank"); } catch (Throwable ignored) {}
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(6, x, y, z));
		}, "button:button_droids");

		// Buildings tab: ensure first of build sequence
		button_buildings = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_buildings"), 176, 89, 72, 20, btn -> {
			try { 
				EtyMenu.guistate.put("workbench_texture_key", BUILD_SEQ_BLOCKS[0]);
				// ensure render_object_key also updated so menu can map to item
				EtyMenu.guistate.put("render_object_key", BUILD_SEQ_OBJECTS[0]);
			} catch (Throwable ignored) {}
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(7, x, y, z));
		}, "button:button_buildings");

		// Items button: set items sequence start and select items tab
		button_items = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_items"), 188, 120, 51, 20, btn -> {
			try { 
				EtyMenu.guistate.put("workbench_texture_key", ITEMS_SEQ_BLOCKS[0]);
				EtyMenu.guistate.put("render_object_key", ITEMS_SEQ_OBJECTS[0]);
				// m_280003_ only tests selected_tab against "droids", so "items" does not by
				// itself request a preview. The items index set just above does.
				EtyMenu.guistate.put("selected_tab", "items");
			} catch (Throwable ignored) {}
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(8, x, y, z));
		}, "button:button_items");

		// v <-> next index handlers (works for build/item sequences and tank cycle)
		button_7 = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_7"), 302, 89, 30, 20, btn -> {
			try {
				Object curObj = EtyMenu.guistate.get("workbench_texture_key");
				String cur = curObj instanceof String ? (String) curObj : null;
				if ("workbenchsmalltank".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_BUILDER);
				} else if ("workbenchhdroidbuilder".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_DEFENDER);
				} else if ("workbench_defender".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_WORKBENCHTANK);
				} else if ("workbenchtank".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_SMALLTANK);

				} else if (indexOfBuildBlock(cur) >= 0) {
					cycleBuildForward();
				} else if (indexOfItemsBlock(cur) >= 0) {
					cycleItemsForward();
				} else {
					EtyMenu.guistate.put("workbench_texture_key", KEY_SMALLTANK);
				}
			} catch (Throwable ignored) {}
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(9, x, y, z));
		}, "button:button_7");

		// ^ <-> prev index handlers
		button_8 = safeCreateButton(Component.m_237115_("gui.warrobots.ety.button_8"), 82, 89, 30, 20, btn -> {
			try {
				Object curObj = EtyMenu.guistate.get("workbench_texture_key");
				String cur = curObj instanceof String ? (String) curObj : null;
				if ("workbenchsmalltank".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_WORKBENCHTANK);
				} else if ("workbenchtank".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_DEFENDER);
				} else if ("workbench_defender".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_BUILDER);
				} else if ("workbenchhdroidbuilder".equals(cur)) {
					EtyMenu.guistate.put("workbench_texture_key", KEY_SMALLTANK);

				} else if (indexOfBuildBlock(cur) >= 0) {
					cycleBuildBackward();
				} else if (indexOfItemsBlock(cur) >= 0) {
					cycleItemsBackward();
				} else {
					EtyMenu.guistate.put("workbench_texture_key", KEY_SMALLTANK);
				}
			} catch (Throwable ignored) {}
			WarrobotsMod.PACKET_HANDLER.sendToServer(new EtyButtonMessage(10, x, y, z));
		}, "button:button_8");
	}
}
