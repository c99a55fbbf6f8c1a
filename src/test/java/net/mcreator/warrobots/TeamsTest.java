/*
 * Tests team membership: a team from TEAMS and one radar on first login, the team screen opened by
 * key, switching teams by clicking its buttons, and how tanks follow the player's team in texture,
 * over save and load, and in choosing targets. Only tanks built with owned run m_6518_ with
 * SPAWN_EGG, and those are the ones the tests expect to follow the player's team.
 */
package net.mcreator.warrobots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.warrobots.client.gui.TeamScreen;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.entity.TankprijEntity;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.init.WarrobotsModKeyMappings;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.launch.Actions;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;

class TeamsTest {
	private static final List<String> TEAMS = List.of("blue", "green", "orange", "violet");
	private final Launcher l = Launcher.boot();

	private TankEntity tank(double x, boolean owned) {
		TankEntity t = WarrobotsModEntities.TANK.get().m_20615_(l.level);
		t.m_7678_(x, 1, 0.5, 0, 0);
		if (owned)
			t.m_6518_(l.level, l.level.m_6436_(t.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
		l.level.m_7967_(t);
		return t;
	}

	/**
	 * Writes the tank to a tag and discards it before a fresh tank reads the tag and joins the
	 * level, so only the reloaded copy is in the world and state survives only if it is saved.
	 */
	private TankEntity reload(TankEntity t) {
		CompoundTag saved = new CompoundTag();
		t.m_20240_(saved);
		t.m_146870_();
		TankEntity reloaded = WarrobotsModEntities.TANK.get().m_20615_(l.level);
		reloaded.m_20258_(saved);
		l.level.m_7967_(reloaded);
		return reloaded;
	}

	/**
	 * Opens TeamScreen by key only when it is not already showing, then clicks the button-th
	 * visible widget; 0 gives blue and 1 gives green, as the texture assertions show.
	 */
	private void join(int button) {
		if (!(Minecraft.m_91087_().f_91080_ instanceof TeamScreen))
			Actions.pressKey(WarrobotsModKeyMappings.TEAM_GUI_OPEN);
		assertTrue(Actions.clickButton(button));
	}

	private long radars() {
		return l.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == WarrobotsModItems.RADAR.get()).mapToInt(s -> s.m_41613_()).sum();
	}

	@Test
	void firstLoginGivesATeamAndOneRadar() {
		String team = l.player.getPersistentData().m_128469_("PlayerPersisted").m_128461_("warrobots_team");
		assertTrue(TEAMS.contains(team), team);
		// The message capitalises the first letter, so green gives "You joined Green Team".
		assertTrue(l.player.chat.contains("You joined " + team.substring(0, 1).toUpperCase() + team.substring(1) + " Team"), l.player.chat.toString());
		assertEquals(1, radars());
		// A second login event must leave the radar count, the number of join messages and the
		// stored team unchanged.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(l.player));
		assertEquals(1, radars());
		assertEquals(1, l.player.chat.stream().filter(s -> s.startsWith("You joined")).count());
		assertEquals(team, l.player.getPersistentData().m_128469_("PlayerPersisted").m_128461_("warrobots_team"));
	}

	@Test
	void keyYOpensTheTeamScreen() {
		Actions.pressKey(WarrobotsModKeyMappings.TEAM_GUI_OPEN);
		assertInstanceOf(TeamScreen.class, Minecraft.m_91087_().f_91080_);
		GuiGraphics shown = Minecraft.m_91087_().renderScreen();
		assertTrue(shown.strings.contains("Join the team"), shown.strings.toString());
		for (String team : TEAMS)
			assertTrue(shown.textures.contains("warrobots:textures/screens/atlas/imagebutton_team_" + team + ".png"), team);
	}

	@Test
	void clickingGreenMakesThePlayerAndTheirRobotsGreenOverSaveAndLoad() {
		join(0);
		// own is reloaded before the team changes, so the later switch must reach a tank restored
		// from a tag; stranger never runs m_6518_ and must keep the plain tank texture.
		TankEntity own = reload(tank(3, true)), stranger = tank(-3, false);
		assertEquals("tank_blue", own.getTexture());
		join(1);
		CompoundTag data = l.player.getPersistentData();
		assertEquals("green", data.m_128461_("warrobots_team"));
		assertEquals("green", data.m_128469_("PlayerPersisted").m_128461_("warrobots_team"));
		assertEquals("You joined Green Team", l.player.chat.get(l.player.chat.size() - 1));
		assertEquals("tank_green", own.getTexture());
		assertEquals("tank", stranger.getTexture());
		TankEntity reloaded = reload(own);
		assertEquals("green", TeamManager.getEntityTeam(reloaded));
		assertEquals("tank_green", reloaded.getTexture());
	}

	@Test
	void robotsSpareTheirTeamAndTargetOthers() {
		join(1);
		TankEntity own = tank(0.5, true), friend = tank(3, false), foe = tank(7, false);
		friend.getPersistentData().m_128359_("warrobots_team", "green");
		foe.getPersistentData().m_128359_("warrobots_team", "orange");
		friend.m_6703_(l.player);
		foe.m_6703_(l.player);
		boolean targeted = false;
		// Runs for at most 100 ticks, stopping once own's m_5448_ is foe; on every tick it must be
		// neither friend nor the player.
		for (int i = 0; i < 100 && !targeted; i++) {
			l.tick(1);
			assertNotSame(friend, own.m_5448_());
			assertNotSame(l.player, own.m_5448_());
			targeted = own.m_5448_() == foe;
		}
		assertSame(foe, own.m_5448_());
		// The player gets m_6034_ 5 past foe on x and m_21153_(1); after own's shell hits foe,
		// m_21223_ must still read 1 and the radar count must stay 1.
		l.player.m_6034_(foe.m_20185_() + 5, 1, foe.m_20189_());
		l.player.m_21153_(1);
		TankprijEntity.shoot(own, foe).m_5790_(new EntityHitResult(foe, foe.m_20182_()));
		assertEquals(1, l.player.m_21223_());
		assertEquals(1, radars(), "a shell's blast killed the player");
	}

	@Test
	void robotsOfAThirdOwnerStayOutOfAnotherOwnersFight() {
		TankEntity victim = tank(0.5, false), attacker = tank(4, false), bystander = tank(0.5, false);
		bystander.m_6034_(0.5, 1, -4);
		String[] teams = {"blue", "green", "orange"};
		TankEntity[] robots = {victim, attacker, bystander};
		for (int i = 0; i < 3; i++) {
			// Index 0 keeps the test player; the others are new ServerPlayers given m_6034_ at
			// their robot's m_20185_ and m_20189_ and placed on the server before team, m_21828_
			// and mode are set.
			ServerPlayer owner = i == 0 ? l.player : new ServerPlayer(l.server, l.level, "Owner" + i);
			if (i > 0) {
				owner.m_6034_(robots[i].m_20185_(), 1, robots[i].m_20189_());
				l.server.m_6846_().placeNewPlayer(owner);
			}
			TeamManager.setPlayerTeam(owner, teams[i]);
			robots[i].m_21828_(owner);
			TeamManager.applyTeamToEntity(robots[i], teams[i]);
			robots[i].setMode(TankEntity.MODE_WORK);
		}
		l.tick(1);
		// After victim gets attacker through m_6703_, bystander's m_5448_ must not be attacker on
		// any of 10 ticks, and by the end victim's m_5448_ must be attacker.
		victim.m_6703_(attacker);
		for (int i = 0; i < 10; i++) {
			l.tick(1);
			assertNotSame(attacker, bystander.m_5448_());
		}
		assertSame(attacker, victim.m_5448_());
	}
}
