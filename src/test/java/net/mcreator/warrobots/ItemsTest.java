/*
 * Tests the mod's items in a booted world: each test puts one item at index 0 of the player's
 * f_35974_ list, uses it on a block or an entity, advances ticks and checks the blocks, entities
 * and stacks that result. JUnit makes a new instance for every test, so Launcher.boot runs once
 * per test, and all helpers read through that one l.
 */
package net.mcreator.warrobots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.warrobots.block.entity.BuildingTileEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.launch.Actions;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ItemsTest {
	private final Launcher l = Launcher.boot();

	/**
	 * Clears every entry first so that count sees no leftovers, and returns the stack so a test
	 * can keep reading its tag while it is held.
	 */
	private ItemStack hold(RegistryObject<Item> item) {
		l.player.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
		l.player.m_150109_().f_35977_ = 0;
		ItemStack stack = new ItemStack(item.get());
		l.player.m_150109_().f_35974_.set(0, stack);
		return stack;
	}

	/**
	 * Sums stack sizes across all entries, so 0 means the item is gone from every slot, not just
	 * from index 0.
	 */
	private int count(RegistryObject<Item> item) {
		return l.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == item.get()).mapToInt(ItemStack::m_41613_).sum();
	}

	private Block at(int x, int y, int z) {
		return l.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	/**
	 * Uses the top face of (x, 0, 0), so a placed block lands at (x, 1, 0), which is where the
	 * assertions look.
	 */
	private void use(int x) {
		Actions.useItemOn(l.player, new BlockPos(x, 0, 0), Direction.UP);
	}

	/**
	 * For x = 0 the box spans x -0.9 to 1.9, y 0 to 8 and z -1 to 2; boxes for spots 4 apart never
	 * overlap.
	 */
	private <T extends Entity> List<T> near(Class<T> c, int x) {
		return l.level.m_6443_(c, new AABB(x - 0.9, 0, -1, x + 1.9, 8, 2), e -> true);
	}

	@Test
	void radarShowsANearbyRocketBase() {
		ItemStack radar = hold(WarrobotsModItems.RADAR);
		l.tick(2);
		assertEquals("0", radar.m_41783_().m_128461_("geckoAnim"));
		l.level.m_7731_(new BlockPos(4, 1, 4), WarrobotsModBlocks.ROCKETBASE.get().m_49966_(), 3);
		l.tick(2);
		assertEquals("2", radar.m_41783_().m_128461_("geckoAnim"));
	}

	@Test
	void radarCallsInARocketBase() {
		hold(WarrobotsModItems.RADAR);
		use(0);
		assertSame(WarrobotsModBlocks.POINT.get(), at(0, 1, 0));
		assertEquals(0, count(WarrobotsModItems.RADAR));
		assertEquals(1, count(WarrobotsModItems.RADAR_0));
		// Air after 199 ticks and a rocket base after 201 pin its arrival to tick 200 or 201; by
		// tick 362 it must have become RB_2.
		l.tick(199);
		assertSame(Blocks.f_50016_, at(1, 1, 0));
		l.tick(2);
		assertSame(WarrobotsModBlocks.ROCKETBASE.get(), at(1, 1, 0));
		l.tick(161);
		assertSame(WarrobotsModBlocks.RB_2.get(), at(1, 1, 0));
	}

	@Test
	void baseChestDropsItsLootAndGivesALuna() {
		// m_6034_ gets (8.5, 1, 8.5), which lies outside the box near searches around x 0.
		l.player.m_6034_(8.5, 1, 8.5);
		hold(WarrobotsModItems.BASECHESTITEM);
		l.level.m_7731_(new BlockPos(3, 1, 0), Blocks.f_50069_.m_49966_(), 3);
		// Stone on (3, 1, 0) fills the spot above (3, 0, 0), so this use must place nothing.
		use(3);
		assertSame(Blocks.f_50069_, at(3, 1, 0));
		use(0);
		assertSame(WarrobotsModBlocks.BCHEST.get(), at(0, 1, 0));
		l.tick(40);
		List<ItemEntity> loot = near(ItemEntity.class, 0);
		assertEquals(4, loot.size());
		assertTrue(loot.stream().allMatch(e -> e.m_20186_() > 2), "the loot did not rise");
		// The same four loot entities must have m_20186_ above 2 at tick 40 and below 2 by tick
		// 112, with the chest gone by tick 72.
		l.tick(32);
		assertSame(Blocks.f_50016_, at(0, 1, 0));
		l.tick(40);
		assertTrue(loot.stream().allMatch(e -> e.m_20186_() < 2), "the loot did not drop");
		assertEquals(0, count(WarrobotsModItems.BASECHESTITEM));
		assertEquals(1, count(WarrobotsModItems.LUNASPAWNITEM));
	}

	@Test
	void plansPlaceBuildingSites() {
		List<RegistryObject<Item>> plans = List.of(WarrobotsModItems.FURNACEPLAN, WarrobotsModItems.ENERGY_PLAN, WarrobotsModItems.BETTERY_PLAN);
		List<String> sites = List.of("furnaceg", "energygenerator", "energyblock");
		for (int i = 0; i < 3; i++) {
			hold(plans.get(i));
			// For i = 1 the stone sits on (4, 1, 0), the blocked use hits x 4, and the site must
			// then appear at (3, 1, 0).
			l.level.m_7731_(new BlockPos(3 * i + 1, 1, 0), Blocks.f_50069_.m_49966_(), 3);
			use(3 * i + 1);
			assertSame(Blocks.f_50069_, at(3 * i + 1, 1, 0));
			use(3 * i);
			BuildingTileEntity site = assertInstanceOf(BuildingTileEntity.class, l.level.m_7702_(new BlockPos(3 * i, 1, 0)));
			assertEquals(sites.get(i), site.getPlan());
			assertEquals(0, count(plans.get(i)));
		}
	}

	@Test
	void spawnItemsSpawnTheirRobotsAndCreatures() {
		List<RegistryObject<Item>> items = List.of(WarrobotsModItems.SMALLTANKSPAWNITEM, WarrobotsModItems.COLLECTORSPAWNITEM, WarrobotsModItems.LUNASPAWNITEM,
				WarrobotsModItems.BUILDERSPAWNITEM, WarrobotsModItems.TANKITEM, WarrobotsModItems.DEFENDERSPAWNITEM, WarrobotsModItems.CATERPILLARSPAWNITEM,
				WarrobotsModItems.SPIDERSPAWNITEM);
		List<RegistryObject<? extends EntityType<?>>> types = List.of(WarrobotsModEntities.SMALLTANK, WarrobotsModEntities.COLLECTOR, WarrobotsModEntities.LUNA,
				WarrobotsModEntities.BUILDER, WarrobotsModEntities.TANK, WarrobotsModEntities.DEFENDER, WarrobotsModEntities.CATERPILLAR, WarrobotsModEntities.SPIDER);
		for (int i = 0; i < items.size(); i++) {
			// x runs -14, -10 and so on up to 14 for the eight paired entries, so each near box
			// sees one spawn; the two lists must keep the same order.
			int x = 4 * i - 14;
			EntityType<?> type = types.get(i).get();
			hold(items.get(i));
			use(x);
			List<Entity> spawned = near(Entity.class, x).stream().filter(e -> e.m_6095_() == type).toList();
			assertEquals(1, spawned.size(), items.get(i).getId().toString());
			assertEquals(0, count(items.get(i)));
			if (spawned.get(0) instanceof TamableAnimal robot)
				assertEquals(l.player.m_20148_(), robot.m_21805_());
		}
	}

	@Test
	void chipRaisesATankLevel() {
		hold(WarrobotsModItems.TANKITEM);
		use(3);
		TankEntity tank = near(TankEntity.class, 3).get(0);
		int level = tank.getLevelValue();
		hold(WarrobotsModItems.CHIP);
		Actions.interact(l.player, tank);
		assertEquals(level + 1, tank.getLevelValue());
		assertEquals(0, count(WarrobotsModItems.CHIP));
	}
}
