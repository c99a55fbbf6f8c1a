/*
 * Tests mod-wide behaviour: exact registration and message counts, creative tab contents, the
 * delayed server work queue, team textures and team safety for owned robots, workbench crafting,
 * and swapping a spent radar back at the rocket base. Each test boots its own Launcher, and pos
 * (2, 1, 0) is the block spot for the tests that place one.
 */
package net.mcreator.warrobots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.entity.TankprijEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.launch.Actions;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class WarrobotsModTest {
	private final Launcher l = Launcher.boot();
	private final BlockPos pos = new BlockPos(2, 1, 0);

	/**
	 * Counts keys whose m_135827_ is warrobots; the counts asserted below are exact, so adding or
	 * removing any registration changes them.
	 */
	private static long own(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(k -> k.m_135827_().equals("warrobots")).count();
	}

	private int count(Item item) {
		return l.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
	}

	@Test
	void bootLoadsEveryRegistryAndMessage() {
		assertEquals(35, own(ForgeRegistries.BLOCKS));
		assertEquals(68, own(ForgeRegistries.ITEMS));
		assertEquals(29, own(ForgeRegistries.BLOCK_ENTITY_TYPES));
		assertEquals(15, own(ForgeRegistries.ENTITY_TYPES));
		assertEquals(20, own(ForgeRegistries.MENU_TYPES));
		assertEquals(16, WarrobotsMod.PACKET_HANDLER.messageCount());
	}

	/**
	 * Checks a tab's title and icon, fills the tab with m_269498_ before reading its entries, and
	 * returns their paths in order; every entry must be a warrobots item.
	 */
	private static List<String> tab(String name, String title, String icon) {
		CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("warrobots", name));
		assertEquals(title, tab.m_40786_().getString());
		assertEquals("warrobots:" + icon, ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_()).toString());
		tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
		List<String> ids = new ArrayList<>();
		for (ItemStack stack : tab.m_260957_()) {
			ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
			assertEquals("warrobots", id.m_135827_());
			ids.add(id.m_135815_());
		}
		return ids;
	}

	@Test
	void creativeTabsShowTheirTitleIconAndEntriesInOrder() {
		assertEquals(List.of("caterpillarspawnitem", "spiderspawnitem"), tab("alien", "Alien", "spiderspawnitem"));
		assertEquals(List.of("battery", "modulecharge", "collector_spawn_egg", "cabel", "cabel_2", "crystalls", "energygenerator", "energyblock", "chargingblock",
				"caterpillar_spawn_egg", "radar", "polyethylene", "container", "mine", "basechestitem", "chip", "metal", "furnaceg", "furnaceplan", "energy_plan",
				"bettery_plan", "crystallsbig", "mainworkbench", "titan"), tab("droid", "Droid", "battery"));
		assertEquals(List.of("cicada_spawn_egg", "smalltank_spawn_egg", "smalltankspawnitem", "collectorspawnitem", "lunaspawnitem", "builderspawnitem",
				"tankitem", "defenderspawnitem"), tab("creatures", "Creatures", "smalltankspawnitem"));
	}

	@Test
	void queuedWorkRunsAfterItsDelayAndAcceptsNestedWork() {
		List<String> ran = new ArrayList<>();
		// Trace: on tick 1 the delay-0 work runs and queues nested with delay 2; tick 2 runs
		// nothing; on tick 3 three, queued first with delay 3, runs before nested.
		WarrobotsMod.queueServerWork(0, () -> {
			ran.add("zero");
			WarrobotsMod.queueServerWork(2, () -> ran.add("nested"));
		});
		WarrobotsMod.queueServerWork(3, () -> ran.add("three"));
		l.tick(1);
		assertEquals(List.of("zero"), ran);
		l.tick(1);
		assertEquals(List.of("zero"), ran);
		l.tick(1);
		assertEquals(List.of("zero", "three", "nested"), ran);
	}

	@Test
	void builderWearsItsOwnersTeamTexture() {
		// early is spawned while the player's team is the empty string and builder after the team
		// becomes orange; both must show builder_orange after 2 ticks, so a team set later must
		// still reach an existing builder.
		TeamManager.setPlayerTeam(l.player, "");
		BuilderEntity early = WarrobotsModEntities.BUILDER.get().m_20615_(l.level);
		early.m_7678_(4.5, 1, 0.5, 0, 0);
		early.m_6518_(l.level, l.level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
		l.level.m_7967_(early);
		TeamManager.setPlayerTeam(l.player, "orange");
		BuilderEntity builder = WarrobotsModEntities.BUILDER.get().m_20615_(l.level);
		builder.m_7678_(2.5, 1, 0.5, 0, 0);
		builder.m_6518_(l.level, l.level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
		l.level.m_7967_(builder);
		l.tick(2);
		assertEquals("builder_orange", builder.getTexture());
		assertEquals("builder_orange", early.getTexture(), "a builder owned while its owner had no team never took the team texture");
	}

	/**
	 * Makes a tank at (x, 1, z) and runs m_6518_ with SPAWN_EGG on it before adding it to the
	 * level.
	 */
	private TankEntity ownedTank(double x, double z) {
		TankEntity tank = WarrobotsModEntities.TANK.get().m_20615_(l.level);
		tank.m_7678_(x, 1, z, 0, 0);
		tank.m_6518_(l.level, l.level.m_6436_(tank.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
		l.level.m_7967_(tank);
		return tank;
	}

	@Test
	void ownedRobotsAreKeptAndKnownByTheirOwnersTeam() {
		// Both tanks come from ownedTank, 4 apart on z, so they share the player's team; the tag
		// saved after one tick must hold PersistenceRequired as true.
		TankEntity shooter = ownedTank(6.5, -3), mate = ownedTank(6.5, 1);
		l.tick(1);
		CompoundTag saved = new CompoundTag();
		mate.m_20240_(saved);
		assertTrue(saved.m_128471_("PersistenceRequired"));
		TankprijEntity.shoot(shooter, mate);
		// After 30 ticks, mate's m_21223_ must still equal m_21233_.
		l.tick(30);
		assertEquals(mate.m_21233_(), mate.m_21223_(), "a shell hurt a robot of its owner's team");
	}

	@Test
	void workbenchItemsTabShowsAndCraftsBatteryAndChargeModule() {
		// The workbench placed at pos is used to open its screen; slots 1 to 3 then get 4
		// Items.f_42416_, 4 POLYETHYLENE and 2 CRYSTALLS.
		l.level.m_7731_(pos, WarrobotsModBlocks.MAINWORKBENCH.get().m_49966_(), 3);
		Actions.useItemOn(l.player, pos, Direction.UP);
		List<ItemStack> inv = l.player.m_150109_().f_35974_;
		inv.set(1, new ItemStack(Items.f_42416_, 4));
		inv.set(2, new ItemStack(WarrobotsModItems.POLYETHYLENE.get(), 4));
		inv.set(3, new ItemStack(WarrobotsModItems.CRYSTALLS.get(), 2));
		// Buttons are found by their text: Items and then 1, followed by 34 ticks, must yield one
		// battery; 7 and then 1 repeats this for MODULECHARGE.
		assertTrue(Actions.clickButton("Items"));
		assertTrue(Minecraft.m_91087_().renderScreen().items.stream().anyMatch(s -> s.startsWith("warrobots:battery")));
		assertTrue(Actions.clickButton("1"));
		l.tick(34);
		assertEquals(1, count(WarrobotsModItems.BATTERY.get()));
		assertTrue(Actions.clickButton("7"));
		assertTrue(Minecraft.m_91087_().renderScreen().items.stream().anyMatch(s -> s.startsWith("warrobots:modulecharge")));
		assertTrue(Actions.clickButton("1"));
		l.tick(34);
		assertEquals(1, count(WarrobotsModItems.MODULECHARGE.get()));
	}

	@Test
	void rightClickingTheRocketBaseSwapsTheSpentRadarBack() {
		// Only slot 0 is overwritten with RADAR_0; using the rocket base must leave exactly one
		// RADAR and no RADAR_0 in any slot.
		l.player.m_150109_().f_35974_.set(0, new ItemStack(WarrobotsModItems.RADAR_0.get()));
		l.level.m_7731_(pos, WarrobotsModBlocks.ROCKETBASE.get().m_49966_(), 3);
		Actions.useItemOn(l.player, pos, Direction.UP);
		assertEquals(1, count(WarrobotsModItems.RADAR.get()));
		assertEquals(0, count(WarrobotsModItems.RADAR_0.get()));
	}
}
