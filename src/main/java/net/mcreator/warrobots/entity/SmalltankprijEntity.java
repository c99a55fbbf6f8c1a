/*
 * An arrow-based projectile that keeps its shooter's team name and UUID in persistent data, writes
 * them into saved NBT and reads them back on load. The static shoot methods build the projectile,
 * stamp ownerTeam and ownerUUID from the shooter, take damage from the shooter where they can, and
 * add it to the world. On an entity hit it gathers owner and target team and owner data, lets the
 * superclass hit run, then calls the hit procedure only when the level's m_5776_() is false. A
 * block hit calls the same procedure's three-argument form. The private getEntityTeam holds its
 * own fallback chain of player team, tag keys, texture suffix and owner lookups.
 */
package net.mcreator.warrobots.entity;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.procedures.SmalltankprijProjectileHitsLivingEntityProcedure;
import net.mcreator.warrobots.procedures.SmalltankprijWhileProjectileFlyingTickProcedure;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Under Forge the annotation marks the ItemSupplier interface as client-only, in line with
 * m_7846_, which carries the same client marking.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SmalltankprijEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One shared stack is returned by both m_7846_ and m_7941_, so every projectile of this type
	 * hands out the same instance.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50710_);

	/**
	 * The spawn message is not read; the type always comes from the SMALLTANKPRIJ registry entry.
	 */
	public SmalltankprijEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(WarrobotsModEntities.SMALLTANKPRIJ.get(), world);
	}

	public SmalltankprijEntity(EntityType<? extends SmalltankprijEntity> type, Level world) {
		super(type, world);
	}

	public SmalltankprijEntity(EntityType<? extends SmalltankprijEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public SmalltankprijEntity(EntityType<? extends SmalltankprijEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	/**
	 * Returns Forge's NetworkHooks spawning packet instead of the superclass packet.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	/**
	 * After the superclass step, the hit entity's m_21234_ value minus one is written back through
	 * m_21317_.
	 */
	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_6123_(Player entity) {
		// the projectile is discarded on any player touch, owner or not
		try {
			// If m_19749_() or the UUID read throws, the catch falls through to the same m_146870_
			// call, so every path through this method ends in m_146870_.
			if (this.m_19749_() != null && entity.m_20148_().equals(this.m_19749_().m_20148_())) {
				this.m_146870_();
				return;
			}
		} catch (Throwable ignored) {
		}
		this.m_146870_();
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		// --- 1) данные владельца снаряда
		Entity target = entityHitResult.m_82443_();
		// owner data from our arrow
		String ownerTeam = null;
		UUID ownerUuid = null;
		// Data stamped at shoot time takes priority; the live owner below fills only what is still
		// null or, for the team, empty.
		try {
			CompoundTag pd = this.getPersistentData();
			if (pd != null) {
				if (pd.m_128441_("ownerTeam"))
					ownerTeam = pd.m_128461_("ownerTeam");
				if (pd.m_128403_("ownerUUID"))
					ownerUuid = pd.m_128342_("ownerUUID");
			}
		} catch (Throwable ignored) {
		}

		// try get from real owner entity
		Entity owner = this.m_19749_();
		if (owner != null) {
			try {
				if (ownerTeam == null || ownerTeam.isEmpty())
					ownerTeam = TeamManager.getEntityTeam(owner);
			} catch (Throwable ignored) {
			}
			try {
				if (ownerUuid == null)
					ownerUuid = owner.m_20148_();
			} catch (Throwable ignored) {
			}
		}

		// Normalises for comparison, e.g. " Blue " becomes "blue"; the target team below gets the
		// same treatment.
		if (ownerTeam != null)
			ownerTeam = ownerTeam.trim().toLowerCase(Locale.ROOT);

		// --- 2) Попытаться получить "команду цели"
		String targetTeam = null;
		try {
			targetTeam = TeamManager.getEntityTeam(target);
		} catch (Throwable ignored) {
		}
		if (targetTeam != null)
			targetTeam = targetTeam.trim().toLowerCase(Locale.ROOT);

		// --- 3) Попытаться получить OwnerUUID у цели (NBT 'OwnerUUID' / 'ownerUUID' или
		// методы)
		UUID targetOwnerUuid = null;
		// The capitalised OwnerUUID key wins over ownerUUID when a target holds both.
		try {
			CompoundTag tpd = target.getPersistentData();
			if (tpd != null && tpd.m_128403_("OwnerUUID"))
				targetOwnerUuid = tpd.m_128342_("OwnerUUID");
			else if (tpd != null && tpd.m_128403_("ownerUUID"))
				targetOwnerUuid = tpd.m_128342_("ownerUUID");
		} catch (Throwable ignored) {
		}

		// getMethod finds only public methods, inherited ones included; a target without m_21805_
		// throws NoSuchMethodException, which is swallowed, and the next lookup is tried.
		if (targetOwnerUuid == null) {
			try {
				java.lang.reflect.Method m = target.getClass().getMethod("m_21805_");
				Object o = m.invoke(target);
				if (o instanceof UUID)
					targetOwnerUuid = (UUID) o;
			} catch (Throwable ignored) {
			}
		}

		// Last fallback: m_269323_ must return an Entity, whose UUID is then taken; any other
		// return value leaves targetOwnerUuid null.
		if (targetOwnerUuid == null) {
			try {
				java.lang.reflect.Method m = target.getClass().getMethod("m_269323_");
				Object o = m.invoke(target);
				if (o instanceof Entity) {
					try {
						UUID u = ((Entity) o).m_20148_();
						if (u != null)
							targetOwnerUuid = u;
					} catch (Throwable ignored) {
					}
				}
			} catch (Throwable ignored) {
			}
		}

		// Собранные данные о командах и владельцах урон не блокируют

		// --- 4) Основной вызов обработки удара
		super.m_5790_(entityHitResult);
		// Runs after the superclass hit, passing the projectile's current coordinates. A throw is
		// printed and not rethrown, so the hit itself stands.
		try {
			if (!this.m_9236_().m_5776_()) {
				SmalltankprijProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), this.m_20185_(),
						this.m_20186_(), this.m_20189_(), this);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The outer try covers both keys, so a throw from TeamManager.getEntityTeam skips writing
		// ownerUUID as well.
		try {
			String ownerTeam = null;
			Entity owner = this.m_19749_();
			if (owner != null) {
				ownerTeam = TeamManager.getEntityTeam(owner);
			}
			// Falls back only on null: a live owner whose team comes back as "" skips the stored
			// value, and by the check below no ownerTeam is written.
			if (ownerTeam == null) {
				CompoundTag pd = this.getPersistentData();
				if (pd != null && pd.m_128441_("ownerTeam")) {
					ownerTeam = pd.m_128461_("ownerTeam");
				}
			}
			if (ownerTeam != null && !ownerTeam.isEmpty()) {
				compound.m_128359_("ownerTeam", ownerTeam);
			}

			// save owner UUID too
			try {
				// The live owner's UUID wins over the stored one; with neither, the key is left
				// out.
				if (owner != null) {
					compound.m_128362_("ownerUUID", owner.m_20148_());
				} else {
					CompoundTag pd = this.getPersistentData();
					if (pd != null && pd.m_128403_("ownerUUID")) {
						compound.m_128362_("ownerUUID", pd.m_128342_("ownerUUID"));
					}
				}
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		try {
			// A present but empty ownerTeam writes nothing and does not fall back to the owner,
			// since the else only runs when the key is absent.
			if (compound.m_128441_("ownerTeam")) {
				String ot = compound.m_128461_("ownerTeam");
				if (ot != null && !ot.isEmpty())
					this.getPersistentData().m_128359_("ownerTeam", ot);
			} else {
				// try read owner from loaded owner entity (if available)
				Entity owner = this.m_19749_();
				if (owner != null) {
					String ot = TeamManager.getEntityTeam(owner);
					if (ot != null && !ot.isEmpty())
						this.getPersistentData().m_128359_("ownerTeam", ot);
				}
			}

			// also read ownerUUID if present
			if (compound.m_128403_("ownerUUID")) {
				try {
					this.getPersistentData().m_128362_("ownerUUID", compound.m_128342_("ownerUUID"));
				} catch (Throwable ignored) {
				}
			} else {
				// When the compound lacks ownerUUID the owner is asked instead; a null owner
				// leaves the key unset in persistent data.
				Entity owner = this.m_19749_();
				if (owner != null) {
					try {
						this.getPersistentData().m_128362_("ownerUUID", owner.m_20148_());
					} catch (Throwable ignored) {
					}
				}
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Resolves a lower-case team name by trying, in order, the player's team from TeamManager, the
	 * tag keys warrobots_team and team, a colour suffix parsed from warrobots_team_texture or
	 * texture, the team of the entity m_269323_ returns, and last the team of the server player
	 * whose UUID m_21805_ returns. Each step is guarded on its own, so a throw moves on to the
	 * next; the result is null when none yields a non-empty name.
	 */
	private String getEntityTeam(Entity e) {
		if (e == null)
			return null;
		try {
			if (e instanceof net.minecraft.world.entity.player.Player p) {
				String pt = TeamManager.getPlayerTeam(p);
				if (pt != null && !pt.isEmpty())
					return pt.toLowerCase(Locale.ROOT);
			}
		} catch (Throwable ignored) {
		}

		try {
			var tag = e.getPersistentData();
			if (tag != null) {
				String t = null;
				try {
					if (tag.m_128441_("warrobots_team"))
						t = tag.m_128461_("warrobots_team");
				} catch (Throwable ignored) {
				}
				if ((t == null || t.isEmpty()) && tag.m_128441_("warrobots_team")) {
					t = tag.m_128461_("warrobots_team");
				}
				if ((t == null || t.isEmpty()) && tag.m_128441_("team")) {
					t = tag.m_128461_("team");
				}
				// tryParseTeamFromTexture returns "" rather than null on no match, so the isEmpty
				// tests keep the chain going.
				if ((t == null || t.isEmpty()) && tag.m_128441_("warrobots_team_texture")) {
					t = tryParseTeamFromTexture(tag.m_128461_("warrobots_team_texture"));
				}
				if ((t == null || t.isEmpty()) && tag.m_128441_("texture")) {
					t = tryParseTeamFromTexture(tag.m_128461_("texture"));
				}
				if (t != null && !t.isEmpty())
					return t.toLowerCase(Locale.ROOT);
			}
		} catch (Throwable ignored) {
		}

		try {
			Method m = null;
			try {
				m = e.getClass().getMethod("m_269323_");
			} catch (NoSuchMethodException ignored) {
			}
			if (m != null) {
				Object ownerObj = m.invoke(e);
				if (ownerObj instanceof net.minecraft.world.entity.player.Player) {
					String t = TeamManager.getPlayerTeam((net.minecraft.world.entity.player.Player) ownerObj);
					if (t != null && !t.isEmpty())
						return t.toLowerCase(Locale.ROOT);
				} else if (ownerObj instanceof Entity) {
					// A non-player owner goes through this same method, so its tags, textures and
					// own owner are consulted in turn.
					String t = this.getEntityTeam((Entity) ownerObj);
					if (t != null && !t.isEmpty())
						return t.toLowerCase(Locale.ROOT);
				}
			}
		} catch (Throwable ignored) {
		}

		try {
			Method m2 = null;
			try {
				m2 = e.getClass().getMethod("m_21805_");
			} catch (NoSuchMethodException ignored) {
			}
			if (m2 != null) {
				Object uu = m2.invoke(e);
				if (uu instanceof java.util.UUID) {
					java.util.UUID uuid = (java.util.UUID) uu;
					// The UUID is looked up among m_7654_().m_6846_() only on a ServerLevel; a
					// null from m_11259_ falls through to the final null.
					if (e.m_9236_() instanceof ServerLevel sl) {
						net.minecraft.server.level.ServerPlayer sp = sl.m_7654_().m_6846_().m_11259_(uuid);
						if (sp != null) {
							String t = TeamManager.getPlayerTeam(sp);
							if (t != null && !t.isEmpty())
								return t.toLowerCase(Locale.ROOT);
						}
					}
				}
			}
		} catch (Throwable ignored) {
		}
		return null;
	}

	/**
	 * Takes the text after the last underscore and accepts it only if it is one of four colours.
	 * E.g. "tank_Blue" gives "blue", "tank_red" gives "", and "tank_blue.png" gives "" because the
	 * last part is "blue.png". A string of only underscores splits into an empty array; the index
	 * error is caught and "" is returned.
	 */
	private String tryParseTeamFromTexture(String tex) {
		if (tex == null || tex.isEmpty())
			return "";
		try {
			String[] parts = tex.split("_");
			String last = parts[parts.length - 1].toLowerCase(Locale.ROOT);
			if (last.equals("orange") || last.equals("green") || last.equals("blue") || last.equals("violet"))
				return last;
		} catch (Throwable ignored) {
		}
		return "";
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// Uses the three-argument procedure form with a null third argument and, unlike the
		// entity-hit path, applies no m_5776_ check.
		SmalltankprijProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), this, null);
	}

	/**
	 * The superclass step runs first, then the argument-less flying-tick procedure; when f_36703_
	 * is set the projectile calls m_146870_ after that.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		SmalltankprijWhileProjectileFlyingTickProcedure.execute();
		if (this.f_36703_)
			m_146870_();
	}

	/**
	 * Defaults are power 0.7, damage 2 and knockback 1.
	 */
	public static SmalltankprijEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		return shoot(world, entity, source, 0.7f, 2, 1);
	}

	/**
	 * pullingPower is scaled by 0.7, so 1.0 gives power 0.7 and, in the full overload, a fourth
	 * m_6686_ argument of 1.4.
	 */
	public static SmalltankprijEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
		return shoot(world, entity, source, pullingPower * 0.7f, 2, 1);
	}

	public static SmalltankprijEntity shoot(Level world, LivingEntity entity, RandomSource random, float power, double damage, int knockback) {
		SmalltankprijEntity entityarrow = new SmalltankprijEntity(WarrobotsModEntities.SMALLTANKPRIJ.get(), entity, world);

		// inherit team info from shooter (if any)
		try {
			// Team and UUID are stamped at creation so hit handling and saving have them even if
			// m_19749_ later returns null. An empty team is not stored.
			if (entity != null) {
				try {
					String ownerTeam = TeamManager.getEntityTeam(entity);
					if (ownerTeam != null && !ownerTeam.isEmpty())
						entityarrow.getPersistentData().m_128359_("ownerTeam", ownerTeam);
				} catch (Throwable ignored) {
				}
				try {
					java.util.UUID ou = entity.m_20148_();
					if (ou != null)
						entityarrow.getPersistentData().m_128362_("ownerUUID", ou);
				} catch (Throwable ignored) {
				}
			}
		} catch (Throwable ignored) {
		}

		// m_20252_(1) is read three times, once each for x, y and z; the fourth argument is
		// power*2 and the fifth 0.
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36762_(false);

		// Если стрелок - SmalltankEntity, используем синхронизированный урон
		double shooterDamage = damage;
		// The damage parameter is only a fallback: a SmalltankEntity supplies
		// getSyncedAttackDamage, and any shooter with an f_22281_ attribute instance supplies its
		// m_22135_ value, e.g. 6.0 replaces the passed 2.
		if (entity instanceof net.mcreator.warrobots.entity.SmalltankEntity st) {
			shooterDamage = st.getSyncedAttackDamage();
		} else if (entity.m_21051_(Attributes.f_22281_) != null) {
			shooterDamage = entity.m_21051_(Attributes.f_22281_).m_22135_();
		}
		entityarrow.m_36781_(shooterDamage);

		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		return entityarrow;
	}

	/**
	 * Aims at a target instead of along the shooter's view, with fixed knockback 0 and a base
	 * damage of 2.0 used when no shooter value is found.
	 */
	public static SmalltankprijEntity shoot(LivingEntity entity, LivingEntity target) {
		SmalltankprijEntity entityarrow = new SmalltankprijEntity(WarrobotsModEntities.SMALLTANKPRIJ.get(), entity, entity.m_9236_());

		// inherit owner team info
		try {
			if (entity != null) {
				try {
					String ownerTeam = TeamManager.getEntityTeam(entity);
					if (ownerTeam != null && !ownerTeam.isEmpty())
						entityarrow.getPersistentData().m_128359_("ownerTeam", ownerTeam);
				} catch (Throwable ignored) {
				}
				try {
					java.util.UUID ou = entity.m_20148_();
					if (ou != null)
						entityarrow.getPersistentData().m_128362_("ownerUUID", ou);
				} catch (Throwable ignored) {
				}
			}
		} catch (Throwable ignored) {
		}

		// dy is the target's absolute height, m_20186_ plus m_20192_ minus 1.1; the projectile's
		// own m_20186_ is subtracted in the next call to make it relative.
		double dx = target.m_20185_() - entity.m_20185_();
		double dy = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - entity.m_20189_();
		// Adds a fifth of the horizontal distance to the vertical component, e.g. dx 3 and dz 4
		// give a distance of 5 and add 1.0; the last two arguments are the fixed values 1.4 and
		// 12.0.
		entityarrow.m_6686_(dx, dy - entityarrow.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 1.4f, 12.0F);
		entityarrow.m_20225_(true);

		// Если стрелок - SmalltankEntity, используем синхронизированный урон
		double shooterDamage = 2.0;
		if (entity != null) {
			if (entity instanceof net.mcreator.warrobots.entity.SmalltankEntity st) {
				shooterDamage = st.getSyncedAttackDamage();
			} else if (entity.m_21051_(Attributes.f_22281_) != null) {
				shooterDamage = entity.m_21051_(Attributes.f_22281_).m_22135_();
			}
		}
		entityarrow.m_36781_(shooterDamage);

		entityarrow.m_36735_(0);
		entityarrow.m_36762_(false);
		// Both branches make the same m_7967_ call, so the projectile is added whatever m_5776_
		// returns.
		if (!entity.m_9236_().m_5776_())
			entity.m_9236_().m_7967_(entityarrow);
		else
			// Спавним projectile в level
			entity.m_9236_().m_7967_(entityarrow);
		return entityarrow;
	}
}
