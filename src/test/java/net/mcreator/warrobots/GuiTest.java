/*
 * Client-side tests for the mod's screens. Each opens a menu by using a block or interacting with
 * a robot placed at x=2, moves stacks with real slot clicks, presses buttons by label or index,
 * and reads back the rendered strings, items and entities. They check robot stats and modes,
 * batteries and charge modules, the generator, the energy block, the workbench, the furnace, the
 * container and Luna's guide pages.
 */
package net.mcreator.warrobots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.warrobots.block.entity.EnergyblockTileEntity;
import net.mcreator.warrobots.block.entity.EnergygeneratorTileEntity;
import net.mcreator.warrobots.client.gui.ContainerguiScreen;
import net.mcreator.warrobots.client.gui.EtyScreen;
import net.mcreator.warrobots.client.gui.FurnaceguiScreen;
import net.mcreator.warrobots.client.gui.Lunagui2Screen;
import net.mcreator.warrobots.client.gui.Lunagui3Screen;
import net.mcreator.warrobots.client.gui.Lunagui4Screen;
import net.mcreator.warrobots.client.gui.LunaguiScreen;
import net.mcreator.warrobots.client.gui.LunaguilinksScreen;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.launch.Actions;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class GuiTest {
	private static final int HOTBAR_0 = 27; // menu index of hotbar slot 0, after the block's or robot's slots
	/**
	 * A field initializer, so each test method, which runs on a new instance, gets a fresh world.
	 */
	private final Launcher l = Launcher.boot();
	private final BlockPos pos = new BlockPos(2, 1, 0);

	private Entity spawn(RegistryObject<? extends EntityType<?>> type) {
		Entity e = type.get().m_20615_(l.level);
		e.m_7678_(2.5, 1, 0.5, 0, 0);
		// Only mobs are finalized, as if from a spawn egg; other entities are just added to the
		// level.
		if (e instanceof Mob m)
			m.m_6518_(l.level, l.level.m_6436_(e.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
		l.level.m_7967_(e);
		return e;
	}

	private void openBlock(RegistryObject<Block> block) {
		// Sets the block directly rather than placing an item, then uses its top face to open it.
		l.level.m_7731_(pos, block.get().m_49966_(), 3);
		Actions.useItemOn(l.player, pos, Direction.UP);
	}

	private static int get(Entity e, String getter) throws Exception {
		return (Integer) e.getClass().getMethod(getter).invoke(e);
	}

	/** Puts a stack in hotbar slot 0 and moves it, as the player's clicks do, into menu slot target (-1: shift-click). */
	private void put(Item item, int count, int blockSlots, int target) {
		l.player.m_150109_().f_35974_.set(0, new ItemStack(item, count));
		// A shift-click needs only the source slot. The source index is blockSlots + 27, so hotbar
		// slot 0 is at 33 for a robot with six slots and at 30 for the builder, which has three.
		if (target < 0) {
			l.player.f_36096_.m_150399_(blockSlots + HOTBAR_0, 0, ClickType.QUICK_MOVE, l.player);
		} else {
			l.player.f_36096_.m_150399_(blockSlots + HOTBAR_0, 0, ClickType.PICKUP, l.player);
			l.player.f_36096_.m_150399_(target, 0, ClickType.PICKUP, l.player);
		}
	}

	private static Object screen() {
		return Minecraft.m_91087_().f_91080_;
	}

	@Test
	void robotScreensShowStatsAndSetModes() throws Exception {
		// Each row gives a robot type, the title its screen must show and how many mode buttons to
		// press. Button i must set mode i + 1, so Idle, Work and Patrol give 1, 2 and 3; the
		// builder is checked for only the first two.
		Object[][] robots = {{WarrobotsModEntities.TANK, "Tank", 3}, {WarrobotsModEntities.SMALLTANK, "Small Tank", 3}, {WarrobotsModEntities.DEFENDER, "Defender", 3},
				{WarrobotsModEntities.BUILDER, "Droid b12b", 2}};
		String[] buttons = {"Idle", "Work", "Patrol"};
		for (Object[] r : robots) {
			@SuppressWarnings("unchecked")
			Entity robot = spawn((RegistryObject<EntityType<?>>) r[0]);
			Actions.interact(l.player, robot);
			List<String> shown = Actions.render();
			assertTrue(shown.contains(r[1]), shown::toString);
			assertTrue(shown.stream().anyMatch(s -> s.startsWith("HP: ")) && shown.stream().anyMatch(s -> s.startsWith("Charge: ")), shown::toString);
			for (int i = 0; i < (Integer) r[2]; i++) {
				assertTrue(Actions.clickButton(buttons[i]));
				assertEquals(i + 1, get(robot, "getMode"), r[1] + " " + buttons[i]);
			}
			robot.m_146870_();
		}
	}

	@Test
	void batteryRechargesAndModuleRaisesMaxCharge() throws Exception {
		for (RegistryObject<? extends EntityType<?>> type : List.of(WarrobotsModEntities.TANK, WarrobotsModEntities.SMALLTANK, WarrobotsModEntities.DEFENDER, WarrobotsModEntities.BUILDER)) {
			Entity robot = spawn(type);
			Actions.interact(l.player, robot);
			// The builder's menu has three robot slots and the others have six, which shifts where
			// hotbar slot 0 sits.
			int slots = type == WarrobotsModEntities.BUILDER ? 3 : 6;
			int charge = get(robot, "getEffectiveCharge"), max = get(robot, "getMaxCharge");
			// A shift-clicked battery must add exactly 300 charge and empty the hotbar slot. A
			// charge module put into robot slot 0 must then raise the maximum, and the screen line
			// must show both new values.
			put(WarrobotsModItems.BATTERY.get(), 1, slots, -1);
			assertEquals(charge + 300, get(robot, "getEffectiveCharge"), type.getId().toString());
			assertTrue(l.player.m_150109_().f_35974_.get(0).m_41619_());
			put(WarrobotsModItems.MODULECHARGE.get(), 1, slots, 0);
			assertTrue(get(robot, "getMaxCharge") > max, type.getId().toString());
			String line = "Charge: " + (charge + 300) + " / " + get(robot, "getMaxCharge");
			List<String> shown = Actions.render();
			assertTrue(shown.stream().anyMatch(s -> s.startsWith(line)), shown::toString);
			robot.m_146870_();
		}
	}

	@Test
	void generatorShowsRateAndEnergyAndStartsFromCrystals() {
		openBlock(WarrobotsModBlocks.ENERGYGENERATOR);
		// The rate reads 100/min at first and 200/min once crystals and a charge module are
		// shift-clicked into the generator's seven slots. Pressing Generation must use up the
		// crystals in slot 0, and after 600 ticks the stored energy must be positive and shown on
		// screen.
		assertTrue(Actions.render().contains("100/min"));
		put(WarrobotsModItems.CRYSTALLS.get(), 3, 7, -1);
		put(WarrobotsModItems.MODULECHARGE.get(), 1, 7, -1);
		assertTrue(Actions.render().contains("200/min"));
		assertTrue(Actions.clickButton("Generation"));
		EnergygeneratorTileEntity be = (EnergygeneratorTileEntity) l.level.m_7702_(pos);
		assertTrue(be.m_8020_(0).m_41619_(), "crystals used");
		l.tick(600);
		assertTrue(be.getEnergy() > 0);
		assertTrue(Actions.render().contains(Integer.toString(be.getEnergy())));
	}

	@Test
	void energyBlockShowsStored() {
		// Energy is added before the menu opens, so the screen must show it from the first render.
		l.level.m_7731_(pos, WarrobotsModBlocks.ENERGYBLOCK.get().m_49966_(), 3);
		((EnergyblockTileEntity) l.level.m_7702_(pos)).receiveEnergy(750);
		Actions.useItemOn(l.player, pos, Direction.UP);
		assertTrue(Actions.render().contains("750 / 2000"));
	}

	@Test
	void workbenchCraftsTheChosenModel() {
		openBlock(WarrobotsModBlocks.MAINWORKBENCH);
		assertInstanceOf(EtyScreen.class, screen());
		List<ItemStack> inv = l.player.m_150109_().f_35974_;
		inv.set(1, new ItemStack(Items.f_41913_, 3));
		inv.set(2, new ItemStack(WarrobotsModItems.POLYETHYLENE.get(), 10));
		inv.set(3, new ItemStack(WarrobotsModItems.TITAN.get(), 10));
		// Hotbar slots 1 to 3 hold the materials. Each button label is pressed in order and must
		// exist, then "1" starts the craft and must take every material.
		for (String b : new String[] {"Buildings", "7", "8", "Items", "7", "Droids", "7", "7", "7", "7", "8"})
			assertTrue(Actions.clickButton(b), b);
		assertTrue(Actions.clickButton("1"));
		assertTrue(inv.get(1).m_41619_() && inv.get(2).m_41619_() && inv.get(3).m_41619_(), "materials taken");
		// The crafted item must not have arrived after 31 ticks but must be in the inventory three
		// ticks later.
		l.tick(31);
		assertFalse(inv.stream().anyMatch(s -> s.m_41720_() == WarrobotsModItems.TANKITEM.get()));
		l.tick(3);
		assertTrue(inv.stream().anyMatch(s -> s.m_41720_() == WarrobotsModItems.TANKITEM.get()), "tank delivered");
	}

	@Test
	void furnaceAndContainerShowTheirSlots() {
		openBlock(WarrobotsModBlocks.FURNACEG);
		assertInstanceOf(FurnaceguiScreen.class, screen());
		// The furnace menu has 13 slots, and a shift-clicked lava bucket must end up in slot 12,
		// the slot the smelting test also uses for lava.
		put(Items.f_42448_, 1, 13, -1);
		put(WarrobotsModItems.CRYSTALLS.get(), 4, 13, -1);
		GuiGraphics g = Minecraft.m_91087_().renderScreen();
		assertTrue(g.items.contains("minecraft:lava_bucket x1") && g.items.contains("warrobots:crystalls x4"), g.items::toString);
		assertEquals(Items.f_42448_, ((net.minecraft.world.Container) l.level.m_7702_(pos)).m_8020_(12).m_41720_());

		l.player.m_6915_();
		openBlock(WarrobotsModBlocks.CONTAINER);
		assertInstanceOf(ContainerguiScreen.class, screen());
		// The container has 27 slots, and the stack must still render after the menu is closed and
		// the block is opened again.
		put(WarrobotsModItems.TITAN.get(), 5, 27, -1);
		l.player.m_6915_();
		Actions.useItemOn(l.player, pos, Direction.UP);
		g = Minecraft.m_91087_().renderScreen();
		assertTrue(g.items.contains("warrobots:titan x5"), g.items::toString);
	}

	@Test
	void lunaGuidePagesAndItemButton() {
		Entity luna = spawn(WarrobotsModEntities.LUNA);
		Actions.interact(l.player, luna);
		assertInstanceOf(LunaguiScreen.class, screen());
		GuiGraphics g = Minecraft.m_91087_().renderScreen();
		assertTrue(g.strings.contains("Where to begin") && g.entities.contains("warrobots:luna"), g.strings::toString);
		// Each pair gives a button index to press and the screen class that must be open
		// afterwards. Pressing button 1 on the last page must remove Luna, give the player its
		// spawn item and return the player to their own inventory menu.
		Object[][] steps = {{0, Lunagui2Screen.class}, {0, LunaguiScreen.class}, {1, LunaguilinksScreen.class}};
		for (Object[] s : steps) {
			assertTrue(Actions.clickButton((Integer) s[0]));
			assertInstanceOf((Class<?>) s[1], screen());
		}
		Actions.interact(l.player, luna);
		Object[][] more = {{2, Lunagui3Screen.class}, {1, Lunagui4Screen.class}, {0, Lunagui3Screen.class}, {1, Lunagui4Screen.class}};
		for (Object[] s : more) {
			assertTrue(Actions.clickButton((Integer) s[0]));
			assertInstanceOf((Class<?>) s[1], screen());
		}
		assertTrue(Minecraft.m_91087_().renderScreen().entities.contains("warrobots:luna"));
		assertTrue(Actions.clickButton(1));
		assertTrue(luna.m_213877_());
		assertTrue(l.player.m_6084_());
		assertTrue(l.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == WarrobotsModItems.LUNASPAWNITEM.get()));
		assertTrue(l.player.f_36096_ == l.player.f_36095_, "guide closed");
	}
}
