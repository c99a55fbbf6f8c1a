/*
 * Defines a tamable robot mob that runs on charge and fires ranged attacks, with most of its state
 * in synced entity data that is written to and read from NBT. Charge modules in inventory slots
 * 0–2 set the maximum charge, and a battery placed in any slot adds uncapped extra charge. Each
 * server AI step drains one point every 60 calls and switches the AI off while nothing is left.
 * Goals depend on the mode value: idle freezes the robot, follow and work keep it near the owner,
 * and a per-mode target filter picks enemies for the ranged goal. The owner's team is turned into
 * the texture string, and three GeckoLib controllers read SHOOT and animationprocedure to choose
 * animations.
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
import net.mcreator.warrobots.procedures.DefenderRightClickedOnEntityProcedure;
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
import net.minecraft.world.phys.AABB;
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
 * Combines taming, the ranged-attack callback m_6504_ that RangedAttackGoal calls when it fires,
 * and GeckoLib animation. Server code writes the synced values, and the animation predicates below
 * read them back.
 */
public class DefenderEntity extends TamableAnimal implements RangedAttackMob, GeoEntity {
	/**
	 * Set to true by RangedAttackGoal on the tick it fires and back to false on the other ticks,
	 * so attackingPredicate can start the attack animation on both sides.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Battery charge kept apart from CHARGE. MAX_CHARGE does not cap it, consumeCharge drains it
	 * first, and getEffectiveCharge adds it to CHARGE.
	 */
	private static final EntityDataAccessor<Integer> EXTRA_CHARGE = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(DefenderEntity.class,
			EntityDataSerializers.f_135041_);
	/**
	 * Base charge. setCharge keeps it within 0 and MAX_CHARGE, but addChargeAllowOverflow and the
	 * client branch of the load path write it unclamped.
	 */
	private static final EntityDataAccessor<Integer> CHARGE = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Recomputed from the module count on every server AI step, so a value set through
	 * setMaxCharge lasts only until the next recalcMaxChargeFromModules call.
	 */
	private static final EntityDataAccessor<Integer> MAX_CHARGE = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> CHIPS_COUNT = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Multiplies the entity's dimensions in m_6972_. Any change to it triggers a dimension refresh
	 * through m_7350_.
	 */
	private static final EntityDataAccessor<Float> SCALE_MULTIPLIER = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> SYNC_ATTACK_DAMAGE = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(DefenderEntity.class, EntityDataSerializers.f_135028_);
	private static final Item MODULE_ITEM = WarrobotsModItems.MODULECHARGE.get();

	private int separationTickCounter = 0;
	/**
	 * Separation runs every 10 server AI steps. It looks at defenders in a box grown by 2.5 blocks
	 * horizontally and 1 block vertically, sums at most 14 of them, and sets a move target 0.9
	 * blocks away.
	 */
	private static final double SEPARATION_RADIUS = 2.5D;
	private static final int SEPARATION_TICK_RATE = 10;
	private static final int SEPARATION_MAX_NEIGHBORS = 14;
	private static final double SEPARATION_STEP = 0.9D;

	/**
	 * State for attackingPredicate: swinging stays latched for 7 game ticks, counted from
	 * lastSwing.
	 */
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of a one-shot animation for procedurePredicate. While it is anything but "empty",
	 * movementPredicate returns STOP, so the two never play together.
	 */
	public String animationprocedure = "empty";

	/**
	 * Six-slot inventory. Only slots 0–2 count as module slots, but a battery is consumed from any
	 * slot. Changes are handled only on the server.
	 */
	public final ItemStackHandler inventory = new ItemStackHandler(6) {
		@Override
		protected void onContentsChanged(int slot) {
			super.onContentsChanged(slot);

			if (DefenderEntity.this.m_9236_() == null)
				return;

			if (DefenderEntity.this.m_9236_().m_5776_())
				return;

			if (slot < 0 || slot >= this.getSlots())
				return;

			// guards against re-entry when a battery is consumed below
			if (DefenderEntity.this.invProcessing) {
				return;
			}
			// The flag is set before the stack is rewritten, so the nested onContentsChanged from
			// super.setStackInSlot returns at once. The finally block clears it even when a step
			// throws.
			DefenderEntity.this.invProcessing = true;

			try {
				ItemStack itemstack = this.getStackInSlot(slot);
				try {
					// Recalculating before looking at the item means that removing a module from
					// slots 0–2 also lowers the maximum.
					DefenderEntity.this.recalcMaxChargeFromModules();
				} catch (Throwable t) {
					t.printStackTrace();
				}

				if (!itemstack.m_41619_()) {
					Item item = itemstack.m_41720_();
					// One battery is taken per change event. If a stack of 4 is inserted, the copy
					// drops to 3 and is written back, the nested event is ignored because of the
					// flag, and 300 extra charge is added once. The other three stay in the slot
					// until it changes again.
					if (item == WarrobotsModItems.BATTERY.get()) {
						final int BATTERY_AMOUNT = 300;
						ItemStack single = itemstack.m_41777_();
						single.m_41774_(1);
						super.setStackInSlot(slot, single);
						DefenderEntity.this.addExtraCharge(BATTERY_AMOUNT);
						DefenderEntity.this.m_21530_();
					} else if (item == WarrobotsModItems.MODULECHARGE.get()) {
						DefenderEntity.this.recalcMaxChargeFromModules();
						DefenderEntity.this.m_21530_();
					} else {
						DefenderEntity.this.m_21530_();
					}
				} else {
					DefenderEntity.this.recalcMaxChargeFromModules();
					DefenderEntity.this.m_21530_();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			} finally {
				DefenderEntity.this.invProcessing = false;
			}
		}
	};

	/**
	 * Values stored in MODE. setMode maps anything outside 0–3 to MODE_FOLLOW.
	 */
	public static final int MODE_FOLLOW = 0;
	public static final int MODE_IDLE   = 1;
	public static final int MODE_WORK   = 2;
	public static final int MODE_PATROL = 3;

	private boolean invProcessing = false;

	/**
	 * Network spawn constructor. The packet's contents are not read; the entity type comes from
	 * the registry object.
	 */
	public DefenderEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(WarrobotsModEntities.DEFENDER.get(), world);
	}

	private final LazyOptional<IItemHandler> inventoryCap = LazyOptional.of(() -> inventory);

	/**
	 * On the server the inventory is still empty here, so recalcMaxChargeFromModules sets
	 * MAX_CHARGE to 100, replacing the 500 default from m_8097_. CHARGE starts at 100, which means
	 * a new defender begins full.
	 */
	public DefenderEntity(EntityType<DefenderEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_274367_(0.6F);
		this.m_21530_();

		if (!world.m_5776_()) {
			recalcMaxChargeFromModules();
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Starting values for every synced accessor; the getters below read these until something
		// writes a new value.
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "defender");
		this.f_19804_.m_135372_(CHARGE, 100);
		this.f_19804_.m_135372_(MAX_CHARGE, 500);
		this.f_19804_.m_135372_(CHIPS_COUNT, 0);
		this.f_19804_.m_135372_(SCALE_MULTIPLIER, 1.0F);
		this.f_19804_.m_135372_(SYNC_ATTACK_DAMAGE, 3.0F);
		this.f_19804_.m_135372_(MODE, MODE_FOLLOW);
		this.f_19804_.m_135372_(EXTRA_CHARGE, 0);
	}

	public void setTexture(String texture) {
		if (texture == null)
			texture = "defender";
		try {
			this.f_19804_.m_135381_(TEXTURE, texture);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Falls back to "defender" for a null or empty value. m_8107_ treats exactly that string as
	 * not yet coloured by a team.
	 */
	public String getTexture() {
		try {
			String t = this.f_19804_.m_135370_(TEXTURE);
			return (t == null || t.isEmpty()) ? "defender" : t;
		} catch (Throwable ignored) {
			return "defender";
		}
	}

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
	 * Example: setMode(7) stores 0, while setMode(1) stores MODE_IDLE and leaves the AI flag
	 * untouched.
	 */
	public void setMode(int mode) {
		if (mode < MODE_FOLLOW || mode > MODE_PATROL)
			mode = MODE_FOLLOW;
		this.f_19804_.m_135381_(MODE, mode);
		// Outside MODE_IDLE the AI is switched back on, unless the empty-charge lock holds.
		if (mode != MODE_IDLE && !this.disabledByEmptyCharge)
			this.m_21557_(false);
	}

	public void setSyncedAttackDamage(double val) {
		this.f_19804_.m_135381_(SYNC_ATTACK_DAMAGE, (float) val);
	}

	public int getChipsCount() {
		return this.f_19804_.m_135370_(CHIPS_COUNT);
	}

	public void setChipsCount(int v) {
		this.f_19804_.m_135381_(CHIPS_COUNT, Math.max(0, v));
	}

	public double getScaleMultiplier() {
		try {
			return this.f_19804_.m_135370_(SCALE_MULTIPLIER);
		} catch (Throwable t) {
			return 1.0D;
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
	 * Clamps into [0, MAX_CHARGE]. With a maximum of 300, setCharge(450) stores 300 and
	 * setCharge(-5) stores 0.
	 */
	public void setCharge(int v) {
		int max = this.getMaxCharge();
		int clamped = Math.max(0, Math.min(v, max));
		try {
			this.f_19804_.m_135381_(CHARGE, clamped);
		} catch (Throwable ignored) {
		}
	}
	public int getMaxCharge() {
		return this.f_19804_.m_135370_(MAX_CHARGE);
	}

	/**
	 * Level is one more than the chip count, so 2 chips give level 3. The max keeps it at least 1.
	 */
	public int getLevelValue() {
		return Math.max(1, this.getChipsCount() + 1);
	}

	/**
	 * Values below 1 become 1, and CHARGE is lowered to the new maximum if it is higher. The next
	 * server AI step overwrites the maximum through recalcMaxChargeFromModules.
	 */
	public void setMaxCharge(int v) {
		if (v < 1)
			v = 1;
		this.getExtraCharge();
		try {
			this.f_19804_.m_135381_(MAX_CHARGE, v);
		} catch (Throwable ignored) {
		}
		if (this.getCharge() > v)
			this.f_19804_.m_135381_(CHARGE, v);
	}

	/**
	 * Adds without clamping, so CHARGE may go past MAX_CHARGE until a later setCharge call clamps
	 * it. Non-positive amounts are ignored.
	 */
	public void addChargeAllowOverflow(int amount) {
		if (amount <= 0)
			return;
		int before = this.getCharge();
		int after = before + amount;
		try {
			this.f_19804_.m_135381_(CHARGE, after);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Clamped add: at 280 of 300, addCharge(50) ends at 300.
	 */
	public void addCharge(int amount) {
		if (amount <= 0)
			return;
		this.setCharge(this.getCharge() + amount);
	}

	/**
	 * The maximum is 100 plus 100 per module item in slots 0–2, counted by stack size: two modules
	 * in slot 0 and one in slot 2 give 400. The module item is looked up in the item registry on
	 * each call, and if it is missing the count stays 0. MAX_CHARGE is written directly, so CHARGE
	 * is not lowered here.
	 */
	public void recalcMaxChargeFromModules() {
		final int base = 100;
		int modules = 0;
		try {
			Item moduleItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("warrobots", "modulecharge"));
			// only the first three slots hold charge modules
			for (int i = 0; i <= 2; i++) {
				try {
					ItemStack s = this.inventory.getStackInSlot(i);
					if (s != null && !s.m_41619_() && moduleItem != null && s.m_41720_() == moduleItem) {
						modules += s.m_41613_();
					}
				} catch (Throwable ignored) {
				}
			}
		} catch (Throwable ignored) {
		}
		int newMax = base + modules * 100;
		try {
			this.f_19804_.m_135381_(MAX_CHARGE, newMax);
		} catch (Throwable ignored) {
		}
		this.cachedModuleCount = modules;
	}

	/**
	 * Server-only chip upgrade. It adds one chip and grows the scale by 2%, then multiplies three
	 * attribute bases by 1.10, 1.05 and 1.01 in that order. Each factor applies to the current
	 * base, so chips compound: two chips on a base of 80 give 80 × 1.1 × 1.1 = 96.8.
	 */
	public void applyChipEffects() {
		if (this.m_9236_() == null)
			return;
		if (this.m_9236_().m_5776_())
			return;

		int newChips = this.getChipsCount() + 1;
		this.setChipsCount(newChips);

		double curScale = this.getScaleMultiplier();
		double newScale = curScale * 1.02D;
		this.setScaleMultiplier(newScale);


		try {
			AttributeInstance hpAttr = this.m_21051_(Attributes.f_22276_);
			if (hpAttr != null) {
				double oldBase = hpAttr.m_22115_();
				double newBase = oldBase * 1.10D;
				hpAttr.m_22100_(newBase);
				// Current health is scaled by the same ratio as the base and capped at the new
				// base, so 40 of 80 becomes 44 of 88. A zero base only caps the health.
				float curHealth = this.m_21223_();
				if (oldBase > 0.0D) {
					float newHealth = (float) Math.min(newBase, curHealth * (newBase / oldBase));
					this.m_21153_(newHealth);
				} else {
					this.m_21153_((float) Math.min(newBase, curHealth));
				}
			}
		} catch (Throwable ignored) {
		}

		try {
			AttributeInstance atk = this.m_21051_(Attributes.f_22281_);
			if (atk != null) {
				double oldBase = atk.m_22115_();
				double newBase = oldBase * 1.05D;
				atk.m_22100_(newBase);
				// The new base is mirrored into SYNC_ATTACK_DAMAGE, so one chip turns 3.0 into
				// 3.15 there too.
				this.setSyncedAttackDamage(newBase);
			}
		} catch (Throwable ignored) {
		}

		try {
			AttributeInstance sp = this.m_21051_(Attributes.f_22279_);
			if (sp != null) {
				double oldBase = sp.m_22115_();
				sp.m_22100_(oldBase * 1.01D);
			}
		} catch (Throwable ignored) {
		}

		try {
			if (this.m_9236_() instanceof ServerLevel) {
				ServerLevel server = (ServerLevel) this.m_9236_();
				BlockPos pos = this.m_20183_();
				// The warrobots:up sound is played at the defender's block position, and only if
				// that sound is registered.
				SoundEvent ev = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots", "up"));
				if (ev != null) {
					server.m_5594_(null, pos, ev, SoundSource.NEUTRAL, 1.0F, 1.0F);
				}
			}
		} catch (Throwable ignored) {
		}

		try {
			if (this.m_9236_() != null && !this.m_9236_().m_5776_()) {
				// Refreshes the dimensions so the larger scale takes effect at once.
				this.m_6210_();
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * After the superclass stores the UUID, the server looks up that player, first through the
	 * level and then through the server's player list. If the player's persistent data holds a
	 * non-empty warrobots_team, the texture becomes defender_<team>, so team red gives
	 * defender_red. An offline owner or any failure leaves the texture as it was.
	 */
	@Override
	public void m_21816_(@Nullable UUID uuid) {
		super.m_21816_(uuid);
		try {
			if (uuid == null)
				return;
			if (this.m_9236_() == null)
				return;
			if (this.m_9236_().f_46443_)
				return;

			UUID u = uuid;
			try {
				Player pl = this.m_9236_().m_46003_(u);
				if (pl == null && this.m_9236_() instanceof ServerLevel) {
					ServerLevel sl = (ServerLevel) this.m_9236_();
					pl = sl.m_7654_().m_6846_().m_11259_(u);
				}
				if (pl == null)
					return;
				String team = "";
				try {
					team = pl.getPersistentData().m_128461_("warrobots_team");
				} catch (Throwable ignored) {
				}
				if (team == null || team.isEmpty())
					return;
				String base = "defender";
				String tex = base + "_" + team;
				try {
					// setTexture is public, so getMethod finds it. The field fallback runs only
					// when that lookup throws NoSuchMethodException.
					Method setTextureMethod = this.getClass().getMethod("setTexture", String.class);
					setTextureMethod.invoke(this, tex);
				} catch (NoSuchMethodException nsme) {
					try {
						Field textureField = this.getClass().getDeclaredField("texture");
						textureField.setAccessible(true);
						textureField.set(this, tex);
					} catch (Throwable ignored) {
					}
				} catch (Throwable ignored) {
				}

				try {
					Method persistMethod = this.getClass().getMethod("m_21530_");
					persistMethod.invoke(this);
				} catch (Throwable ignored) {
				}
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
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
	 * Total usable charge: 100 base plus 300 from one battery gives 400.
	 */
	public int getEffectiveCharge() {
		return this.getCharge() + this.getExtraCharge();
	}
	/**
	 * Server-only and uncapped; non-positive amounts are ignored.
	 */
	public void addExtraCharge(int amount) {
		if (amount <= 0)
			return;
		if (this.m_9236_() == null || this.m_9236_().f_46443_)
			return;
		int prev = this.getExtraCharge();
		int next = prev + amount;
		try {
			this.f_19804_.m_135381_(EXTRA_CHARGE, next);
		} catch (Throwable t) {
		}
	}
	// drains extra (battery) charge first, then the base charge
	public boolean consumeCharge(int amount) {
		if (amount <= 0)
			return true;
		if (this.m_9236_() == null || this.m_9236_().f_46443_)
			return false;
		// Example: with extra 5, base 100 and amount 8, extra drops to 0 and base to 97, and the
		// call returns true. With base 2 instead, both end at 0 and it returns false, so a failed
		// call still drains whatever was there. On the client it changes nothing and returns
		// false, while non-positive amounts always return true.
		int extra = this.getExtraCharge();
		if (extra >= amount) {
			this.f_19804_.m_135381_(EXTRA_CHARGE, extra - amount);
			return true;
		}
		try {
			this.f_19804_.m_135381_(EXTRA_CHARGE, 0);
		} catch (Throwable ignored) {
		}
		int base = this.getCharge();
		if (base >= amount - extra) {
			this.setCharge(base - (amount - extra));
			return true;
		}
		this.setCharge(0);
		return false;
	}

	@Nullable
	public Player getOwnerPlayer() {
		UUID uuid = this.m_21805_();
		return uuid == null ? null : this.m_9236_().m_46003_(uuid);
	}

	/**
	 * Returns 1.2 for every pose and size, regardless of SCALE_MULTIPLIER.
	 */
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 1.2F;
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Priorities in f_21345_: the idle goal at 0 comes before the ranged attack at 1 and following
	 * at 2. Because it claims MOVE and LOOK, it blocks both of them while the mode is MODE_IDLE.
	 * f_21346_ gets two target goals at priority 1 and a hurt-by goal at 2.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();

		this.f_21345_.m_25352_(0, new Goal() {
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}

			@Override
			public boolean m_8036_() {
				return DefenderEntity.this.getMode() == MODE_IDLE;
			}

			@Override
			public void m_8056_() {
				// Stops navigation and drops the target when idling starts. Each tick repeats the
				// stop and turns to face the owner when the owner is a LivingEntity.
				DefenderEntity.this.m_21573_().m_26573_();
				if (DefenderEntity.this instanceof Mob) {
					DefenderEntity.this.m_6710_(null);
				}
			}

			@Override
			public void m_8037_() {
				DefenderEntity.this.m_21573_().m_26573_();
				Entity ownerEntity = DefenderEntity.this.m_269323_();
				if (ownerEntity instanceof LivingEntity) {
					DefenderEntity.this.m_21563_().m_24960_((LivingEntity) ownerEntity, 30.0F, 30.0F);
				}
			}
		});
		// This target goal has no mode, team or owner filter, unlike the LivingEntity goal at the
		// same priority below.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, SpiderEntity.class, false, false));
		// Shoots every 70 to 80 ticks depending on distance, within a 28-block radius.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 70, 80, 28.0F) {
		});
		double followSpeed = 1.0D;
		float startDistance = 6.0F;
		float teleportCheckDist = 36.0F;
		// Follows only in MODE_FOLLOW and MODE_WORK and only while there is an owner. In the other
		// modes the goal neither starts nor continues.
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, followSpeed, startDistance, teleportCheckDist, false) {
			@Override
			public boolean m_8036_() {
				int mode = DefenderEntity.this.getMode();
				if (mode != MODE_FOLLOW && mode != MODE_WORK)
					return false;
				if (DefenderEntity.this.m_269323_() == null)
					return false;
				return super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				int mode = DefenderEntity.this.getMode();
				if (mode != MODE_FOLLOW && mode != MODE_WORK)
					return false;
				return super.m_8045_();
			}

			@Override
			public void m_8037_() {
				try {
					Entity owner = DefenderEntity.this.m_269323_();
					if (owner == null) {
						super.m_8037_();
						return;
					}

					// While the defender, or an owner that is a Mob, has a live target, the normal
					// follow tick is replaced by a direct path to the owner at speed 1.0. A Player
					// owner is never a Mob, so in that case only the defender's own target counts.
					// Any exception falls back to the normal tick.
					Mob mobSelf = DefenderEntity.this;
					boolean mobInCombat = false;
					if (mobSelf.m_5448_() != null && mobSelf.m_5448_().m_6084_())
						mobInCombat = true;

					boolean ownerInCombat = false;
					if (owner instanceof Mob) {
						Mob ownerMob = (Mob) owner;
						if (ownerMob.m_5448_() != null && ownerMob.m_5448_().m_6084_())
							ownerInCombat = true;
					}

					if (!mobInCombat && !ownerInCombat) {
						super.m_8037_();
					} else {
						try {
							DefenderEntity.this.m_21573_().m_5624_(owner, 1.0D);
						} catch (Throwable t) {
							t.printStackTrace();
							super.m_8037_();
						}
					}
				} catch (Throwable t) {
					t.printStackTrace();
					super.m_8037_();
				}
			}
		});
		// Checked in this order. Null, dead or self entities are never targets. Neither are the
		// mod's luna and builder types, matched by a registry path containing those words or by
		// class, nor entities TeamManager calls friendly. After that, MODE_IDLE rejects
		// everything, and in every other mode an entity last hurt by the owner is accepted first.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, entity -> {
			if (entity == null) return false;
			if (!entity.m_6084_()) return false;
			if (entity == DefenderEntity.this) return false;

			try {
				ResourceLocation er = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
				if (er != null) {
					String path = er.m_135815_().toLowerCase(Locale.ROOT);
					if (path.contains("luna") || path.contains("builder")) {
						return false;
					}
				}

				if (entity instanceof LunaEntity) return false;
				if (entity instanceof BuilderEntity) return false;
			} catch (Throwable ignored) {
			}

			try {
				if (TeamManager.isFriendly(DefenderEntity.this, entity)) {
					return false;
				}
			} catch (Throwable ignored) {
			}

			int mode = DefenderEntity.this.getMode();

			if (mode == MODE_IDLE)
			{
				return false;
			}

			// ownerTarget stays null unless the owner is a Mob, so for a Player owner the
			// owner-target checks below never match.
			Entity ownerEntity = DefenderEntity.this.m_269323_();
			LivingEntity ownerTarget = null;
			if (ownerEntity instanceof Mob) {
				Mob ownerMob = (Mob) ownerEntity;
				ownerTarget = ownerMob.m_5448_();
			}

			if (ownerEntity != null) {
				LivingEntity lastHurter = entity.m_21188_();
				if (lastHurter == ownerEntity) {
					return true;
				}
			}

			// FOLLOW only defends: it accepts the owner's target or a Mob that is targeting the
			// owner. A zombie chasing the owner is chosen; a zombie that is merely nearby is not.
			if (mode == MODE_FOLLOW) {
				if (ownerTarget != null && ownerTarget == entity) {
					return true;
				}
				if (entity instanceof Mob) {
					Mob candMob = (Mob) entity;
					LivingEntity candTarget = candMob.m_5448_();
					if (ownerEntity != null && candTarget == ownerEntity) {
						return true;
					}
				}
				return false;
			}

			// PATROL takes any Monster, or any entity whose last hurter (m_21188_) is this
			// defender.
			if (mode == MODE_PATROL) {
				if (entity instanceof Monster)
					return true;
				if (entity.m_21188_() == DefenderEntity.this)
					return true;
				return false;
			}

			// WORK joins PATROL's rules with the owner's: it also accepts entities last hurt by
			// the owner and the owner's own target when the owner is a Mob.
			if (mode == MODE_WORK) {

				if (entity instanceof Monster)
					return true;
				if (entity.m_21188_() == DefenderEntity.this)
					return true;
				if (ownerEntity != null && entity.m_21188_() == ownerEntity)
					return true;
				if (ownerTarget != null && ownerTarget == entity)
					return true;

				return false;
			}
			return false;
		}));
		// Targets whatever hurt the defender; no entity classes are excluded.
		this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
	}

	private int cachedModuleCount = 0;
	private String texture = "defender";

	/**
	 * Driven by a countdown in attackTime. It starts at -1, so the first tick sets it from the
	 * distance, and each shot resets it.
	 */
	public class RangedAttackGoal extends Goal {
		private final Mob mob;
		private final RangedAttackMob rangedAttackMob;
		@Nullable
		private LivingEntity target;
		private int attackTime = -1;
		private final double speedModifier;
		private int seeTime;
		private final int attackIntervalMin;
		private final int attackIntervalMax;
		private final float attackRadius;
		private final float attackRadiusSqr;

		public RangedAttackGoal(RangedAttackMob rangedMob, double speed, int minInterval, float radius) {
			this(rangedMob, speed, minInterval, minInterval, radius);
		}

		public RangedAttackGoal(RangedAttackMob rangedMob, double speed, int minInterval, int maxInterval, float radius) {
			if (!(rangedMob instanceof LivingEntity)) {
				throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
			} else {
				this.rangedAttackMob = rangedMob;
				this.mob = (Mob) rangedMob;
				this.speedModifier = speed;
				this.attackIntervalMin = minInterval;
				this.attackIntervalMax = maxInterval;
				this.attackRadius = radius;
				this.attackRadiusSqr = radius * radius;
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}
		}

		public boolean m_8036_() {
			LivingEntity currentTarget = this.mob.m_5448_();
			if (currentTarget != null && currentTarget.m_6084_()) {
				this.target = currentTarget;
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Keeps running while a live target exists. After the target is cleared, it also keeps
		 * running while the last target lives and the navigation's m_26571_ is false.
		 */
		public boolean m_8045_() {
			return this.m_8036_() || this.target.m_6084_() && !this.mob.m_21573_().m_26571_();
		}

		/**
		 * Resets the countdown and clears SHOOT, so the attack animation is not triggered after
		 * the goal ends.
		 */
		public void m_8041_() {
			this.target = null;
			this.seeTime = 0;
			this.attackTime = -1;
			((DefenderEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, false);
		}

		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			double distanceSqr = this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
			boolean canSee = this.mob.m_21574_().m_148306_(this.target);
			if (canSee) {
				++this.seeTime;
			} else {
				this.seeTime = 0;
			}

			// Moves toward the target while it is farther than the attack radius or has been seen
			// for fewer than 5 consecutive ticks; otherwise it stands still to shoot.
			if (distanceSqr > (double) this.attackRadiusSqr || this.seeTime < 5) {
				this.mob.m_21573_().m_5624_(this.target, this.speedModifier);
			} else {
				this.mob.m_21573_().m_26573_();
			}

			this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
			// Example with min 70, max 80, radius 28 and a target 14 blocks away: ratio 0.5, power
			// 0.5, and the next shot in floor(0.5 × 10 + 70) = 75 ticks. If the target is out of
			// sight when the countdown reaches 0, the shot is skipped and attackTime stays at 0.
			// On the next tick it goes negative and is recomputed.
			if (--this.attackTime == 0) {
				if (!canSee) {
					((DefenderEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, false);
					return;
				}

				((DefenderEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, true);
				float distanceRatio = (float) Math.sqrt(distanceSqr) / this.attackRadius;
				float power = Mth.m_14036_(distanceRatio, 0.1F, 1.0F);
				this.rangedAttackMob.m_6504_(this.target, power);
				this.attackTime = Mth.m_14143_(distanceRatio * (float) (this.attackIntervalMax - this.attackIntervalMin) + (float) this.attackIntervalMin);
			} else if (this.attackTime < 0) {
				// First countdown: the distance ratio is interpolated between 70 and 80 and
				// floored. Farther targets wait longer, and ratios above 1 go past 80.
				this.attackTime = Mth.m_14107_(
						Mth.m_14139_(Math.sqrt(distanceSqr) / (double) this.attackRadius, (double) this.attackIntervalMin, (double) this.attackIntervalMax));
			} else {
				((DefenderEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, false);
			}
		}
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Ignores damage whose direct source is a thrown potion or an area effect cloud, as well
		// as four listed damage types. Everything else goes to the superclass.
		if (damagesource.m_7640_() instanceof ThrownPotion || damagesource.m_7640_() instanceof AreaEffectCloud) {
			return false;
		} else if (damagesource.m_276093_(DamageTypes.f_268585_)) {
			return false;
		} else if (damagesource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		} else if (damagesource.m_276093_(DamageTypes.f_268493_)) {
			return false;
		} else if (damagesource.m_276093_(DamageTypes.f_268641_)) {
			return false;
		} else {
			return super.m_6469_(damagesource, amount);

        }
    }

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128365_("Inventory", this.inventory.serializeNBT());
		compound.m_128405_("CachedModuleCount", this.cachedModuleCount);
		compound.m_128405_("Charge", this.f_19804_.m_135370_(CHARGE));
		compound.m_128405_("MaxCharge", this.f_19804_.m_135370_(MAX_CHARGE));
		compound.m_128405_("ChipsCount", this.getChipsCount());
		compound.m_128347_("ScaleMultiplier", this.getScaleMultiplier());
		compound.m_128405_("defender_mode", this.getMode());
		compound.m_128379_("DisabledByEmptyCharge", this.disabledByEmptyCharge);
		compound.m_128347_("SyncedAttackDamage", this.getSyncedAttackDamage());
		compound.m_128405_("ExtraCharge", this.getExtraCharge());

		try {
			// The owner UUID is saved under both ownerUUID and OwnerUUID, and the load path
			// accepts either.
			UUID owner = this.m_21805_();
			if (owner != null) {
				compound.m_128362_("ownerUUID", owner);
				compound.m_128362_("OwnerUUID", owner);
			}
		} catch (Throwable ignored) {
		}

		try {

			String team = "";
			try {
				team = this.getPersistentData().m_128461_("warrobots_team");
			} catch (Throwable ignored) {
			}
			if ((team == null || team.isEmpty()) && this.getPersistentData().m_128441_("warrobots_team")) {
				team = this.getPersistentData().m_128461_("warrobots_team");
			}
			if (team != null && !team.isEmpty()) {
				compound.m_128359_("warrobots_team", team);
				compound.m_128359_("warrobots_team", team);
			}
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// Load order matters. The inventory is restored before recalcMaxChargeFromModules, so on
		// the server the saved charge is clamped against the saved modules: 250 saved with one
		// module loads as 200. The client copies the raw values instead.
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128423_("Inventory") instanceof CompoundTag inventoryTag)
			this.inventory.deserializeNBT(inventoryTag);

		// On the server this is overwritten by the recalculation just below.
		this.cachedModuleCount = compound.m_128451_("CachedModuleCount");
		if (!this.m_9236_().m_5776_()) {
			this.recalcMaxChargeFromModules();
			if (compound.m_128441_("Charge"))
				this.setCharge(compound.m_128451_("Charge"));
		} else {
			if (compound.m_128441_("Charge"))
				this.f_19804_.m_135381_(CHARGE, compound.m_128451_("Charge"));
			if (compound.m_128441_("MaxCharge"))
				this.f_19804_.m_135381_(MAX_CHARGE, compound.m_128451_("MaxCharge"));
		}
		if (compound.m_128441_("ChipsCount"))
			this.setChipsCount(compound.m_128451_("ChipsCount"));
		if (compound.m_128441_("ScaleMultiplier"))
			this.setScaleMultiplier(compound.m_128459_("ScaleMultiplier"));
		// Restored before setMode, so setMode does not switch the AI back on for a defender that
		// was saved while drained.
		this.disabledByEmptyCharge = compound.m_128471_("DisabledByEmptyCharge");
		if (compound.m_128441_("defender_mode"))
			this.setMode(compound.m_128451_("defender_mode"));
		if (compound.m_128441_("SyncedAttackDamage"))
			this.setSyncedAttackDamage(compound.m_128459_("SyncedAttackDamage"));
		if (compound.m_128441_("ExtraCharge")) {
			try {
				this.f_19804_.m_135381_(EXTRA_CHARGE, compound.m_128451_("ExtraCharge"));
			} catch (Throwable ignored) {
			}
		}

		// The owner UUID is also copied into persistent data, where the team lookup below reads
		// it.
		try {
			if (compound.m_128403_("ownerUUID")) {
				this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("ownerUUID"));
				try {
					this.m_21816_(compound.m_128342_("ownerUUID"));
				} catch (Throwable ignored) {
				}
			} else if (compound.m_128403_("OwnerUUID")) {
				this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("OwnerUUID"));
				try {
					this.m_21816_(compound.m_128342_("OwnerUUID"));
				} catch (Throwable ignored) {
				}
			} else {
				try {
					UUID own = this.m_21805_();
					if (own != null)
						this.getPersistentData().m_128362_("ownerUUID", own);
				} catch (Throwable ignored) {
				}
			}

		} catch (Throwable ignored) {
		}

		try {

			String team = "";
			if (compound.m_128441_("warrobots_team")) {
				team = compound.m_128461_("warrobots_team");
			} else if (compound.m_128441_("warrobots_team")) {
				team = compound.m_128461_("warrobots_team");
			}
			// A stored team is written to persistent data and applied through TeamManager. Without
			// one, the owner's team is used only if the owner is online on the server right now.
			if (team == null || team.isEmpty()) {
				// no stored team: take it from the owner if they are online
				try {

					UUID ownerUuid = null;
					if (this.getPersistentData().m_128403_("ownerUUID")) {
						ownerUuid = this.getPersistentData().m_128342_("ownerUUID");
					}
					if (ownerUuid == null) {
						try {
							ownerUuid = this.m_21805_();
						} catch (Throwable ignored) {
						}
					}
					if (ownerUuid != null && this.m_9236_() instanceof ServerLevel) {
						ServerLevel sl = (ServerLevel) this.m_9236_();
						ServerPlayer ownerPlayer = sl.m_7654_().m_6846_().m_11259_(ownerUuid);
						if (ownerPlayer != null) {
							String ownerTeam = TeamManager.getPlayerTeam(ownerPlayer);
							if (ownerTeam != null && !ownerTeam.isEmpty()) {
								team = ownerTeam;
								try {
									this.getPersistentData().m_128359_("warrobots_team", team);
								} catch (Throwable ignored) {
								}
								try {
									this.getPersistentData().m_128359_("warrobots_team", team);
								} catch (Throwable ignored) {
								}
								try {
									TeamManager.applyTeamToEntity(this, team);
								} catch (Throwable ignored) {
								}
							}
						}
					}
				} catch (Throwable ignored) {
				}
			} else {
				try {
					this.getPersistentData().m_128359_("warrobots_team", team);
				} catch (Throwable ignored) {
				}
				try {
					this.getPersistentData().m_128359_("warrobots_team", team);
				} catch (Throwable ignored) {
				}
				try {
					TeamManager.applyTeamToEntity(this, team);
				} catch (Throwable ignored) {
				}
			}
		} catch (Throwable ignored) {
		}
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// A held chip is handed to the stack's own interaction with this defender, so the chip
		// logic runs there.
		ItemStack itemstack = sourceentity.m_21120_(hand);
		if (itemstack.m_41720_() == WarrobotsModItems.CHIP.get())
			return itemstack.m_41647_(sourceentity, this, hand);
		// The return value depends only on which side is running. The superclass interaction still
		// runs but its result is dropped, and the procedure then receives the position, the
		// defender and the player.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		LevelAccessor world = this.m_9236_();
		DefenderRightClickedOnEntityProcedure.execute(world, x, y, z, entity, sourceentity);
		return retval;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata,
			CompoundTag tag) {
		// On spawn, the nearest player within 50 blocks is passed to m_21828_. With no player in
		// range, that call is skipped.
		SpawnGroupData ret = super.m_6518_(world, difficulty, reason, livingdata, tag);
		if (!this.m_9236_().m_5776_()) {
			Player nearest = this.m_9236_().m_45930_(this, 50.0D);
			if (nearest != null) {
				this.m_21828_(nearest);
			}
		}
		return ret;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Refreshes the dimensions on every tick, so size keeps following SCALE_MULTIPLIER.
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		EntityDimensions base = super.m_6972_(pose);
		// Scales the base dimensions by SCALE_MULTIPLIER, floored at 0.0001 so the box never
		// collapses to zero.
		float s = (float) Math.max(1.0E-4D, this.getScaleMultiplier());
		return base.m_20388_(s);
	}

	public void setScaleMultiplier(double scale) {
		// Non-positive scales reset to 1.0. The server refreshes dimensions right away; clients do
		// it through m_7350_ when the value arrives.
		if (scale <= 0.0D)
			scale = 1.0D;
		this.f_19804_.m_135381_(SCALE_MULTIPLIER, (float) scale);

		try {
			if (this.m_9236_() != null && !this.m_9236_().m_5776_()) {
				try {
					this.m_6210_();
				} catch (Throwable ignored) {
				}
			}
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		if (key == SCALE_MULTIPLIER) {
			try {
				this.m_6210_();
			} catch (Throwable ignored) {
			}
		}
	}

	@Override
	public void m_6504_(LivingEntity target, float power) {
		// Power is not used; LaserEntity.shoot receives only the shooter and the target.
		LaserEntity.shoot(this, target);
	}

	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring is a fresh defender passed through m_6518_ above with BREEDING, so it gets
		// the same nearest-player handling.
		DefenderEntity retval = WarrobotsModEntities.DEFENDER.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	public boolean m_6898_(ItemStack stack) {
		// The list is empty, so no item is accepted.
		return List.of().contains(stack.m_41720_());
	}

	@Override
	public void m_8107_() {
		// Server upkeep on each AI step, in order: team texture, module recalculation, charge
		// drain, breaking the block in front, and separation steering.
		super.m_8107_();

		if (!this.m_9236_().m_5776_()) {
			// The team texture is applied only while the texture is still the plain default. Once
			// it is defender_<team>, it is not checked again.
			if (this.getTexture() == null || this.getTexture().equals("defender")) {
				if (this.m_21805_() != null) {
					try {
						UUID u = this.m_21805_();
						if (u != null && this.m_9236_() instanceof ServerLevel) {
							ServerLevel sl = (ServerLevel) this.m_9236_();
							ServerPlayer p = sl.m_7654_().m_6846_().m_11259_(u);
							if (p != null) {
								String team = TeamManager.getPlayerTeam(p);
								if (team != null && !team.isEmpty()) {
									setTexture("defender_" + team);
								}
							}
						}
					} catch (Throwable ignored) {
					}
				}
			}
		}

		if (this.m_9236_() == null)
			return;
		if (this.m_9236_().f_46443_)
			return;

		this.recalcMaxChargeFromModules();

		// one charge point is drained every 60 ticks; without charge the AI is switched off
		this.chargeTickCounter++;
		// With 100 charge and no extra, it lasts 100 * 60 = 6000 calls. The AI is switched off
		// once on failure and turned back on only if the mode is not MODE_IDLE, else by setMode
		// on leaving it. The lock is saved with the defender.
		if (this.chargeTickCounter >= 60) {
			this.chargeTickCounter = 0;
			// ok is false only when extra plus base cannot cover one point. The lock below stops
			// navigation, clears the target and flips the AI flag once, not on every failed drain.
			boolean ok = this.consumeCharge(1);
			if (!ok) {
				if (!this.disabledByEmptyCharge) {
					this.disabledByEmptyCharge = true;
					this.m_21573_().m_26573_();
					this.m_6710_(null);
					this.m_21557_(true);
				}
			} else {
				if (this.disabledByEmptyCharge) {
					this.disabledByEmptyCharge = false;
					if (this.f_19804_.m_135370_(MODE) != MODE_IDLE)
						this.m_21557_(false);
				}
			}
		}

		// breaks the block directly in front of the defender (except bedrock)
		try {
			if (!this.m_9236_().m_5776_()) {
				Vec3 look = this.m_20154_();
				double fx = this.m_20185_() + look.f_82479_ * 0.6D;
				double fy = this.m_20186_();
				double fz = this.m_20189_() + look.f_82481_ * 0.6D;
				// Uses the point 0.6 blocks ahead along the horizontal part of the look vector, at
				// foot height, floored into a block position.
				BlockPos frontPos = new BlockPos((int) Math.floor(fx), (int) Math.floor(fy), (int) Math.floor(fz));
				Level lvl = this.m_9236_();
				if (!lvl.m_46859_(frontPos)) {
					BlockState bs = lvl.m_8055_(frontPos);
					// Air, the excluded block and blocks with a negative m_60800_ value are
					// skipped. Anything else in front is destroyed, and this check runs on every
					// AI step.
					if (!bs.m_60795_() && bs.m_60734_() != Blocks.f_50752_
							&& bs.m_60800_(lvl, frontPos) >= 0.0F) {
						lvl.m_46953_(frontPos, true, this);
					}
				}
			}
		} catch (Throwable t) {
		}

		// steers away from nearby defenders so they do not bunch up
		try {
			if (!this.m_9236_().m_5776_()) {
				this.separationTickCounter++;
				if (this.separationTickCounter >= SEPARATION_TICK_RATE) {
					this.separationTickCounter = 0;
					// Example: one neighbour 1 block to the west gives dx 1 and weight max(0.5,
					// 1.5 / 2.5) = 0.6, so rx is 0.6. That normalises to 1, and the move target is
					// 0.9 blocks east. The box can hold neighbours farther than 2.5 blocks away,
					// and those get the minimum weight of 0.5.
					AABB area = this.m_20191_().m_82377_(SEPARATION_RADIUS, 1.0D, SEPARATION_RADIUS);

					List<DefenderEntity> neighbors = this.m_9236_().m_6443_(DefenderEntity.class, area, e -> e != this && e.m_6084_());
					if (neighbors != null && !neighbors.isEmpty()) {
						int processed = 0;
						double rx = 0.0D;
						double rz = 0.0D;
						for (DefenderEntity n : neighbors) {
							if (processed++ >= SEPARATION_MAX_NEIGHBORS)
								break;
							double dx = this.m_20185_() - n.m_20185_();
							double dz = this.m_20189_() - n.m_20189_();
							double dsq = dx * dx + dz * dz;
							// Exactly overlapping defenders get a random offset of at most 0.005
							// per axis, so the push direction is defined.
							if (dsq < 1.0E-6D) {
								dx = (this.f_19796_.m_188500_() - 0.5D) * 0.01D;
								dz = (this.f_19796_.m_188500_() - 0.5D) * 0.01D;
								dsq = dx * dx + dz * dz;
							}
							double inv = 1.0D / Math.sqrt(dsq + 1.0E-6D);
							double weight = Math.max(0.5D, (SEPARATION_RADIUS - Math.sqrt(dsq)) / SEPARATION_RADIUS);
							rx += dx * inv * weight;
							rz += dz * inv * weight;
						}
						if (processed > 0) {
							rx /= processed;
							rz /= processed;
							double mag = Math.sqrt(rx * rx + rz * rz);
							if (mag > 1.0E-6D) {
								double nx = rx / mag;
								double nz = rz / mag;
								double targetX = this.m_20185_() + nx * SEPARATION_STEP;
								double targetZ = this.m_20189_() + nz * SEPARATION_STEP;
								double ddx = targetX - this.m_20185_();
								double ddz = targetZ - this.m_20189_();
								if (ddx * ddx + ddz * ddz > 0.0001D) {
									this.m_21573_().m_26519_(targetX, this.m_20186_(), targetZ, 1.0D);
								}
							}
						}
					}
				}
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * Counts AI steps toward the next charge drain. It is not saved, so it restarts at 0 after a
	 * load.
	 */
	private int chargeTickCounter = 0;
	private boolean disabledByEmptyCharge = false;

    public static void init() {
	}

	/**
	 * Starting attribute values; applyChipEffects multiplies three of these bases on each chip.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2D);
		builder = builder.m_22268_(Attributes.f_22276_, 80.0D);
		builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
		builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
		builder = builder.m_22268_(Attributes.f_22277_, 59.0D);
		builder = builder.m_22268_(Attributes.f_22278_, 0.9D);
		return builder;
	}
	/**
	 * Loops walk while moving or while the limb swing is outside ±0.15, and loops idle otherwise.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			if (!event.isMoving()) {
				if (!(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
					return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
                }
                return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        }
        return PlayState.STOP;
    }

	/**
	 * Starts the attack animation only when the controller has stopped, so a swing or shot that
	 * arrives mid-animation does not restart it.
	 */
	private PlayState attackingPredicate(AnimationState event) {
		double d1 = this.m_20185_() - this.f_19790_;
		double d0 = this.m_20189_() - this.f_19792_;
		float velocity = (float) Math.sqrt(d1 * d1 + d0 * d0);
		if (this.m_21324_(event.getPartialTick()) > 0.0D && !this.swinging) {
			this.swinging = true;
			this.lastSwing = this.m_9236_().m_46467_();
		}

		if (this.swinging && this.lastSwing + 7L <= this.m_9236_().m_46467_())
			this.swinging = false;

		if ((this.swinging || this.f_19804_.m_135370_(SHOOT)) && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().forceAnimationReset();
			return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
        }
        return PlayState.CONTINUE;
    }
    /**
     * The last procedure animation seen, used to detect a new name and force a reset.
     */
    String prevAnim = "empty";

	/**
	 * Plays animationprocedure once. A new name forces a reset, and when the controller stops, the
	 * name goes back to "empty", which hands control back to movementPredicate.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!animationprocedure.equals("empty")
				&& (event.getController().getAnimationState() == AnimationController.State.STOPPED || !animationprocedure.equals(this.prevAnim) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(this.prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
    }

	protected void m_6153_() {
		// Counts f_20919_ up on each call and removes the entity with reason KILLED when it
		// reaches 20.
		++this.f_20919_;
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

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Three controllers, each with a 4-tick transition: movement, attack and one-shot
		// procedure animations.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
