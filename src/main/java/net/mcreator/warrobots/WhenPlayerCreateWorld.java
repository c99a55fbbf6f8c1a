/*
 * Runs on each player login to give a player without a stored team one of four colours at random,
 * announce it in chat, hand out the radar item once, and then re-texture the robots that player
 * owns. The player's state lives in a "PlayerPersisted" compound inside the player's persistent
 * data. That compound is read or created first, then changed by the team and radar steps, and
 * written back before the entity scan, so both values are kept even if the scan fails. The scan
 * walks four robot entity classes near the player and passes each matching entity to
 * TeamblueprocedureProcedure with a base name for its type and the stored team. Each step swallows
 * its own errors so the later steps still run.
 */
package net.mcreator.warrobots;

import java.util.List;

import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.procedures.TeamblueprocedureProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WhenPlayerCreateWorld {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new WhenPlayerCreateWorld();
	}

	@Mod.EventBusSubscriber
	private static class WhenPlayerCreateWorldForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}
	}

	/**
	 * Forge bus events for player lifecycle (assign team and give radar)
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ForgePlayerEvents {
		/**
		 * Boolean flag inside the PlayerPersisted tag; once it is true, later logins skip giving
		 * the radar.
		 */
		private static final String PDATA_KEY = "warrobots_gotRadar";

		@SubscribeEvent(priority = net.minecraftforge.eventbus.api.EventPriority.NORMAL)
		public static void onPlayerLoggedIn(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
			try {
				// Only ServerPlayer instances go on; any other entity ends the handler here.
				if (!(event.getEntity() instanceof net.minecraft.server.level.ServerPlayer serverPlayer))
					return;
				CompoundTag persistRoot = serverPlayer.getPersistentData();
				CompoundTag persisted;
				// A new tag made in the else branch is not attached to the player until the save
				// step below, so an exception before that step leaves nothing stored.
				if (persistRoot.m_128441_("PlayerPersisted")) {
					persisted = persistRoot.m_128469_("PlayerPersisted");
				} else {
					persisted = new CompoundTag();
				}

				// Assign team if missing using centralized TeamManager for persistence
				String TEAM_KEY = "warrobots_team";
				// A team is picked when the key check fails or the stored string is empty, so a
				// blanked value is reassigned on the next login.
				if (!persisted.m_128441_(TEAM_KEY) || persisted.m_128461_(TEAM_KEY).isEmpty()) {
					String[] teams = new String[] {"blue", "green", "orange", "violet"};
					net.minecraft.world.level.Level playerLevel = serverPlayer.m_9236_();
					// Index is 0 to 3, e.g. a draw of 2 selects "orange"; java.util.Random is used
					// only when the level is null.
					int idx = playerLevel != null ? playerLevel.m_213780_().m_188503_(teams.length) : new java.util.Random().nextInt(teams.length);
					String team = teams[idx];
					try {
						// A failure in TeamManager is ignored, and the team is still written to
						// the persisted tag next, which is where the texture step reads it.
						net.mcreator.warrobots.utils.TeamManager.setPlayerTeam(serverPlayer, team);
					} catch (Throwable ignored) {}
					persisted.m_128359_(TEAM_KEY, team);
					Component msg;
					// The default branch shares the blue message, so any string outside the other
					// three cases is announced as Blue Team.
					switch (team) {
						case "green":
							msg = Component.m_237113_("You joined ").m_7220_(Component.m_237113_("Green Team").m_130940_(net.minecraft.ChatFormatting.GREEN));
							break;
						case "orange":
							msg = Component.m_237113_("You joined ").m_7220_(Component.m_237113_("Orange Team").m_130940_(net.minecraft.ChatFormatting.GOLD));
							break;
						case "violet":
							msg = Component.m_237113_("You joined ").m_7220_(Component.m_237113_("Violet Team").m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE));
							break;
						case "blue":
						default:
							msg = Component.m_237113_("You joined ").m_7220_(Component.m_237113_("Blue Team").m_130940_(net.minecraft.ChatFormatting.BLUE));
							break;
					}
					try {
						serverPlayer.m_213846_(msg);
					} catch (Throwable ignored) {}
				}

				// Give Radar once if missing
				try {
					// The radar counts as given only when the key exists and its boolean value is
					// true.
					boolean hasRadar = persisted.m_128441_(PDATA_KEY) && persisted.m_128471_(PDATA_KEY);
					if (!hasRadar) {
						try {
							ItemStack radarStack = new ItemStack(WarrobotsModItems.RADAR.get());
							radarStack.m_41764_(1);
							net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(serverPlayer, radarStack);
						} catch (Throwable giveEx) {
							giveEx.printStackTrace();
						}
						// The flag is set after the give attempt whether or not it threw, so a
						// failed give is not retried on later logins.
						persisted.m_128379_(PDATA_KEY, true);
					}
				} catch (Throwable ignored) {}

				// Save back persisted data to player persistent data so it stays persistent
				persistRoot.m_128365_("PlayerPersisted", persisted);

				// --------- Apply team texture to existing entities for this player ---------
				// Only when server-side level is available
				if (!(serverPlayer.m_9236_() instanceof ServerLevel))
					return;
				ServerLevel lvl = (ServerLevel) serverPlayer.m_9236_();
				AABB search = new AABB(serverPlayer.m_20183_()).m_82400_(32768); // very large radius

				// small tanks
				try {
					// The e -> true filter keeps every entity of the class in the box; ownership
					// is checked in the loop, and each entity has its own try so one failure does
					// not stop the rest.
					List<net.mcreator.warrobots.entity.SmalltankEntity> smalls = lvl.m_6443_(net.mcreator.warrobots.entity.SmalltankEntity.class, search, e -> true);
					for (net.mcreator.warrobots.entity.SmalltankEntity e : smalls) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(serverPlayer.m_20148_())) {
								// The team is read back from the persisted tag, so it is the new
								// team on a first login or the stored one afterwards.
								TeamblueprocedureProcedure.applyTeamTextureToEntity(e, "smalltank", persisted.m_128461_("warrobots_team"));
							}
						} catch (Throwable ignored) {}
					}
				} catch (Throwable ignored) {}

				// defenders
				try {
					List<net.mcreator.warrobots.entity.DefenderEntity> defs = lvl.m_6443_(net.mcreator.warrobots.entity.DefenderEntity.class, search, e -> true);
					for (net.mcreator.warrobots.entity.DefenderEntity e : defs) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(serverPlayer.m_20148_())) {
								TeamblueprocedureProcedure.applyTeamTextureToEntity(e, "defender", persisted.m_128461_("warrobots_team"));
							}
						} catch (Throwable ignored) {}
					}
				} catch (Throwable ignored) {}

				// tanks
				try {
					List<net.mcreator.warrobots.entity.TankEntity> tanks = lvl.m_6443_(net.mcreator.warrobots.entity.TankEntity.class, search, e -> true);
					for (net.mcreator.warrobots.entity.TankEntity e : tanks) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(serverPlayer.m_20148_())) {
								TeamblueprocedureProcedure.applyTeamTextureToEntity(e, "tank", persisted.m_128461_("warrobots_team"));
							}
						} catch (Throwable ignored) {}
					}
				} catch (Throwable ignored) {}

				// builders
				try {
					// Builders use the same owner match; the four blocks differ only in entity
					// class and base name.
					List<net.mcreator.warrobots.entity.BuilderEntity> builders = lvl.m_6443_(net.mcreator.warrobots.entity.BuilderEntity.class, search, e -> true);
					for (net.mcreator.warrobots.entity.BuilderEntity e : builders) {
						try {
							java.util.UUID owner = e.m_21805_();
							if (owner != null && owner.equals(serverPlayer.m_20148_())) {
								TeamblueprocedureProcedure.applyTeamTextureToEntity(e, "builder", persisted.m_128461_("warrobots_team"));
							}
						} catch (Throwable ignored) {}
					}
				} catch (Throwable ignored) {}

			} catch (Throwable ex) {
				// Any error that escapes the inner handlers is printed and the login itself goes
				// on.
				ex.printStackTrace();
			}
		}

		// helper to set texture with fallbacks
		private static void applyTeamTextureToEntity(Entity e, String baseName, String team) {
			try {
				// The texture id is the base name and team joined by an underscore, e.g. "tank"
				// and "green" give "tank_green".
				String txt = baseName + "_" + team;
				try {
					// getMethod finds a public setTexture(String), inherited ones included; only
					// when it is missing does the code fall back to a field named texture declared
					// on the runtime class itself. Any other exception skips that fallback.
					java.lang.reflect.Method m = e.getClass().getMethod("setTexture", String.class);
					m.invoke(e, txt);
				} catch (NoSuchMethodException nsme) {
					try {
						java.lang.reflect.Field f = e.getClass().getDeclaredField("texture");
						f.setAccessible(true);
						f.set(e, txt);
					} catch (Throwable ignored) {}
				} catch (Throwable ignored) {}
				// If it's a living mob, set persistence
				try {
					// Invokes a public no-argument m_21530_ when the class has one; classes
					// without it are skipped silently.
					java.lang.reflect.Method mr = e.getClass().getMethod("m_21530_");
					mr.invoke(e);
				} catch (Throwable ignored) {}
			} catch (Throwable ignored) {}
		}
	}
}
