/*
 * Works out the team of players, robots and projectiles from persistent NBT, compares two teams
 * for isFriendly, and tags robots with a team, updating their texture. Teams are stored exactly as
 * given but always read back in lower case with Locale.ROOT, so "Blue" and "blue" count as one
 * team.
 */
package net.mcreator.warrobots.utils;

import java.util.Locale;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.procedures.TeamblueprocedureProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

/**
 * A player's team is kept both in PlayerPersisted.warrobots_team (read at login) and at the root
 * warrobots_team (read by the robots).
 */
public class TeamManager {
	private static final String TEAM_KEY = "warrobots_team";

	/**
	 * Writes both copies. The PlayerPersisted compound is put back under its key after the write,
	 * so data holds it whichever object m_128469_ returned.
	 */
	public static void setPlayerTeam(Player player, String team) {
		CompoundTag data = player.getPersistentData();
		CompoundTag persisted = data.m_128469_("PlayerPersisted");
		persisted.m_128359_(TEAM_KEY, team);
		data.m_128365_("PlayerPersisted", persisted);
		data.m_128359_(TEAM_KEY, team);
	}

	/**
	 * Prefers the PlayerPersisted copy and falls back to the root one; an empty result becomes
	 * null. For example, a stored "Blue" comes back as "blue".
	 */
	public static String getPlayerTeam(Player player) {
		CompoundTag data = player.getPersistentData();
		String team = data.m_128469_("PlayerPersisted").m_128461_(TEAM_KEY);
		if (team.isEmpty())
			team = data.m_128461_(TEAM_KEY);
		return team.isEmpty() ? null : team.toLowerCase(Locale.ROOT);
	}

	/**
	 * Players go to getPlayerTeam. Other entities use their own tag first, then recurse into the
	 * entity from m_269323_ for an OwnableEntity or m_19749_ for a Projectile. So an untagged
	 * projectile takes the team of that entity, and so on up the chain. Null comes back when there
	 * is no tag and no such entity, or when that entity is the one being resolved.
	 */
	public static String getEntityTeam(Entity entity) {
		if (entity == null)
			return null;
		if (entity instanceof Player player)
			return getPlayerTeam(player);
		String team = entity.getPersistentData().m_128461_(TEAM_KEY);
		if (!team.isEmpty())
			return team.toLowerCase(Locale.ROOT);
		Entity owner = null;
		if (entity instanceof OwnableEntity ownable)
			owner = ownable.m_269323_();
		else if (entity instanceof Projectile projectile)
			owner = projectile.m_19749_();
		return owner == entity ? null : getEntityTeam(owner);
	}

	/**
	 * A robot without a team is never friendly, even to an entity that also has none, because null
	 * is rejected before equals is called.
	 */
	public static boolean isFriendly(Entity robot, LivingEntity other) {
		String team = getEntityTeam(robot);
		return team != null && team.equals(getEntityTeam(other));
	}

	/**
	 * The tag is written for any entity. The texture procedure runs only for the four robot kinds
	 * listed, with base name smalltank, tank, defender or builder; other entities keep their
	 * texture.
	 */
	public static void applyTeamToEntity(Entity robot, String team) {
		String base = robot instanceof SmalltankEntity ? "smalltank" : robot instanceof TankEntity ? "tank" : robot instanceof DefenderEntity ? "defender" : robot instanceof BuilderEntity ? "builder" : null;
		robot.getPersistentData().m_128359_(TEAM_KEY, team);
		if (base != null)
			TeamblueprocedureProcedure.applyTeamTextureToEntity(robot, base, team);
	}
}
