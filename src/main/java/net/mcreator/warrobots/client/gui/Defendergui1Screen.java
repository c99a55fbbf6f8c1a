/*
 * Draws a 328 by 198 container screen for a robot. It shows a background texture with an offset
 * frame, a dark square holding a slowly spinning model of the robot's entity type, a title, and a
 * column of stats read from the robot. The constructor works out which entity the screen belongs
 * to, first by the menu's entity id looked up in the client world and then by the menu's linked
 * entity, and keeps that entity's type in guiEntityType. On each frame, m_88315_ draws the square
 * and title and builds a fresh dummy from guiEntityType for the model, while m_280003_ looks up a
 * stats entity again through the menu. m_7856_ adds four buttons, three of which send a
 * Defendergui1ButtonMessage with a code from 0 to 2 and the menu's x, y, z.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.network.Defendergui1ButtonMessage;
import net.mcreator.warrobots.world.inventory.Defendergui1Menu;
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

public class Defendergui1Screen extends AbstractContainerScreen<Defendergui1Menu> {
	/**
	 * Shared with Defendergui1Menu; m_7856_ stores each button here under a "button:<name>" key,
	 * so running m_7856_ again replaces the earlier entries.
	 */
	private final static HashMap<String, Object> guistate = Defendergui1Menu.guistate;
	private final Level world;
	/**
	 * Copied from the menu and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_idle;
	Button button_work;
	Button button_patrol;
	Button button_color;
	private static final int RENDER_X = 41;
	private static final int RENDER_Y = 54;
	private static final float RENDER_SCALE = 25f;
	// == Размеры / расположение квадрата ==
	// Передвинь эти значения, чтобы сдвигать весь square + текст
	private static final int RENDER_CENTER_X = 81;
	private static final int RENDER_CENTER_Y = 114;
	// Неподвижный масштаб
	private static final float RENDER_FIXED_SCALE = 28f;
	/**
	 * Side of the dark square in px. It is halved with integer division, so an odd size would put
	 * the extra pixel on the right and bottom edges.
	 */
	private static final int RENDER_SQUARE_SIZE = 72;
	/**
	 * The alpha byte is FF, so the square fully covers what was drawn beneath it.
	 */
	private static final int RENDER_SQUARE_COLOR = 0xFF0A0A0A;
	private static final int STATS_TEXT_COLOR = 0xFF58C7FF;
	private static final float FIXED_YAW = 180.0F;
	/**
	 * Lifts the square above the model anchor; with RENDER_CENTER_Y 114 and size 72, its top lands
	 * at 114 - 36 - 22 = 56 px below the screen origin.
	 */
	private static final int RENDER_SQUARE_OFFSET_UP = 22;
	/**
	 * Extra gap above the square, so the title's y works out to 56 - 12 - 28 = 16 px from the
	 * origin.
	 */
	private static final int RENDER_TITLE_OFFSET_UP = 28;
	private static final float FIXED_PITCH = 0.0F;
	/**
	 * Set only when the constructor finds a LivingEntity; m_7856_ derives targetEntityId from it,
	 * while drawing uses guiEntityType instead.
	 */
	private LivingEntity renderEntity = null;
	// последний присвоенный тип сущности (чтобы мы могли всегда попытаться создать dummy)
	private EntityType<?> guiEntityType = null;
	// id сущности, которую нужно рендерить (если нет — берем ту, что переданa через renderEntity в конструкторе)
	private int targetEntityId = -1;

	/**
	 * The lookups run in order: the menu id, then the linked entity, then renderEntity's id. Each
	 * step swallows its own exceptions, so a failing lookup leaves the fields at -1 and null and
	 * the screen still opens.
	 */
	public Defendergui1Screen(Defendergui1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixes the screen size at 328 by 198, the same size m_7286_ uses to draw the background
		// texture.
		this.f_97726_ = 328;
		this.f_97727_ = 198;
		// Попробуем получить id сущности для рендера; сначала через геттер меню,
// иначе через getLinkedEntity().
		int id = -1;
		try {
			try {
				id = container.getEntityId();
			} catch (Throwable ignored) {
			}
			// The id is resolved only when the client world exists; with no world, targetEntityId
			// stays -1 and the linked-entity fallback below runs.
			if (id >= 0 && net.minecraft.client.Minecraft.m_91087_().f_91073_ != null) {
				net.minecraft.world.entity.Entity e = net.minecraft.client.Minecraft.m_91087_().f_91073_.m_6815_(id);
				if (e instanceof LivingEntity le) {
					this.renderEntity = le;
					this.guiEntityType = le.m_6095_();
					this.targetEntityId = le.m_19879_();
				} else {
					// A missing or non-living entity keeps its id here but leaves guiEntityType
					// null, and because the id is now non-negative the fallback below is skipped,
					// so no model gets drawn.
					this.targetEntityId = id;
				}
			}
		} catch (Exception ignored) {
		}
		// Runs only when the id lookup produced nothing. Unlike the first path, it records the
		// type of a non-living linked entity too, though only a living one becomes renderEntity.
		if (this.targetEntityId < 0) {
			// Пробуем получить связанную сущность через getLinkedEntity()
			try {
				Entity linked = container.getLinkedEntity();
				if (linked != null) {
					if (linked instanceof LivingEntity le2) {
						this.renderEntity = le2;
					}
					this.guiEntityType = linked.m_6095_();
					this.targetEntityId = linked.m_19879_();
				}
			} catch (Throwable ignored) {
			}
		}
		// как fallback — используем renderEntity (если он найден)
		if (this.targetEntityId < 0 && this.renderEntity != null) {
			this.targetEntityId = this.renderEntity.m_19879_();
		}
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/defendergui_1.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super draws first, so the square, title and model are painted over it; m_280072_ runs
		// last so its output sits on top.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// --- Сначала рисуем тёмный квадрат (под сущностью) ---
// RENDER_CENTER_X/Y используются и в renderStaticEntityInGui,
// поэтому используем те же координаты, чтобы квадрат точно совпадал.
		int squareHalf = RENDER_SQUARE_SIZE / 2;
		// Worked numbers: half is 36, so the square spans x 45..117 and y 56..128 from the screen
		// origin, centred on x 81.
		int squareLeft = this.f_97735_ + RENDER_CENTER_X - squareHalf;
		int squareTop = this.f_97736_ + RENDER_CENTER_Y - squareHalf - RENDER_SQUARE_OFFSET_UP;
		int squareRight = squareLeft + RENDER_SQUARE_SIZE;
		int squareBottom = squareTop + RENDER_SQUARE_SIZE;
		// рисуем сплошной тёмный прямоугольник поверх GUI текстуры
		guiGraphics.m_280509_(squareLeft, squareTop, squareRight, squareBottom, RENDER_SQUARE_COLOR);
		// --- Название сущности над квадратом ---
		String title = "Droid d14d";
		// вычисляем ширину текста для точного позиционирования (центрирование)
		int titleWidth = this.f_96547_.m_92895_(title);
		// Centring example: a title 60 px wide starts at 81 - 30 = 51 px from the origin.
		int titleX = this.f_97735_ + RENDER_CENTER_X - (titleWidth / 2);
		int titleY = squareTop - 12 - RENDER_TITLE_OFFSET_UP; // над верхней границей квадрата
// Рисуем текст (без тени) белым цветом
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(title), titleX, titleY, 0xFFFFFFFF, false);
		// The model is drawn through this same pose stack at x 81, y 114, which lies in the lower
		// part of the square (y 56..128).
		PoseStack poseStack = guiGraphics.m_280168_();

		// фиксированный масштаб: можно изменить RENDER_FIXED_SCALE для крупнее/мельче
		renderStaticEntityInGui(this.guiEntityType, poseStack, RENDER_CENTER_X, RENDER_CENTER_Y, RENDER_FIXED_SCALE, FIXED_YAW, FIXED_PITCH);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint and turns on alpha blending so transparent texture pixels blend
		// with what lies beneath; blending is switched off again after both draws.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Stretches the whole texture, declared as 328 by 198, over the screen rectangle.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Рисуем 5679.png как декоративную рамку со смещением (-4, -12) px
		guiGraphics.m_280163_(
			new ResourceLocation("warrobots:textures/screens/5679.png"),
			this.f_97735_ - 4, this.f_97736_ - 12, // x, y
			0, 0,
			340, 220,   // ширина, высота
			340, 220
		);
		RenderSystem.disableBlend();
	}

	/**
	 * Creates a new entity of entityType on every call, poses it, and renders it at (relCenterX,
	 * relCenterY) from the screen origin. Any failure, including a null entityType throwing inside
	 * m_20615_, either returns or is caught, so the screen keeps drawing without a model.
	 */
	private void renderStaticEntityInGui(EntityType<?> entityType, PoseStack poseStack, int relCenterX, int relCenterY, float scale, float yaw, float pitch) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null)
			return;
		int centerX = this.f_97735_ + relCenterX;
		int centerY = this.f_97736_ + relCenterY;
		Entity dummyEntity;
		try {
			dummyEntity = entityType.m_20615_(mc.f_91073_);
		} catch (Throwable t) {
			return;
		}
		// Only living entities are drawn, because the posing below writes LivingEntity rotation
		// fields.
		if (dummyEntity == null || !(dummyEntity instanceof LivingEntity))
			return;
		LivingEntity livingDummy = (LivingEntity) dummyEntity;
		// угловая скорость вращения (градусы в тик)
		final float ROTATION_SPEED_DEG_PER_TICK = 1.0f;
		float gameTicks = mc.f_91073_.m_46467_();
		float frame = Minecraft.m_91087_().m_91296_();
		// Spin follows world game time plus the frame fraction at one degree per tick, so a full
		// turn takes 360 ticks; for example, time 1000 and fraction 0.5 give 1000.5 % 360 = 280.5.
		float spin = ((gameTicks + frame) * ROTATION_SPEED_DEG_PER_TICK) % 360.0F;
		// смещение, чтобы фронт модели/лицо смотрело на зрителя
		final float OFFSET_FACE_TO_CAMERA = 180.0F;
		// With yaw = FIXED_YAW = 180, the two 180 offsets add up to a full turn, so the example
		// gives 640.5, the same facing as 280.5.
		float finalYaw = OFFSET_FACE_TO_CAMERA + spin + yaw;
		float finalPitch = pitch;
		try {
			// Устанавливаем ориентацию dummy
			livingDummy.m_146922_(finalYaw);
			livingDummy.f_20885_ = finalYaw;
			livingDummy.m_146926_(finalPitch);
			livingDummy.f_20883_ = finalYaw;
			livingDummy.f_20884_ = finalYaw;
			livingDummy.f_20886_ = finalYaw;
			livingDummy.f_19860_ = finalPitch;
			livingDummy.f_19859_ = finalYaw;
			// Попытаемся сбросить анимационные счётчики ходьбы, чтобы избежать "дёрганий"
			// limbSwing / limbSwingAmount — имена могут отличаться, поэтому рефлексией
			try {
				// getDeclaredField throws when LivingEntity declares no field by this exact name;
				// the catch then leaves the dummy's value as it was created.
				java.lang.reflect.Field limbSwingField = net.minecraft.world.entity.LivingEntity.class.getDeclaredField("limbSwing");
				limbSwingField.setAccessible(true);
				limbSwingField.setFloat(livingDummy, 0.0F);
			} catch (Throwable ignored) {
			}
			try {
				java.lang.reflect.Field limbSwingAmountField = net.minecraft.world.entity.LivingEntity.class.getDeclaredField("limbSwingAmount");
				limbSwingAmountField.setAccessible(true);
				limbSwingAmountField.setFloat(livingDummy, 0.0F);
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
		}
		// The push, draw and flush share one try, and the finally block pops the pose and
		// reapplies the model-view matrix, so the matrix is restored even if rendering throws.
		try {
			// --- Подготовка pose и матрицы ---
			poseStack.m_85836_();
			// translate — переносим центр рендеринга в центр gui
			poseStack.m_85837_((double) centerX, (double) centerY, 1000.0D);
			// scale — равномерный масштаб
			poseStack.m_85841_(scale, scale, scale);
			// Поворачиваем модель на 180°, чтобы она смотрела "лицом" на зрителя
			poseStack.m_252781_(com.mojang.math.Axis.f_252403_.m_252977_(180f));
			// Применяем обновлённую матрицу модели в шейдеры (важно перед рендером)
			RenderSystem.applyModelViewMatrix();
			// --- Рендерим объект через EntityRenderDispatcher ---
			EntityRenderDispatcher dispatcher = mc.m_91290_();
			// This buffer source is flushed by m_109911_ straight after the draw, before the
			// finally block pops the pose.
			MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
			// Полная яркость (15/15)
			int packedLight = LightTexture.m_109885_(15, 15);
			// используем 0 для неподвижной модели
			float fixedPartialTicks = 0.0F;
			// Zero offsets and zero partial ticks, so all placement comes from the translate,
			// scale and rotation above.
			dispatcher.m_114384_(livingDummy, 0.0D, 0.0D, 0.0D, 0.0F, fixedPartialTicks, poseStack, bufferSource, packedLight);
			bufferSource.m_109911_();
		} catch (Throwable ignored) {
			// если рендер падает — не убиваем GUI
		} finally {
			// Всегда pops матрицу и восстанавливаем матрицу у шейдера
			poseStack.m_85849_();
			RenderSystem.applyModelViewMatrix();
		}
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is consumed here: m_6915_ is called on f_96541_.f_91074_ and true is returned, so
		// super never sees that key, while every other key goes to super.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Stats are looked up again on every call rather than cached, so the panel follows the
		// entity's current values.
		int color = STATS_TEXT_COLOR;
		double currentDamage = 0.0D;

		int levelValue = 1;

		// 1) Пытаемся получить сущность для статистики: сначала linked entity через меню, потом по id из меню, потом guiEntityType->dummy
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("Defender"), 156, 21, color, false);
		// Lookup order: the menu's linked entity, then the menu's id in the client world, then a
		// new dummy of guiEntityType. Only a LivingEntity is accepted; if none is found, every
		// stat keeps its default below.
		LivingEntity statsEntity = null;
		try {
			if (this.f_97732_ != null) {
				Entity linked = null;
				try {
					linked = this.f_97732_.getLinkedEntity();
				} catch (Throwable ignored) {
				}
				if (linked == null) {
					try {
						int eid = this.f_97732_.getEntityId();
						if (eid >= 0 && this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
							Entity clientEnt = this.f_96541_.f_91073_.m_6815_(eid);
							if (clientEnt != null)
								linked = clientEnt;
						}
					} catch (Throwable ignored) {
					}
				}
				if (linked instanceof LivingEntity) {
					statsEntity = (LivingEntity) linked;
				}
			}
		} catch (Throwable ignored) {
		}
		// 2) Если не нашли живую сущность — пытаемся создать dummy по типу
		try {
			// A dummy holds only freshly created values, so in that case the panel shows the
			// type's starting stats.
			if (statsEntity == null && this.guiEntityType != null && this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
				Entity d = this.guiEntityType.m_20615_(this.f_96541_.f_91073_);
				if (d instanceof LivingEntity) {
					statsEntity = (LivingEntity) d;
				}
			}
		} catch (Throwable ignored) {
		}
		// --- Имя сущности (кастомное или локализованное) ---
		if (statsEntity != null) {
			try {
				// The name is drawn at (10, 10), apart from the stat column at x 156.
				String displayName = statsEntity.m_5446_().getString();
				guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(displayName), 10, 10, color, false);
			} catch (Throwable ignored) {
			}
		}
		// 3) Берём характеристики безопасно (от найденной сущности, иначе дефолты)
		float hp = 0f;
		// Defaults shown when no entity is found or a getter throws: HP 0 / 0, armor 0, speed
		// 0.00, damage 0.00, charge 0 / 100, level 1.
		float maxHp = 0f;
		int armor = 0;
		double speed = 0.0D;
		// charge: try multiple getters
		int chargeCur = 0;
		int chargeMax = 100;
		if (statsEntity != null) {
			// HP, armor, speed...
			try {
				hp = statsEntity.m_21223_();
			} catch (Throwable ignored) {
			}
			try {
				maxHp = statsEntity.m_21233_();
			} catch (Throwable ignored) {
			}
			try {
				armor = statsEntity.m_21230_();
			} catch (Throwable ignored) {
			}
			try {
				// The attribute instance is checked for null before m_22135_ is read; a null
				// leaves speed at 0.
				if (statsEntity.m_21051_(Attributes.f_22279_) != null)
					speed = statsEntity.m_21051_(Attributes.f_22279_).m_22135_();
			} catch (Throwable ignored) {
			}
			// damage: сначала пытаемся взять точное значение через getter на сущности, иначе атрибут
			try {
				// DefenderEntity uses its own getSyncedAttackDamage instead of the attribute;
				// other living types fall back to attribute f_22281_ when it is present.
				if (statsEntity instanceof DefenderEntity defender) {
					// Берём синхронизированное значение урона
					currentDamage = defender.getSyncedAttackDamage();
				} else if (statsEntity.m_21051_(Attributes.f_22281_) != null) {
					currentDamage = statsEntity.m_21051_(Attributes.f_22281_).m_22135_();
				}
			} catch (Throwable ignored) {
			}
			try {
				if (statsEntity instanceof DefenderEntity) {
					DefenderEntity defender = (DefenderEntity) statsEntity;
					// getCharge is tried only when getEffectiveCharge throws. Max charge and level
					// each have their own try, so one failure leaves the others intact.
					try {
						chargeCur = defender.getEffectiveCharge();
					} catch (Throwable t) {
						try {
							chargeCur = defender.getCharge();
						} catch (Throwable ignored) {
						}
					}
					try {
						chargeMax = defender.getMaxCharge();
					} catch (Throwable ignored) {
					}
					try {
						levelValue = defender.getLevelValue();
					} catch (Throwable ignored) {
					}
				} else if (statsEntity instanceof BuilderEntity) {
					BuilderEntity be = (BuilderEntity) statsEntity;
					try {
						chargeCur = be.getEffectiveCharge();
					} catch (Throwable t) {
						try {
							chargeCur = be.getCharge();
						} catch (Throwable ignored) {
						}
					}
					try {
						chargeMax = be.getMaxCharge();
					} catch (Throwable ignored) {
					}
					try {
						levelValue = be.getLevelValue();
					} catch (Throwable ignored) {
					}
				} else {
					try {
						// Other types are probed by reflection for public methods with the same
						// names; a result that is not an Integer is ignored and the default stays.
						Method meff = statsEntity.getClass().getMethod("getEffectiveCharge");
						Object o = meff.invoke(statsEntity);
						if (o instanceof Integer)
							chargeCur = (Integer) o;
					} catch (NoSuchMethodException nsme) {
						// Reached only when getEffectiveCharge does not exist: charge becomes
						// getCharge + getExtraCharge, each counted as 0 if missing, so 40 and 10
						// give 50.
						try {
							int base = 0, extra = 0;
							try {
								Method mbase = statsEntity.getClass().getMethod("getCharge");
								Object ob = mbase.invoke(statsEntity);
								if (ob instanceof Integer)
									base = (Integer) ob;
							} catch (Throwable ignored) {
							}
							try {
								Method mex = statsEntity.getClass().getMethod("getExtraCharge");
								Object oe = mex.invoke(statsEntity);
								if (oe instanceof Integer)
									extra = (Integer) oe;
							} catch (Throwable ignored) {
							}
							chargeCur = base + extra;
						} catch (Throwable ignored) {
						}
					} catch (Throwable ignored) {
					}
					try {
						Method m2 = statsEntity.getClass().getMethod("getMaxCharge");
						Object o2 = m2.invoke(statsEntity);
						if (o2 instanceof Integer)
							chargeMax = (Integer) o2;
					} catch (Throwable ignored) {
					}
					try {
						Method ml = statsEntity.getClass().getMethod("getLevelValue");
						Object ol = ml.invoke(statsEntity);
						if (ol instanceof Integer)
							levelValue = (Integer) ol;
					} catch (Throwable ignored) {
					}
				}
			} catch (Throwable ignored) {
			}
		}
		// 4) Рендерим данные последовательно с явными Y-координатами (чтобы не было "наложения")
		int startX = 156;
		// Lines are 12 px apart starting at y 33: HP 33, Armor 45, Speed 57, Damage 69, Charge 81.
		int startY = 33;
		int lineHeight = 12;
		// Math.round turns, for example, 19.5 HP into 20 in the text.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("HP: " + Math.round(hp) + " / " + Math.round(maxHp)), startX, startY, color, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Armor: " + armor), startX, startY + (lineHeight * 1), color, false);
		// %.2f prints two decimals, so a damage of 4 shows as 4.00.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(String.format("Speed: %.2f", speed)), startX, startY + (lineHeight * 2), color, false);
		// Damage line — значение, взятое через getter у сущности (или атрибуты)
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(String.format("Damage: %.2f", currentDamage)), startX, startY + (lineHeight * 3), color, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Charge: " + chargeCur + " / " + chargeMax), startX, startY + (lineHeight * 4), color, false);

		// The level label comes from a translation key, while its number is drawn separately at x
		// 72.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.cvb.label_lvl"), 52, 34, color, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(Integer.toString(levelValue)), 72, 34, 0xFFAA00, false);
	}

	@Override
	public void m_7856_() {
		// After super, targetEntityId is recomputed from renderEntity alone, so an id that the
		// constructor kept for a non-living entity becomes -1 here.
		super.m_7856_();
		// Если конструктор нашёл реальную сущность — используем её ID.
		if (this.renderEntity != null) {
			this.targetEntityId = this.renderEntity.m_19879_();
		} else {
			// Иначе обнуляем
			this.targetEntityId = -1;
		}
		// The row 171 px down holds buttons at x 4, 49 and 94; each click sends only a code (0
		// idle, 1 work, 2 patrol) plus the menu's x, y, z to the server.
		this.button_idle = Button.m_253074_(Component.m_237115_("gui.warrobots.defendergui_1.button_idle"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Defendergui1ButtonMessage(0, x, y, z));
		}).m_252987_(this.f_97735_ + 4, this.f_97736_ + 171, 46, 20).m_253136_();
		guistate.put("button:button_idle", this.button_idle);
		this.m_142416_(this.button_idle);
		this.button_work = Button.m_253074_(Component.m_237115_("gui.warrobots.defendergui_1.button_work"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Defendergui1ButtonMessage(1, x, y, z));
		}).m_252987_(this.f_97735_ + 49, this.f_97736_ + 171, 46, 20).m_253136_();
		guistate.put("button:button_work", this.button_work);
		this.m_142416_(this.button_work);
		this.button_patrol = Button.m_253074_(Component.m_237115_("gui.warrobots.defendergui_1.button_patrol"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Defendergui1ButtonMessage(2, x, y, z));
		}).m_252987_(this.f_97735_ + 94, this.f_97736_ + 171, 56, 20).m_253136_();
		guistate.put("button:button_patrol", this.button_patrol);
		this.m_142416_(this.button_patrol);
		this.button_color = Button.m_253074_(Component.m_237115_("gui.warrobots.defendergui_1.button_color"), e -> {
		}).m_252987_(this.f_97735_ + 4, this.f_97736_ + 150, 51, 20).m_253136_();
		guistate.put("button:button_color", this.button_color);
		this.m_142416_(this.button_color);
	}
}
