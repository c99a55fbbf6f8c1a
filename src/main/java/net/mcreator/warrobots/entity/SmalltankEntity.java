/*
 * Defines a tamable ranged robot tank that runs on stored charge and ties its combat, size and
 * texture to that state. Synced data holds charge, extra charge, a maximum derived from charge
 * modules, chip count, scale, mode and animation flags, and a six-slot inventory turns inserted
 * batteries into extra charge and modules in slots 0 to 2 into a higher maximum. On the server
 * each m_8107_ call recomputes the maximum, and every 60th call spends one point of charge,
 * calling m_21557_(true) once it runs dry. Four modes gate the goals from m_8099_: an idle hold,
 * an inner RangedAttackGoal that fires through SmalltankprijEntity.shoot, a follow-owner goal and
 * a mode-aware target filter. State goes to and comes back from NBT in an order-dependent way, and
 * three GeckoLib controllers choose idle/walk, attack and procedure animations.
 */
package net.mcreator.warrobots.entity;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.procedures.SmalltankRightClickedOnEntityProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Implements RangedAttackMob so RangedAttackGoal can call m_6504_, and GeoEntity so GeckoLib reads
 * the controllers from registerControllers and the cache from getAnimatableInstanceCache.
 */
public class SmalltankEntity extends TamableAnimal implements RangedAttackMob, GeoEntity {
    /**
     * Set true by RangedAttackGoal only on the call that fires and reset to false on the following
     * calls, so attackingPredicate sees a short pulse per shot.
     */
    public static final EntityDataAccessor<Boolean> SHOOT =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Charge added by batteries on top of CHARGE; consumeCharge spends it first, and nothing here
     * caps it at MAX_CHARGE.
     */
    private static final EntityDataAccessor<Integer> EXTRA_CHARGE =
        SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Normal charge, kept within 0..MAX_CHARGE by setCharge; addChargeAllowOverflow and the client
     * branch of m_7378_ write it without that limit.
     */
    private static final EntityDataAccessor<Integer> CHARGE =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Seeded at 500, but the server replaces it with 100 plus 100 per charge module whenever
     * recalcMaxChargeFromModules runs, which includes the constructor and every server m_8107_
     * call.
     */
    private static final EntityDataAccessor<Integer> MAX_CHARGE =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Number of chips applied; applyChipEffects raises it by one per chip and getLevelValue
     * reports it plus one.
     */
    private static final EntityDataAccessor<Integer> CHIPS_COUNT =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Size factor read by m_6972_; each chip multiplies it by 1.02.
     */
    private static final EntityDataAccessor<Float> SCALE_MULTIPLIER =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Copy of the attack attribute's base value kept in synced data, so code that only sees synced
     * data can read the current attack figure.
     */
    private static final EntityDataAccessor<Float> SYNC_ATTACK_DAMAGE =
            SynchedEntityData.m_135353_(SmalltankEntity.class, EntityDataSerializers.f_135029_);
    
    /**
     * One of MODE_FOLLOW..MODE_PATROL (0..3); read by the idle goal, the follow goal, the target
     * filter and RangedAttackGoal.
     */
    public static final EntityDataAccessor<Integer> MODE =
    		  SynchedEntityData.m_135353_(net.mcreator.warrobots.entity.SmalltankEntity.class,
    		    EntityDataSerializers.f_135028_);



    private static final Item MODULE_ITEM = WarrobotsModItems.MODULECHARGE.get();
    
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Name of a one-shot animation for procedurePredicate; "empty" means none, and
     * procedurePredicate sets it back to "empty" when the animation stops.
     */
    public String animationprocedure = "empty";
    /**
     * Six slots; only slots 0 to 2 count as module slots in recalcMaxChargeFromModules, while a
     * battery is consumed from whichever slot it lands in.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(6) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // The handler only acts on the server side: it returns when the level is null or
            // m_5776_() is true, so client copies never spend batteries or change MAX_CHARGE.
            if (SmalltankEntity.this.m_9236_() == null) return;
            if (SmalltankEntity.this.m_9236_().m_5776_()) return;
            if (slot < 0 || slot >= getSlots()) return;
            // super.setStackInSlot below raises onContentsChanged again for the same slot;
            // invProcessing makes that nested call return here, so one change consumes at most one
            // battery. Putting a stack of 5 batteries in gives 300 extra charge and leaves 4 in
            // the slot until the slot changes again.
            if (invProcessing) return;
            invProcessing = true;
            try {
                ItemStack now = getStackInSlot(slot);
                // Recalculated before looking at the item so removals and swaps in module slots
                // update MAX_CHARGE too; a failure here is printed and the battery handling still
                // runs.
                try { recalcMaxChargeFromModules(); } catch (Throwable t) { t.printStackTrace(); }
                if (!now.m_41619_()) {
                    Item it = now.m_41720_();
                    // A battery is spent on insertion: a copy passed through m_41774_(1) replaces
                    // the slot and 300 goes to EXTRA_CHARGE rather than CHARGE, so it is not
                    // limited by MAX_CHARGE.
                    if (it == WarrobotsModItems.BATTERY.get()) {
                        final int BATTERY_AMOUNT = 300;
                        ItemStack rem = now.m_41777_();
                        rem.m_41774_(1);
                        super.setStackInSlot(slot, rem);
                        addExtraCharge(BATTERY_AMOUNT);
                        SmalltankEntity.this.m_21530_();
                    } else if (it == WarrobotsModItems.MODULECHARGE.get()) {
                        SmalltankEntity.this.recalcMaxChargeFromModules();
                        SmalltankEntity.this.m_21530_();
                    } else {
                        SmalltankEntity.this.m_21530_();
                    }
                } else {
                    SmalltankEntity.this.recalcMaxChargeFromModules();
                    SmalltankEntity.this.m_21530_();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                invProcessing = false;
            }
        }
    };



    
    /**
     * Mode codes stored in MODE; setMode maps any value outside 0..3 to MODE_FOLLOW.
     */
    public static final int MODE_FOLLOW = 0;
    public static final int MODE_IDLE   = 1;
    public static final int MODE_WORK   = 2;
    public static final int MODE_PATROL = 3;
    /**
     * Reentrancy guard for the inventory handler above; true only while its onContentsChanged body
     * is running.
     */
    private boolean invProcessing = false;
    /**
     * Wraps the inventory for Forge's item-handler capability; the LazyOptional yields the same
     * handler instance that the tank itself reads.
     */
    private final net.minecraftforge.common.util.LazyOptional<net.minecraftforge.items.IItemHandler> inventoryCap =
            net.minecraftforge.common.util.LazyOptional.of(() -> inventory);

    
    /**
     * Counts server m_8107_ calls up to 60, then resets to 0 when one point of charge is drained.
     */
    private int chargeTickCounter = 0;
    /**
     * Set when the drain first fails and cleared on the next successful drain; setMode will not
     * call m_21557_(false) while it is set, and it is saved as DisabledByEmptyCharge.
     */
    private boolean disabledByEmptyCharge = false;

    /**
     * Number of modules found by the last recalculation; saved and loaded, but the server
     * recomputes it from the inventory anyway.
     */
    private int cachedModuleCount = 0;
    
 

    /**
     * Client spawn path from the packet: builds the tank through the main constructor with the
     * registered SMALLTANK type.
     */
    public SmalltankEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(WarrobotsModEntities.SMALLTANK.get(), world);
    }
    
    
    public SmalltankEntity(EntityType<SmalltankEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 0;
        m_21557_(false);
        m_274367_(0.6f);
        m_21530_();
        // Only the server recalculates; on a fresh tank with an empty inventory this leaves
        // MAX_CHARGE at 100.
        if (!world.m_5776_()) {
            recalcMaxChargeFromModules();
        }
    }







    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "smalltank");

        // Seeds: charge 100, maximum 500, no chips, scale 1, attack copy 2.0 (matching the base
        // attack in createAttributes), follow mode and no extra charge.
        this.f_19804_.m_135372_(CHARGE, 100);
        this.f_19804_.m_135372_(MAX_CHARGE, 500);
        this.f_19804_.m_135372_(CHIPS_COUNT, 0);
        this.f_19804_.m_135372_(SCALE_MULTIPLIER, 1.0F);
        this.f_19804_.m_135372_(SYNC_ATTACK_DAMAGE, 2.0F);
        this.f_19804_.m_135372_(net.mcreator.warrobots.entity.SmalltankEntity.MODE, MODE_FOLLOW);

        this.f_19804_.m_135372_(EXTRA_CHARGE, 0);

    }

    /**
     * Falls back to 2.0, the seeded value, if the synced read throws.
     */
    public float getSyncedAttackDamage() {
        try { return this.f_19804_.m_135370_(SYNC_ATTACK_DAMAGE); } catch (Throwable t) { return 2.0f; }
    }
    public int getMode() {
        return this.f_19804_.m_135370_(net.mcreator.warrobots.entity.SmalltankEntity.MODE);
    }
    public void setMode(int v) {
        // Invalid modes become MODE_FOLLOW, so setMode(7) stores 0.
        if (v < MODE_FOLLOW || v > MODE_PATROL) v = MODE_FOLLOW;
        this.f_19804_.m_135381_(net.mcreator.warrobots.entity.SmalltankEntity.MODE, v);
        // Outside MODE_IDLE the AI is switched back on, unless the empty-charge lock holds.
        if (v != MODE_IDLE && !disabledByEmptyCharge) m_21557_(false);
    }
    public void setSyncedAttackDamage(double v) { this.f_19804_.m_135381_(SYNC_ATTACK_DAMAGE, (float) v); }

    /**
     * A null name becomes "smalltank", the default texture; m_21816_ and m_8107_ switch it to
     * "smalltank_" plus the owner's team.
     */
    public void setTexture(String texture) {
        if (texture == null) texture = "smalltank";
        try {
            this.f_19804_.m_135381_(TEXTURE, texture);
        } catch (Throwable ignored) {}
    }

    /**
     * Null or empty stored names also read back as "smalltank", so callers always get a usable
     * texture name.
     */
    public String getTexture() {
        try {
            String t = this.f_19804_.m_135370_(TEXTURE);
            return t == null || t.isEmpty() ? "smalltank" : t;
        } catch (Throwable ignored) {
            return "smalltank";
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

    public double getScaleMultiplier() {
        try { return this.f_19804_.m_135370_(SCALE_MULTIPLIER); }
        catch (Throwable t) { return 1.0D; }
    }

    public int getCharge() {
        try { return this.f_19804_.m_135370_(CHARGE); }
        catch (Throwable t) { return 0; }
    }

   

    /**
     * Clamps to 0..getMaxCharge(): with a maximum of 300, setCharge(450) stores 300 and
     * setCharge(-5) stores 0.
     */
    public void setCharge(int v) {
        int max = getMaxCharge();
        int clamped = Math.max(0, Math.min(v, max));
        try { 
            this.f_19804_.m_135381_(CHARGE, clamped); 
        } catch (Throwable ignored) {}
        
    }

  
    public int getMaxCharge() {
        return this.f_19804_.m_135370_(MAX_CHARGE);
    }

   
    /**
     * Chip count plus one, so 0 chips is level 1 and 4 chips is level 5; the Math.max floor only
     * matters if CHIPS_COUNT were negative.
     */
    public int getLevelValue() {
        return Math.max(1, getChipsCount() + 1);
    }

   
    /**
     * Values below 1 become 1, and CHARGE is pulled down to the new maximum, so charge 300 with
     * setMaxCharge(200) leaves 200. The server's next recalcMaxChargeFromModules call replaces
     * this maximum with the module-based one.
     */
    public void setMaxCharge(int v) {
        if (v < 1) v = 1;
        
        int extra = this.getExtraCharge();
        try {
            this.f_19804_.m_135381_(MAX_CHARGE, v);
        } catch (Throwable ignored) {}
        if (getCharge() > v) {
            this.f_19804_.m_135381_(CHARGE, v);
        }
    }

    
/**
 * Writes CHARGE without the MAX_CHARGE clamp, so charge can exceed the maximum; the next
 * setCharge, for example from consumeCharge, pulls it back to the maximum.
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
 * Clamped variant: non-positive amounts are ignored and the sum goes through setCharge.
 */
public void addCharge(int amount) {
    if (amount <= 0) return;
    setCharge(getCharge() + amount);
}
   
    /**
     * Maximum is 100 plus 100 per module item counted by stack size across slots 0 to 2; one
     * module in slot 0 and three in slot 2 give 100 + 4 * 100 = 500. CHARGE is not lowered here,
     * so it can stay above a smaller maximum until setCharge runs.
     */
    public void recalcMaxChargeFromModules() {
        final int base = 100;
        final int per = 100;
        int modules = 0;
        
        try {
            // The module item is looked up by the id warrobots:modulecharge on every call; if the
            // lookup gives null no stack matches and the maximum stays at the base 100.
            net.minecraft.world.item.Item moduleItem = net.minecraftforge.registries.ForgeRegistries.ITEMS
                    .getValue(new net.minecraft.resources.ResourceLocation("warrobots", "modulecharge"));
            for (int i = 0; i <= 2; i++) {
                try {
                    net.minecraft.world.item.ItemStack st = this.inventory.getStackInSlot(i);
                    if (st != null && !st.m_41619_() && moduleItem != null && st.m_41720_() == moduleItem) {
                        modules += st.m_41613_();
                    }
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}
        int newMax = base + modules * per;

        try { this.f_19804_.m_135381_(MAX_CHARGE, newMax); } catch (Throwable ignored) {}
        cachedModuleCount = modules;
    }


 

    /**
     * Applies one chip on the server: counts it, scales size by 1.02 and raises the base values of
     * f_22276_ by 10%, f_22281_ by 8% and f_22279_ by 1%. Each attribute step has its own try, so
     * a missing attribute skips only that step.
     */
    public void applyChipEffects() {
        if (this.m_9236_() == null || this.m_9236_().m_5776_()) return;

        int newChips = getChipsCount() + 1;
        setChipsCount(newChips);

        // Compounding: after three chips the scale is 1.02^3, about 1.061.
        double curScale = getScaleMultiplier();
        double newScale = curScale * 1.02D;
        setScaleMultiplier(newScale);

        try {
            net.minecraft.world.entity.ai.attributes.AttributeInstance hpAttr =
                    this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_); // MAX_HEALTH
            if (hpAttr != null) {
                double oldBase = hpAttr.m_22115_();
                double newBase = oldBase * 1.10D;
                hpAttr.m_22100_(newBase);

                float curHealth = this.m_21223_();
                // Health keeps its ratio to the maximum: base 20 with health 10 becomes base 22
                // and health min(22, 10 * 1.1) = 11. With a zero old base the ratio cannot be
                // taken, so health is only capped at the new base.
                if (oldBase > 0.0D) {
                    float newHealth = (float) Math.min(newBase, curHealth * (newBase / oldBase));
                    this.m_21153_(newHealth);
                } else {
                    this.m_21153_((float) Math.min(newBase, curHealth));
                }
            }
        } catch (Throwable ignored) {}

        try {
            net.minecraft.world.entity.ai.attributes.AttributeInstance atk =
                    this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_); // ATTACK_DAMAGE
            if (atk != null) {
                double oldBase = atk.m_22115_();
                double newBase = oldBase * 1.08D;
                atk.m_22100_(newBase);
                // The synced copy follows the attribute, so base 2.0 becomes 2.16 in both.
                setSyncedAttackDamage(newBase);
            }
        } catch (Throwable ignored) {}

        try {
            net.minecraft.world.entity.ai.attributes.AttributeInstance speedAttr =
                    this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_); // MOVEMENT_SPEED
            if (speedAttr != null) {
                double oldBase = speedAttr.m_22115_();
                speedAttr.m_22100_(oldBase * 1.01D);
            }
        } catch (Throwable ignored) {}


        // Plays the warrobots:up sound at the tank's position only when that sound is registered
        // and the level is a ServerLevel.
        try {
            if (this.m_9236_() instanceof net.minecraft.server.level.ServerLevel) {
                net.minecraft.server.level.ServerLevel server = (net.minecraft.server.level.ServerLevel) this.m_9236_();
                net.minecraft.core.BlockPos pos = this.m_20183_();
                net.minecraft.sounds.SoundEvent snd = net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
                        .getValue(new net.minecraft.resources.ResourceLocation("warrobots", "up"));
                if (snd != null) {
                    server.m_5594_(null, pos, snd, net.minecraft.sounds.SoundSource.NEUTRAL, 1.0f, 1.0f);
                }
            }
        } catch (Throwable ignored) {}

        // Calls m_6210_ so the size from m_6972_ reflects the new scale; setScaleMultiplier has
        // already done this once.
        try {
            if (this.m_9236_() != null && !this.m_9236_().m_5776_()) {
                this.m_6210_();
            }
        } catch (Throwable ignored) {}
    }
    
    public int getExtraCharge() {
        try { return this.f_19804_.m_135370_(EXTRA_CHARGE); } catch (Throwable ignored) { return 0; }
    }

    /**
     * Total charge available to consumeCharge: CHARGE plus EXTRA_CHARGE.
     */
    public int getEffectiveCharge() {
        return getCharge() + getExtraCharge();
    }

    public void addExtraCharge(int amount) {
        if (amount <= 0) return;
        // Ignored when the level is null or f_46443_ is set, so only the side where f_46443_ is
        // false adds extra charge.
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        int prev = getExtraCharge();
        int next = prev + amount;
        try { this.f_19804_.m_135381_(EXTRA_CHARGE, next); } catch (Throwable ignored) {}
    }
    
    /**
     * Spends EXTRA_CHARGE before CHARGE. With extra 2, charge 10 and amount 5, extra becomes 0 and
     * charge 7. If the two together fall short, both end at 0 and false is returned. An amount
     * of 0 or less costs nothing and reports success. When m_9236_() is null or f_46443_ is set,
     * nothing changes and false is returned.
     */
    public boolean consumeCharge(int amount) {
        if (amount <= 0) return true;
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return false;
        int extra = getExtraCharge();
        if (extra >= amount) {
            this.f_19804_.m_135381_(EXTRA_CHARGE, extra - amount);
            return true;
        } else {
            try { this.f_19804_.m_135381_(EXTRA_CHARGE, 0); } catch (Throwable ignored) {}
        }
        int base = getCharge();
        if (base >= amount - extra) {
            // setCharge clamps here, so overflowed charge collapses: charge 600 above a maximum of
            // 100, drained by 1, becomes 100, not 599.
            setCharge(base - (amount - extra));
            return true;
        } else {
            setCharge(0);
            return false;
        }
    }

    /**
     * Null when m_21805_() gives no UUID; otherwise whatever m_46003_ finds in the level for that
     * UUID, which may also be null.
     */
    @Nullable
    public Player getOwnerPlayer() {
        java.util.UUID uuid = this.m_21805_();
        return uuid == null ? null : this.m_9236_().m_46003_(uuid);
    }


  
    /**
     * Also reached from m_7378_ when a saved owner is restored, so loading picks a team texture
     * whenever the owner is found online.
     */
    @Override
    public void m_21816_(UUID uuid) {
        super.m_21816_(uuid);
        // При назначении владельца пытаемся сразу подобрать командную текстуру.
        try {
            // Needs a non-null uuid, the side where m_5776_() is false, and the owner found in the
            // server's player list by m_11259_; a team "red" gives texture "smalltank_red". An
            // owner with no team leaves the texture unchanged.
            if (!this.m_9236_().m_5776_() && uuid != null) {
                net.minecraft.server.level.ServerPlayer owner = null;
                if (this.m_9236_() instanceof net.minecraft.server.level.ServerLevel sl) {
                    owner = sl.m_7654_().m_6846_().m_11259_(uuid);
                }
                if (owner != null) {
                    String team = net.mcreator.warrobots.utils.TeamManager.getPlayerTeam(owner);
                    if (team != null && !team.isEmpty()) {
                        setTexture("smalltank_" + team);
                    }
                }
            }
        } catch (Throwable ignored) {}
    }



    /**
     * Returns 1.0 for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.0F;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        // highest priority -> idle behaviour (stand still)
        this.f_21345_.m_25352_(0, new Goal() {
            { this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); }

            // Holds the tank in place only in MODE_IDLE; it takes the MOVE and LOOK flags that
            // RangedAttackGoal at priority 1 also claims.
            @Override
            public boolean m_8036_() {
                return SmalltankEntity.this.getMode() == MODE_IDLE;
            }

            // On start, navigation is stopped and m_6710_(null) clears the target, so an attack in
            // progress ends when the mode becomes idle.
            @Override
            public void m_8056_() {
                SmalltankEntity.this.m_21573_().m_26573_();
                if (SmalltankEntity.this instanceof Mob) SmalltankEntity.this.m_6710_(null);
            }

            // Repeated each call so no other source of movement carries on; the tank keeps looking
            // at the owner when m_269323_() is a LivingEntity.
            @Override
            public void m_8037_() {
                SmalltankEntity.this.m_21573_().m_26573_();
                Entity own = SmalltankEntity.this.m_269323_();
                if (own instanceof LivingEntity) {
                    SmalltankEntity.this.m_21563_().m_24960_((LivingEntity)own, 30f, 30f);
                }
            }
        });

        // base ranged attack goal
        this.f_21345_.m_25352_(1, new SmalltankEntity.RangedAttackGoal(this, 1.0D, 40, 40, 16.0F) {
        });

        // follow owner when in FOLLOW or WORK modes
        this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.0D, 3.0F, 2.0F, false) {
            // Runs only in MODE_FOLLOW or MODE_WORK with a non-null m_269323_(); the parent then
            // applies its own 3.0 start and 2.0 stop distances.
            @Override
            public boolean m_8036_() {
                int m = SmalltankEntity.this.getMode();
                if (m != MODE_FOLLOW && m != MODE_WORK) return false;
                if (SmalltankEntity.this.m_269323_() == null) return false;
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                int m = SmalltankEntity.this.getMode();
                if (m != MODE_FOLLOW && m != MODE_WORK) return false;
                return super.m_8045_();
            }
        });

        // targeting
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, (candidate) -> {
            // Target filter; checks run in order and the first decisive one wins: dead or self,
            // excluded ids and types, friendly team, idle mode, hurt by the owner, then the mode
            // rules. Each registry and team step sits in a try, so an exception there falls
            // through to the next check instead of rejecting.
            if (candidate == null) return false;
            if (!candidate.m_6084_()) return false;
            if (candidate == this) return false;

            // excluded entity ids check (builder/luna)
            try {
                // Matches by substring of the registry path, lower-cased, so any entity whose id
                // path contains "luna" or "builder" is skipped as well as the two named classes.
                net.minecraft.resources.ResourceLocation er = net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(candidate.m_6095_());
                if (er != null) {
                    String path = er.m_135815_().toLowerCase(java.util.Locale.ROOT);
                    if (path.contains("luna") || path.contains("builder")) return false;
                }
                if (candidate instanceof LunaEntity) return false;
                if (candidate instanceof BuilderEntity) return false;
            } catch (Throwable ignored) {}

            // NEVER target allied team entities
            try {
                if (net.mcreator.warrobots.utils.TeamManager.isFriendly(this, candidate)) return false;
            } catch (Throwable ignored) {}

            int mode = getMode();

            // IDLE: don't attack at all
            if (mode == SmalltankEntity.MODE_IDLE) return false;

            Entity own = this.m_269323_(); // owner (may be null)
            LivingEntity ownerTarget = null;
            // The owner's own target is read only when the owner is a Mob; otherwise ownerTarget
            // stays null and only the other checks can select a candidate.
            if (own instanceof Mob) ownerTarget = ((Mob)own).m_5448_();

            // If candidate was last hurt by our owner -> attack it in any mode
            if (own != null) {
                // Applies in FOLLOW, WORK and PATROL alike, since IDLE has already returned false
                // above.
                LivingEntity lastHurter = candidate.m_21188_();
                if (lastHurter == own) return true;
            }

            // FOLLOW: defend owner — respond if owner targets the candidate or the candidate targets the owner
            if (mode == SmalltankEntity.MODE_FOLLOW) {
                // FOLLOW only reacts to threats around the owner; a monster that targets neither
                // the owner nor the owner's target is ignored.
                if (ownerTarget != null && ownerTarget == candidate) return true;
                if (candidate instanceof Mob) {
                    LivingEntity candTarget = ((Mob) candidate).m_5448_();
                    if (own != null && candTarget == own) return true;
                }
                return false;
            }

            // PATROL: attack only if candidate is Monster or was hurt by me
            if (mode == SmalltankEntity.MODE_PATROL) {
                // PATROL ignores the owner entirely: any Monster, or anything whose m_21188_() is
                // this tank.
                if (candidate instanceof net.minecraft.world.entity.monster.Monster) return true;
                if (candidate.m_21188_() == this) return true;
                return false;
            }

            // WORK: attack any Monster, anything hurt by me or by the owner, or the owner's target
            if (mode == SmalltankEntity.MODE_WORK) {
                if (candidate instanceof net.minecraft.world.entity.monster.Monster) return true;
                if (candidate.m_21188_() == this) return true;
                if (own != null) {
                    if (candidate.m_21188_() == own) return true;
                }
                if (ownerTarget != null && ownerTarget == candidate) return true;
                return false;
            }

            return false;
        }));

        // Retaliation at priority 2, behind the filtered targeting; the empty class arrays exclude
        // no attacker types.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]).m_26044_(new Class[0]));
    }


 /**
  * Ranged combat driver: picks up the mob's current target, moves toward it unless the tank is
  * idle or patrolling, counts a firing delay down and calls m_6504_ when it reaches 0, toggling
  * SHOOT for the animation.
  */
 public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    @Nullable
    private LivingEntity target;
    /**
     * Firing countdown; -1 means no delay is set yet, and a negative value makes the next m_8037_
     * call set a new one.
     */
    private int attackTime = -1;
    private final double speedModifier;
    /**
     * Consecutive calls with line of sight; reset to 0 whenever sight is lost.
     */
    private int seeTime;
    private final int attackIntervalMin;
    private final int attackIntervalMax;
    private final float attackRadius;
    /**
     * Stored squared so the distance check compares against m_20275_'s value directly; radius 16
     * gives 256.
     */
    private final float attackRadiusSqr;

    public RangedAttackGoal(RangedAttackMob attacker, double speedModifier, int intervalMin, float attackRadius) {
        this(attacker, speedModifier, intervalMin, intervalMin, attackRadius);
    }

    /**
     * Takes attacker once as RangedAttackMob and again cast to Mob, so a LivingEntity attacker
     * that is not a Mob fails at the cast.
     */
    public RangedAttackGoal(RangedAttackMob attacker, double speedModifier, int intervalMin, int intervalMax, float attackRadius) {
        if (!(attacker instanceof LivingEntity)) {
            throw new IllegalArgumentException("RangedAttackGoal requires RangedAttackMob that is a LivingEntity");
        } else {
            this.rangedAttackMob = attacker;
            this.mob = (Mob)attacker;
            this.speedModifier = speedModifier;
            this.attackIntervalMin = intervalMin;
            this.attackIntervalMax = intervalMax;
            this.attackRadius = attackRadius;
            this.attackRadiusSqr = attackRadius * attackRadius;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }
    }

    /**
     * Only a target that passes m_6084_() is kept; otherwise the cached target is cleared and the
     * goal does not start.
     */
    public boolean m_8036_() {
        LivingEntity current = this.mob.m_5448_();
        if (current != null && current.m_6084_()) {
            this.target = current;
            return true;
        } else {
            this.target = null;
            return false;
        }
    }

    /**
     * Keeps running while the cached target passes m_6084_() and m_26571_() is false; otherwise
     * re-reads the mob's target through m_8036_.
     */
    public boolean m_8045_() {
        return (this.target == null || !this.target.m_6084_() || this.mob.m_21573_().m_26571_()) ? m_8036_() : true;
    }

    /**
     * Resetting attackTime to -1 makes the next start set a fresh delay, and clearing SHOOT stops
     * a pending attack animation trigger.
     */
    public void m_8041_() {
        this.target = null;
        this.seeTime = 0;
        this.attackTime = -1;
        if (this.rangedAttackMob instanceof SmalltankEntity) {
            ((SmalltankEntity)this.rangedAttackMob).f_19804_.m_135381_(SmalltankEntity.SHOOT, false);
        }
    }

    public boolean m_183429_() {
        return true;
    }

    /**
     * Trace with intervals 40/40: the first call turns -1 into -2, so the negative branch sets a
     * delay; later calls count it down and fire at 0. Reaching 0 without sight clears SHOOT and
     * returns, and the next call's -1 sets a new delay.
     */
    public void m_8037_() {
        if (this.target == null || !this.target.m_6084_()) return;
        double distanceSqr = this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
        boolean hasLOS = this.mob.m_21574_().m_148306_(this.target);
        if (hasLOS) {
            ++this.seeTime;
        } else {
            this.seeTime = 0;
        }

        // In MODE_IDLE and MODE_PATROL the tank never chases; it only fires at targets already in
        // range and in sight.
        boolean stayStationary = false;
        if (this.mob instanceof SmalltankEntity) {
            int m = ((SmalltankEntity)this.mob).getMode();
            if (m == MODE_IDLE || m == MODE_PATROL) stayStationary = true;
        }

        // Approaches while farther than attackRadius or seen for fewer than 5 calls; once close
        // and seen long enough it stops and shoots from where it stands.
        if (distanceSqr > (double)this.attackRadiusSqr || this.seeTime < 5) {
            if (!stayStationary) {
                this.mob.m_21573_().m_5624_(this.target, this.speedModifier);
            } else {
                this.mob.m_21573_().m_26573_();
            }
        } else {
            this.mob.m_21573_().m_26573_();
        }

        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        --this.attackTime;
        if (this.attackTime == 0) {
            if (!hasLOS) {
                if (this.rangedAttackMob instanceof SmalltankEntity) {
                    ((SmalltankEntity)this.rangedAttackMob).f_19804_.m_135381_(SmalltankEntity.SHOOT, false);
                }
                return;
            }
            if (this.rangedAttackMob instanceof SmalltankEntity) {
                ((SmalltankEntity)this.rangedAttackMob).f_19804_.m_135381_(SmalltankEntity.SHOOT, true);
            }

            // distanceRatio is distance over attackRadius, so a target 8 away with radius 16 gives
            // 0.5. Strength clamps it to 0.1..1. The next delay is floor(0.5 * (max - min) + min),
            // which is 40 when both are 40.
            float distanceRatio = (float)Math.sqrt(distanceSqr) / this.attackRadius;
            float strength = Mth.m_14036_(distanceRatio, 0.1F, 1.0F);
            this.rangedAttackMob.m_6504_(this.target, strength);
            this.attackTime = Mth.m_14143_(distanceRatio * (float)(this.attackIntervalMax - this.attackIntervalMin) + (float)this.attackIntervalMin);
        } else if (this.attackTime < 0) {
            // Sets a new delay from distanceRatio and the two intervals when no countdown is
            // running.
            double distanceRatio = Math.sqrt(distanceSqr) / this.attackRadius;
            this.attackTime = Mth.m_14107_(Mth.m_14139_(distanceRatio, (double)this.attackIntervalMin, (double)this.attackIntervalMax));


        } else {

            // Between shots SHOOT is forced false, so it stays true for only the single call that
            // fired.
            if (this.rangedAttackMob instanceof SmalltankEntity) {
                ((SmalltankEntity)this.rangedAttackMob).f_19804_.m_135381_(SmalltankEntity.SHOOT, false);
            }
        }
    }
}


    
    
    public MobType m_6336_() {
        return MobType.f_21640_;
    }
    
    
    /**
     * Server side, two jobs: retry the team texture while it is still the default, then recompute
     * the maximum and drain one point of charge every 60th call.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        // Retried on each call while the texture is still "smalltank", so a tank whose owner was
        // offline at load gets its team texture once the owner is online and has a team.
        if (!this.m_9236_().m_5776_() && (this.getTexture() == null || this.getTexture().equals("smalltank")) && this.m_21805_() != null) {
            try {
                java.util.UUID u = this.m_21805_();
                if (u != null && this.m_9236_() instanceof net.minecraft.server.level.ServerLevel sl) {
                    net.minecraft.server.level.ServerPlayer p = sl.m_7654_().m_6846_().m_11259_(u);
                    if (p != null) {
                        String team = net.mcreator.warrobots.utils.TeamManager.getPlayerTeam(p);
                        if (team != null && !team.isEmpty()) {
                            setTexture("smalltank_" + team);
                        }
                    }
                }
            } catch (Throwable ignored) {}
        }

        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        // Recomputed on every server call, so MAX_CHARGE always follows the module slots and any
        // value set by setMaxCharge lasts only until this call.
        recalcMaxChargeFromModules();
        chargeTickCounter++;
        if (chargeTickCounter >= 60) {
            chargeTickCounter = 0;
            // consumeCharge takes EXTRA_CHARGE first, so 300 from a battery covers 300 drains
            // (18000 calls) before CHARGE is touched.
            boolean ok = consumeCharge(1);
            // disabledByEmptyCharge makes the shutdown steps run once when charge first runs out,
            // not on every 60-call check while it stays empty. The flag is saved with the tank.
            if (!ok) {
                if (!disabledByEmptyCharge) {
                    disabledByEmptyCharge = true;
                    // Stops navigation and clears the target before calling m_21557_(true), so the
                    // tank does not freeze mid-path with a target still set.
                    this.m_21573_().m_26573_();
                    this.m_6710_(null);
                    m_21557_(true);
                }
            } else {
                // On the first successful drain after running dry, m_21557_(false) is restored
                // only outside MODE_IDLE. A tank in MODE_IDLE keeps the m_21557_(true) set by the
                // shutdown until setMode leaves MODE_IDLE.
                if (disabledByEmptyCharge) {
                    disabledByEmptyCharge = false;
                    if (this.f_19804_.m_135370_(MODE) != net.mcreator.warrobots.entity.SmalltankEntity.MODE_IDLE) {
                        m_21557_(false);
                    }
                }
            }
        }
    }


    
  

    /**
     * Returns false for every distance.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Returns false without calling super for damage whose m_7640_() is a ThrownPotion or
     * AreaEffectCloud and for the two listed damage types; everything else goes to the parent.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
            return false;
        if (source.m_276093_(DamageTypes.f_268493_))
            return false;
        if (source.m_276093_(DamageTypes.f_268641_))
            return false;
        return super.m_6469_(source, amount);
    }
    
    private boolean isWorkOrFollow() {
        int m = getMode();
        return m == MODE_WORK || m == MODE_FOLLOW;
    }



    /**
     * Writes the tank's state next to the parent's data; the owner is stored under both
     * "ownerUUID" and "OwnerUUID", and m_7378_ accepts either.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
        compound.m_128365_("Inventory", inventory.serializeNBT());
 

        compound.m_128405_("CachedModuleCount", cachedModuleCount);

        // сохраняем charge/max/chips
        compound.m_128405_("Charge", this.f_19804_.m_135370_(CHARGE));
        compound.m_128405_("MaxCharge", this.f_19804_.m_135370_(MAX_CHARGE));
        compound.m_128405_("ChipsCount", this.getChipsCount());
        compound.m_128347_("ScaleMultiplier", this.getScaleMultiplier());
        compound.m_128405_("smalltank_mode", this.getMode());
        compound.m_128379_("DisabledByEmptyCharge", disabledByEmptyCharge);
        compound.m_128347_("SyncedAttackDamage", this.getSyncedAttackDamage());
        compound.m_128405_("ExtraCharge", this.getExtraCharge());
        
        try {
        java.util.UUID owner = this.m_21805_();
            if (owner != null) {
                compound.m_128362_("ownerUUID", owner);
                compound.m_128362_("OwnerUUID", owner);
            }
        } catch (Throwable ignored) {}
        try {
            String team = "";
            // The team comes from the entity's persistent data and is written to the tag only when
            // non-empty, so a tank with no team saves no warrobots_team key.
            try { team = this.getPersistentData().m_128461_("warrobots_team"); } catch (Throwable t) {}
            if ((team == null || team.isEmpty()) && this.getPersistentData().m_128441_("warrobots_team")) team = this.getPersistentData().m_128461_("warrobots_team");
            if (team != null && !team.isEmpty()) {
                compound.m_128359_("warrobots_team", team);
                compound.m_128359_("warrobots_team", team);
            }
        } catch (Throwable ignored) {}
    }


    /**
     * Read order matters: the inventory is restored before the server recalculates the maximum, so
     * saved charge 450 with four modules stays 450 (max 500). With the recalculation first, the
     * maximum would be 100 and setCharge would cut the charge to 100.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
        if (compound.m_128441_("Inventory")) {
            inventory.deserializeNBT(compound.m_128469_("Inventory"));
        }

        cachedModuleCount = compound.m_128451_("CachedModuleCount");

        // Сервер пересчитывает максимум по модулям из инвентаря.
        if (!this.m_9236_().m_5776_()) {
          
            // On the server the saved MaxCharge is not used; the maximum comes only from the
            // restored modules and the saved charge is clamped to it.
            recalcMaxChargeFromModules();
            if (compound.m_128441_("Charge"))
                this.setCharge(compound.m_128451_("Charge"));
        } else {
            // Клиент: берём сохранённые значения заряда из NBT.
            if (compound.m_128441_("Charge")) {
                // The client takes both values directly from the tag without clamping.
                this.f_19804_.m_135381_(CHARGE, compound.m_128451_("Charge"));
            }
            if (compound.m_128441_("MaxCharge")) {
                this.f_19804_.m_135381_(MAX_CHARGE, compound.m_128451_("MaxCharge"));
            }
        }

        if (compound.m_128441_("ChipsCount")) this.setChipsCount(compound.m_128451_("ChipsCount"));
        if (compound.m_128441_("ScaleMultiplier")) this.setScaleMultiplier(compound.m_128459_("ScaleMultiplier"));
        // Restored before the mode so that setMode sees the lock: a tank saved while out of charge
        // is not switched back on by loading a non-idle mode.
        disabledByEmptyCharge = compound.m_128471_("DisabledByEmptyCharge");
        if (compound.m_128441_("smalltank_mode")) this.setMode(compound.m_128451_("smalltank_mode"));
        if (compound.m_128441_("SyncedAttackDamage")) this.setSyncedAttackDamage(compound.m_128459_("SyncedAttackDamage"));
        if (compound.m_128441_("ExtraCharge")) {
            // Written directly, without the level check that addExtraCharge has, so the client
            // side also restores it.
            try { this.f_19804_.m_135381_(EXTRA_CHARGE, compound.m_128451_("ExtraCharge")); } catch (Throwable ignored) {}
        }
        try {
            // The lowercase key wins when both exist; the UUID is copied into persistent data and
            // passed to m_21816_, which also tries the team texture.
            if (compound.m_128403_("ownerUUID")) {
                this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("ownerUUID"));
            try { this.m_21816_(compound.m_128342_("ownerUUID")); } catch (Throwable ignored) {}
            } else if (compound.m_128403_("OwnerUUID")) {
                this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("OwnerUUID"));
            try { this.m_21816_(compound.m_128342_("OwnerUUID")); } catch (Throwable ignored) {}
            } else {
                // With neither key in the tag, the current m_21805_() value is copied into
                // persistent data so the team fallback below can find the owner.
                try {
                java.util.UUID own = this.m_21805_();
                    if (own != null) this.getPersistentData().m_128362_("ownerUUID", own);
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}
        // A saved team is applied through TeamManager; without one, the owner's current team is
        // looked up on the server and applied and stored instead, if the owner is online and has a
        // team.
        try {
            String team = "";
            if (compound.m_128441_("warrobots_team")) team = compound.m_128461_("warrobots_team");
            else if (compound.m_128441_("warrobots_team")) team = compound.m_128461_("warrobots_team");

            if (team != null && !team.isEmpty()) {
                try { this.getPersistentData().m_128359_("warrobots_team", team); } catch (Throwable t) {}
                try { this.getPersistentData().m_128359_("warrobots_team", team); } catch (Throwable t) {}
                try { net.mcreator.warrobots.utils.TeamManager.applyTeamToEntity(this, team); } catch (Throwable t) {}
            } else {
                try {
                    java.util.UUID ownerUuid = null;
                    if (this.getPersistentData().m_128403_("ownerUUID")) ownerUuid = this.getPersistentData().m_128342_("ownerUUID");
                    if (ownerUuid == null) {
                        try { ownerUuid = this.m_21805_(); } catch (Throwable ignored) {}
                    }
                    if (ownerUuid != null && this.m_9236_() instanceof net.minecraft.server.level.ServerLevel sl) {
                        net.minecraft.server.level.ServerPlayer ownerPlayer = sl.m_7654_().m_6846_().m_11259_(ownerUuid);
                        if (ownerPlayer != null) {
                            String ownerTeam = net.mcreator.warrobots.utils.TeamManager.getPlayerTeam(ownerPlayer);
                            if (ownerTeam != null && !ownerTeam.isEmpty()) {
                                try { this.getPersistentData().m_128359_("warrobots_team", ownerTeam); } catch (Throwable t) {}
                                try { this.getPersistentData().m_128359_("warrobots_team", ownerTeam); } catch (Throwable t) {}
                                try { net.mcreator.warrobots.utils.TeamManager.applyTeamToEntity(this, ownerTeam); } catch (Throwable t) {}
                            }
                        }
                    }
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}
    }





    /**
     * A CHIP item is handed to that item's own m_41647_ and nothing else runs; any other hand
     * contents call super and then the right-click procedure.
     */
    public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
        ItemStack itemstack = sourceentity.m_21120_(hand);
        if (itemstack.m_41720_() == WarrobotsModItems.CHIP.get())
            return itemstack.m_41647_(sourceentity, this, hand);
        // The return value depends only on m_5776_(); what super returns is discarded.
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
        super.m_6071_(sourceentity, hand);
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Entity entity = this;
        LevelAccessor world = this.m_9236_();
        // Passes the tank's position, the tank and the clicking player to the procedure after
        // super has run.
        SmalltankRightClickedOnEntityProcedure.execute(world, x, y, z, entity, sourceentity);
        return retval;
    }





    /**
     * Calls m_6210_ after every super call, so the size from m_6972_ follows SCALE_MULTIPLIER on
     * both sides.
     */
    public void m_6075_() {
        super.m_6075_();
        m_6210_();
    }

    /**
     * After the parent's setup on the server, the nearest player within 50 blocks, if any, is
     * passed to m_21828_; with no player in range the tank is left as it is.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(world, difficulty, reason, livingdata, tag);
        if (!this.m_9236_().m_5776_()) {
            Player nearest = this.m_9236_().m_45930_(this, 50.0);
            if (nearest != null) this.m_21828_(nearest);
        }


        return data;
    }
    
    
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions base = super.m_6972_(pose);
        // The 1.0E-4 floor stops a zero or negative scale from collapsing the box; at scale 1.061
        // both width and height grow by that factor.
        float s = (float)Math.max(1.0E-4D, this.getScaleMultiplier());
        return base.m_20388_(s);
    }
    
    /**
     * Refreshes the size whenever SCALE_MULTIPLIER is reported changed, which covers the side
     * where setScaleMultiplier skips m_6210_.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (key == SCALE_MULTIPLIER) {
            try { this.m_6210_(); } catch (Throwable ignored) {}
        }
    }
  
    /**
     * Non-positive values become 1.0; the float stored here is what m_6972_ reads.
     */
    public void setScaleMultiplier(double multiplier) {
        if (multiplier <= 0.0D) multiplier = 1.0D;
        this.f_19804_.m_135381_(SCALE_MULTIPLIER, (float) multiplier);
        try {
            if (this.m_9236_() != null && !this.m_9236_().m_5776_()) {
                this.m_6210_();
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Each shot is delegated to SmalltankprijEntity.shoot with this tank and the target.
     */
    public void m_6504_(LivingEntity target, float flval) {
        SmalltankprijEntity.shoot(this, target);
    }

    public static void init() {
    }

    /**
     * Base values: 0.2 for f_22279_, 20 for f_22276_ and 2 for f_22281_, which applyChipEffects
     * multiplies from and which match the 2.0 seed of SYNC_ATTACK_DAMAGE.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22276_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
        return builder;
    }
    
    /**
     * Runs only while no procedure animation is set; "idle" when not moving and the limb swing is
     * strictly between -0.15 and 0.15, otherwise "walk".
     */
    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
            } else {
                return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
            }
        }
        return PlayState.STOP;
    }

    private PlayState attackingPredicate(AnimationState event) {
        double d1 = this.m_20185_() - this.f_19790_;
        double d0 = this.m_20189_() - this.f_19792_;
        float velocity = (float) Math.sqrt(d1 * d1 + d0 * d0);
        // A swing is latched once, with the current m_46467_() time, so the attack animation is
        // not restarted on every frame of the same swing.
        if (this.m_21324_(event.getPartialTick()) > 0.0F && !this.swinging) {
            this.swinging = true;
            this.lastSwing = this.m_9236_().m_46467_();
        }

        // The latch clears once m_46467_() is 7 or more past lastSwing, which lets a later swing
        // start a new animation.
        if (this.swinging && this.lastSwing + 7L <= this.m_9236_().m_46467_())
            this.swinging = false;
        // Starts "attack" only when the controller has stopped, so a swing or SHOOT pulse during a
        // running attack animation is not replayed; the reset makes the one-shot play again.
        if ((this.swinging || this.f_19804_.m_135370_(SHOOT))
                && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().forceAnimationReset();
            return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Procedure animation seen on the previous evaluation; a change from it forces a controller
     * reset so a new name starts from its first frame.
     */
    String prevAnim = "empty";

    private PlayState procedurePredicate(AnimationState event) {
        // Plays animationprocedure when the controller has stopped or the name changed; once the
        // one-shot stops, the name goes back to "empty" and control returns to movementPredicate.
        if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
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
        this.f_20919_++;
        // Uses == so removal and m_21226_ happen once, on the 20th call after f_20919_ starts at
        // 0.
        if (this.f_20919_ == 20) {
            m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }


    /**
     * ANIMATION is a separate synced string seeded "undefined"; the predicates in this class read
     * animationprocedure, not this value.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }




    /**
     * Builds a new tank of the registered type and runs m_6518_ with BREEDING, so the new tank
     * also goes to the nearest player within 50 blocks; it returns null if creation fails.
     */
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        SmalltankEntity retval = WarrobotsModEntities.SMALLTANK.get().m_20615_(serverWorld);
        if (retval != null) {
            retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);




        }
        return retval;
    }



    /**
     * Three controllers, each with a transition of 4: movement for idle/walk, attacking for the
     * swing and shot animation, and procedure for named one-shots.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
