/*
 * Puts a player on the blue team. On a server level it records the team through TeamManager, sends
 * the player a coloured chat message, then scans four robot entity types around the player. Each
 * one whose owner UUID matches is retextured. The shared helper stores the team in the entity's
 * persistent data and then tries reflective setters, so types without them still get the team tag.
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

public class TeamblueprocedureProcedure {

	/**
	 * Returns null when the name is missing, is not a SimpleParticleType, or the lookup throws.
	 */
	private static SimpleParticleType getParticleByName(String namespace, String path) {
		try {
			ResourceLocation rl = new ResourceLocation(namespace, path);
			ParticleType<?> pt = ForgeRegistries.PARTICLE_TYPES.getValue(rl);
			if (!(pt instanceof SimpleParticleType)) {
				return null;
			}
			return (SimpleParticleType) pt;
		} catch (Throwable ignored) {
			return null;
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player) {
			if (world instanceof ServerLevel serverLevel) {
				// Captured once for the owner comparisons in all four scans.
				UUID playerUUID = player.m_20148_();
				// set team centrally
				try {
					if (player instanceof ServerPlayer sp) {
						TeamManager.setPlayerTeam(player, "blue");
					} else {
						TeamManager.setPlayerTeam(player, "blue");
					}
				} catch (Throwable ignored) {
				}
				// give feedback
				if (player instanceof ServerPlayer sp) {
					Component msg = Component.m_237113_("You joined ")
							.m_7220_(Component.m_237113_("Blue Team").m_130940_(ChatFormatting.BLUE));
					sp.m_213846_(msg);
				}
				// retexture entities owned by the player (best-effort, safe reflection/fallback)
				AABB search = new AABB(player.m_20183_()).m_82400_(32768);
				// Each entity type is scanned in its own try block, so an error in one scan or one
				// entity does not stop the rest.
				try {
					List<SmalltankEntity> smalls = serverLevel.m_6443_(SmalltankEntity.class, search,
							e -> true);
					for (SmalltankEntity e : smalls) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(playerUUID)) {
								applyTeamTextureToEntity(e, "smalltank", "blue");
							}
						} catch (Throwable ignored2) {
						}
					}
				} catch (Throwable ignored) {
				}
				// Defender
				try {
					List<DefenderEntity> defs = serverLevel.m_6443_(DefenderEntity.class, search, e -> true);
					for (DefenderEntity e : defs) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(playerUUID)) {
								applyTeamTextureToEntity(e, "defender", "blue");
							}
						} catch (Throwable ignored2) {
						}
					}
				} catch (Throwable ignored) {
				}
				// Tank
				try {
					List<TankEntity> tanks = serverLevel.m_6443_(TankEntity.class, search, e -> true);
					for (TankEntity e : tanks) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(playerUUID)) {
								applyTeamTextureToEntity(e, "tank", "blue");
							}
						} catch (Throwable ignored2) {
						}
					}
				} catch (Throwable ignored) {
				}
				// Builder
				try {
					List<BuilderEntity> builders = serverLevel.m_6443_(BuilderEntity.class, search, e -> true);
					for (BuilderEntity e : builders) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(playerUUID)) {
								applyTeamTextureToEntity(e, "builder", "blue");
							}
						} catch (Throwable ignored2) {
						}
					}
				} catch (Throwable ignored) {
				}
			}
		}
	}

	// Best-effort helper to set a texture on an entity instance via a common method or field.
	public static void applyTeamTextureToEntity(Entity e, String baseName, String team) {
		try {
			// The texture name joins base and team, e.g. "tank" and "blue" give "tank_blue".
			String txt = baseName + "_" + team;
			// The team is written to persistent data first, so it is stored even if every
			// reflective step below fails.
			e.getPersistentData().m_128359_("warrobots_team", team);
			// try to call setTexture(String) if exists
			try {
				// getMethod finds only public methods, inherited ones included. Only a
				// NoSuchMethodException leads to the field fallback; other errors skip it.
				Method m = e.getClass().getMethod("setTexture", String.class);
				m.invoke(e, txt);
			} catch (NoSuchMethodException nsme) {
				// try field name "texture"
				try {
					// getDeclaredField searches only the runtime class itself, not its
					// superclasses.
					Field f = e.getClass().getDeclaredField("texture");
					f.setAccessible(true);
					f.set(e, txt);
				} catch (Throwable ignored) {
				}
			} catch (Throwable ignored) {
			}
			// also try to mark the entity as persistent (no-op if missing)
			try {
				// Invoked as a public no-argument method by name, and any failure is ignored.
				Method mr = e.getClass().getMethod("m_21530_");
				mr.invoke(e);
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
		}
	}

}
