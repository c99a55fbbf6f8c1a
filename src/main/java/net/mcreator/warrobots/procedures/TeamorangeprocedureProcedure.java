/*
 * Assigns the calling player to the orange team and retints that player's robots to match. execute
 * needs a Player and a ServerLevel. It stores the team through TeamManager, sends a ServerPlayer a
 * gold-styled confirmation, then scans four robot types in a box around the player. For each robot
 * whose owner UUID matches the player's, applyTeamTextureToEntity tags its persistent data with
 * "orange" and sets a texture name built as "<type>_orange" by reflection. All failures are caught
 * step by step and never reach the caller.
 */
package net.mcreator.warrobots.procedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class TeamorangeprocedureProcedure {
	/**
	 * Gives null if building the ResourceLocation or the registry lookup throws, or if the result
	 * is not a SimpleParticleType.
	 */
	private static SimpleParticleType getParticleByName(String ns, String name) {
		try {
			ResourceLocation rl = new ResourceLocation(ns, name);
			ParticleType<?> pt = ForgeRegistries.PARTICLE_TYPES.getValue(rl);
			if (pt instanceof SimpleParticleType s)
				return s;
		} catch (Throwable ignored) {
			// ignore
		}
		return null;
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player) {
			// On the client or for a non-player entity nothing is registered, sent or retagged.
			if (world instanceof ServerLevel serverLevel) {
				// Determine player's UUID
				UUID playerUUID = player.m_20148_();

				// Register persistent team assignment via TeamManager
				try {
					if (player instanceof ServerPlayer) {
						TeamManager.setPlayerTeam(player, "orange");
					} else {
						TeamManager.setPlayerTeam(player, "orange");
					}
				} catch (Throwable ignored) {
					// ignore failures silently
				}

				// Try to send the feedback message (only if player is a ServerPlayer)
				if (player instanceof ServerPlayer sp) {
					Component msg = Component.m_237113_("You joined ")
							.m_7220_(Component.m_237113_("Orange Team").m_130940_(ChatFormatting.GOLD));
					sp.m_213846_(msg);
				}

				// Prepare search AABB around the player using large radius to cover everything
				AABB search = new AABB(player.m_20183_()).m_82400_(32768d);

				// SmalltankEntity
				try {
					// Each of the four type queries sits in its own try, so a failure listing
					// small tanks still lets defenders, tanks and builders be processed.
					List<SmalltankEntity> smalls = serverLevel.m_6443_(SmalltankEntity.class, search, e -> true);
					for (SmalltankEntity e : smalls) {
						try {
							UUID owner = e.m_21805_();
							// The owner check skips unowned robots (null UUID) and robots of other
							// players.
							if (owner != null && owner.equals(playerUUID))
								applyTeamTextureToEntity(e, "smalltank", "orange");
						} catch (Throwable ignored) {
						}
					}
				} catch (Throwable ignored) {
				}

				// DefenderEntity
				try {
					List<DefenderEntity> defs = serverLevel.m_6443_(DefenderEntity.class, search, e -> true);
					for (DefenderEntity e : defs) {
						try {
							UUID owner = e.m_21805_();
							if (owner != null && owner.equals(playerUUID))
								applyTeamTextureToEntity(e, "defender", "orange");
						} catch (Throwable ignored) {
						}
					}
				} catch (Throwable ignored) {
				}

				// TankEntity
				try {
					List<TankEntity> tanks = serverLevel.m_6443_(TankEntity.class, search, e -> true);
					for (TankEntity e : tanks) {
						try {
							UUID owner = e.m_21805_();
							if (owner != null && owner.equals(playerUUID))
								applyTeamTextureToEntity(e, "tank", "orange");
						} catch (Throwable ignored) {
						}
					}
				} catch (Throwable ignored) {
				}

				// BuilderEntity
				try {
					List<BuilderEntity> builders = serverLevel.m_6443_(BuilderEntity.class, search, e -> true);
					for (BuilderEntity e : builders) {
						try {
							UUID owner = e.m_21805_();
							if (owner != null && owner.equals(playerUUID))
								applyTeamTextureToEntity(e, "builder", "orange");
						} catch (Throwable ignored) {
						}
					}
				} catch (Throwable ignored) {
				}
			}
		}
	}

	// Helper to apply texture and persistence using reflection
	public static void applyTeamTextureToEntity(Entity e, String baseName, String team) {
		try {
			// Example: base name "builder" with team "orange" gives "builder_orange".
			String txt = baseName + "_" + team;
			// Stored before any reflection, so this tag survives even when the entity class has
			// neither a setTexture method nor a texture field.
			e.getPersistentData().m_128359_("warrobots_team", team);
			// try typical accessor
			try {
				// Only a public setTexture(String) is found. An exception thrown by the call
				// itself is swallowed without falling back to the field.
				Method m = e.getClass().getMethod("setTexture", String.class);
				m.invoke(e, txt);
			} catch (NoSuchMethodException nsme) {
				// try field
				try {
					// Only a field declared directly on the entity's runtime class matches. A
					// superclass field named "texture" is not searched.
					Field f = e.getClass().getDeclaredField("texture");
					f.setAccessible(true);
					f.set(e, txt);
				} catch (Throwable ignored) {
				}
			} catch (Throwable ignored) {
			}
			// persistence
			try {
				// Invoked reflectively with no arguments after the texture step, and any failure
				// is ignored.
				Method mr = e.getClass().getMethod("m_21530_");
				mr.invoke(e);
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
			// ignore
		}
	}
}
