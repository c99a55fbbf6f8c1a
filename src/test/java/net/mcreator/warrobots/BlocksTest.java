/*
 * Game tests for the mod's blocks, each booting its own world through Launcher and acting as a
 * player would: placing items against the ground, opening menus with an empty hand, clicking
 * stacks into slots and ticking time. They check that every registered block places from its item
 * and renders, that energy flows from the generator through cables to the energy block, that the
 * furnace and builder produce their results, that the rocket base becomes RB_2, and that container
 * contents survive a save and load.
 */
package net.mcreator.warrobots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.warrobots.block.RocketbaseBlock;
import net.mcreator.warrobots.block.entity.BuildingTileEntity;
import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.launch.Actions;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

class BlocksTest {
	private Launcher l;

	/**
	 * Uses the item on the top face of the ground block at y=0, so the new block is expected one
	 * higher, at y=1, which is the position returned.
	 */
	private BlockPos place(Item item, int x, int z) {
		l.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		Actions.useItemOn(l.player, new BlockPos(x, 0, z), Direction.UP);
		return new BlockPos(x, 1, z);
	}

	/**
	 * The hand is emptied first so that using the block opens its menu instead of placing a held
	 * item. The menu the player then has open is returned.
	 */
	private AbstractContainerMenu open(BlockPos pos) {
		l.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		Actions.useItemOn(l.player, pos, Direction.UP);
		return l.player.f_36096_;
	}

	/**
	 * Moves the stack with two clicks. It goes into player inventory slot 0, which menus lay out
	 * as the last nine slots, so it is picked up at size - 9 and dropped on the target; with 42
	 * menu slots the pick-up is at index 33.
	 */
	private void putInSlot(AbstractContainerMenu menu, int slot, ItemStack stack) {
		l.player.m_150109_().f_35974_.set(0, stack);
		menu.m_150399_(menu.f_38839_.size() - 9, 0, ClickType.PICKUP, l.player);
		menu.m_150399_(slot, 0, ClickType.PICKUP, l.player);
	}

	private Block blockAt(BlockPos pos) {
		return l.level.m_8055_(pos).m_60734_();
	}

	@Test
	void everyBlockPlacesFromItsItemAndDrawsItsModels() {
		l = Launcher.boot();
		int i = 0;
		for (RegistryObject<Block> block : WarrobotsModBlocks.REGISTRY.getEntries()) {
			Item item = ForgeRegistries.ITEMS.getValue(block.getId());
			// Blocks go in rows of 15, two apart along x from -14 to 14, with rows ten apart along
			// z. The 17th block (i=16) lands at x=-12, z=0.
			BlockPos pos = place(item, -14 + (i % 15) * 2, -10 + (i / 15) * 10);
			i++;
			assertEquals(block.get(), blockAt(pos), block.getId() + " was not placed");
			BlockEntity be = Minecraft.m_91087_().f_91073_.m_7702_(pos);
			// Only block entities animated through GeckoLib are checked for drawing, both when
			// placed and as their item in a GUI.
			if (!(be instanceof GeoAnimatable))
				continue;
			MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
			assertTrue(Minecraft.m_91087_().m_167982_().m_112267_(be, 0, new PoseStack(), buffers), block.getId() + " has no renderer");
			assertTrue(buffers.log.stream().anyMatch(s -> s.matches("geo .* animations \\{.+}")), block.getId() + " block drew " + buffers.log);
			buffers = new MultiBufferSource.BufferSource();
			ItemStack stack = new ItemStack(item);
			IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 0xF000F0, 0);
			assertTrue(buffers.log.stream().anyMatch(s -> s.matches("geo .* animations \\{.+}")), block.getId() + " item drew " + buffers.log);
		}
	}

	@Test
	void generatorTurnsCrystalsIntoEnergyThatCablesCarryToTheEnergyBlock() {
		l = Launcher.boot();
		// The generator, three kinds of cable and the energy block stand in a line from x=3 to
		// x=7, each touching the next.
		BlockPos generator = place(WarrobotsModItems.ENERGYGENERATOR.get(), 3, 0);
		place(WarrobotsModItems.CABEL.get(), 4, 0);
		place(WarrobotsModItems.CABEL_2.get(), 5, 0);
		place(WarrobotsModItems.CABEL_3.get(), 6, 0);
		BlockPos store = place(WarrobotsModItems.ENERGYBLOCK.get(), 7, 0);
		putInSlot(open(generator), 0, new ItemStack(WarrobotsModItems.CRYSTALLS.get(), 2));
		assertTrue(Actions.clickButton("Generation"));
		l.tick(300);
		l.player.m_6915_();
		open(store);
		// The store's screen shows a line such as "35 / 2000". The number before the first space
		// is the stored energy, which must be at least 20.
		String shown = Actions.render().stream().filter(s -> s.endsWith(" / 2000")).findFirst().orElseThrow();
		assertTrue(Integer.parseInt(shown.split(" ")[0]) >= 20, shown);
	}

	@Test
	void furnaceSmeltsItsInputsWithLava() {
		l = Launcher.boot();
		AbstractContainerMenu menu = open(place(WarrobotsModItems.FURNACEG.get(), 3, 0));
		// Slot 12 takes the lava and slots 2 and 3 the inputs. After 10 ticks the results must be
		// in slots 7 and 8, input slot 2 must be used up, and the lava must still be in slot 12.
		putInSlot(menu, 12, new ItemStack(Items.f_42448_));
		putInSlot(menu, 2, new ItemStack(Items.f_151050_));
		putInSlot(menu, 3, new ItemStack(Items.f_42413_));
		l.tick(10);
		assertEquals(Items.f_42416_, menu.m_38853_(7).m_7993_().m_41720_());
		assertEquals(WarrobotsModItems.POLYETHYLENE.get(), menu.m_38853_(8).m_7993_().m_41720_());
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
		assertEquals(Items.f_42448_, menu.m_38853_(12).m_7993_().m_41720_());
	}

	@Test
	void builderTurnsPlannedSitesIntoTheirBuildingsOneAfterAnother() {
		l = Launcher.boot();
		BlockPos site = place(WarrobotsModItems.ENERGY_PLAN.get(), 3, 3);
		assertEquals(WarrobotsModBlocks.BUILDING.get(), blockAt(site));
		BuilderEntity builder = WarrobotsModEntities.BUILDER.get().m_20615_(l.level);
		builder.m_7678_(8.5, 1, 3.5, 0, 0);
		l.level.m_7967_(builder);
		boolean barDrawn = false;
		// Ticks one at a time, for at most 600 ticks, until the site stops being a BUILDING block.
		// While construction runs, it renders the site once and looks for a draw of the white
		// texture with 12 or 16 vertices, which is the progress bar.
		for (int t = 0; t < 600 && blockAt(site) == WarrobotsModBlocks.BUILDING.get(); t++) {
			l.tick(1);
			if (!barDrawn && l.level.m_7702_(site) instanceof BuildingTileEntity te && te.isConstructing()) {
				MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
				Minecraft.m_91087_().m_167982_().m_112267_(te, 0, new PoseStack(), buffers);
				buffers.m_109911_();
				barDrawn = buffers.log.stream().anyMatch(s -> s.matches("draw .*textures/misc/white.png\\] vertices=1[26]"));
			}
		}
		assertTrue(barDrawn, "no progress bar while building");
		assertEquals(WarrobotsModBlocks.ENERGYGENERATOR.get(), blockAt(site));
		BlockPos next = place(WarrobotsModItems.BETTERY_PLAN.get(), 7, 3);
		for (int t = 0; t < 600 && blockAt(next) == WarrobotsModBlocks.BUILDING.get(); t++)
			l.tick(1);
		assertEquals(WarrobotsModBlocks.ENERGYBLOCK.get(), blockAt(next), "the builder did not leave the finished building for the next site");
		// With the player as its owner, the builder must still reach the third site.
		builder.m_21828_(l.player);
		BlockPos far = place(WarrobotsModItems.ENERGY_PLAN.get(), 11, 3);
		for (int t = 0; t < 600 && blockAt(far) == WarrobotsModBlocks.BUILDING.get(); t++)
			l.tick(1);
		assertEquals(WarrobotsModBlocks.ENERGYGENERATOR.get(), blockAt(far), "following its owner kept the builder from a site");
	}

	@Test
	void placedRocketBaseLandsAndBecomesRb2() {
		l = Launcher.boot();
		BlockPos base = place(WarrobotsModItems.ROCKETBASE.get(), 3, 3);
		// A freshly placed base reports animation state 1 and must be RB_2 after 165 ticks.
		assertEquals(1, l.level.m_8055_(base).m_61143_(RocketbaseBlock.ANIMATION));
		l.tick(165);
		assertEquals(WarrobotsModBlocks.RB_2.get(), blockAt(base));
	}

	@Test
	void containerKeepsItsItemsAcrossSaveAndLoad() {
		l = Launcher.boot();
		BlockPos pos = place(WarrobotsModItems.CONTAINER.get(), 3, 3);
		putInSlot(open(pos), 4, new ItemStack(Items.f_42415_, 5));
		l.player.m_6915_();
		// The tag is taken after the menu closes. Because a new world is booted, the five items in
		// slot 4 can only come back through that tag, restored together with the saved block
		// state.
		CompoundTag saved = l.level.m_7702_(pos).m_187480_();
		BlockState state = l.level.m_8055_(pos);
		l = Launcher.boot();
		l.level.m_7731_(pos, state, 3);
		l.level.m_151523_(BlockEntity.m_155241_(pos, state, saved));
		ItemStack kept = open(pos).m_38853_(4).m_7993_();
		assertEquals(Items.f_42415_, kept.m_41720_());
		assertEquals(5, kept.m_41613_());
	}
}
