package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.network.Tankgui1ButtonMessage;
import net.mcreator.warrobots.world.inventory.Tankgui1Menu;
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
 * Screen for the tank menu: resolves one target entity when it opens, draws a spinning copy of its
 * type in a dark square, lists its stats, and sends command buttons to the server with that
 * entity's id.
 */
public class Tankgui1Screen extends AbstractContainerScreen<Tankgui1Menu> {
    /**
     * This map is shared with the menu class, so the button entries stored in it are visible
     * outside this screen.
     */
    private final static HashMap<String, Object> guistate = Tankgui1Menu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    Button button_idle;
    Button button_work;
    Button button_patrol;
    Button button_color;

    // Константы рендера
    private static final int RENDER_X = 41;
    private static final int RENDER_Y = 54;
    private static final float RENDER_SCALE = 25.0f;
    /**
     * Render centre relative to the panel's top-left corner: (41 + 40, 54 + 60) = (81, 114).
     */
    private static final int RENDER_CENTER_X = RENDER_X + 40;
    private static final int RENDER_CENTER_Y = RENDER_Y + 60;
    private static final float RENDER_FIXED_SCALE = 10.0f;                     // ЕДИНЫЙ масштаб для всех сущностей в GUI
    private static final int RENDER_SQUARE_SIZE = 72;
    private static final int RENDER_SQUARE_COLOR = 0xFF0A0A0A;
    private static final int STATS_TEXT_COLOR = 0xFF58C7FF;

    // Базовый yaw модели в GUI (к нему добавляется вращение).
    private static final float FIXED_YAW = 180.0f;

    // Смещения, чтобы рамка и наш заголовок были выше — меняй эти значения чтобы поднять всё
    // Если нужно поднять — увеличивай RENDER_SQUARE_OFFSET_UP и RENDER_TITLE_OFFSET_UP
    private static final int RENDER_SQUARE_OFFSET_UP = 22; // поднять рамку на 22 px
    private static final int RENDER_TITLE_OFFSET_UP = 28;  // наш заголовок ещё выше (будет над рамкой)

    private static final float FIXED_PITCH = 0.0f;

    /**
     * These three values are set once in the constructor and are read by the renderer and the
     * button handlers.
     */
    private LivingEntity renderEntity = null;
    private EntityType<?> guiEntityType = null;
    private int targetEntityId = -1;

    public Tankgui1Screen(Tankgui1Menu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x; this.y = container.y; this.z = container.z;
        this.entity = container.entity;
        // Panel size 328 x 198; the background textures and the square layout below assume this
        // size.
        this.f_97726_ = 328; this.f_97727_ = 198;

        // Сначала пытаемся получить живую сущность на клиенте по id из контейнера
        // и запомнить её тип для рендера.
        int id = -1;
        // Only a living entity counts as fully resolved. A known id whose entity is missing or not
        // living still gets stored, and the linked-entity fallback below still looks for the type.
        try {
            try {
                id = container.getEntityId();
            } catch (Throwable ignored) {}

            if (id >= 0 && Minecraft.m_91087_().f_91073_ != null) {
                Entity e = Minecraft.m_91087_().f_91073_.m_6815_(id);
                if (e instanceof LivingEntity le) {
                    renderEntity = le;
                    guiEntityType = le.m_6095_();
                    targetEntityId = le.m_19879_();
                } else {
                    // если сущности нет — запомним id (на будущее)
                    targetEntityId = id;
                }
            }
        } catch (Exception ignored) {}

        // Fallback: если id не найден — берём связанную сущность из контейнера
        if (guiEntityType == null) {
            // This runs only when no type was found above. A non-living linked entity still sets
            // the type and id, but renderEntity stays null, so the renderer draws nothing for it.
            try {
                Entity linked = container.getLinkedEntity();
                if (linked != null) {
                    if (linked instanceof LivingEntity le2) renderEntity = le2;
                    guiEntityType = linked.m_6095_();
                    targetEntityId = linked.m_19879_();
                }
            } catch (Throwable ignored) {}
        }

        // На всякий случай сохранение id (если найден)
        if (targetEntityId < 0 && renderEntity != null) targetEntityId = renderEntity.m_19879_();
    }

    private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/tankgui_1.png");

    /* ------------------- render entire screen ------------------- */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The parent draws the background and labels first. The square, title and model below are
        // drawn after it, so they sit on top of the panel.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // --- square background (поднимаем квадрат вверх через RENDER_SQUARE_OFFSET_UP) ---
        int squareHalf = RENDER_SQUARE_SIZE / 2;
        // Worked example: square x runs from leftPos + 81 - 36 = leftPos + 45 to leftPos + 117.
        int squareLeft = this.f_97735_ + RENDER_CENTER_X - squareHalf;
        // Worked example: top = topPos + 114 - 36 - 22 = topPos + 56, and the bottom is topPos +
        // 128.
        int squareTop  = this.f_97736_ + RENDER_CENTER_Y - squareHalf - RENDER_SQUARE_OFFSET_UP;
        int squareRight  = squareLeft + RENDER_SQUARE_SIZE;
        int squareBottom = squareTop + RENDER_SQUARE_SIZE;
        guiGraphics.m_280509_(squareLeft, squareTop, squareRight, squareBottom, RENDER_SQUARE_COLOR);

        // --- наш заголовок: "Droid r12t" — рисуем над рамкой ---
        String title = "Droid r12t";
        int titleWidth = this.f_96547_.m_92895_(title);
        int titleX = this.f_97735_ + RENDER_CENTER_X - titleWidth / 2;
        // With the square top at topPos + 56, the title lands at topPos + 56 - 12 - 28 = topPos +
        // 16.
        int titleY = squareTop - 12 - RENDER_TITLE_OFFSET_UP; // 12 — небольшой запас, можно менять
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(title), titleX, titleY, 0xFFFFFFFF, false);

        // --- Entity render ---
        PoseStack ps = guiGraphics.m_280168_();
       // Centre coordinates are panel-relative here; the renderer adds leftPos and topPos itself.
       // A null type draws nothing.
       renderStaticEntityInGui(guiEntityType, ps, RENDER_CENTER_X, RENDER_CENTER_Y, RENDER_FIXED_SCALE, FIXED_YAW, FIXED_PITCH);

        // Tooltips are drawn last so they stay above the entity model.
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Blend is enabled so the alpha of both textures is honoured, then disabled again to leave
        // the render state as it was found.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        // This image is drawn after the main panel and covers it. It is 340 x 220 at offset (-4,
        // -12), so it reaches 4 px left, 12 px up, 8 px right and 10 px down past the 328 x 198
        // panel.
        guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/5679.png"), this.f_97735_ - 4, this.f_97736_ -12, 0, 0, 340, 220, 340, 220);
        RenderSystem.disableBlend();
    }

    /* ----------------------------- entity renderer (GUI) ---------------------------- */

    /**
     * Создаёт временную dummy-сущность заданного типа и рендерит её напрямую через EntityRenderDispatcher.
     * Работает только на клиенте. Не трогает серверные данные реального entity (только временные объекты).
     */
    private void renderStaticEntityInGui(EntityType<?> entityType, PoseStack poseStack,
                                         int relCenterX, int relCenterY,
                                         float scale, float baseYaw, float pitch) {
        // A fresh entity of the type is built on every frame. The live entity is never posed or
        // moved, and without a client level nothing is drawn.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        int centerX = this.f_97735_ + relCenterX;
        int centerY = this.f_97736_ + relCenterY;

        // создаём временную сущность
        Entity dummyEntity;
        // A null entityType throws inside this try and is swallowed, so a screen with no resolved
        // type shows an empty square.
        try {
            dummyEntity = entityType.m_20615_(mc.f_91073_);
        } catch (Throwable t) {
            // Если не удалось создать — ничего не делаем (не крашим GUI)
            return;
        }
        if (dummyEntity == null) return;

        if (!(dummyEntity instanceof LivingEntity livingDummy)) {
            // если не LivingEntity — не обрабатываем (можно расширить при желании)
            return;
        }

        // --- вычисляем анимированный yaw для полного разворота 360° ---
        // каждый тик добавляем угол (скорость в градусах/тик). Полный оборот = 360 / ROTATION_SPEED_DEG_PER_TICK тиков.
        final float ROTATION_SPEED_DEG_PER_TICK = 1.0f; // <-- уменьши/увеличь для скорости вращения
        // Spin comes from world time plus the partial tick, at 1 degree per tick, so one full turn
        // takes 360 ticks. Example: tick 1000 with a partial of 0.5 gives 1000.5 % 360 = 280.5
        // degrees.
        float gameTicks = (float) mc.f_91073_.m_46467_(); // игровое время мира
        float frame = mc.m_91296_(); // дробная часть тика (плавность)
        float spin = ((gameTicks + frame) * ROTATION_SPEED_DEG_PER_TICK) % 360.0f;

        // Поворот модели на 180° чтобы "смотреть в камеру". Добавляем spin.
        final float OFFSET_FACE_TO_CAMERA = 180.0f;
        // With the example spin this is 180 + 280.5 + 180 = 640.5; the sum is not wrapped back
        // into 0..360.
        float finalYaw = OFFSET_FACE_TO_CAMERA + spin + baseYaw; // baseYaw оставим FIXED_YAW (если хочешь добавлять ещё смещение)

        float finalPitch = pitch;

        // The render call below passes yaw 0 and a partial tick of 0, so rotation comes only from
        // these entity fields. Current, previous, body and head values are all set alike so that
        // any interpolation between them gives the same angle.
        try {
            // Основные поля, которые рендерер читает при семплинге — ставим все одинаково
            livingDummy.m_146922_(finalYaw);
            livingDummy.f_20885_ = finalYaw;
            livingDummy.m_146926_(finalPitch);
            livingDummy.f_20883_ = finalYaw;
            livingDummy.f_20884_ = finalYaw;
            livingDummy.f_20886_ = finalYaw;
            livingDummy.f_19860_ = finalPitch;
            livingDummy.f_19859_ = finalYaw;

            // Сбросим limbSwing, чтобы анимация конечностей не накапливалась (опционально)
            try {
                // The fields are looked up by these exact names. If one is not found, it is
                // skipped and the entity still renders.
                Field limbSwingField = LivingEntity.class.getDeclaredField("limbSwing");
                limbSwingField.setAccessible(true);
                limbSwingField.setFloat(livingDummy, 0.0F);
            } catch (Throwable ignored) {}
            try {
                Field limbSwingAmountField = LivingEntity.class.getDeclaredField("limbSwingAmount");
                limbSwingAmountField.setAccessible(true);
                limbSwingAmountField.setFloat(livingDummy, 0.0F);
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {
            // если не удалось выставить поворот — всё равно рендерим
        }

        // Рендерим с фиксированным освещением и без интерполяции
        try {
            poseStack.m_85836_();
            // A z of 1000 puts the model in front of the flat GUI layers drawn before it.
            poseStack.m_85837_(centerX, centerY, 1000.0D);
            poseStack.m_85841_(scale, scale, scale);
            // дополнительно повернём на 180° чтобы визуально смотрела в камеру (можно убрать)
            poseStack.m_252781_(Axis.f_252403_.m_252977_(OFFSET_FACE_TO_CAMERA));

            // Applied after the push and again after the pop so the render system matrix matches
            // the pose stack on both sides.
            RenderSystem.applyModelViewMatrix();

            EntityRenderDispatcher dispatcher = mc.m_91290_();
            MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

            // фиксированный полноярко освещённый режим (максимум света)
            int packedLight = LightTexture.m_109885_(15, 15);

            // Важно: фиксируем partialTicks = 0.0f, чтобы не было интерполяции/плавного движения
            float fixedPartialTicks = 0.0f;

            // Используем стандартный рендер; поворот уже выставлен на самой сущности
            dispatcher.m_114384_(livingDummy, 0.0D, 0.0D, 0.0D, 0.0f, fixedPartialTicks, poseStack, bufferSource, packedLight);
            // Flushes the buffered entity geometry before the pose is popped.
            bufferSource.m_109911_();
        } catch (Throwable t) {
            // если рендер упал — откатываем matrix и продолжаем
            return;
        } finally {
            // This pop runs even when the catch returns, so the earlier push is always balanced.
            poseStack.m_85849_();
            RenderSystem.applyModelViewMatrix();
        }
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key 256 is consumed here and closes the container through the player instead of going to
        // the parent handler.
        if (key == GLFW.GLFW_KEY_ESCAPE) { this.f_96541_.f_91074_.m_6915_(); return true; }
        return super.m_7933_(key, b, c);
    }

    /**
     * Stats are looked up again on every frame: first the menu's linked entity, then the menu id
     * in the client world, and last a fresh instance of the stored type.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // === Заголовок ===
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("Tank"), 156, 21, STATS_TEXT_COLOR, false);

        // --- STATS: читаем значения с сущности (уверенно) + рисуем в колонку ниже заголовка ---
        // Сначала связанная сущность из menu, затем поиск по menu.getEntityId() в клиентском мире
        LivingEntity statsEntity = null;
        try {
            if (this.f_97732_ != null) {
                Entity linked = null;
                try { linked = this.f_97732_.getLinkedEntity(); } catch (Throwable ignored) {}
                if (linked == null) {
                    try {
                        int eid = this.f_97732_.getEntityId();
                        if (eid >= 0 && this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
                            Entity clientEnt = this.f_96541_.f_91073_.m_6815_(eid);
                            if (clientEnt != null) linked = clientEnt;
                        }
                    } catch (Throwable ignored) {}
                }
                if (linked instanceof LivingEntity) statsEntity = (LivingEntity) linked;
            }
        } catch (Throwable ignored) {}

        // fallback: если не нашли сущность, пробуем создать dummy с сохранённым типом (как в рендере)
        try {
            // A freshly built entity only carries the type's defaults, so these numbers do not
            // reflect the real robot.
            if (statsEntity == null && this.guiEntityType != null && this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
                Entity d = this.guiEntityType.m_20615_(this.f_96541_.f_91073_);
                if (d instanceof LivingEntity) statsEntity = (LivingEntity) d;
            }
        } catch (Throwable ignored) {}

        // --- рисуем имя сущности (если найдено) ---
        if (statsEntity != null) {
            try {
                String displayName = statsEntity.m_5446_().getString();
                guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(displayName), 10, 10, STATS_TEXT_COLOR, false);
            } catch (Throwable ignored) {}
        }

        // Defaults shown when no entity is found or a getter fails: HP 0 / 0, armor 0, level 1,
        // charge 0 / 100.
        float hp = 0.0f;
        float maxHp = 0.0f;
        int armor = 0;
        double speed = 0.0;

        // Уровень даём дефолтный =1
        int level = 1;

        // Заряд: текущий и максимальный
        int chargeCur = 0;
        int chargeMax = 100;

        // Урон
        double currentDamage = 0.0;

        if (statsEntity != null) {
            try { hp = statsEntity.m_21223_(); } catch (Throwable ignored) {}
            try { maxHp = statsEntity.m_21233_(); } catch (Throwable ignored) {}
            try { armor = statsEntity.m_21230_(); } catch (Throwable ignored) {}
            try {
                if (statsEntity.m_21051_(Attributes.f_22279_) != null)
                    speed = statsEntity.m_21051_(Attributes.f_22279_).m_22135_();
            } catch (Throwable ignored) {}

            // Урон — безопасно
            try {
                // Tanks report a synced damage value; other entities use their attack damage
                // attribute, and 0 is kept if it is absent.
                if (statsEntity instanceof TankEntity) {
                    currentDamage = ((TankEntity) statsEntity).getSyncedAttackDamage();
                } else {
                    if (statsEntity.m_21051_(Attributes.f_22281_) != null)
                        currentDamage = statsEntity.m_21051_(Attributes.f_22281_).m_22135_();
                }
            } catch (Throwable ignored) {}

            // заряд / уровень через instanceof или reflection — безопасно
            try {
                // If getEffectiveCharge throws, getCharge is used instead; each getter failure
                // keeps the default.
                if (statsEntity instanceof TankEntity) {
                    TankEntity tank = (TankEntity) statsEntity;
                    // effective: pref getEffectiveCharge(), fallback getCharge()
                    try { chargeCur = tank.getEffectiveCharge(); } catch (Throwable t) {
                        try { chargeCur = tank.getCharge(); } catch (Throwable ignored) {}
                    }
                    try { chargeMax = tank.getMaxCharge(); } catch (Throwable ignored) {}
                    try { level = tank.getLevelValue(); } catch (Throwable ignored) {}
                } else if (statsEntity instanceof BuilderEntity) {
                    BuilderEntity be = (BuilderEntity) statsEntity;
                    try { chargeCur = be.getEffectiveCharge(); } catch (Throwable t) {
                        try { chargeCur = be.getCharge(); } catch (Throwable ignored) {}
                    }
                    try { chargeMax = be.getMaxCharge(); } catch (Throwable ignored) {}
                    try { level = be.getLevelValue(); } catch (Throwable ignored) {}
                } else {
                    // reflection: getEffectiveCharge / getMaxCharge / getLevelValue
                    try {
                        // If this method exists but returns something that is not an Integer, the
                        // charge stays 0 and no fallback is tried. Exceptions other than
                        // NoSuchMethodException also end up with no fallback.
                        java.lang.reflect.Method meff = statsEntity.getClass().getMethod("getEffectiveCharge");
                        Object o = meff.invoke(statsEntity);
                        if (o instanceof Integer) chargeCur = (Integer) o;
                    } catch (NoSuchMethodException nsme) {
                        // Without getEffectiveCharge, the charge is getCharge + getExtraCharge,
                        // and each missing part counts as 0.
                        try {
                            int base = 0, extra = 0;
                            try {
                                java.lang.reflect.Method mbase = statsEntity.getClass().getMethod("getCharge");
                                Object ob = mbase.invoke(statsEntity);
                                if (ob instanceof Integer) base = (Integer) ob;
                            } catch (Throwable ignored) {}
                            try {
                                java.lang.reflect.Method mex = statsEntity.getClass().getMethod("getExtraCharge");
                                Object oe = mex.invoke(statsEntity);
                                if (oe instanceof Integer) extra = (Integer) oe;
                            } catch (Throwable ignored) {}
                            chargeCur = base + extra;
                        } catch (Throwable ignored) {}
                    } catch (Throwable ignored) {}

                    try {
                        java.lang.reflect.Method m2 = statsEntity.getClass().getMethod("getMaxCharge");
                        Object o2 = m2.invoke(statsEntity);
                        if (o2 instanceof Integer) chargeMax = (Integer) o2;
                    } catch (Throwable ignored) {}

                    try {
                        java.lang.reflect.Method ml = statsEntity.getClass().getMethod("getLevelValue");
                        Object ol = ml.invoke(statsEntity);
                        if (ol instanceof Integer) level = (Integer) ol;
                    } catch (Throwable ignored) {}
                }
            } catch (Throwable ignored) {}
        }

        // Формируем строки статов и рисуем в колонку ниже заголовка
        int startX = 156;
        int startY = 33;   // чуть ниже заголовка
        int lineHeight = 12;
        int textColor = STATS_TEXT_COLOR;


        // HP is rounded half up, so 19.5 / 20.0 shows as "20 / 20".
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("HP: " + Math.round(hp) + " / " + Math.round(maxHp)), startX, startY, textColor, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Armor: " + armor), startX, startY + lineHeight, textColor, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(String.format("Speed: %.2f", speed)), startX, startY + lineHeight * 2, textColor, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(String.format("Damage: %.2f", currentDamage)), startX, startY + lineHeight * 3, textColor, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Charge: " + chargeCur + " / " + chargeMax), startX, startY + lineHeight * 4, textColor, false);
        // подпись и значение уровня
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.cvb.label_lvl"), 52, 34, textColor, false);
        // The level value sits right of its label, at x 72 next to the label at x 52.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(Integer.toString(level)), 72, 34, 0xFFAA00, false);

        // --- end stats ---
    }

    // ================== Init buttons ==================
    @Override
    public void m_7856_() {
        // This can run more than once, for example on resize, so the buttons are rebuilt and their
        // map entries replaced.
        super.m_7856_();
        // Without a live living entity, the buttons send the id the constructor stored.
        if (renderEntity != null) {
            targetEntityId = renderEntity.m_19879_();
        }

        // Command codes are idle 0, work 1, patrol 2; the server reads the target from
        // targetEntityId.
        button_idle = Button.m_253074_(Component.m_237115_("gui.warrobots.tankgui_1.button_idle"), e -> {
            WarrobotsMod.PACKET_HANDLER.sendToServer(new Tankgui1ButtonMessage(0, this.targetEntityId, x, y, z));
        }).m_252987_(this.f_97735_ + 4, this.f_97736_ + 171, 46, 20).m_253136_();
        guistate.put("button:button_idle", button_idle);
        this.m_142416_(button_idle);

        button_work = Button.m_253074_(Component.m_237115_("gui.warrobots.tankgui_1.button_work"), e -> {
            WarrobotsMod.PACKET_HANDLER.sendToServer(new Tankgui1ButtonMessage(1, this.targetEntityId, x, y, z));
        }).m_252987_(this.f_97735_ + 49, this.f_97736_ + 171, 46, 20).m_253136_();
        guistate.put("button:button_work", button_work);
        this.m_142416_(button_work);

        button_patrol = Button.m_253074_(Component.m_237115_("gui.warrobots.tankgui_1.button_patrol"), e -> {
            WarrobotsMod.PACKET_HANDLER.sendToServer(new Tankgui1ButtonMessage(2, this.targetEntityId, x, y, z));
        }).m_252987_(this.f_97735_ + 94, this.f_97736_ + 171, 56, 20).m_253136_();
        guistate.put("button:button_patrol", button_patrol);
        this.m_142416_(button_patrol);

        // This button sends no message.
        button_color = Button.m_253074_(Component.m_237115_("gui.warrobots.tankgui_1.button_color"), e -> {
            // клиент: ничего не делаем
        }).m_252987_(this.f_97735_ + 4, this.f_97736_ + 150, 51, 20).m_253136_();
        guistate.put("button:button_color", button_color);
        this.m_142416_(button_color);
    }
}
