/*
 * A tamable robot mob whose activity depends on a two-part energy pool held in synched entity
 * data: a base CHARGE capped by MAX_CHARGE, and an uncapped EXTRA_CHARGE. A three-slot item
 * handler feeds that pool. A BATTERY placed in a slot is used up for 300 extra charge, and
 * MODULECHARGE items across the slots raise MAX_CHARGE through recalcMaxChargeFromModules. On each
 * m_8107_ tick outside idle mode, the cap is recalculated and one charge is spent every 60 ticks,
 * extra before base, and m_21557_(true) is called once effective charge reaches zero. BuildGoal,
 * at the highest goal priority, targets the nearest building block that has a plan and starts its
 * construction once the robot is within one block. The owner's team sets the texture string, and
 * charge, mode, inventory, owner and team are written by m_7380_ and read back by m_7378_.
 */
package net.mcreator.warrobots.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.warrobots.block.entity.BuildingTileEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.procedures.BuilderRightClickedOnEntityProcedure;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.IItemHandler;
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

public class BuilderEntity extends TamableAnimal implements GeoEntity {
	/**
	 * Synched data keys read and written through f_19804_; the starting values for most of them
	 * are registered in m_8097_.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Battery charge: unlike CHARGE it has no upper clamp, and consumeCharge spends it first.
	 */
	private static final EntityDataAccessor<Integer> EXTRA_CHARGE = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> CHARGE = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> MAX_CHARGE = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135041_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BuilderEntity.class, EntityDataSerializers.f_135030_);
    /**
     * GeckoLib per-instance animation cache returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * swinging and lastSwing latch the attack animation in attackingPredicate for 7 ticks of
	 * m_46467_ after m_21324_ turns positive.
	 */
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of a one-shot animation played by procedurePredicate; "empty" means none and hands
	 * control back to movementPredicate, and procedurePredicate sets it back to "empty" when the
	 * clip stops.
	 */
	public String animationprocedure = "empty";
	/**
	 * Reentry guard for the inventory's onContentsChanged; m_7378_ also raises it while saved
	 * stacks are restored, so they are not treated as fresh insertions.
	 */
	private boolean invProcessing = false;
    /**
     * Three slots, indexes 0 to 2; any change recalculates MAX_CHARGE, and a BATTERY in the
     * changed slot is used up on the spot.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Nothing is processed when m_9236_() is null or m_5776_() is true; only the other
            // branch changes charge.
            if (BuilderEntity.this.m_9236_() == null) return;
            if (BuilderEntity.this.m_9236_().m_5776_()) {
                System.out.println("[DBG][BuilderEntity.inventory] CLIENT onContentsChanged slot=" + slot + " stack=" + this.getStackInSlot(slot));
                return;
            }
            try {
                if (slot < 0 || slot > 2) return;
                // super.setStackInSlot below fires onContentsChanged again for the same slot, and
                // this flag makes that nested call return at once, so one change event uses at
                // most one battery. Example: a stack of 4 batteries put in slot 0 becomes 3 and
                // adds 300 extra charge; the other 3 stay until that slot changes again.
                if (BuilderEntity.this.invProcessing) {
                    System.out.println("[DBG][BuilderEntity.inventory] reentry avoided slot=" + slot);
                    return;
                }
                BuilderEntity.this.invProcessing = true;
                try {
                    ItemStack s = this.getStackInSlot(slot);
                    try {
                        // Recalculated first so the cap already reflects any module added or
                        // removed by this change.
                        BuilderEntity.this.recalcMaxChargeFromModules();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    if (!s.m_41619_()) {
                        Item item = s.m_41720_();
                        if (item == WarrobotsModItems.BATTERY.get()) {
                            try {
                                final int BATTERY_AMOUNT = 300;
                                // The stack returned by m_41777_ is shrunk by one with m_41774_
                                // and written back through super.setStackInSlot; that raises
                                // onContentsChanged again, and the invProcessing guard turns the
                                // nested call into a no-op.
                                ItemStack copy = s.m_41777_();
                                copy.m_41774_(1);
                                super.setStackInSlot(slot, copy);
                                // EXTRA_CHARGE has no cap, so a battery can lift effective charge
                                // above MAX_CHARGE: base 100 of 100 plus one battery gives
                                // effective 400.
                                BuilderEntity.this.addExtraCharge(BATTERY_AMOUNT);
                                BuilderEntity.this.m_21530_();
                                System.out.println("[DBG][BuilderEntity.inventory] consumed BATTERY in slot=" + slot + " extraNow=" + BuilderEntity.this.getExtraCharge() + " effective=" + BuilderEntity.this.getEffectiveCharge());
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        } else if (item == WarrobotsModItems.MODULECHARGE.get()) {
                            System.out.println("[DBG][BuilderEntity.inventory] modulecharge inserted slot=" + slot);
                            try { BuilderEntity.this.recalcMaxChargeFromModules(); BuilderEntity.this.m_21530_(); } catch (Throwable t) { t.printStackTrace(); }
                        } else {
                            try { BuilderEntity.this.recalcMaxChargeFromModules(); BuilderEntity.this.m_21530_(); } catch (Throwable t) { t.printStackTrace(); }
                        }
                    } else {
                        // An emptied slot also recalculates, so taking a module out lowers
                        // MAX_CHARGE and clamps CHARGE with it.
                        try { BuilderEntity.this.recalcMaxChargeFromModules(); BuilderEntity.this.m_21530_(); } catch (Throwable t) { t.printStackTrace(); }
                    }
                } finally {
                    // Cleared in finally so that an exception during processing does not leave
                    // later inventory changes ignored.
                    BuilderEntity.this.invProcessing = false;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    };
    /**
     * Lazily exposes this same handler instance through getCapability.
     */
    private final LazyOptional<IItemHandler> inventoryCap = LazyOptional.of(() -> inventory);
    /**
     * Values stored in MODE; the code here only tests for MODE_IDLE and treats every other value
     * the same way.
     */
    public static final int MODE_FOLLOW = 0;
    public static final int MODE_IDLE = 1;
    public static final int MODE_WORK = 2;
    /**
     * Counts non-idle ticks in m_8107_; it is reset to 0 each time it reaches 60, and one charge
     * is spent.
     */
    private int chargeTickCounter = 0;
    /**
     * Set when effective charge drops to zero; while set, setMode and m_8107_ skip m_21557_(false)
     * until charge is back above zero.
     */
    private boolean disabledByEmptyCharge = false;
    // last known module count
    private int cachedModuleCount = 0;
	/**
	 * Ignores the packet and builds the entity from the registered BUILDER type.
	 */
	public BuilderEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(WarrobotsModEntities.BUILDER.get(), world);
	}
	public BuilderEntity(EntityType<BuilderEntity> type, Level world) {
		super(type, world);
        f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
        m_21530_();
	}
	/**
	 * CHARGE and MAX_CHARGE start at 100, the base cap with no modules, and TEXTURE starts at
	 * "builder", which m_8107_ treats as not yet team-coloured.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "builder");
		this.f_19804_.m_135372_(CHARGE, 100);
		this.f_19804_.m_135372_(MAX_CHARGE, 100);
		this.f_19804_.m_135372_(MODE, MODE_WORK); // default work mode
		this.f_19804_.m_135372_(EXTRA_CHARGE, 0);
	}

	// Возвращает игрока-владельца, если доступен, иначе null.
	@Nullable
	public Player getOwnerPlayer() {
		UUID uuid = this.m_21805_(); // метод из TamableAnimal, возвращает UUID владельца или null
		if (uuid == null) return null;
		return this.m_9236_().m_46003_(uuid); // возвращает Player или null
	}
	/**
	 * Read failures are swallowed: getCharge falls back to 0 and getMaxCharge to 100, the
	 * registered default cap.
	 */
	public int getCharge() { try { return this.f_19804_.m_135370_(CHARGE); } catch(Throwable t) { return 0; } }
	public int getLevelValue() { return 1; }
	public int getMaxCharge() { try { return this.f_19804_.m_135370_(MAX_CHARGE); } catch(Throwable t) { return 100; } }
	/**
	 * Clamps into 0..MAX_CHARGE before writing, so with a max of 300 a request of 450 stores 300
	 * and a request of -5 stores 0. The cap in force at call time matters, which is why m_7378_
	 * restores MaxCharge before Charge.
	 */
	public void setCharge(int v) {
		int requested = v;
		int max = getMaxCharge();
		if (v < 0) v = 0; if (v > max) v = max;
		int before = 0;
		try { before = this.f_19804_.m_135370_(CHARGE);} catch(Throwable ignored) {}
		try { this.f_19804_.m_135381_(CHARGE, v); } catch(Throwable ignored) {}
		System.out.println("[DBG][BuilderEntity.setCharge] before=" + before + " requested=" + requested + " clamped=" + v + " max=" + max + " extra=" + getExtraCharge());
	}
	/**
	 * Never stores a cap below 1 (0 or negative input becomes 1), and lowers CHARGE to the new cap
	 * when CHARGE is above it; EXTRA_CHARGE is left alone.
	 */
	public void setMaxCharge(int v) {
		int safe = Math.max(1, v);
		try { this.f_19804_.m_135381_(MAX_CHARGE, safe); } catch(Throwable ignored) {}
		// adjust current charge if it exceeds new max
		int base = getCharge();
		if (base > safe) {
			try { this.f_19804_.m_135381_(CHARGE, safe); } catch(Throwable ignored) {}
		}
		System.out.println("[" + getClass().getSimpleName() + "] setMaxCharge newMax=" + safe + " baseAfterClamp=" + Math.min(base, safe) + " extra=" + getExtraCharge());
	}
	/**
	 * Non-positive amounts are ignored. The sum goes through setCharge, so anything above the cap
	 * is dropped: base 90, max 100, add 25 gives 100.
	 */
	public void addCharge(int amount) {
		if (amount <= 0) return;
		setCharge(getCharge() + amount);
	}
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		// Only the item-handler capability is answered here, for every side including null; all
		// other capabilities defer to the superclass.
		if (cap == ForgeCapabilities.ITEM_HANDLER) return inventoryCap.cast();
		return super.getCapability(cap, side);
	}
	// Пересчитать MAX_CHARGE на основе модулей в ячейках инвентаря.
    public void recalcMaxChargeFromModules() {
        int modules = 0;
        try {
            int slots = inventory.getSlots();
            for (int s = 0; s < slots; s++) {
                ItemStack st = inventory.getStackInSlot(s);
                if (st != null && !st.m_41619_()) {
                    Item it = st.m_41720_();
                    if (it == WarrobotsModItems.MODULECHARGE.get()) modules += st.m_41613_();
                }
            }
        } catch (Throwable t) { t.printStackTrace(); }
        int base = 100;
        int perModule = 200;
        int newMax = base + modules * perModule;
        setMaxCharge(newMax);
        cachedModuleCount = modules;
        System.out.println("[DBG][" + getClass().getSimpleName() + "] recalcMaxChargeFromModules modules=" + modules + " newMax=" + newMax + " base=" + getCharge() + " extra=" + getExtraCharge());
    }
    public int getExtraCharge() { try { return this.f_19804_.m_135370_(EXTRA_CHARGE); } catch(Throwable t) { return 0; } }
    /**
     * Sum of the two pools; m_8107_ uses it to decide when the robot is disabled and re-enabled.
     */
    public int getEffectiveCharge() { return getCharge() + getExtraCharge(); }
    /**
     * Ignores non-positive amounts and calls made while m_9236_() is null or m_5776_() is true,
     * the same condition under which onContentsChanged skips processing.
     */
    public void addExtraCharge(int amount) {
        if (amount <= 0) return;
        if (this.m_9236_() == null) return;
        if (this.m_9236_().m_5776_()) return;
        int prev = getExtraCharge();
        int next = prev + amount;
        try { this.f_19804_.m_135381_(EXTRA_CHARGE, next); } catch(Throwable ignored) {}
        this.m_21530_();
        System.out.println("[DBG][" + getClass().getSimpleName() + "] addExtraCharge +" + amount + " -> extra=" + next + " effective=" + getEffectiveCharge());
    }
    /**
     * Spends EXTRA_CHARGE first and takes only the remainder from CHARGE. Example: extra 3, base
     * 50, amount 5 leaves extra 0 and base 48 and returns true; with base 1 instead, base becomes
     * 0 and it returns false. Zero or negative amounts succeed without any change; when m_9236_()
     * is null or m_5776_() is true it returns false and spends nothing.
     */
    public boolean consumeCharge(int amount) {
        if (amount <= 0) return true;
        if (this.m_9236_() == null) return false;
        if (this.m_9236_().m_5776_()) return false;
        int extra = getExtraCharge();
        if (extra >= amount) { try { this.f_19804_.m_135381_(EXTRA_CHARGE, extra - amount); } catch(Throwable ignored) {} return true; }
        int remain = amount - extra; try { this.f_19804_.m_135381_(EXTRA_CHARGE, 0); } catch(Throwable ignored) {}
        int base = getCharge();
        if (base >= remain) { setCharge(base - remain); return true; }
        setCharge(0); return false;
    }
    // Режимы
    public int getMode() { return this.f_19804_.m_135370_(MODE); }
    /**
     * MODE is written on every side, but m_21557_, navigation and target changes run only when
     * m_9236_() is non-null and m_5776_() is false. Leaving idle skips m_21557_(false) while
     * disabledByEmptyCharge is set, so an empty robot stays disabled.
     */
    public void setMode(int m) {
        this.f_19804_.m_135381_(MODE, m);
        if (this.m_9236_() == null || this.m_9236_().m_5776_()) return;
        if (m == MODE_IDLE) {
            this.m_21557_(true);
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        } else {
            if (!disabledByEmptyCharge) this.m_21557_(false);
        }
    }
	public void setTexture(String texture) { this.f_19804_.m_135381_(TEXTURE, texture); }
	public String getTexture() { return this.f_19804_.m_135370_(TEXTURE); }
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	@Override
	protected void m_8099_() {
		super.m_8099_();
		// BuildGoal has priority 1, so it is checked ahead of melee at 2 and following at 3, and it
		// holds MOVE so that neither steers the robot while it builds.
		this.f_21345_.m_25352_(1, new BuildGoal(this));
		// m_6639_ returns the square of f_25540_'s m_20205_() plus the target's m_20205_(); for
		// example, widths 0.6 and 0.6 give 0.36 + 0.6 = 0.96.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// FollowOwnerGoal and FollowParentGoal share priority 3; HurtByTargetGoal goes into
		// f_21346_ at priority 5, with an empty class array passed to m_26044_.
		this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1, (float) 10, (float) 2, false));
		this.f_21345_.m_25352_(3, new FollowParentGoal(this, 0.8));
		this.f_21346_.m_25352_(5, new HurtByTargetGoal(this).m_26044_(new Class[0]));
	}

	// When the owner is set on the server, apply the owner's team texture.
	@Override
	public void m_21816_(@Nullable UUID uuid) {
		// The superclass call runs first; after it, every failure in the team lookup is swallowed.
		super.m_21816_(uuid);
		try {
			// Returns early for a null UUID, a null m_9236_(), or when f_46443_ is true.
			if (uuid == null) return;
			if (this.m_9236_() == null) return;
			if (this.m_9236_().f_46443_) return; // server side only

			// If this UUID corresponds to a player, set team texture accordingly
			UUID u = uuid;
			try {
				Player pl = this.m_9236_().m_46003_(u);
				// When m_46003_ finds nobody, it falls back to the player list reached through
				// m_7654_().m_6846_(); if both lookups fail, the texture is left unchanged.
				if (pl == null && this.m_9236_() instanceof ServerLevel sl) pl = sl.m_7654_().m_6846_().m_11259_(u);
				if (pl == null) return;

				String team = "";
				// The team name comes from the player's persistent data under "warrobots_team",
				// whereas m_8107_ asks TeamManager.getPlayerTeam.
				try { team = pl.getPersistentData().m_128461_("warrobots_team"); } catch (Throwable ignored) {}
				if (team == null || team.isEmpty()) return;

				// map to texture
				String base = "builder";
				// Example: team "red" gives texture "builder_red".
				String tex = base + "_" + team;

				try {
					// getMethod finds the public setTexture above. The field path runs only on
					// NoSuchMethodException, and any other reflection failure is ignored.
					Method m = this.getClass().getMethod("setTexture", String.class);
					m.invoke(this, tex);
				} catch (NoSuchMethodException nsme) {
					try {
						Field f = this.getClass().getDeclaredField("texture");
						f.setAccessible(true);
						f.set(this, tex);
					} catch (Throwable ignored2) {}
				} catch (Throwable ignored) {}

				// mark persistent
				try { Method mr = this.getClass().getMethod("m_21530_"); mr.invoke(this); } catch (Throwable ignored) {}
			} catch (Throwable ignored) {}
		} catch (Throwable ignored) {}
	}

	// Every server tick: if the texture is unset, apply the owner's team texture
	@Override
	public void m_8107_() {
		// Runs the superclass first. Then, when m_5776_() is false, it retries the team texture
		// each tick while TEXTURE is null or still "builder" and an owner UUID is set; once a team
		// texture is stored, the check stops matching. An owner missing from the player list, or
		// with no team, leaves the texture as is until a later tick.
		super.m_8107_();
		if (!this.m_9236_().m_5776_() && (this.getTexture() == null || this.getTexture().equals("builder")) && this.m_21805_() != null) {
			try {
				UUID u = this.m_21805_();
				if (u != null && this.m_9236_() instanceof ServerLevel sl) {
					ServerPlayer p = sl.m_7654_().m_6846_().m_11259_(u);
					if (p != null) {
						String team = TeamManager.getPlayerTeam(p);
						if (team != null && !team.isEmpty()) {
							setTexture("builder_" + team);
						}
					}
				}
			} catch (Throwable ignored) {}
		}
		// The charge logic below runs only when m_9236_() is non-null and f_46443_ is false.
		if (this.m_9236_() == null) return;
		if (this.m_9236_().f_46443_) return;
		int mode = this.f_19804_.m_135370_(MODE);
		// Idle mode calls m_21557_(true) and returns before any drain or cap recalculation, so an
		// idle robot keeps its charge.
		if (mode == MODE_IDLE) {
			if (!this.m_21525_()) this.m_21557_(true);
			return;
		}
		// Outside idle, m_21557_(false) is called unless the robot is disabled for lack of charge.
		if (this.m_21525_() && !disabledByEmptyCharge) this.m_21557_(false);
		// пересчитать ёмкость каждый тик
		this.recalcMaxChargeFromModules();
		// расход заряда каждые 60 тиков (~3 секунды)
		chargeTickCounter++;
		// With base 100 and no extra, a drain of 1 per 60 ticks empties the robot after 6000
		// non-idle ticks.
		if (chargeTickCounter >= 60) {
			chargeTickCounter = 0;
			// простой статичный расход 1
			consumeCharge(1);
		}
		// Edge-triggered: navigation stop, target clear and m_21557_(true) happen once, when
		// effective charge first drops to 0 or below. When charge returns, the flag clears and
		// m_21557_(false) is called unless MODE is idle.
		if (this.getEffectiveCharge() <= 0) {
			if (!disabledByEmptyCharge) {
				disabledByEmptyCharge = true;
				this.m_21573_().m_26573_();
				this.m_6710_(null);
				this.m_21557_(true);
			}
		} else if (disabledByEmptyCharge) {
			disabledByEmptyCharge = false;
			if (this.f_19804_.m_135370_(MODE) != MODE_IDLE) this.m_21557_(false);
		}
	}

	// Ищет ближайший блок стройки с планом и запускает строительство
	private static class BuildGoal extends Goal {
		private final BuilderEntity mob;
		/**
		 * The target chosen by m_8036_ is kept until m_8041_ clears it.
		 */
		private BlockPos targetPos;
		private BuildingTileEntity targetTe;
		/**
		 * Declares only the MOVE flag, so goals that need other flags can run alongside it.
		 */
		BuildGoal(BuilderEntity m) { this.mob = m; this.m_7021_(EnumSet.of(Goal.Flag.MOVE)); }

		/**
		 * Scans a box 17 wide, 5 tall and 17 deep around m_20183_() (1445 positions) for BUILDING
		 * blocks whose BuildingTileEntity is not constructing and whose plan is not "none", and
		 * keeps the one with the smallest squared distance to its block centre. Returns false when
		 * m_9236_() is null, f_46443_ is true, or nothing qualifies.
		 */
		@Override public boolean m_8036_() {
			if (mob.m_9236_() == null || mob.m_9236_().f_46443_) return false;
			BlockPos mp = mob.m_20183_();
			BlockPos bestPos = null; BuildingTileEntity bestTe = null; double bestDist = Double.MAX_VALUE;
			for (int dx = -8; dx <= 8; dx++) for (int dy = -2; dy <= 2; dy++) for (int dz = -8; dz <= 8; dz++) {
				BlockPos p = mp.m_7918_(dx, dy, dz);
				if (mob.m_9236_().m_8055_(p).m_60734_() != WarrobotsModBlocks.BUILDING.get()) continue;
				BlockEntity be = mob.m_9236_().m_7702_(p);
				if (be instanceof BuildingTileEntity bte && !bte.isConstructing() && !"none".equals(bte.getPlan())) {
					double d = mob.m_20275_(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5);
					// Strict less-than keeps the first of equally distant candidates, which means
					// the lowest dx, then dy, then dz.
					if (d < bestDist) { bestDist = d; bestPos = p; bestTe = bte; }
				}
			}
			if (bestPos != null) { this.targetPos = bestPos; this.targetTe = bestTe; return true; }
			return false;
		}

		@Override
		public void m_8056_() {
			// Heads for the block centre (+0.5 on each axis) at speed 1.0.
			if (this.targetPos != null) {
				this.mob.m_21573_().m_26519_(this.targetPos.m_123341_() + 0.5, this.targetPos.m_123342_() + 0.5, this.targetPos.m_123343_() + 0.5, 1.0);
			}
		}

		@Override
		public void m_8041_() {
			this.targetPos = null;
			this.targetTe = null;
			this.mob.m_21573_().m_26573_();
			this.mob.f_19804_.m_135381_(BuilderEntity.ANIMATION, "empty");
		}

		@Override
		public boolean m_8045_() { // canContinueToUse
			if (this.targetPos == null || this.mob.m_9236_() == null) return false;
			if (this.mob.m_9236_().f_46443_) return false;
			if (this.targetTe == null || this.targetTe.m_58901_()) return false;
			return true;
		}

		@Override
		public void m_8037_() {
			if (this.targetPos == null || this.mob.m_9236_() == null) return;
			double dx = this.mob.m_20185_() - (this.targetPos.m_123341_() + 0.5);
			double dy = this.mob.m_20186_() - (this.targetPos.m_123342_() + 0.5);
			double dz = this.mob.m_20189_() - (this.targetPos.m_123343_() + 0.5);
			double distSq = dx * dx + dy * dy + dz * dz;
			if (distSq <= 1.0) {
				if (this.targetTe != null && !this.targetTe.isConstructing()) {
					this.targetTe.startConstruction(this.mob.m_20148_());
					// Останавливаем навигацию, чтобы не мешала
					this.mob.m_21573_().m_26573_();
				}
				this.mob.f_19804_.m_135381_(ANIMATION, "build");
			} else {
				if (this.mob.m_21573_().m_26571_()) {
					this.mob.m_21573_().m_26519_(this.targetPos.m_123341_() + 0.5, this.targetPos.m_123342_() + 0.5, this.targetPos.m_123343_() + 0.5, 1.0);
				}
			}
		}
	}

	@Override
	public MobType m_6336_() { return MobType.f_21640_; }
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) { return false; }
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;
		return super.m_6469_(source, amount);
	}
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
		compound.m_128405_("Charge", getCharge());
		compound.m_128405_("MaxCharge", getMaxCharge());
        compound.m_128405_("Mode", getMode());
        compound.m_128405_("ExtraCharge", getExtraCharge());
        // Empty slots are skipped, so when the data is read back, m_7378_ leaves those slots as
        // they already were.
        ListTag invList = new ListTag();
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack s = inventory.getStackInSlot(i);
            if (!s.m_41619_()) {
                CompoundTag it = new CompoundTag();
                it.m_128344_("Slot", (byte) i);
                s.m_41739_(it);
                invList.add(it);
            }
        }
        compound.m_128365_("Inventory", invList);

        // Сохраняем владельца явно в оба регистра, чтобы перезагрузка не потеряла UUID
        try {
            UUID owner = this.m_21805_();
            if (owner != null) {
                compound.m_128362_("ownerUUID", owner);
                compound.m_128362_("OwnerUUID", owner);
            }
        } catch (Throwable ignored) {}

        // Пытаемся сохранить командный тег в компаунд
        try {
            String team = "";
            try { team = this.getPersistentData().m_128461_("warrobots_team"); } catch (Throwable ignored) {}
            if (team == null || team.isEmpty()) {
                if (this.getPersistentData().m_128441_("warrobots_team")) team = this.getPersistentData().m_128461_("warrobots_team");
            }
            if (team != null && !team.isEmpty()) {
                compound.m_128359_("warrobots_team", team);
                compound.m_128359_("warrobots_team", team);
            }
        } catch (Throwable ignored) {}
 	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// Order matters. MaxCharge is restored before Charge so that setCharge clamps to the saved
		// cap rather than the default 100, and the inventory recalculation afterwards resets the
		// cap from the modules actually loaded, clamping Charge again if needed.
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("MaxCharge"))
			setMaxCharge(compound.m_128451_("MaxCharge"));
		if (compound.m_128441_("Charge"))
			setCharge(compound.m_128451_("Charge"));
        // setMode runs here as well, so a saved idle mode calls m_21557_(true) during loading when
        // m_9236_() is non-null and m_5776_() is false.
        if (compound.m_128441_("Mode"))
            setMode(compound.m_128451_("Mode"));
        // Slots are filled under the invProcessing guard, so a saved battery is not used up again,
        // and MAX_CHARGE is then recalculated from the loaded modules.
        if (compound.m_128441_("Inventory")) {
            ListTag invList = compound.m_128437_("Inventory", 10);
            invProcessing = true;
            for (int i = 0; i < invList.size(); i++) {
                CompoundTag it = invList.m_128728_(i);
                int slot = it.m_128445_("Slot");
                inventory.setStackInSlot(slot, ItemStack.m_41712_(it));
            }
            invProcessing = false;
            recalcMaxChargeFromModules();
        }
        // Written straight to the data key, bypassing addExtraCharge and its checks, so any saved
        // value is taken as is on any side.
        if (compound.m_128441_("ExtraCharge"))
            try { this.f_19804_.m_135381_(EXTRA_CHARGE, compound.m_128451_("ExtraCharge")); } catch(Throwable ignored) {}

        // Восстанавливаем владельца (поддерживаем оба варианта ключей)
        try {
            // Calling m_21816_ reruns the override above, which may retexture the robot from the
            // owner's persistent team data. The UUID is also mirrored into this entity's own
            // persistent data under "ownerUUID", which the team fallback below reads.
            if (compound.m_128403_("ownerUUID")) {
                this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("ownerUUID"));
                try { this.m_21816_(compound.m_128342_("ownerUUID")); } catch(Throwable ignored) {}
            } else if (compound.m_128403_("OwnerUUID")) {
                this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("OwnerUUID"));
                try { this.m_21816_(compound.m_128342_("OwnerUUID")); } catch(Throwable ignored) {}
            } else {
                try {
                    UUID own = this.m_21805_();
                    if (own != null) this.getPersistentData().m_128362_("ownerUUID", own);
                } catch(Throwable ignored) {}
            }
        } catch(Throwable ignored) {}

        // Восстанавливаем командный тег и применяем текстуру если возможно
        try {
            // A saved team name wins; otherwise the owner's current team from TeamManager is used,
            // but only if the owner is in the server player list at load time.
            String team = "";
            if (compound.m_128441_("warrobots_team")) team = compound.m_128461_("warrobots_team");
            else if (compound.m_128441_("warrobots_team")) team = compound.m_128461_("warrobots_team");

            if (team != null && !team.isEmpty()) {
                try { this.getPersistentData().m_128359_("warrobots_team", team); } catch (Throwable ignored) {}
                try { this.getPersistentData().m_128359_("warrobots_team", team); } catch (Throwable ignored) {}
                try { TeamManager.applyTeamToEntity(this, team); } catch (Throwable ignored) {}
            } else {
                try {
                    UUID ownerUuid = null;
                    if (this.getPersistentData().m_128403_("ownerUUID")) ownerUuid = this.getPersistentData().m_128342_("ownerUUID");
                    if (ownerUuid == null) {
                        try { ownerUuid = this.m_21805_(); } catch (Throwable ignored) {}
                    }
                    if (ownerUuid != null && this.m_9236_() instanceof ServerLevel sl) {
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
                } catch(Throwable ignored) {}
            }
        } catch(Throwable ignored) {}
    }

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		InteractionResult retval = InteractionResult.m_19078_(m_9236_().m_5776_());
		Item item = itemstack.m_41720_();
		if (itemstack.m_41720_() instanceof SpawnEggItem) {
			retval = super.m_6071_(sourceentity, hand);
		} else if (m_9236_().m_5776_()) {
			retval = (this.m_21824_() && this.m_21830_(sourceentity) || m_6898_(itemstack) ? InteractionResult.m_19078_(m_9236_().m_5776_()) : InteractionResult.PASS);
		} else {
			if (this.m_21824_()) {
				if (this.m_21830_(sourceentity)) {
					// Owner-only healing, and both paths need m_21223_() below m_21233_(). When
					// m_41472_() is true, it heals by m_41473_().m_38744_(); otherwise an accepted
					// item heals 4.
					if (item.m_41472_() && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
						this.m_142075_(sourceentity, hand, itemstack);
						this.m_5634_((float) item.m_41473_().m_38744_());
						retval = InteractionResult.m_19078_(m_9236_().m_5776_());
					} else if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
						this.m_142075_(sourceentity, hand, itemstack);
						this.m_5634_(4);
						retval = InteractionResult.m_19078_(m_9236_().m_5776_());
					} else {
						retval = super.m_6071_(sourceentity, hand);
					}
				}
			} else if (this.m_6898_(itemstack)) {
				this.m_142075_(sourceentity, hand, itemstack);
				// Taming succeeds on a 1-in-3 roll (m_188503_(3) == 0) when
				// ForgeEventFactory.onAnimalTame returns false; success sends entity event 7 and
				// failure sends 6.
				if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
					this.m_21828_(sourceentity);
					this.m_9236_().m_7605_(this, (byte) 7);
				} else {
					this.m_9236_().m_7605_(this, (byte) 6);
				}
				this.m_21530_();
				retval = InteractionResult.m_19078_(m_9236_().m_5776_());
			} else {
				retval = super.m_6071_(sourceentity, hand);
				// m_21530_ runs only when the superclass reports SUCCESS or CONSUME.
				if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME) {
					this.m_21530_();
				}
			}
		}
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		Level world = this.m_9236_();
		BuilderRightClickedOnEntityProcedure.execute(world, x, y, z, entity, sourceentity);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// A factor of 1 leaves the superclass dimensions unchanged.
		return super.m_6972_(pose).m_20388_(1f);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Builds a new BuilderEntity and runs m_6518_ with BREEDING, so the override below also
		// hands it to whichever player m_45930_ returns.
		BuilderEntity retval = WarrobotsModEntities.BUILDER.get().m_20615_(serverWorld);
        retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		return List.of().contains(stack.m_41720_());
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_() and overrides six attributes, reassigning the builder after
		// each m_22268_ call.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 45);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 36);
		builder = builder.m_22268_(Attributes.f_22278_, 0.7);
		return builder;
	}

    private PlayState movementPredicate(AnimationState event) {
     	// Plays a looping "walk" when isMoving() is true or the limb swing falls outside
     	// -0.15..0.15, and a looping "idle" otherwise. While a procedure animation is set, it
     	// returns STOP so the procedure controller has the model to itself.
     	if (this.animationprocedure.equals("empty")) {
			if (event.isMoving() || !(event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f)) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
    }

    private PlayState attackingPredicate(AnimationState event) {
		double d1 = this.m_20185_() - this.f_19790_;
		double d0 = this.m_20189_() - this.f_19792_;
		float velocity = (float) Math.sqrt(d1 * d1 + d0 * d0);
		// swinging latches when m_21324_ is above 0 and clears once 7 game ticks by m_46467_ have
		// passed since lastSwing. Example: latched at tick 100, it clears on the first call at
		// tick 107 or later.
		if (this.m_21324_(event.getPartialTick()) > 0f && !swinging) {
			swinging = true;
			lastSwing = m_9236_().m_46467_();
		}
		if (swinging && lastSwing + 7 <= m_9236_().m_46467_()) {
			swinging = false;
		}
		// The attack clip starts only when the controller is STOPPED, and a forced reset makes the
		// single-play clip start from the beginning.
		if (swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().forceAnimationReset();
			return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
		}
		return PlayState.CONTINUE;
	}

	/**
	 * Procedure animation name from the previous call; a change forces a reset so the new clip
	 * starts from its beginning.
	 */
	String prevAnim = "empty";

	/**
	 * Plays animationprocedure once through thenPlay and restarts it when the name changes. When
	 * the controller reports STOPPED after setting it, the name goes back to "empty" and
	 * movementPredicate takes over again.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| !this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty")) {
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

	@Override
	protected void m_6153_() {
		// Counts f_20919_ up on each call; at exactly 20 it calls m_142687_ with KILLED and then
		// m_21226_, and higher values do nothing more.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

    public String getSyncedAnimation() {
		// Returns ANIMATION, the synched value that BuildGoal sets to "build" and "empty"; it is
		// separate from animationprocedure, which the predicates here read.
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

 	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// After the superclass, when m_5776_() is false, m_21828_ is called with the player
		// returned by m_45930_(this, 50), if there is one; otherwise this path gives no owner.
		SpawnGroupData data = super.m_6518_(world, difficulty, reason, livingdata, tag);
		if (!this.m_9236_().m_5776_()) {
            Player nearest = this.m_9236_().m_45930_(this, 50);
			if (nearest != null) {
                this.m_21828_(nearest);
            }
        }
		return data;
	}

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Three controllers, each with a transition length of 4: movement, latched attack, and
        // one-shot procedure clips. Movement yields to the procedure clips through the "empty"
        // check.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
