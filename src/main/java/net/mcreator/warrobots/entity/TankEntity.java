/*
 * A tamable tank mob that shoots at range, follows its owner or holds still according to a synced
 * mode, and runs on charge. Base charge is clamped to a maximum of 100 plus 100 per charge module
 * counted in inventory slots 0 to 2. Batteries feed an uncapped extra pool that consumeCharge
 * spends first. Each server tick recounts modules, drains one unit every 60 ticks and locks the AI
 * once nothing is left. Chips raise level, scale and stats, and an owner's team picks a
 * tank_<team> texture. Save and load carry all of this, and three GeckoLib controllers animate the
 * tank.
 */
package net.mcreator.warrobots.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.procedures.TankRightClickedOnEntityProcedure;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Implementing RangedAttackMob lets RangedAttackGoal call m_6504_ on this tank, and the GeoEntity
 * side is served by registerControllers and getAnimatableInstanceCache at the end of the class.
 */
public class TankEntity extends TamableAnimal implements RangedAttackMob, GeoEntity {
	/**
	 * True only on the goal tick that fires a shot; RangedAttackGoal sets it false on waiting
	 * ticks and when it stops, and attackingPredicate reads it to start the attack animation.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Defaults to "undefined" and is reached only through getSyncedAnimation and setAnimation; the
	 * procedure controller plays animationprocedure, not this value.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Holds the texture name; getTexture maps null or empty to "tank". m_8107_ replaces a plain
	 * "tank" with "tank_<team>", and m_21816_ does so whenever the owner has a team.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135030_);
	
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	
	/**
	 * Overflow pool filled by batteries: nothing bounds it by MAX_CHARGE, consumeCharge spends it
	 * before base charge, and it is saved separately as ExtraCharge.
	 */
	private static final EntityDataAccessor<Integer> EXTRA_CHARGE = SynchedEntityData.m_135353_(TankEntity.class,
            EntityDataSerializers.f_135028_);

	/** Owner UUID */
	public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135041_);
	/**
	 * Base charge; setCharge keeps it between 0 and MAX_CHARGE, whereas addChargeAllowOverflow and
	 * the client branch of load write it unclamped.
	 */
	private static final EntityDataAccessor<Integer> CHARGE = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Starts at 500 in m_8097_, but where m_5776_() is false recalcMaxChargeFromModules overwrites
	 * it with 100 plus 100 per module, from construction onward.
	 */
	private static final EntityDataAccessor<Integer> MAX_CHARGE = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135028_);

	/** Счётчик чипов (уровень = chipsCount + 1) */
	private static final EntityDataAccessor<Integer> CHIPS_COUNT = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135028_);

	/** Масштаб модели (по умолчанию 1.0) */
	private static final EntityDataAccessor<Float> SCALE_MULTIPLIER = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135029_);

	/** Синхронизируемое базовое значение attackDamage */
	private static final EntityDataAccessor<Float> SYNC_ATTACK_DAMAGE = SynchedEntityData.m_135353_(TankEntity.class,
			EntityDataSerializers.f_135029_);

	/**
	 * Holds one of MODE_FOLLOW to MODE_PATROL; setMode folds any other value to MODE_FOLLOW, and
	 * the idle goal, the FollowOwnerGoal override and the targeting predicate all branch on it.
	 */
	public static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(TankEntity.class,
            EntityDataSerializers.f_135028_);
	
	/**
	 * get() runs when the class is initialised, so TankEntity must not be loaded before this item
	 * registry object is populated; recalcMaxChargeFromModules looks the module up by registry
	 * name instead.
	 */
	private static final Item MODULE_ITEM = WarrobotsModItems.MODULECHARGE.get();

	/**
	 * swinging and lastSwing latch the attack animation: attackingPredicate sets swinging when
	 * swing progress rises above zero and clears it once 14 game ticks have passed since
	 * lastSwing.
	 */
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of a one-shot animation for the procedure controller; "empty" means none, and any other
	 * value makes movementPredicate return STOP. procedurePredicate sets it back to "empty" when
	 * the clip ends.
	 */
	public String animationprocedure = "empty";
	/**
	 * Six slots, of which only slots 0 to 2 count toward the module total. onContentsChanged turns
	 * an inserted battery into extra charge and refreshes the maximum, and does nothing without a
	 * level or when m_5776_() is true.
	 */
	public final ItemStackHandler inventory = new ItemStackHandler(6) {
		@Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
		 	if (TankEntity.this.m_9236_() == null) return;
            if (TankEntity.this.m_9236_().m_5776_()) return;

            // Slot indexes outside 0 to 5 are ignored before any state is touched.
            if (slot < 0 || slot >= getSlots()) return;
            // super.setStackInSlot below calls back into this method; the flag makes that nested
            // call return at once, so one change event consumes at most one battery.
            if (TankEntity.this.invProcessing) return;
            TankEntity.this.invProcessing = true;
            try {
                ItemStack stack = this.getStackInSlot(slot);
            // The maximum is recomputed before the stack is inspected, so removals and swaps in
            // slots 0 to 2 update MAX_CHARGE whichever branch runs next.
            try {
                TankEntity.this.recalcMaxChargeFromModules();
            } catch (Throwable t) {
                t.printStackTrace();
            }
                if (!stack.m_41619_()) {
                    Item it = stack.m_41720_();

                    // Battery: the slot is rewritten with m_41774_(1) applied and 300 extra charge
                    // is added. Inserting a stack of 3 leaves 2 in the slot and adds 300; the
                    // rewrite's nested callback returns at the guard, so the other two wait for
                    // the next change to that slot.
                    if (it == WarrobotsModItems.BATTERY.get()) {
                    	final int BATTERY_AMOUNT = 300;
                        ItemStack copy = stack.m_41777_();
                        copy.m_41774_(1);
                        super.setStackInSlot(slot, copy);

                        TankEntity.this.addExtraCharge(BATTERY_AMOUNT);
                        TankEntity.this.m_21530_();
                        
                    } else if (it == WarrobotsModItems.MODULECHARGE.get()) {
                        TankEntity.this.recalcMaxChargeFromModules();
                        TankEntity.this.m_21530_();
                    } else {
                    	TankEntity.this.m_21530_();
                    }
                } else {
                    // слот опустел — всё равно пересчитаем модули (в случае удаления модуля)
                    TankEntity.this.recalcMaxChargeFromModules();
                    TankEntity.this.m_21530_();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                // Failures are only printed, and clearing the flag in finally keeps one bad event
                // from leaving the guard set and silencing every later change.
                TankEntity.this.invProcessing = false;
            }
        }
	};
	 /** Режимы */
	public static final int MODE_FOLLOW = 0;
	/**
	 * Stored in MODE. IDLE runs the priority-0 hold-still goal and rejects every predicate target;
	 * FOLLOW and WORK enable FollowOwnerGoal; PATROL and WORK accept any Monster as a target.
	 */
	public static final int MODE_IDLE = 1;
	public static final int MODE_WORK = 2;
	public static final int MODE_PATROL = 3;
	
	private boolean invProcessing = false;
	private final LazyOptional<IItemHandler> inventoryCap = LazyOptional.of(() -> inventory);
	/**
	 * Counts ticks between drains; it resets to 0 at 60 and is not saved, so a reloaded tank waits
	 * a full 60 ticks before its first drain.
	 */
	private int chargeTickCounter = 0;
	/**
	 * Set when a drain fails and cleared by the next successful one; it is saved, and setMode will
	 * not call m_21557_(false) while it is true.
	 */
	private boolean disabledByEmptyCharge = false;
	/**
	 * Written by recalcMaxChargeFromModules and saved, but where m_5776_() is false the recount on
	 * load replaces the loaded value straight away.
	 */
	private int cachedModuleCount = 0;
	/**
	 * Plain field separate from the synced TEXTURE; getTexture never reads it, and m_21816_ writes
	 * it only when reflection cannot find setTexture.
	 */
	private String texture = "tank";

	/**
	 * Builds the tank from the registered TANK type; the packet itself is not read.
	 */
	public TankEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(WarrobotsModEntities.TANK.get(), world);
	}

	public TankEntity(EntityType<TankEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(false);
		
		this.m_274367_(0.6f);
		m_21530_();
		// The maximum is recounted at once; with the inventory still empty this gives 100 + 0 *
		// 100 = 100, replacing the 500 default.
		if (!world.m_5776_()) {
			recalcMaxChargeFromModules();
		}
	}

	/**
	 * Every accessor read elsewhere must be defined here after super; the values shown are what a
	 * fresh tank and its clients start with until the first update.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		 this.f_19804_.m_135372_(SHOOT, false);
		 this.f_19804_.m_135372_(ANIMATION, "undefined");
		 this.f_19804_.m_135372_(TEXTURE, "tank");

		    this.f_19804_.m_135372_(CHARGE, 100); // CHARGE = EntityDataAccessor<Integer>
		    this.f_19804_.m_135372_(MAX_CHARGE, 500);
		    this.f_19804_.m_135372_(CHIPS_COUNT, 0);
		    this.f_19804_.m_135372_(SCALE_MULTIPLIER, 1.0f);
		    this.f_19804_.m_135372_(SYNC_ATTACK_DAMAGE, 5.0f);
		    this.f_19804_.m_135372_(MODE, MODE_FOLLOW);
		    this.f_19804_.m_135372_(EXTRA_CHARGE, 0);
	}
	
	/**
	 * Returns 2.0 if the read throws, which differs from the 5.0 registered default.
	 */
	public float getSyncedAttackDamage() {
	    try {
	        return this.f_19804_.m_135370_(SYNC_ATTACK_DAMAGE);
	    } catch (Throwable t) {
	        return 2.0f;
	    }
	}
	
	public int getMode() {
	    return this.f_19804_.m_135370_(MODE);
	}

	/**
	 * Example: setMode(7) or setMode(-1) stores MODE_FOLLOW.
	 */
	public void setMode(int mode) {
	    if (mode < MODE_FOLLOW || mode > MODE_PATROL) mode = MODE_FOLLOW;
	    this.f_19804_.m_135381_(MODE, mode);
	    // Outside IDLE the AI is switched back on, unless the empty-charge lock holds.
	    if (mode != MODE_IDLE && !this.disabledByEmptyCharge) this.m_21557_(false);
	}

	/**
	 * Narrows to float; applyChipEffects and load pass attribute doubles through here.
	 */
	public void setSyncedAttackDamage(double val) {
	    this.f_19804_.m_135381_(SYNC_ATTACK_DAMAGE, (float) val);
	}
	
	/**
	 * null becomes "tank"; a failure while writing is swallowed, leaving the previous texture in
	 * place.
	 */
	public void setTexture(String texture) {
	    if (texture == null) texture = "tank";
	    try {
	        this.f_19804_.m_135381_(TEXTURE, texture);
	    } catch (Throwable ignored) {
	    }
	}

		
	public String getTexture() {
	    try {
	        String t = this.f_19804_.m_135370_(TEXTURE);
	        return (t == null || t.isEmpty()) ? "tank" : t;
	    } catch (Throwable ignored) {
	        return "tank";
	    }
	}

	public int getChipsCount() {
		return this.f_19804_.m_135370_(CHIPS_COUNT);
	}

	/**
	 * Negative counts are stored as 0, which keeps getLevelValue at 1 or more.
	 */
	public void setChipsCount(int v) {
		this.f_19804_.m_135381_(CHIPS_COUNT, Math.max(0, v));
	}

	/** Возвращает масштаб (по умолчанию 1.0) */
	public double getScaleMultiplier() {
		try {
			return this.f_19804_.m_135370_(SCALE_MULTIPLIER).floatValue();
		} catch (Throwable t) {
			return 1.0;
		}
	}
	
	public int getCharge() {
	    try {
	        return this.f_19804_.m_135370_(CHARGE);
	    } catch (Throwable t) {
	        return 0;
	    }
	}

	/**
	 * Clamps against the current maximum: with MAX_CHARGE 200, setCharge(450) stores 200 and
	 * setCharge(-5) stores 0. Extra charge is not touched.
	 */
	public void setCharge(int v) {
	    int max = getMaxCharge();
	    int clamped = Math.max(0, Math.min(v, max));
	    try {
	        this.f_19804_.m_135381_(CHARGE, clamped);
	    } catch (Throwable ignored) {
	    }
	}
	
	public int getMaxCharge() {
		return this.f_19804_.m_135370_(MAX_CHARGE);
	}

	/** Уровень бота (читается из CHIPS_COUNT + 1) */
	public int getLevelValue() {
		// Three chips give level 4; the max with 1 holds the floor even if the count were
		// negative.
		return Math.max(1, getChipsCount() + 1);
	}

	/**
	 * Values below 1 become 1, and only base charge is trimmed: charge 400 with setMaxCharge(200)
	 * becomes 200. Where m_5776_() is false the next tick's module recount overwrites whatever
	 * maximum is set here.
	 */
	public void setMaxCharge(int v) {
	    if (v < 1) v = 1; // оставляем позитивное базовое значение
	    int extra = getExtraCharge();
	    // просто записываем новый max (ограничение применяется только к CHARGE):
	    try {
	        this.f_19804_.m_135381_(MAX_CHARGE, v);
	    } catch (Throwable ignored) {}
	    // если текущий charge > v — extra не трогаем; обрезаем только base charge
	    if (getCharge() > v) {
	        this.f_19804_.m_135381_(CHARGE, v);
	    }
	}
	/**
	 * Writes past MAX_CHARGE: with maximum 100 and charge 90, adding 50 stores 140. Nothing clamps
	 * it until a later setCharge, such as the one consumeCharge makes once extra runs out.
	 */
	public void addChargeAllowOverflow(int amount) {
        if (amount <= 0) return;
        int before = getCharge();
        int after = before + amount;
        try {
            this.f_19804_.m_135381_(CHARGE, after);
        } catch (Throwable ignored) {}
    }
	/**
	 * Zero or negative amounts are ignored; the sum goes through setCharge, so it is clamped to
	 * MAX_CHARGE.
	 */
	public void addCharge(int amount) {
	    if (amount <= 0) return;
	    setCharge(getCharge() + amount);
	}
	/**
	 * Sums stack sizes, not slots: two modules in slot 0 and one in slot 2 give 3 and a maximum of
	 * 100 + 3 * 100 = 400. Slots 3 to 5 are ignored, a failed registry lookup counts as zero
	 * modules, and unlike setMaxCharge this does not trim CHARGE when the maximum falls.
	 */
	public void recalcMaxChargeFromModules() {
        final int base = 100;
        int modules = 0;
        try {
            Item moduleItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("warrobots", "modulecharge"));
            for (int i = 0; i <= 2; i++) {
                try {
                    ItemStack s = this.inventory.getStackInSlot(i);
                    if (s != null && !s.m_41619_() && moduleItem != null && s.m_41720_() == moduleItem) {
                        modules += s.m_41613_();
                    }
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}

        int newMax = base + modules * 100;
        try {
            this.f_19804_.m_135381_(MAX_CHARGE, newMax);
        } catch (Throwable ignored) {}
        this.cachedModuleCount = modules;
    }
	/**
	 * Each call compounds on the current values, so after three chips the scale is 1.02^3, about
	 * 1.0612. It returns early without a level or when m_5776_() is true, and bumps the chip count
	 * first.
	 */
	public void applyChipEffects() {
		// эта функция применяет эффект чипа на сервере
		if (this.m_9236_() == null || this.m_9236_().m_5776_()) return;
		// +1 чип (уровень)
		int newChips = this.getChipsCount() + 1;
		this.setChipsCount(newChips);

		// scale +2%
		double curScale = this.getScaleMultiplier();
		double newScale = curScale * 1.02;
		this.setScaleMultiplier(newScale);

		// max health +10%
	    try {
	        AttributeInstance hpAttr = this.m_21051_(Attributes.f_22276_);
	        if (hpAttr != null) {
	            double oldBase = hpAttr.m_22115_();
	            // With the 180 base from createAttributes the base becomes 198, and a tank at 90
	            // health is set to min(198, 90 * 1.1) = 99, keeping the same fraction of its
	            // maximum.
	            double newBase = oldBase * 1.10;
	            hpAttr.m_22100_(newBase);

	            // Подправим текущее значение здоровья пропорционально
	            float curHealth = this.m_21223_();
	            if (oldBase > 0) {
	                float newHealth = (float) Math.min(newBase, curHealth * (newBase / oldBase));
	                this.m_21153_(newHealth);
	            } else {
	                // A zero base gives no ratio, so current health is only capped at the new
	                // base.
	                this.m_21153_((float) Math.min(newBase, curHealth));
	            }
	        }
	    } catch (Throwable ignored) {}

	    // АТАКА +5%
	    try {
	        AttributeInstance atk = this.m_21051_(Attributes.f_22281_);
	        if (atk != null) {
	            double oldBase = atk.m_22115_();
	            // Base 3 becomes 3.15 and is mirrored into SYNC_ATTACK_DAMAGE, replacing the 5.0
	            // synced default after the first chip.
	            double newBase = oldBase * 1.05;
	            atk.m_22100_(newBase);
	            // синхронизируем значение атаки
	            this.setSyncedAttackDamage(newBase);
	        }
	    } catch (Throwable ignored) {}

	    // Скорость +1%
	    try {
	        AttributeInstance speedAttr = this.m_21051_(Attributes.f_22279_);
	        if (speedAttr != null) {
	            double oldBase = speedAttr.m_22115_();
	            // 0.15 becomes 0.1515; each attribute step sits in its own try block, so one
	            // failure does not skip the others.
	            speedAttr.m_22100_(oldBase * 1.01);
	        }
	    } catch (Throwable ignored) {}

	    // звук повышения уровня (серверный)
	    try {
	        if (this.m_9236_() instanceof ServerLevel) {
	            ServerLevel server = (ServerLevel) this.m_9236_();
	            BlockPos pos = this.m_20183_();
	            // The sound is looked up by the name warrobots:up and played only if that lookup
	            // returns a registered event.
	            SoundEvent ev = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots", "up"));
	            if (ev != null) {
	                server.m_5594_(null, pos, ev, SoundSource.NEUTRAL, 1.0f, 1.0f);
	            }
	        }
	    } catch (Throwable ignored) {}

	    // Триггерим пересчёт размеров после изменения масштаба (серверный вызов)
	    try {
	        if (this.m_9236_() != null && !this.m_9236_().m_5776_()) {
	            this.m_6210_(); // пересчёт размеров / AABB
	        }
	    } catch (Throwable ignored) {}
	}
	/**
	 * After super stores the UUID, the owner is sought in this level and then in the server's
	 * player list, warrobots_team is read from that player's persistent data, and the texture
	 * becomes tank_<team>. A null UUID, no level, f_46443_ true, an unknown player, an empty team
	 * or any exception end it quietly. The team comes from persistent data here, whereas m_8107_
	 * asks TeamManager.getPlayerTeam.
	 */
	@Override
    public void m_21816_(@Nullable UUID uuid) {
        super.m_21816_(uuid);
        try {
            if (uuid == null) return;
            if (this.m_9236_() == null) return;
            if (this.m_9236_().f_46443_) return;

            UUID u = uuid;

            try {
                // Ищем игрока по UUID в текущем мире
                Player player = this.m_9236_().m_46003_(u);

                // Если не нашли — пробуем через список игроков сервера
                if (player == null && this.m_9236_() instanceof ServerLevel) {
                    ServerLevel sl = (ServerLevel) this.m_9236_();
                    player = sl.m_7654_().m_6846_().m_11259_(u);
                }

                if (player == null) return; // не нашли игрока — ничего не делаем

                // Получаем команду
                String team = "";
                try {
                    team = player.getPersistentData().m_128461_("warrobots_team");
                } catch (Throwable ignored) {}

                if (team == null || team.isEmpty()) return; // нет команды — ничего не делаем

                // Формируем имя текстуры в формате: tank_<teamId>
                String base = "tank";
                String tex = base + "_" + team;

                // Попытка установить текстуру через методы/поля (reflection)
                try {
                    // getMethod finds this class's public setTexture, so the field branch runs
                    // only on NoSuchMethodException; a team of red yields tank_red.
                    Method setter = this.getClass().getMethod("setTexture", String.class);
                    setter.invoke(this, tex);
                } catch (NoSuchMethodException nsme) {
                    try {
                        // пробуем поле 'texture'
                        Field field = this.getClass().getDeclaredField("texture");
                        field.setAccessible(true);
                        field.set(this, tex);
                    } catch (Throwable ignored) {
                    }
                } catch (Throwable ignored) {}

                // Чтобы сущность не исчезла при unload — ставим persistence (если доступно)
                try {
                    Method mr = this.getClass().getMethod("m_21530_");
                    mr.invoke(this);
                } catch (Throwable ignored) {}

            } catch (Throwable t) {
                // не ломаем сервер — просто тихо игнорируем ошибки поиска игрока
            }

        } catch (Throwable somethingWrong) {
        }
    }
	
	public int getExtraCharge() {
        try {
            return this.f_19804_.m_135370_(EXTRA_CHARGE);
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Base plus extra: base 80 with 300 extra gives 380.
     */
    public int getEffectiveCharge() {
        return getCharge() + getExtraCharge();
    }

    /**
     * Works only where f_46443_ is false, and the pool has no upper bound.
     */
    public void addExtraCharge(int amount) {
        if (amount <= 0) return;
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        int prev = getExtraCharge();
        int next = prev + amount;
        try {
            this.f_19804_.m_135381_(EXTRA_CHARGE, next);
        } catch (Throwable ignored) {}
    }


    /**
     * Spends extra first, then base. With extra 2, base 10 and amount 5, extra becomes 0 and base
     * 7; with base 2 instead, both end at 0 and it returns false. Non-positive amounts succeed
     * without change, and where f_46443_ is true it fails without change. The final setCharge also
     * clamps, so base charge above the maximum drops to it.
     */
    public boolean consumeCharge(int amount) {
        if (amount <= 0) return true;
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return false;

        int extra = getExtraCharge();
        if (extra >= amount) {
            this.f_19804_.m_135381_(EXTRA_CHARGE, extra - amount);
            return true;
        } else {
            // списываем весь extra, остаток — из base charge
            try {
                this.f_19804_.m_135381_(EXTRA_CHARGE, 0);
            } catch (Throwable ignored) {}

            int base = getCharge();
            if (base >= amount - extra) {
                setCharge(base - (amount - extra));
                return true;
            } else {
                // не хватило — обнуляем всё и возвращаем false
                setCharge(0);
                return false;
            }
        }
    }

	@Nullable
	public Player getOwnerPlayer() {
		// Resolves the owner through m_46003_ on the tank's own level; without a stored UUID the
		// result is null.
		UUID uuid = this.m_21805_();
		return uuid == null ? null : this.m_9236_().m_46003_(uuid);
	}

	/**
	 * Fixed at 2.3 for every pose and size, so it does not follow SCALE_MULTIPLIER.
	 */
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 2.3F;

	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Goal priorities are 0 for the idle hold, 1 for the ranged attack and 2 for following the
	 * owner. Target priorities are 1 for SpiderEntity, 1 for the filtered LivingEntity goal and 2
	 * for retaliation; lower numbers win when goals share flags.
	 */
	@Override
	protected void m_8099_() {
		final double tankFollowSpeed = 1.0D;
		final float tankMaxDist = 38.0F;
		final float tankMinDist = 8.0F;
		super.m_8099_();
		// Claims MOVE and LOOK at priority 0, so while MODE is IDLE the ranged attack and follow
		// goals, which use the same flags, cannot run. With no continue override it ends as soon
		// as the mode leaves IDLE.
		this.f_21345_.m_25352_(0, new Goal() {
		    {
		        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		    }
		    @Override
		    public boolean m_8036_() {
		        // включаем этот приоритет только в IDLE
		        return getMode() == MODE_IDLE;
		    }
		    @Override
		    public void m_8056_() {
		        // при старте немедленно останавливаем и сбрасываем цель
		        TankEntity.this.m_21573_().m_26573_();
		        if (TankEntity.this instanceof Mob)
		            TankEntity.this.m_6710_(null);
		    }
		    @Override
		    public void m_8037_() {
		        // держим бота стоящим
		        TankEntity.this.m_21573_().m_26573_();
		        // смотреть на владельца, но не преследовать
		        Entity ownerEntity = TankEntity.this.m_269323_(); // m_269323_ = getOwner()
		        if (ownerEntity instanceof LivingEntity) {
		            TankEntity.this.m_21563_().m_24960_((LivingEntity) ownerEntity, 30.0F, 30.0F);
		        }
		    }
		});
		// No predicate is given, so this goal is not filtered by mode, TeamManager or the
		// exclusions in the goal below.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, SpiderEntity.class, false, false));
		// Speed 1.0, shot delay between 70 and 120 ticks scaled by distance, and an attack radius
		// of 29 blocks.
		this.f_21345_.m_25352_(1, new TankEntity.RangedAttackGoal(this, 1D, 70, 120, 29) {
		});
		final double followSpeed = 1.0D;
		final float startDistance = 10.0F;
		final float teleportCheckDist = 39.0F;
		// Both the start and continue checks test the mode, so switching to IDLE or PATROL drops
		// the follow on the next evaluation; without an owner it never starts.
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, followSpeed, startDistance, teleportCheckDist, false) {
			
			@Override
		    public boolean m_8036_() {
				int m = getMode();
		        if (m != MODE_FOLLOW && m != MODE_WORK) return false; // <- условие mode внутри Goal
		        if (TankEntity.this.m_269323_() == null) return false;
		        return super.m_8036_();
		    }
		    @Override
		    public boolean m_8045_() {
		        int m = getMode();
		        if (m != MODE_FOLLOW && m != MODE_WORK) return false;
		        return super.m_8045_();
		    }
		    
		    // A player owner is not a Mob, so with a player owner only the tank's own live target
		    // triggers the direct path. In that case it paths to the owner every tick at speed 1.0
		    // instead of the default follow logic, and any failure falls back to that default.
		    @Override
		    public void m_8037_() {
		        try {
		            Entity owner = TankEntity.this.m_269323_();
		            if (owner == null) {
		                super.m_8037_();
		                return;
		            }

		            // проверяем, в бою ли этот Mob (этот TankEntity) или владелец (если это Mob)
		            Mob mobSelf = TankEntity.this;
		            boolean mobInCombat = false;
		            if (mobSelf.m_5448_() != null && mobSelf.m_5448_().m_6084_()) mobInCombat = true;

		            boolean ownerInCombat = false;
		            if (owner instanceof Mob) {
		                Mob ownerMob = (Mob) owner;
		                if (ownerMob.m_5448_() != null && ownerMob.m_5448_().m_6084_()) ownerInCombat = true;
		            }

		            if (mobInCombat || ownerInCombat) {
		                // В бою — двигаться прямо к владельцу с указанной скоростью (1.0)
		                try {
		                    TankEntity.this.m_21573_().m_5624_(owner, 1.0D);
		                } catch (Throwable t) {
		                    t.printStackTrace();
		                    // если что-то упало — fallback на стандартную логику
		                    super.m_8037_();
		                }
		            } else {
		                // Не в бою — поведение по умолчанию
		                super.m_8037_();
		            }

		        } catch (Throwable t) {
		            t.printStackTrace();
		            super.m_8037_();
		        }
		    }
		});
		// Random interval 10, must see true, must reach false. Checks run in order: dead or self,
		// excluded types, TeamManager friendship, IDLE, then the owner rule and the per-mode
		// rules; a TeamManager check that throws is ignored and evaluation continues.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, (entity) -> {
		    if (entity == null || !entity.m_6084_() || entity == this) return false;

		    // Не трогаем Луну и Строителя
		    try {
		        ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
		        if (entityKey != null) {
		            // Any entity type whose registry path contains luna or builder, in any letter
		            // case, is rejected before the class checks.
		            String path = entityKey.m_135815_().toLowerCase(Locale.ROOT);
		            if (path.contains("luna") || path.contains("builder")) {
		                return false;
		            }
		        }
		        if (entity instanceof LunaEntity) return false;
		        if (entity instanceof BuilderEntity) return false;
		    } catch (Throwable ignored) {}

		    // Не трогаем дружественных (по TeamManager)
		    try {
		        if (TeamManager.isFriendly(this, entity)) return false;
		    } catch (Throwable ignored) {}

		    // Поведение в режиме IDLE: вообще не атакуем
		    int mode = this.getMode();
		    if (mode == MODE_IDLE) {
		        return false;
		    }
		    
		    // кэш полезных данных
		    Entity ownerEntity = this.m_269323_(); // владелец (если есть)
		    LivingEntity ownerTarget = null;
		    if (ownerEntity instanceof Mob) {
		        ownerTarget = ((Mob) ownerEntity).m_5448_();
		    }
		    // A target last hurt by the owner passes in FOLLOW, WORK and PATROL alike, since IDLE
		    // has already returned false.
		    if (ownerEntity != null) {
		        LivingEntity lastHurter = entity.m_21188_();
		        // если цель последней ударил владелец — разрешаем в любом режиме
		        if (lastHurter == ownerEntity) return true;
		    }

		    // Логика по режимам:
		    if (mode == MODE_FOLLOW) {
		        // FOLLOW: атакуем цель владельца или тех, кто нацелен на владельца
		        if (ownerTarget != null && ownerTarget == entity) return true;
		        // FOLLOW: besides the owner's own target, any Mob currently targeting the owner is
		        // accepted.
		        if (entity instanceof Mob) {
		            LivingEntity entTarget = ((Mob) entity).m_5448_();
		            if (ownerEntity != null && entTarget == ownerEntity) return true;
		        }
		        return false;

		    } else if (mode == MODE_PATROL) {
		    	// PATROL: any Monster, or anything the tank itself hurt last.
		    	if (entity instanceof Monster) return true;
		        // PATROL: атакуем монстров и тех, кого последним ударил бот
		        if (entity.m_21188_() == this) return true;
		        // иначе — не атакуем
		        return false;

		    } else if (mode == MODE_WORK) {
		    	 // WORK: атакуем монстров и цели, связанные с ботом или владельцем
		        if (entity instanceof Monster) return true;

		        // цель последний раз ударил бот
		        if (entity.m_21188_() == this) return true;

		        // цель последний раз ударил владелец
		        if (ownerEntity != null) {
		            if (entity.m_21188_() == ownerEntity) return true;
		            
		        }

		        // если владелец атакует эту цель — бот помогает
		        if (ownerTarget != null && ownerTarget == entity) return true;

		        // по умолчанию в WORK — не атакуем
		        return false;
		    }

		    // MODE is written only through setMode and the registered default, so the four
		    // branches above cover every stored value.
		    return false;
		}));
		// Retaliation ranks below the two priority-1 goals and has no mode filter, though in IDLE
		// the hold-still goal still keeps the ranged attack from running.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]).m_26044_(new Class[0]));
	}

	/**
	 * Per-tick work in order: team texture, module recount, charge drain, then block breaking; all
	 * but the first return early when f_46443_ is true.
	 */
	@Override
	public void m_8107_() {
		super.m_8107_();

		if (!this.m_9236_().m_5776_()) {
	        try {
	            String tex = this.getTexture();
	            // Только если texture по умолчанию (или пустая) — пытаемся взять команду владельца
	            if (tex == null || tex.equals("tank")) {
	                // Only a plain "tank" texture is replaced, so once it reads tank_<team> later
	                // team changes are not picked up here; the owner must be found in the server's
	                // player list.
	                UUID u = this.m_21805_();
	                if (u != null && this.m_9236_() instanceof ServerLevel) {
	                    ServerLevel sl = (ServerLevel) this.m_9236_();
	                    ServerPlayer sp = sl.m_7654_().m_6846_().m_11259_(u);
	                    if (sp != null) {
	                        String team = TeamManager.getPlayerTeam(sp);
	                        if (team != null && !team.isEmpty()) {
	                            // красим ровно в tank_<team>
	                            this.setTexture("tank_" + team);
	                        }
	                    }
	                }
	            }
	        } catch (Throwable ignored) {}
	    }
		if (this.m_9236_() == null) return;  // защита
	    if (this.m_9236_().f_46443_) return;
		
		// Runs every tick, so modules moved by any path that skips onContentsChanged still update
		// MAX_CHARGE within a tick.
		this.recalcMaxChargeFromModules();
		this.chargeTickCounter++;
		// One unit every 60 ticks: 100 base charge lasts 6000 ticks, and a battery's 300 extra
		// adds 18000 more.
		if (this.chargeTickCounter >= 60) {
			this.chargeTickCounter = 0;
			// With amount 1 this fails only when extra and base are both 0, so the lock sets when
			// effective charge reaches zero; a battery inserted later makes the next 60-tick check
			// succeed and lift it.
			boolean ok = this.consumeCharge(1);

			// Shutdown and wake-up are edge-triggered through disabledByEmptyCharge, so navigation
			// stop, target clear and the no-AI flag happen once. Waking keeps the AI off while the
			// mode is IDLE, until setMode leaves it. The flag is saved with the tank.
			if (!ok) {
				if (!this.disabledByEmptyCharge) {
					this.disabledByEmptyCharge = true;
					this.m_21573_().m_26573_(); // остановить движение
					this.m_6710_(null); // сбросить цель
					this.m_21557_(true); // отключить AI
				}
			} else {
				if (this.disabledByEmptyCharge) {
					this.disabledByEmptyCharge = false;
					int mode = this.f_19804_.m_135370_(MODE);
			        if (mode != MODE_IDLE) {
						this.m_21557_(false); // разбудить
			        }
				}
			}
		}
		
		// ломаем блок перед собой (кроме бедрока и неразрушаемых)
		try {
			// Runs every tick in every mode, whether or not the charge lock is set. The probe
			// point lies up to 0.6 blocks ahead horizontally at foot height: at x 10.5 facing +x,
			// fx is 11.1 and the block column is 11.
			if (!this.m_9236_().m_5776_()) {
				Vec3 look = this.m_20154_();
				double fx = this.m_20185_() + look.f_82479_ * 0.6;
				double fy = this.m_20186_();
				double fz = this.m_20189_() + look.f_82481_ * 0.6;
				BlockPos frontPos = new BlockPos(Mth.m_14107_(fx), Mth.m_14107_(fy), Mth.m_14107_(fz));

				Level lvl = this.m_9236_();
				if (!lvl.m_46859_(frontPos)) {
					BlockState bs = lvl.m_8055_(frontPos);
					if (!bs.m_60795_()) {
						// Meeting that one block returns from m_8107_ entirely rather than just
						// skipping the break.
						if (bs.m_60734_() == Blocks.f_50752_)
							return;
							float hardness = bs.m_60800_(lvl, frontPos);
							// Negative hardness is skipped; other blocks are passed to m_46953_
							// with true and the tank itself.
							if (hardness >= 0.0F) {
								lvl.m_46953_(frontPos, true, this);
							}
					}
				}
			}
		} catch (Throwable t) {
			// защита
		}
	}
	public boolean m_6094_() {
		return false;
	}

	public void m_7334_(Entity entityIn) {
	}

	@Override
	public void m_5997_(double x, double y, double z) {
		return;
	}

	public void knockback(float strength, double ratioX, double ratioZ) {
		return;
	}

	/**
	 * Must be given a TankEntity: the constructor checks only for LivingEntity, but it casts to
	 * Mob and later casts to TankEntity to set SHOOT.
	 */
	public class RangedAttackGoal extends Goal {

		private final Mob mob;
		private final RangedAttackMob rangedAttackMob;
		@Nullable
		private LivingEntity target;
		/**
		 * -1 means no shot is scheduled; any negative value makes the next tick compute a
		 * distance-based delay, and 0 means fire on this tick.
		 */
		private int attackTime = -1;

		private final double speedModifier;
		/**
		 * Consecutive ticks the target has been in sight; any unseen tick resets it.
		 */
		private int seeTime;

		private final int attackIntervalMin;
		private final int attackIntervalMax;

		private final float attackRadius;
		private final float attackRadiusSqr;

		/**
		 * Fixed delay: the minimum and maximum are the same value.
		 */
		public RangedAttackGoal(RangedAttackMob rangedMob, double speed, int attackInterval, float radius) {
			this(rangedMob, speed, attackInterval, attackInterval, radius);
		}

		public RangedAttackGoal(RangedAttackMob rangedMob, double speed, int intervalMin, int intervalMax, float radius) {
			if (!(rangedMob instanceof LivingEntity)) {
				throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
			} else {
				this.rangedAttackMob = rangedMob;
				this.mob = (Mob) rangedMob;
				this.speedModifier = speed;
				this.attackIntervalMin = intervalMin;
				this.attackIntervalMax = intervalMax;
				this.attackRadius = radius;
				this.attackRadiusSqr = radius * radius;
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}
		}

		/**
		 * Caches the mob's current target when it is alive; m_8045_ and m_8037_ work on this
		 * cached reference.
		 */
		public boolean m_8036_() {
			LivingEntity livingentity = this.mob.m_5448_();
			if (livingentity != null && livingentity.m_6084_()) {
				this.target = livingentity;
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Continues while a live target is set, or while the cached one is still alive and
		 * m_26571_() is false.
		 */
		public boolean m_8045_() {
			return this.m_8036_() || this.target.m_6084_() && !this.mob.m_21573_().m_26571_();
		}

		/**
		 * Clearing SHOOT here stops attackingPredicate from restarting the attack clip after the
		 * goal ends.
		 */
		public void m_8041_() {
			this.target = null;
			this.seeTime = 0;
			this.attackTime = -1;
			((TankEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, false);
		}

		public boolean m_183429_() {
			return true;
		}

		/**
		 * Closes in when beyond the radius or seen for fewer than 5 ticks, otherwise holds
		 * position: with radius 29 the squared limit is 841, so a target 30 blocks away (900) is
		 * approached.
		 */
		@Override
		public void m_8037_() {
			double distanceSqr = this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
			boolean canSee = this.mob.m_21574_().m_148306_(this.target);
			if (canSee) {
				++this.seeTime;
			} else {
				this.seeTime = 0;
			}

			if (distanceSqr > (double) this.attackRadiusSqr || this.seeTime < 5) {
				this.mob.m_21573_().m_5624_(this.target, this.speedModifier);
			} else {
				this.mob.m_21573_().m_26573_();
			}

			this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
			// Decrement then test: when a hidden target is due, SHOOT stays false, the next tick
			// takes attackTime to -1 and a fresh delay is computed.
			--this.attackTime;
			if (this.attackTime == 0) {
				if (!canSee) {
					((TankEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, false);
					return;
				}

				((TankEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, true);

				// distanceRatio is distance divided by radius. At 14.5 blocks with radius 29 it is
				// 0.5, the shot power stays within 0.1 to 1.0, and the next delay is floor(0.5 * (120
				// - 70) + 70) = 95 ticks. Beyond the radius distanceRatio exceeds 1, so the delay
				// exceeds the maximum.
				float distanceRatio = (float) Math.sqrt(distanceSqr) / this.attackRadius;
				float power = Mth.m_14036_(distanceRatio, 0.1F, 1.0F);
				this.rangedAttackMob.m_6504_(this.target, power);
				this.attackTime = Mth.m_14143_(distanceRatio * (float) (this.attackIntervalMax - this.attackIntervalMin)
						+ (float) this.attackIntervalMin);
			} else if (this.attackTime < 0) {
				// First scheduling interpolates between the interval bounds by distance over
				// radius: at 14.5 blocks with radius 29 this is also 95 ticks, and beyond the
				// radius it exceeds 120. SHOOT is left unchanged on this tick.
				this.attackTime = Mth.m_14107_(Mth.m_14139_(Math.sqrt(distanceSqr) / (double) this.attackRadius,
						(double) this.attackIntervalMin, (double) this.attackIntervalMax));
			} else {
				((TankEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, false);
			}

		}
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * Six DamageTypes keys and any potion or area-cloud direct source are refused by returning
	 * false before super; all other damage takes the normal path.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;
		if (source.m_276093_(DamageTypes.f_268585_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (source.m_276093_(DamageTypes.f_268565_))
			return false;
		if (source.m_276093_(DamageTypes.f_268493_))
			return false;
		if (source.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(source, amount);
	}

	/**
	 * The owner UUID is written under both ownerUUID and OwnerUUID, and the team is copied from
	 * this entity's persistent data when non-empty. Charge and MaxCharge are the raw synced
	 * values; the recount and clamp on load may change them.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128365_("Inventory", this.inventory.serializeNBT());
		compound.m_128405_("CachedModuleCount", this.cachedModuleCount);
		compound.m_128405_("Charge", (int) this.f_19804_.m_135370_(CHARGE));
		compound.m_128405_("MaxCharge", (int) this.f_19804_.m_135370_(MAX_CHARGE));
		compound.m_128405_("ChipsCount", this.getChipsCount());
		compound.m_128347_("ScaleMultiplier", this.getScaleMultiplier());
		compound.m_128405_("tank_mode", this.getMode());
		compound.m_128379_("DisabledByEmptyCharge", this.disabledByEmptyCharge);
		compound.m_128347_("SyncedAttackDamage", this.getSyncedAttackDamage());
	    compound.m_128405_("ExtraCharge", this.getExtraCharge());
	    try {
	        UUID owner = this.m_21805_();
	        if (owner != null) {
	            compound.m_128362_("ownerUUID", owner);
	            compound.m_128362_("OwnerUUID", owner);
	        }
	    } catch (Throwable ignored) {}
	    try {
	        String team = "";
	        try {
	            // безопасно пробуем прочитать, если доступно
	            team = this.getPersistentData().m_128461_("warrobots_team");
	        } catch (Throwable ignored) {}
	        if ((team == null || team.isEmpty()) ) {
	            try {
	                if (this.getPersistentData().m_128441_("warrobots_team")) {
	                    team = this.getPersistentData().m_128461_("warrobots_team");
	                }
	            } catch (Throwable ignored) {}
	        }
	        if (team != null && !team.isEmpty()) {
	            compound.m_128359_("warrobots_team", team);
	            compound.m_128359_("warrobots_team", team);
	        }
	    } catch (Throwable ignored) {}
	}

/**
 * Order matters: the inventory loads before the module recount so the maximum reflects saved
 * modules, the recount precedes setCharge so saved charge is clamped to it, and
 * DisabledByEmptyCharge loads before setMode so a locked tank is not switched back on.
 */
@Override
public void m_7378_(CompoundTag compound) {
    super.m_7378_(compound);

    // безопасно читаем простые поля
    if (compound.m_128441_("Texture"))
        setTexture(compound.m_128461_("Texture"));

    if (compound.m_128441_("Inventory"))
        this.inventory.deserializeNBT(compound.m_128469_("Inventory"));

    this.cachedModuleCount = compound.m_128451_("CachedModuleCount");

    if (!this.m_9236_().m_5776_()) {
        this.recalcMaxChargeFromModules();
        // Example: saved Charge 250 with one module gives a maximum of 200 and a charge of 200.
        if (compound.m_128441_("Charge"))
            this.setCharge(compound.m_128451_("Charge"));
    } else {
        // On this side the saved values are written raw, with no recount or clamp.
        if (compound.m_128441_("Charge"))
            this.f_19804_.m_135381_(CHARGE, compound.m_128451_("Charge"));
        if (compound.m_128441_("MaxCharge"))
            this.f_19804_.m_135381_(MAX_CHARGE, compound.m_128451_("MaxCharge"));
    }

    if (compound.m_128441_("ChipsCount"))
        setChipsCount(compound.m_128451_("ChipsCount"));

    if (compound.m_128441_("ScaleMultiplier"))
        this.setScaleMultiplier(compound.m_128459_("ScaleMultiplier"));

    this.disabledByEmptyCharge = compound.m_128471_("DisabledByEmptyCharge");
    if (compound.m_128441_("tank_mode")) this.setMode(compound.m_128451_("tank_mode"));
    if (compound.m_128441_("SyncedAttackDamage"))
        this.setSyncedAttackDamage(compound.m_128459_("SyncedAttackDamage"));
    // Extra charge is restored without any bound.
    if (compound.m_128441_("ExtraCharge")) {
        try { this.f_19804_.m_135381_(EXTRA_CHARGE, compound.m_128451_("ExtraCharge")); } catch (Throwable ignored) {}
    }

    // Either spelling restores the owner through m_21816_, which also applies the owner's team
    // texture, and the UUID is mirrored into persistent data as ownerUUID for the team fallback
    // below.
    try {
        // проверяем все возможные ключи
        if (compound.m_128403_("ownerUUID")) {
            this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("ownerUUID"));
            try { this.m_21816_(compound.m_128342_("ownerUUID")); } catch (Throwable ignored) {}
        } else if (compound.m_128403_("OwnerUUID")) {
            this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("OwnerUUID"));
            try { this.m_21816_(compound.m_128342_("OwnerUUID")); } catch (Throwable ignored) {}
        } else {
            // фоллбек — если владелец уже известен, сохраняем его UUID
            try {
                UUID own = this.m_21805_();
                if (own != null) this.getPersistentData().m_128362_("ownerUUID", own);
            } catch (Throwable ignored) {}
        }
    } catch (Throwable ignored) {}

    // A saved team is reapplied via TeamManager.applyTeamToEntity; otherwise the team of an owner
    // found in the server's player list is stored in persistent data and applied the same way.
    try {
        String team = "";
        if (compound.m_128441_("warrobots_team"))
            team = compound.m_128461_("warrobots_team");
        else if (compound.m_128441_("warrobots_team"))
            team = compound.m_128461_("warrobots_team");

        if (team != null && !team.isEmpty()) {
            // восстанавливаем в persistent data (если можем)
            try { this.getPersistentData().m_128359_("warrobots_team", team); } catch (Throwable ignored) {}
            try { this.getPersistentData().m_128359_("warrobots_team", team); } catch (Throwable ignored) {}

            // применяем визуал/цвет через существующий helper
            try { TeamManager.applyTeamToEntity(this, team); } catch (Throwable ignored) {}
        } else {
            // Если команда не сохранена в данных — попробуем вывести её по владельцу
            try {
                UUID ownerUuid = null;
                if (this.getPersistentData().m_128403_("ownerUUID"))
                    ownerUuid = this.getPersistentData().m_128342_("ownerUUID");
                if (ownerUuid == null) {
                    try { ownerUuid = this.m_21805_(); } catch (Throwable ignored) {}
                }
                if (ownerUuid != null && this.m_9236_() instanceof ServerLevel) {
                    ServerLevel sl = (ServerLevel) this.m_9236_();
                    ServerPlayer ownerPlayer = sl.m_7654_().m_6846_().m_11259_(ownerUuid);
                    if (ownerPlayer != null) {
                        String ownerTeam = TeamManager.getPlayerTeam(ownerPlayer);
                        if (ownerTeam != null && !ownerTeam.isEmpty()) {
                            try { this.getPersistentData().m_128359_("warrobots_team", ownerTeam); } catch (Throwable ignored) {}
                            try { this.getPersistentData().m_128359_("warrobots_team", ownerTeam); } catch (Throwable ignored) {}
                            try { TeamManager.applyTeamToEntity(this, ownerTeam); } catch (Throwable ignored) {}
                        }
                    }
                }
            } catch (Throwable ignored) {}
        }
    } catch (Throwable ignored) {}
}
	
	/**
	 * Holding the chip item hands the interaction to that item's m_41647_ and returns its result
	 * without running the procedure. Otherwise the result depends only on m_5776_(), super's
	 * result is discarded, and TankRightClickedOnEntityProcedure receives the tank's position, the
	 * tank and the player.
	 */
	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		if (itemstack.m_41720_() == WarrobotsModItems.CHIP.get())
			return itemstack.m_41647_(sourceentity, this, hand);
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		LevelAccessor world = this.m_9236_();

		TankRightClickedOnEntityProcedure.execute(world, x, y, z, entity, sourceentity);
		return retval;
	}

	/**
	 * After the normal spawn setup, and only where m_5776_() is false, the nearest player within
	 * 50 blocks is passed to m_21828_; with nobody in range no call is made.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData spawnGroupData = super.m_6518_(world, difficulty, reason, livingdata, tag);
		if (!m_9236_().m_5776_()) {
            Player nearest = this.m_9236_().m_45930_(this, 50.0D);
            if (nearest != null) {
                this.m_21828_(nearest);
            }
        }
		return spawnGroupData;
	}
	@Override
    public void m_6075_() {
        // m_6210_ runs after every tick, so a scale change shows up in the dimensions within one
        // tick.
        super.m_6075_();
        this.m_6210_();
    }
	@Override
	public EntityDimensions m_6972_(Pose pose) {
	    EntityDimensions base = super.m_6972_(pose);
	    // A scale of 1.0612 multiplies the base dimensions by 1.0612; the floor of 0.0001 keeps
	    // them from collapsing to zero.
	    float s = (float) Math.max(0.0001, getScaleMultiplier());
	    return base.m_20388_(s);
	}
	
	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
	    super.m_7350_(key);
	    // Compared by accessor identity; when a SCALE_MULTIPLIER update arrives, m_6210_ also runs
	    // on the side where setScaleMultiplier skips it.
	    if (key == SCALE_MULTIPLIER) {
	        try {
	            this.m_6210_();
	        } catch (Throwable ignored) {}
	    }
	}
	
	public void setScaleMultiplier(double scale) {
	    // Non-positive scales reset to 1.0 rather than to a small value: -2 stores 1.0.
	    if (scale <= 0) scale = 1.0;
	    this.f_19804_.m_135381_(SCALE_MULTIPLIER, (float) scale);
	    try {
	        if (this.m_9236_() != null && !this.m_9236_().m_5776_()) {
	            this.m_6210_();
	        }
	    } catch (Throwable ignored) {}
	}
	
	@Override
	public void m_6504_(LivingEntity target, float flval) {
		// Shot creation is delegated to TankprijEntity.shoot; the power computed by
		// RangedAttackGoal is not passed on.
		TankprijEntity.shoot(this, target);
	}

	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring runs spawn setup with BREEDING, so m_6518_ hands it to the nearest player
		// within 50 blocks.
		TankEntity retval = WarrobotsModEntities.TANK.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	public boolean m_6898_(ItemStack stack) {
		// List.of() is empty, so no item stack is accepted.
		return List.of().contains(stack.m_41720_());
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// f_22276_ starts at 180 and f_22281_ at 3, the bases applyChipEffects raises by 10% and
		// 5%; f_22279_ starts at 0.15 and gains 1% per chip.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.15);
		builder = builder.m_22268_(Attributes.f_22276_, 180);
		builder = builder.m_22268_(Attributes.f_22284_, (double) 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 51);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
 
		// Only while no procedure animation is pending: idle loops when not moving and limb swing
		// lies strictly between -0.15 and 0.15, walk loops otherwise.
		if (this.animationprocedure.equals("empty")) {
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		}
		return PlayState.STOP;
	}

	private PlayState attackingPredicate(AnimationState event) {
		double d1 = this.m_20185_() - this.f_19790_;
		double d0 = this.m_20189_() - this.f_19792_;
		float velocity = (float) Math.sqrt(d1 * d1 + d0 * d0);
		// Swing progress above zero starts a latch that ends once m_46467_() has advanced by 14;
		// the attack clip starts only when the controller is stopped, so a running clip is not cut
		// short.
		if ((this.m_21324_(event.getPartialTick()) > 0f) && !this.swinging) {
			swinging = true;
			lastSwing = this.m_9236_().m_46467_();
		}
		if (swinging && (lastSwing + 14) <= this.m_9236_().m_46467_()) {
			swinging = false;
		} 
		if ((swinging || (boolean) this.f_19804_.m_135370_(SHOOT))
				&& (event.getController().getAnimationState() == AnimationController.State.STOPPED)) {
			// The reset lets the same one-shot attack clip play again.
			event.getController().forceAnimationReset();
			return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
		}
		return PlayState.CONTINUE;
	}
	/**
	 * Last procedure name seen; a differing value forces a controller reset so the new clip starts
	 * from its beginning.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Trace: setting animationprocedure to a new name makes it differ from prevAnim, so the
		// controller resets and plays it once; when the controller reports STOPPED the field
		// returns to "empty", and the next call returns STOP.
		if ((!this.animationprocedure.equals("empty")&&(event.getController().getAnimationState() == AnimationController.State.STOPPED))||(!this.animationprocedure.equals(prevAnim)&&!this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	protected void m_6153_() {
		++this.f_20919_;
		// The tank is removed when this counter reaches 20.
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Each controller uses a 4-tick transition; the movement, attacking and procedure
		// controllers run side by side, each fed by its own predicate.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
