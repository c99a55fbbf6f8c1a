package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.BuilderGuiButtonMessage;
import net.mcreator.warrobots.world.inventory.BuilderGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

/**
 * Screen for the builder menu. It shows a spinning preview of the linked entity's type, a stats
 * column read from that entity each frame, and two buttons that send a choice to the server.
 */
public class BuilderGuiScreen extends AbstractContainerScreen<BuilderGuiMenu> {
	/**
	 * This static map comes from BuilderGuiMenu, so every open screen shares it. m_7856_ puts both
	 * buttons into it under fixed keys.
	 */
	private final static HashMap<String, Object> guistate = BuilderGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_idle;
	Button button_work;
	// --- Константы вне метода render() ---
	private static final int RENDER_X = 41;
	private static final int RENDER_Y = 54;
	private static final float RENDER_SCALE = 45f;
	private static final int RENDER_CENTER_X = 81; // Центр по X для модели
	private static final int RENDER_CENTER_Y = 114;
	private static final float RENDER_FIXED_SCALE = 19f;
	private static final int RENDER_SQUARE_SIZE = 72; // полный размер квадрата
	private static final int RENDER_SQUARE_COLOR = 0xFF0A0A0A;
	private static final float FIXED_YAW = 180f;
	private static final int RENDER_SQUARE_OFFSET_UP = 22;
	private static final int RENDER_TITLE_OFFSET_UP = 28;

	private static final float FIXED_PITCH = 0f;
	// Ссылка на живую сущность (может быть null)
	private LivingEntity renderEntity = null;
	private net.minecraft.world.entity.EntityType<?> guiEntityType = null;
	private int targetEntityId = -1;
	private static final int STATS_TEXT_COLOR = 0xFF58C7FF;

	public BuilderGuiScreen(BuilderGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ uses 328 by 198 both as the draw size and as the texture size, so the background
		// texture is drawn at 1:1.
		this.f_97726_ = 328;
		this.f_97727_ = 198;

		// Пытаемся найти entity на клиенте — а затем оставим ссылку на него (client-side)
		int id = -1;
		// The entity is looked up first by menu id in the client level, then through
		// getLinkedEntity, and last from renderEntity's id. An id that resolves to a non-living
		// entity still sets targetEntityId, and the second lookup still runs for the type.
		try {
			// если у menu есть геттер для entityId
			try {
				// If this throws, id stays at -1 and the level lookup below is skipped.
				id = container.getEntityId();
			} catch (Throwable ignored) {
			} // если вызов упал — пропускаем

			if (id >= 0 && net.minecraft.client.Minecraft.m_91087_().f_91073_ != null) {
				Entity e = net.minecraft.client.Minecraft.m_91087_().f_91073_.m_6815_(id);
				if (e instanceof LivingEntity le) {
					this.renderEntity = le;
					this.guiEntityType = le.m_6095_();
					this.targetEntityId = le.m_19879_();
				} else {
					this.targetEntityId = id;
				}
			}
		} catch (Exception ignored) {
		}

		// если ещё не нашли — спросим у menu напрямую
		if (this.guiEntityType == null) {
			// This runs only when no type was found above. A non-living linked entity still supplies
			// its type and id, but not renderEntity.
			try {
				Entity linked = container.getLinkedEntity();
				if (linked != null) {
					if (linked instanceof LivingEntity le2) this.renderEntity = le2;
					this.guiEntityType = linked.m_6095_();
					this.targetEntityId = linked.m_19879_();
				}
			} catch (Throwable ignored) {
			}
		}

		// в крайний случай используем id renderEntity
		if (this.targetEntityId < 0 && this.renderEntity != null) this.targetEntityId = this.renderEntity.m_19879_();
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/builder_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// 1) фон + стандартный текстовый рендер (все методы super рисуют к guiGraphics)
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks); //  <-- этот вызов рисует фон (m_7286_) и текст слотов
		// 2) Тёмный квадрат под моделью
		final int squareHalf = RENDER_SQUARE_SIZE / 2;
		// The square is 72 wide, centred on (81, 114) and raised 22. That gives left = leftPos +
		// 45, top = topPos + 56, right = leftPos + 117 and bottom = topPos + 128.
		final int squareLeft = this.f_97735_ + RENDER_CENTER_X - squareHalf;
		final int squareTop  = this.f_97736_ + RENDER_CENTER_Y - squareHalf - RENDER_SQUARE_OFFSET_UP;
		final int squareRight  = squareLeft + RENDER_SQUARE_SIZE;
		final int squareBottom = squareTop + RENDER_SQUARE_SIZE;
		guiGraphics.m_280509_(squareLeft, squareTop, squareRight, squareBottom, RENDER_SQUARE_COLOR);
		// 3) Заголовок — ставим над квадратом (смещаем вверх)
		String title = "Droid b12b";
		int titleWidth = this.f_96547_.m_92895_(title);
		int titleX = this.f_97735_ + RENDER_CENTER_X - (titleWidth / 2);
		// The 12 leaves one text line above the square. With the extra 28 the title sits 40 above
		// squareTop, at topPos + 16.
		int titleY = squareTop - 12 - RENDER_TITLE_OFFSET_UP; // поднимаем ещё на RENDER_TITLE_OFFSET_UP
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(title), titleX, titleY, 0xFFFFFFFF, false);
		// 4) Рендерим модель — она медленно вращается по игровому времени
		PoseStack poseStack = guiGraphics.m_280168_();
		// guiEntityType may be null. The call on it inside then throws, the catch returns, and no
		// model is drawn.
		renderStaticEntityInGui(
			this.guiEntityType,
			poseStack,
			RENDER_CENTER_X,
			RENDER_CENTER_Y,
			RENDER_FIXED_SCALE,
			FIXED_YAW,   // базовый поворот модели
			FIXED_PITCH
		);
		// 5) Тултипы поверх всего
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Blending is on only for the two textures and is switched off afterwards, so later
		// drawing does not inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// основной фон
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// дополнительная текстура поверх основного фона
		guiGraphics.m_280163_(
			new ResourceLocation("warrobots:textures/screens/999.png"),
			this.f_97735_ -4,         // позиция по X
			this.f_97736_-12,      // позиция по Y — выше на 12px
			0, 0,            // UV старт (левый верхний угол текстуры)
			340, 220,          // размеры отрисовки (ширина/высота на экране)
			340, 220           // размер самой текстуры (width, height)
		);
		RenderSystem.disableBlend();
	}

	/**
	 * A new entity of the given type is made on every call, so the preview shows only the type,
	 * never the live entity's state. Every failure makes the method return or skip the draw
	 * instead of throwing.
	 */
	private void renderStaticEntityInGui(net.minecraft.world.entity.EntityType<?> entityType, PoseStack poseStack, int relCenterX, int relCenterY, float scale, float baseYaw, float pitch) {
		// защита
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null) return;

		// абсолютный центр
		int centerX = this.f_97735_ + relCenterX;
		int centerY = this.f_97736_ + relCenterY;

		// создаём dummy-сущность (одноразовую). Если не получилось — ничего не рисуем.
		net.minecraft.world.entity.Entity dummyEntity;
		try {
			dummyEntity = entityType.m_20615_(mc.f_91073_);
		} catch (Throwable t) {
			// Forge/прочее — ничего не сделать
			return;
		}
		if (dummyEntity == null || !(dummyEntity instanceof LivingEntity)) return;
		LivingEntity livingDummy = (LivingEntity) dummyEntity;

		// --- НАСТРОЙКИ ВРАЩЕНИЯ ---
		// Скорость вращения (градусов в тик). Поставь 0 чтобы отключить.
		final float ROTATION_SPEED_DEG_PER_TICK = 1.0f;

		// --- ВЫЧИСЛЯЕМ ИТОГОВЫЙ YAW ---
// дополнительный эмпирический offset, чтобы модель смотрела на камеру
final float OFFSET_FACE_TO_CAMERA = 180f;

float finalYaw;

float gameTicks = mc.f_91073_.m_46467_();
float frame     = mc.m_91296_();

// Example with speed 1, game time 1000 and frame 0.5: 1000.5 % 360 = 280.5, then finalYaw = 180 +
// 280.5 + 180 (baseYaw) = 640.5. For non-negative time, spin stays in [0, 360).
float spin = (gameTicks + frame) * ROTATION_SPEED_DEG_PER_TICK % 360 ; 

finalYaw = OFFSET_FACE_TO_CAMERA + spin;

// baseYaw — дополнительный ручной поворот
finalYaw += baseYaw;

float finalPitch = pitch;

		// --- ПРИМЕНЯЕМ ЗНАЧЕНИЯ К ДУМОВОЙ СУЩНОСТИ РЕНДЕРА ---
		// Эти метода вернут поля в состояние, которое ожидает LivingEntityRenderer.
		try {
			// основные yaw/pitch
			livingDummy.m_146922_(finalYaw); // setYRot
			// Current and previous rotations all get the same value, so blending between old and
			// new gives exactly finalYaw.
			livingDummy.f_20885_ = finalYaw;         // yHeadRot
			livingDummy.m_146926_(finalPitch); // setXRot
			livingDummy.f_20883_ = finalYaw;         // yBodyRot
			livingDummy.f_20884_ = finalYaw;         // yBodyRotO
			livingDummy.f_20886_ = finalYaw;         // yHeadRotO
			livingDummy.f_19860_ = finalPitch;         // xRotO
			livingDummy.f_19859_ = finalYaw;         // yRotO

			// если это мобы с анимацией — обнулим плавные величины (необязательно)
			try {
				// A failed field lookup is swallowed here and rendering goes on with the entity's
				// default limb values.
				java.lang.reflect.Field limbSwingField = LivingEntity.class.getDeclaredField("limbSwing");
				limbSwingField.setAccessible(true);
				limbSwingField.setFloat(livingDummy, 0f);
			} catch (Throwable ignored) {}

			try {
				java.lang.reflect.Field limbSwingAmountField = LivingEntity.class.getDeclaredField("limbSwingAmount");
				limbSwingAmountField.setAccessible(true);
				limbSwingAmountField.setFloat(livingDummy, 0f);
			} catch (Throwable ignored) {}

		} catch (Throwable ignored) {
			// если что-то упало при установке — продолжаем, рендер всё ещё попробуем
		}

		// --- РЕНДЕРИМ ОТДЕЛЬНО (через EntityRenderDispatcher) ---
		try {
			// This push is matched by the pop in finally, so the caller's stack is restored even
			// when rendering throws.
			poseStack.m_85836_(); // push

			// порядок: translate -> scale -> rotate(180)

			poseStack.m_85837_(centerX, centerY, 1000.0);
			// step1: масштаб
			poseStack.m_85841_(scale, scale, scale);
			// step2: поворот на 180°
			poseStack.m_252781_(Axis.f_252403_.m_252977_(180f));

			// --- Синхронизируем modelview с нашим poseStack ---
			RenderSystem.applyModelViewMatrix();

			// --- Get dispatchers / buffer ---
			net.minecraft.client.renderer.entity.EntityRenderDispatcher dispatcher = mc.m_91290_();
			net.minecraft.client.renderer.MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
			int packedLight = net.minecraft.client.renderer.LightTexture.m_109885_(15, 15); // полная яркость

			// --- Render: x,y,z = 0,0,0 потому что мы уже трансформировали poseStack ---
			float fixedPartialTicks = 0f; // полностью отключаем интерполяцию (т.е. использует текущие логические значения)
			// The entity is drawn at the origin because the pose already holds the screen
			// position. Partial tick 0 with equal old and new rotations leaves no interpolation.
			dispatcher.m_114384_(livingDummy, 0.0D, 0.0D, 0.0D, 0f, fixedPartialTicks, poseStack, bufferSource, packedLight);

			// The queued model is drawn here, inside the try, before this method returns.
			bufferSource.m_109911_(); // flush
		} catch (Throwable t) {
			// если что-то пошло не так — рендер пропускаем
		} finally {
			poseStack.m_85849_(); // pop
			RenderSystem.applyModelViewMatrix();
		}
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {

		// Escape is consumed here and returns true, so the superclass never handles it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The stats entity is taken from the menu's linked entity, then by menu id from the client
	 * level, and last from a new entity of guiEntityType. Each value falls back to a default when
	 * it cannot be read.
	 */
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		final int color = STATS_TEXT_COLOR; // <-- основной цвет
		double currentDamage = 0.0D;
		// --- заголовок
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.smalldroiddrillgui.label_stats"), 156, 21, color, false);
		// --- Попытаемся получить живую ссылку на entity ---
		// сначала пробуем через menu
		net.minecraft.world.entity.LivingEntity statsEntity = null;
		try {
			net.minecraft.world.entity.Entity linked = null;
			try {
				// защищаемся от null контейнера
				if (this.f_97732_ != null) {
					linked = this.f_97732_.getLinkedEntity();
				}
			} catch (Throwable ignored) {}
			if (linked instanceof net.minecraft.world.entity.LivingEntity) {
				statsEntity = (net.minecraft.world.entity.LivingEntity) linked;
			} else {
				// если у menu есть getEntityId, попробуем через client по id
				try {
					int eid = this.f_97732_.getEntityId();
					if (eid >= 0 && this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
						net.minecraft.world.entity.Entity clientEnt = this.f_96541_.f_91073_.m_6815_(eid);
						if (clientEnt instanceof net.minecraft.world.entity.LivingEntity) {
							statsEntity = (net.minecraft.world.entity.LivingEntity) clientEnt;
						} else if (clientEnt != null) {
							// debug
							System.out.println("[DBG][BuilderGuiScreen] menu entity exists but not LivingEntity: id=" + eid + " cls=" + clientEnt.getClass().getName());
						}
					} else {
						System.out.println("[DBG][BuilderGuiScreen] menu.getEntityId() returned " + eid);
					}
				} catch (Throwable ignored) {}
			}
		} catch (Throwable t) {
			// защита от любых ошибок при доступе к container
			t.printStackTrace();
		}
		// Если menu не дал сущность — fallback: создаём dummy, но данные не будут точны
		try {
			// This is used only when both lookups failed. Such an entity holds only default
			// values, not the real entity's synced charge.
			if (statsEntity == null && this.guiEntityType != null && this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
				// dummy entity не имеет синкнутых данных (charge и т.п.)
				Entity d = this.guiEntityType.m_20615_(this.f_96541_.f_91073_);
				if (d instanceof LivingEntity) {
					statsEntity = (LivingEntity) d;
					System.out.println("[DBG][BuilderGuiScreen] created fallback dummy entity for rendering; it has NO synced charge data");
				}
			}
		} catch (Throwable ignored) {}

		// ---- теперь читаем данные ----
		// defaults
		float hp = 0f, maxHp = 0f;
		int armor = 0;
		double speed = 0.0;
		// -1 marks maxCharge and effectiveCharge as unknown.
		int maxCharge = -1, extra = 0, effectiveCharge = -1, levelValue = 1;

		if (statsEntity != null) {
			try {
				hp = statsEntity.m_21223_();
			} catch (Throwable ignored) {}
			try {
				maxHp = statsEntity.m_21233_();
			} catch (Throwable ignored) {}
			try {
				armor = statsEntity.m_21230_();
			} catch (Throwable ignored) {}
			try {
				if (statsEntity.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_) != null)
					speed = statsEntity.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_).m_22135_();
			} catch (Throwable ignored) {}

			// --- Реальный "Damage" ---
			// Пытаемся получить наш "реальный" синкнутый урон, если сущность имеет метод getSyncedAttackDamage()
			try {
				// For BuilderEntity, getSyncedAttackDamage is found by reflection. If it returns
				// no Number or is missing, the attack-damage attribute is used instead.
				if (statsEntity instanceof net.mcreator.warrobots.entity.BuilderEntity be) {
					// если у BuilderEntity есть метод getSyncedAttackDamage(), используем его
					try {
						java.lang.reflect.Method m = be.getClass().getMethod("getSyncedAttackDamage");
						Object o = m.invoke(be);
						if (o instanceof Number) {
							currentDamage = ((Number) o).doubleValue();
						} else {
							// fallback - атрибут
							net.minecraft.world.entity.ai.attributes.AttributeInstance attr = be.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
							if (attr != null) currentDamage = attr.m_22135_();
						}
					} catch (NoSuchMethodException nsme) {
						// если метода нет — fallback на атрибут
						net.minecraft.world.entity.ai.attributes.AttributeInstance attr = be.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
						if (attr != null) currentDamage = attr.m_22135_();
					}
				} else if (statsEntity instanceof net.mcreator.warrobots.entity.SmalltankEntity st) {
					currentDamage = st.getSyncedAttackDamage();
				} else {
					net.minecraft.world.entity.ai.attributes.AttributeInstance attr = statsEntity.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
					if (attr != null) currentDamage = attr.m_22135_();
				}
			} catch (Throwable ignored) {}

			// ---- Charge / level / extra ----
			// BuilderEntity and SmalltankEntity have these; other entities go through reflection
			try {
				// try direct accessor methods
				boolean got = false;
				// got becomes true only if getEffectiveCharge returned without throwing. Otherwise
				// the raw charge is read and the bonus added.
				if (statsEntity instanceof net.mcreator.warrobots.entity.BuilderEntity be) {
					try {
						maxCharge = be.getMaxCharge();
					} catch (Throwable ignored) {}
					try {
						extra = be.getExtraCharge();
					} catch (Throwable ignored) {}
					try {
						effectiveCharge = be.getEffectiveCharge();
						got = true;
					} catch (Throwable ignored) {}
					if (!got) {
						try {
							effectiveCharge = be.getCharge();
						} catch (Throwable ignored) {}
						// Example: getCharge 40 with extra 10 shows 50, because the bonus is
						// folded in here.
						if (effectiveCharge >= 0 && extra > 0) effectiveCharge += extra;
					}
					try {
						levelValue = be.getLevelValue();
					} catch (Throwable ignored) {}
					got = true;
				} else if (statsEntity instanceof net.mcreator.warrobots.entity.SmalltankEntity st) {
					try {
						maxCharge = st.getMaxCharge();
					} catch (Throwable ignored) {}
					try {
						extra = st.getExtraCharge();
					} catch (Throwable ignored) {}
					try {
						effectiveCharge = st.getEffectiveCharge();
					} catch (Throwable ignored) {}
					// This covers both a throw and a negative result from getEffectiveCharge. The
					// bonus is added even when it is 0 or negative.
					if (effectiveCharge < 0) {
						try {
							effectiveCharge = st.getCharge();
						} catch (Throwable ignored) {}
						if (effectiveCharge >= 0) effectiveCharge += extra;
					}
					try {
						levelValue = st.getLevelValue();
					} catch (Throwable ignored) {}
				} else {
					// reflection fallback: взять методы если есть (getMaxCharge/getExtraCharge/getEffectiveCharge/getCharge)
					try {
						java.lang.reflect.Method mmax = statsEntity.getClass().getMethod("getMaxCharge");
						Object o = mmax.invoke(statsEntity);
						if (o instanceof Integer) maxCharge = (Integer) o;
					} catch (Throwable ignored) {}
					try {
						java.lang.reflect.Method mex = statsEntity.getClass().getMethod("getExtraCharge");
						Object o = mex.invoke(statsEntity);
						if (o instanceof Integer) extra = (Integer) o;
					} catch (Throwable ignored) {}
					try {
						java.lang.reflect.Method meff = statsEntity.getClass().getMethod("getEffectiveCharge");
						Object o = meff.invoke(statsEntity);
						if (o instanceof Integer) effectiveCharge = (Integer) o;
					} catch (Throwable ignored) {}
					// Only Integer results are taken. A method returning another type leaves the
					// default in place.
					if (effectiveCharge < 0) {
						try {
							java.lang.reflect.Method mc = statsEntity.getClass().getMethod("getCharge");
							Object o = mc.invoke(statsEntity);
							if (o instanceof Integer) effectiveCharge = (Integer) o;
							if (effectiveCharge >= 0 && extra > 0) effectiveCharge += extra;
						} catch (Throwable ignored) {}
					}
					try {
						java.lang.reflect.Method ml = statsEntity.getClass().getMethod("getLevelValue");
						Object ol = ml.invoke(statsEntity);
						if (ol instanceof Integer) levelValue = (Integer) ol;
					} catch (Throwable ignored) {}
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		} else {
			System.out.println("[DBG][BuilderGuiScreen] statsEntity == null; cannot read live stats");
		}
		// Формируем строки
		String hpLine = (maxHp > 0f) ? ("HP: " + Math.round(hp) + " / " + Math.round(maxHp)) : ("HP: —");
		String armorLine = "Armor: " + armor;
		String speedLine = String.format("Speed: %.2f", speed);
		String damageLine = String.format("Damage: %.2f", currentDamage);
		String chargeLine;
		// A negative charge means unknown. A negative maxCharge is shown as 0. Example: effective
		// 50, max 100, extra 10 gives "Charge: 50 / 100 (+10)".
		if (effectiveCharge < 0) {
			chargeLine = "Charge: — / —";
		} else {
			if (extra > 0) chargeLine = String.format("Charge: %d / %d (+%d)", effectiveCharge, (maxCharge >= 0 ? maxCharge : 0), extra);
			else chargeLine = "Charge: " + effectiveCharge + " / " + (maxCharge >= 0 ? maxCharge : 0);
		}
		// вертикально под заголовком (y = 33 +)
		int startX = 156;
		int startY = 33;
		int lineHeight = 12;
		// рисуем строки основным цветом
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(hpLine), startX, startY, color, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(armorLine), startX, startY + lineHeight, color, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(speedLine), startX, startY + lineHeight * 2, color, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(damageLine), startX, startY + lineHeight * 3, color, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(chargeLine), startX, startY + lineHeight * 4, color, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_idle = Button.m_253074_(Component.m_237115_("gui.warrobots.builder_gui.button_idle"), e -> {
			if (true) {
				// The button id goes to the server by packet, and handleButtonAction also runs
				// with the same id for the client player. The idle button sends 0 and the work
				// button sends 1.
				WarrobotsMod.PACKET_HANDLER.sendToServer(new BuilderGuiButtonMessage(0, x, y, z));
				BuilderGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 4, this.f_97736_ + 171, 46, 20).m_253136_();
		// The key strings are fixed. Another screen writing the same key into this shared map
		// replaces the stored button.
		guistate.put("button:button_idle", button_idle);
		this.m_142416_(button_idle);
		button_work = Button.m_253074_(Component.m_237115_("gui.warrobots.builder_gui.button_work"), e -> {
			if (true) {
				WarrobotsMod.PACKET_HANDLER.sendToServer(new BuilderGuiButtonMessage(1, x, y, z));
				BuilderGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 49, this.f_97736_ + 171, 46, 20).m_253136_();
		guistate.put("button:button_work", button_work);
		this.m_142416_(button_work);
	}
}
