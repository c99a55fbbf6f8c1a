/*
 * A projectile based on AbstractArrow that skips its hit when the shooter and the struck entity
 * resolve to the same team name. Otherwise it runs the inherited hit handling, then a hit
 * procedure, then calls m_146870_. getEntityTeam finds a team by trying four sources in order:
 * TeamManager for players, persistent NBT keys, an owner reached through reflection, and an owner
 * UUID looked up on the server. The static shoot overloads create the projectile, aim it, set
 * damage and knockback, add it to the world and play the "warrobots:tank_laser" sound.
 */
package net.mcreator.warrobots.entity;

import java.lang.reflect.Method;
import java.util.UUID;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.procedures.TankprijProjectileHitsLivingEntityProcedure;
import net.mcreator.warrobots.procedures.TankprijWhileProjectileFlyingTickProcedure;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class TankprijEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * A single static stack shared by every instance; both m_7846_ and m_7941_ return this same
	 * object.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50710_);

	/**
	 * The packet's contents are not read; the type always comes from the registry entry TANKPRIJ.
	 */
	public TankprijEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(WarrobotsModEntities.TANKPRIJ.get(), world);
	}

	public TankprijEntity(EntityType<? extends TankprijEntity> type, Level world) {
		super(type, world);
	}

	public TankprijEntity(EntityType<? extends TankprijEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public TankprijEntity(EntityType<? extends TankprijEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		Entity target = entityHitResult.m_82443_();
		Entity owner = this.m_19749_();

		// --- IFF: сначала проверяем команды через TeamManager / PersistentData / owner -->
		try {
			// Both lookups lowercase their results. So "green" for the owner and "green" for the
			// target counts as the same team; the method then returns before super is called, so
			// nothing further happens on this hit.
			String targetTeam = getEntityTeam(target);
			String ownerTeam = getEntityTeam(owner);
			// A null owner team skips the check. A null target team makes equalsIgnoreCase false.
			// Either way the hit goes ahead.
			if (ownerTeam != null && ownerTeam.equalsIgnoreCase(targetTeam)) {
				// без урона — одна команда
				return;
			}
		} catch (Throwable ignored) {
			// никакой внешней ошибки не должно прервать поток — продолжаем как обычно
		}

		// --- Базовая логика -->
		super.m_5790_(entityHitResult);
		// The procedure runs only when m_5776_() is false, the same guard that m_8060_ uses.
		// Exceptions are printed so that m_146870_ below is still reached.
		try {
			if (!this.m_9236_().m_5776_())
				TankprijProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), this, target);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Reached on every hit that was not filtered as same-team, even when the procedure threw.
		this.m_146870_();
	}

	/**
	 * Попытаться получить "команду" сущности безопасно.
	 * Возвращает строку в нижнем регистре ("orange","green",...) или null.
	 * Проверяет: игроков (TeamManager), PersistentData NBT (ключи warrobots_team / warrobots_team_texture / texture),
	 * и owner entity или owner UUID.
	 */
	private String getEntityTeam(Entity e) {
		// Returns the first non-empty result among the four stages, lowercased, or null. Each
		// stage sits in its own try, so an exception just moves on to the next stage.
		if (e == null) return null;
		// 1) если игрок — TeamManager
		try {
			if (e instanceof Player) {
				Player p = (Player) e;
				String pt = TeamManager.getPlayerTeam(p);
				if (pt != null && !pt.isEmpty()) return pt.toLowerCase();
			}
		} catch (Throwable ignored) {}

		// 2) PersistentData tag
		try {
			CompoundTag tag = e.getPersistentData();
			if (tag != null) {
				String t = "";
				// The first read is in its own try. A failure leaves t as "", and the has-key
				// check on the next line then retries.
				try { t = tag.m_128461_("warrobots_team"); } catch (Throwable ignored2) {}
				if ((t == null || t.isEmpty()) && tag.m_128441_("warrobots_team")) t = tag.m_128461_("warrobots_team");
				// Texture keys are used only when no direct team string was found;
				// tryParseTeamFromTexture returns "" when no colour matches.
				if ((t == null || t.isEmpty()) && tag.m_128441_("warrobots_team_texture")) t = tryParseTeamFromTexture(tag.m_128461_("warrobots_team_texture"));
				if ((t == null || t.isEmpty()) && tag.m_128441_("texture")) t = tryParseTeamFromTexture(tag.m_128461_("texture"));
				if (t != null && !t.isEmpty()) return t.toLowerCase();
			}
		} catch (Throwable ignored) {}

		// 3) через getOwner()
		try {
			Method m = null;
			// getMethod finds public methods only, inherited ones included. If m_269323_ is
			// absent, this stage is skipped.
			try { m = e.getClass().getMethod("m_269323_"); } catch (NoSuchMethodException ignored) {}
			if (m != null) {
				Object ownerObj = m.invoke(e);
				if (ownerObj instanceof Player) {
					String t = TeamManager.getPlayerTeam((Player) ownerObj);
					if (t != null && !t.isEmpty()) return t.toLowerCase();
				} else if (ownerObj instanceof Entity) {
					// A non-player owner is resolved by recursing into this method, so its own NBT
					// or owner chain is searched in turn.
					String t = getEntityTeam((Entity) ownerObj);
					if (t != null && !t.isEmpty()) return t.toLowerCase();
				}
			}
		} catch (Throwable ignored) {}

		// 4) через getOwnerUUID()
		try {
			Method m2 = null;
			try { m2 = e.getClass().getMethod("m_21805_"); } catch (NoSuchMethodException ignored) {}
			// Entities without m_21805_ end the lookup here with null.
			if (m2 == null) return null;
			Object uu = m2.invoke(e);
			if (uu instanceof UUID) {
				UUID uuid = (UUID) uu;
				// The UUID can be resolved only through the server, so on any other level type
				// this stage yields nothing; sp is null when no player matches.
				if (e.m_9236_() instanceof ServerLevel) {
					ServerLevel sl = (ServerLevel) e.m_9236_();
					ServerPlayer sp = sl.m_7654_().m_6846_().m_11259_(uuid);
					if (sp != null) {
						String t = TeamManager.getPlayerTeam(sp);
						if (t != null && !t.isEmpty()) return t.toLowerCase();
					}
				}
			}
		} catch (Throwable ignored) {}

		return null;
	}

	/**
	 * Takes the segment after the last underscore and accepts it only if it is one of four
	 * colours. "robot_Green" gives "green", "robot_red" gives "" and "robot_" gives "" (split
	 * drops the trailing empty part, leaving "robot").
	 */
	private String tryParseTeamFromTexture(String tex) {
		try {
			if (tex == null || tex.isEmpty()) return "";
			String[] parts = tex.split("_");
			String last = parts[parts.length - 1].toLowerCase();
			if (last.equals("orange") || last.equals("green") || last.equals("blue") || last.equals("violet")) return last;
		} catch (Throwable ignored) {}
		return "";
	}

	/**
	 * Handles a block hit: the inherited handling runs first, then the procedure with the block
	 * coordinates, using the same m_5776_() guard. Unlike the entity-hit path, this does not call
	 * m_146870_, and procedure errors are discarded silently.
	 */
	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		if (!this.m_9236_().m_5776_()) {
			try {
				BlockPos p = blockHitResult.m_82425_();
				TankprijProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), p.m_123341_(), p.m_123342_(), p.m_123343_(), this);
			} catch (Throwable ignored) {}
		}
	}

	/**
	 * After the inherited update and the flying procedure, the projectile calls m_146870_ as soon
	 * as the inherited flag f_36703_ is true.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		TankprijWhileProjectileFlyingTickProcedure.execute();
		if (this.f_36703_) {
			this.m_146870_();
		}
	}

	/**
	 * Defaults: power 1, damage 8, knockback 2.
	 */
	public static TankprijEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		return shoot(world, entity, source, 1f, 8d, 2);
	}

	public static TankprijEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
		return shoot(world, entity, source, pullingPower * 1f, 8, 2);
	}

	/**
	 * The direction comes from the shooter's m_20252_(1) vector, with speed power*2 (power 1 gives
	 * 2) and inaccuracy 0. With r from m_188501_, the pitch is 1/(0.5r+1)+power/2, so r=0 and
	 * power 1 give 1.5.
	 */
	public static TankprijEntity shoot(Level world, LivingEntity entity, RandomSource random, float power, double damage, int knockback) {
		TankprijEntity entityarrow = new TankprijEntity(WarrobotsModEntities.TANKPRIJ.get(), entity, world);
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36762_(false);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:tank_laser")), SoundSource.PLAYERS, 1, 1 / (random.m_188501_() * 0.5F + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target instead of along the shooter's view, with fixed speed 2, inaccuracy 12,
	 * damage 8 and knockback 2. The pitch has no power term and uses a fresh RandomSource each
	 * call.
	 */
	public static TankprijEntity shoot(LivingEntity entity, LivingEntity target) {
		TankprijEntity entityarrow = new TankprijEntity(WarrobotsModEntities.TANKPRIJ.get(), entity, entity.m_9236_());
		double dx = target.m_20185_() - entity.m_20185_();
		// dy is an absolute height: the target's y plus m_20192_() minus 1.1. The projectile's own
		// y is subtracted on the next line.
		double dy = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - entity.m_20189_();
		// hypot(dx, dz)*0.2 raises the aim with horizontal distance. For dx=3 and dz=4 the
		// distance is 5, so 1.0 is added to the vertical component.
		entityarrow.m_6686_(dx, dy - entityarrow.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 2f, 12.0F);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(8);
		entityarrow.m_36735_(2);
		entityarrow.m_36762_(false);
		entity.m_9236_().m_7967_(entityarrow);
		entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:tank_laser")), SoundSource.PLAYERS, 1, 1 / (RandomSource.m_216327_().m_188501_() * 0.5F + 1));
		return entityarrow;
	}
}
