package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.network.Smalltankgui1ButtonMessage;
import net.mcreator.warrobots.world.inventory.Smalltankgui1Menu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

/**
 * Screen for the small tank menu. It draws a dark square with the model spinning over it, a stats
 * column on the right and three mode buttons that send 0, 1 or 2 with the target entity id.
 */
public class Smalltankgui1Screen extends AbstractContainerScreen<Smalltankgui1Menu> {
	/**
	 * Static map shared with the menu, so every open instance of this screen writes into the same
	 * map.
	 */
	private final static HashMap<String, Object> guistate = Smalltankgui1Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_idle;
	Button button_work;
	Button button_patrol;

	// Поля для рендеринга 3D модели робота
	private static final int RENDER_X = 41; // позиция X в GUI
	private static final int RENDER_Y = 54; // позиция Y в GUI  
	private static final float RENDER_SCALE = 45f; // масштаб модели

	// Относительные центры для рендера и рамки
	private static final int RENDER_CENTER_X = 81; // относительный X центра рендера (origin — левая часть GUI)
	private static final int RENDER_CENTER_Y = 114; // относительный Y центра рендера (origin — верх GUI)

	// Fixed render scale
	private static final float RENDER_FIXED_SCALE = 45f;
	private static final int RENDER_SQUARE_SIZE = 72; // размер квадрата в пикселях
	private static final int RENDER_SQUARE_COLOR = 0xFF0A0A0A; // почти чёрный цвет квадрата
	// Цвет текста в правой части окна
	private static final int STATS_TEXT_COLOR = 0xFF58C7FF; // светло-голубой

	private static final float FIXED_YAW = 180f;           // фиксированный угол поворота робота
	// Сдвиг рамки и заголовка вверх (на сколько пикселей поднять)

	private static final int RENDER_SQUARE_OFFSET_UP = 22;
	// Смещение заголовка ещё выше (в дополнение к рамке)
	private static final int RENDER_TITLE_OFFSET_UP = 28;

	private static final float FIXED_PITCH = 0f;         // фиксированный угол наклона робота

	// Cached entity instance for rendering in the GUI (optional)
    private LivingEntity renderEntity = null;
    // Entity type used to open this GUI (for per-class rendering)
    private EntityType<?> guiEntityType = null;
    // Cached target entity id (if GUI opened for a specific entity, e.g. small tank)
    private int targetEntityId = -1;

	/**
	 * Looks up the entity to show in a fixed order: the menu's id in the client level first, then
	 * the menu's linked entity only if no id was resolved.
	 */
	public Smalltankgui1Screen(Smalltankgui1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Размер GUI
		this.f_97726_ = 328;
		this.f_97727_ = 198;
	// Try to grab the requested entity id from the menu
	        int id = -1;
	        try {
	            try { id = container.getEntityId(); } catch (Throwable ignored) {}
	            // A negative id or a missing client level skips the lookup and leaves everything
	            // unset.
	            if (id >= 0 && Minecraft.m_91087_().f_91073_ != null) {
	                var e = Minecraft.m_91087_().f_91073_.m_6815_(id);
	                if (e instanceof LivingEntity le) {
	                    renderEntity = le;
	                    guiEntityType = le.m_6095_();
	                    targetEntityId = le.m_19879_();
	                } else {
	                    // A non-living entity still records its id; the type comes from the linked
	                    // entity below.
	                    targetEntityId = id;
	                }
	            }
	        } catch (Exception ignored) {}
        // If not found yet, try the menu's linked entity for direct reference
        try {
            // A linked entity that is not living still supplies its type and id, but not a render
            // entity.
            if (guiEntityType == null) {
                Entity linked = container.getLinkedEntity();
                if (linked != null) {
                    if (linked instanceof LivingEntity le2) renderEntity = le2;
                    guiEntityType = linked.m_6095_();
                    targetEntityId = linked.m_19879_();
                }
            }
        } catch (Throwable ignored) {}
	        // If renderEntity exists but targetEntityId not set, ensure it's set
	        if (targetEntityId < 0 && renderEntity != null) targetEntityId = renderEntity.m_19879_();
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/smalltankgui_1.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the square and title are drawn first so the model drawn after them stays
		// on top.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		    // Определяем размер квадрата в пикселях вокруг центра рендера
		    int squareHalf = 36; // половина стороны в пикселях (72/2)
		    // Раположение квадрата относительно левого верха GUI окна
		    int squareLeft = this.f_97735_ + RENDER_CENTER_X - squareHalf;
		    // поднимаем квадрат и заголовок на RENDER_SQUARE_OFFSET_UP пикселей вверх
		    int squareTop  = this.f_97736_ + RENDER_CENTER_Y - squareHalf - RENDER_SQUARE_OFFSET_UP;
		    // squareHalf must stay half of RENDER_SQUARE_SIZE or the square is off centre.
		    // Example: left edge = guiLeft + 81 - 36 = guiLeft + 45, top = guiTop + 114 - 36 - 22
		    // = guiTop + 56, right = guiLeft + 117, bottom = guiTop + 128.
		    int squareRight = squareLeft + RENDER_SQUARE_SIZE;
		    int squareBottom = squareTop + RENDER_SQUARE_SIZE;
			// Рисуем просто заполненный тёмный квадрат
			guiGraphics.m_280509_(squareLeft, squareTop, squareRight, squareBottom, RENDER_SQUARE_COLOR);
				// Рисуем подпись над моделью
				String title = "Droid r12t";
				int titleWidth = this.f_96547_.m_92895_(title);
				// Title centred on RENDER_CENTER_X. Its top is squareTop - 12 - 28 = guiTop + 16.
				int titleX = this.f_97735_ + RENDER_CENTER_X - titleWidth / 2;
				// размещаем подпись выше квадрата и выше по смещению
				int titleY = squareTop - 12 - RENDER_TITLE_OFFSET_UP;
				guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(title), titleX, titleY, -1, false);

		    // Render rotating robot model
		    PoseStack poseStack = guiGraphics.m_280168_();
		    // renderStaticEntityInGui(EntityType, PoseStack, centerX, centerY, scale, yaw, pitch)
		    this.renderStaticEntityInGui(this.guiEntityType, poseStack, RENDER_CENTER_X, RENDER_CENTER_Y, RENDER_FIXED_SCALE, FIXED_YAW, FIXED_PITCH);
			this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The second image is drawn after the texture, so it covers it. At 340x220 from 4 px left
		// and 12 px up it spans guiLeft - 4 to guiLeft + 336 and guiTop - 12 to guiTop + 208.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Draw background image scaled to fit widened GUI
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/5679.png"),
				this.f_97735_ - 4, this.f_97736_ - 12, 0, 0, 340, 220, 340, 220);
		RenderSystem.disableBlend();
	}


	/**
	 * Renders a slowly rotating robot model in GUI
	 */
	private void renderStaticEntityInGui(EntityType<?> entityType, PoseStack poseStack, int relCenterX, int relCenterY, float scale, float yaw, float pitch) {
		Minecraft mc = Minecraft.m_91087_();
		// Without a client level nothing is drawn.
		if (mc.f_91073_ == null) return;

		int centerX = this.f_97735_ + relCenterX;
		int centerY = this.f_97736_ + relCenterY;

		// Create a temporary entity only for rendering (not added to world)
		Entity dummyEntity = null;
		try {
			// A new instance is created on every call, so once per frame. A null entityType also
			// lands in this catch, so no model is drawn.
			dummyEntity = entityType.m_20615_(mc.f_91073_);
		} catch (Throwable ignored) {
			// Entity creation failed for some reason — bail out gracefully
			return;
		}
		// Only living entities are rendered. Anything else returns silently.
		if (dummyEntity == null || !(dummyEntity instanceof LivingEntity)) return;

		LivingEntity livingDummy = (LivingEntity) dummyEntity;

		final float ROTATION_SPEED_DEG_PER_TICK = 1f; // скорость вращения (deg / tick)
		final float OFFSET_FACE_TO_CAMERA = 180f; // offset so model faces camera as vanilla mobs
		// Use level ticks + partial tick to produce smooth continuous rotation
		float gameTicks = mc.f_91073_.m_46467_();
		float frame = mc.m_91296_();
		// One degree per tick, smoothed by the frame fraction. Example: 1000 ticks + 0.5 gives
		// 1000.5 % 360 = 280.5.
		float spin = ((gameTicks + frame) * ROTATION_SPEED_DEG_PER_TICK) % 360f;

		// Not wrapped to 0..360. With the caller's 180 the example gives 180 + 280.5 + 180 =
		// 640.5.
		float finalYaw = OFFSET_FACE_TO_CAMERA + spin + yaw;
		float finalPitch = pitch; // no animated tilt

		// Apply rotation and reset any movement-related animation fields that would cause flicker
		try {
			// set yaw/pitch
			livingDummy.m_146922_(finalYaw);
			livingDummy.f_20885_ = finalYaw;
			livingDummy.m_146926_(finalPitch);
			livingDummy.f_20883_ = finalYaw;
			livingDummy.f_20884_ = finalYaw;
			livingDummy.f_20886_ = finalYaw;
			livingDummy.f_19860_ = finalPitch;
			livingDummy.f_19859_ = finalYaw;

			// Ensure limb swing related values do NOT advance while rendering in GUI
			try {
				// Each field is set in its own try so a failure on the first still lets the second
				// run. Both lookups are by these exact names.
				Field fLimbSwing = LivingEntity.class.getDeclaredField("limbSwing");
				fLimbSwing.setAccessible(true);
				fLimbSwing.setFloat(livingDummy, 0f);
			} catch (Throwable ignored) {}
			try {
				Field fLimbSwingAmount = LivingEntity.class.getDeclaredField("limbSwingAmount");
				fLimbSwingAmount.setAccessible(true);
				fLimbSwingAmount.setFloat(livingDummy, 0f);
			} catch (Throwable ignored) {}
		} catch (Throwable ignored) {}

		try {
			// Every push here is matched by the pop in finally, which also runs when the catch
			// returns.
			poseStack.m_85836_();
			// Place model centered at requested position; translate Z for rendering
			poseStack.m_85837_(centerX, centerY, 1000);
			// Uniform scale, so the model keeps its proportions. The caller passes 45.
			poseStack.m_85841_(scale, scale, scale);
			// Flip the model upright (GUI Y axis points down)
			poseStack.m_252781_(Axis.f_252403_.m_252977_(180f));

			// ensure view matrix uploaded
			RenderSystem.applyModelViewMatrix();

			EntityRenderDispatcher renderer = mc.m_91290_();
			MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
			int packedLight = LightTexture.m_109885_(15, 15);

			// Fixed partial tick so the model is not interpolated
			float fixedPartialTicks = 0f;

			renderer.m_114384_(livingDummy, 0d, 0d, 0d, 0f, fixedPartialTicks, poseStack, bufferSource, packedLight);
			bufferSource.m_109911_();
		} catch (Throwable ignored) {
			return;
		} finally {
			poseStack.m_85849_();
			RenderSystem.applyModelViewMatrix();
		}
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW code for Escape. It is handled here and returns true, so super never
		// receives it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Заголовок
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("Small Tank"), 156, 21, STATS_TEXT_COLOR, false);

		// Попытка получить живое состояние сущности для отображения HP/параметров
		LivingEntity statsEntity = null;
		// Entity order for the stats: the menu's linked entity first, then the id looked up in the
		// client level. Each step has its own try, so one failing does not stop the next.
		try {
			if (this.f_97732_ != null) {
				// prefer linked entity from the menu
				Entity linked = null;
				try { linked = this.f_97732_.getLinkedEntity(); } catch (Throwable ignored) {}
				if (linked == null) {
					int eid = -1;
					try { eid = this.f_97732_.getEntityId(); } catch (Throwable ignored) {}
					if (eid >= 0) {
						var clientLevel = this.f_96541_ != null ? this.f_96541_.f_91073_ : null;
						if (clientLevel != null) {
							var clientEnt = clientLevel.m_6815_(eid);
							if (clientEnt != null) linked = clientEnt;
						}
					}
				}
				if (linked instanceof LivingEntity) statsEntity = (LivingEntity) linked;
			}
		} catch (Throwable ignored) {}
		// Попытка: если не нашли связанную сущность по id — создадим временный инстанс по типу
		if (statsEntity == null && this.guiEntityType != null && this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
			try {
				// Fallback is a fresh instance of the type, so the stats show its starting values,
				// not those of the entity the menu was opened for.
				var d = this.guiEntityType.m_20615_(this.f_96541_.f_91073_);
				if (d instanceof LivingEntity) statsEntity = (LivingEntity) d;
			} catch (Throwable ignored) {}
		}

		// Shown as is when no entity is found: HP 0 / 0, armor 0, charge 0 / 100, level 1.
		float hp = 0f;
		float maxHp = 0f;
		int armor = 0;
		double speed = 0d;
		double currentDamage = 0d;

		// charge/level display
		int chargeCur = 0;
		int chargeMax = 100;
		int levelValue = 1;

		if (statsEntity != null) {
			try { hp = statsEntity.m_21223_(); } catch (Throwable ignored) {}
			try { maxHp = statsEntity.m_21233_(); } catch (Throwable ignored) {}
			try { armor = statsEntity.m_21230_(); } catch (Throwable ignored) {}
			// A missing speed attribute shows 0.
			try { speed = statsEntity.m_21051_(Attributes.f_22279_) != null ? statsEntity.m_21051_(Attributes.f_22279_).m_22135_() : 0d; } catch (Throwable ignored) {}

			// try synced value first for small tank, otherwise attribute value
			try {
				// Small tanks report a synced damage value. Every other type reads the attack
				// damage attribute, or 0 when it has none.
				if (statsEntity instanceof SmalltankEntity st) currentDamage = st.getSyncedAttackDamage();
				else currentDamage = statsEntity.m_21051_(Attributes.f_22281_) != null ? statsEntity.m_21051_(Attributes.f_22281_).m_22135_() : 0d;
			} catch (Throwable ignored) {}

			// charge and level: small tank, builder entity, or reflection for other types
            try {
                if (statsEntity instanceof SmalltankEntity small) {
                    // getCharge is used only if getEffectiveCharge throws.
                    try { chargeCur = small.getEffectiveCharge(); } catch (Throwable ignored) { try { chargeCur = small.getCharge(); } catch (Throwable ig) {} }
                    try { chargeMax = small.getMaxCharge(); } catch (Throwable ignored) {}
                    try { levelValue = small.getLevelValue(); } catch (Throwable ignored) {}
                } else if (statsEntity instanceof BuilderEntity b) {
                    try { chargeCur = b.getEffectiveCharge(); } catch (Throwable ignored) { try { chargeCur = b.getCharge(); } catch (Throwable ig) {} }
                    try { chargeMax = b.getMaxCharge(); } catch (Throwable ignored) {}
                    try { levelValue = b.getLevelValue(); } catch (Throwable ignored) {}
                } else {
                    // generic reflection fallback for other entities
                    try {
                        // try getEffectiveCharge()
                        try {
                            // getMethod finds only public methods. A boxed int return arrives as
                            // Integer, and any other return type is ignored.
                            Method meff = statsEntity.getClass().getMethod("getEffectiveCharge");
                            Object ofv = meff.invoke(statsEntity);
                            if (ofv instanceof Integer) chargeCur = (Integer) ofv;
                        } catch (NoSuchMethodException e) {
                            // try getCharge() + getExtraCharge() fallback
                            try {
                                int base = 0, extra = 0;
                                try { Method mbase = statsEntity.getClass().getMethod("getCharge"); Object ob = mbase.invoke(statsEntity);
                                    if (ob instanceof Integer) base = (Integer) ob;
                                } catch (Throwable ignored) {}
                                try { Method mex = statsEntity.getClass().getMethod("getExtraCharge"); Object oe = mex.invoke(statsEntity);
                                    if (oe instanceof Integer) extra = (Integer) oe;
                                } catch (Throwable ignored) {}
                                // A missing part counts as 0, so a type with only getCharge shows
                                // that value alone.
                                chargeCur = base + extra;
                            } catch (Throwable ignored) {}
                        } catch (Throwable ignored) {}

                        try {
                            Method m2 = statsEntity.getClass().getMethod("getMaxCharge");
                            Object o2 = m2.invoke(statsEntity);
                            if (o2 instanceof Integer) chargeMax = (Integer) o2;
                        } catch (Throwable ignored) {}
                        try {
                            Method ml = statsEntity.getClass().getMethod("getLevelValue");
                            Object ol = ml.invoke(statsEntity);
                            if (ol instanceof Integer) levelValue = (Integer) ol;
                        } catch (Throwable ignored) {}
                    } catch (Throwable ignored) {}
                }
            } catch (Throwable ignored) {}
		}

		// Draw five lines: HP, Armor, Speed, Damage, Charge — at x=156, y+12 increments
		int sx = 156, sy = 33, step = 12;
		// Lines sit 12 px apart at y 33, 45, 57, 69 and 81. HP values are rounded to whole
		// numbers.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("HP: " + Math.round(hp) + " / " + Math.round(maxHp)), sx, sy, STATS_TEXT_COLOR, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Armor: " + armor), sx, sy + step, STATS_TEXT_COLOR, false);
		// String.format uses the default locale, so the decimal separator may be a comma.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(String.format("Speed: %.2f", speed)), sx, sy + step * 2, STATS_TEXT_COLOR, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(String.format("Damage: %.2f", currentDamage)), sx, sy + step * 3, STATS_TEXT_COLOR, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Charge: " + chargeCur + " / " + chargeMax), sx, sy + step * 4, STATS_TEXT_COLOR, false);

		// Draw small label "LVL" and its value to the right
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.cvb.label_lvl"), 52, 34, STATS_TEXT_COLOR, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(Integer.toString(levelValue)), 72, 34, 0xFFAA00, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// Determine the target entity id for buttons from the rendered entity
		if (renderEntity != null) {
			// When no living entity was resolved, the id from the constructor stays.
			targetEntityId = renderEntity.m_19879_();
		}

		button_idle = Button.m_253074_(Component.m_237115_("gui.warrobots.smalltankgui_1.button_idle"), e -> {
			// Mode codes are 0 idle, 1 work, 2 patrol. The id is read when the button is clicked,
			// not when it is built.
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Smalltankgui1ButtonMessage(0, targetEntityId));
		}).m_252987_(this.f_97735_ + 4, this.f_97736_ + 171, 46, 20).m_253136_();
		// Re-init replaces the entries, so the map keeps the buttons of the latest init only.
		guistate.put("button:button_idle", button_idle);
		this.m_142416_(button_idle);
		button_work = Button.m_253074_(Component.m_237115_("gui.warrobots.smalltankgui_1.button_work"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Smalltankgui1ButtonMessage(1, targetEntityId));
		}).m_252987_(this.f_97735_ + 49, this.f_97736_ + 171, 46, 20).m_253136_();
		guistate.put("button:button_work", button_work);
		this.m_142416_(button_work);
		button_patrol = Button.m_253074_(Component.m_237115_("gui.warrobots.smalltankgui_1.button_patrol"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Smalltankgui1ButtonMessage(2, targetEntityId));
		}).m_252987_(this.f_97735_ + 94, this.f_97736_ + 171, 56, 20).m_253136_();
		guistate.put("button:button_patrol", button_patrol);
		this.m_142416_(button_patrol);

	}
}
