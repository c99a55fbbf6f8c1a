/*
 * Renders every registered warrobots item, block state and block entity and asserts that no render
 * log line contains " missing ", then renders every entity, once per team colour when it is a
 * TamableAnimal, and opens every menu screen, checking that its warrobots textures exist on the
 * classpath and that no drawn string still begins with gui.warrobots.
 */
package net.mcreator.warrobots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.Unpooled;

import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class ResourcesTest {
	/**
	 * Keeps only the values whose key has m_135827_ equal to warrobots.
	 */
	private static <T> List<T> mod(IForgeRegistry<T> registry) {
		return registry.getValues().stream().filter(v -> registry.getKey(v).m_135827_().equals("warrobots")).toList();
	}

	@Test
	void everyModelRendererAndScreenFindsItsResources() {
		Launcher l = Launcher.boot();
		Minecraft mc = Minecraft.m_91087_();
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		GuiGraphics items = new GuiGraphics(buffers);
		for (Item item : mod(ForgeRegistries.ITEMS))
			items.m_280480_(new ItemStack(item), 0, 0);
		BlockPos pos = new BlockPos(0, 1, 3);
		// Every state of every block is placed at the same pos (0, 1, 3), replacing the state
		// before it, and its block entity is rendered too when that state has one.
		for (Block block : mod(ForgeRegistries.BLOCKS))
			for (BlockState state : block.m_49965_().m_61056_()) {
				l.level.m_7731_(pos, state, 3);
				mc.m_91289_().m_110912_(state, new PoseStack(), buffers, 15728880, 0);
				BlockEntity be = l.level.m_7702_(pos);
				if (be != null)
					mc.m_167982_().m_112267_(be, 0, new PoseStack(), buffers);
			}
		assertEquals(List.of(), buffers.log.stream().filter(s -> s.contains(" missing ")).toList());
		for (EntityType<?> type : mod(ForgeRegistries.ENTITY_TYPES)) {
			Entity e = type.m_20615_(l.level);
			e.m_7678_(0.5, 1, -3.5, 0, 0);
			l.level.m_7967_(e);
			// Tamable entities are rendered once per team after that team is applied; others are
			// rendered once, and the empty string skips applyTeamToEntity.
			for (String team : e instanceof TamableAnimal ? List.of("blue", "green", "orange", "violet") : List.of("")) {
				if (!team.isEmpty())
					TeamManager.applyTeamToEntity(e, team);
				mc.m_91290_().m_114384_(e, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15728880);
			}
			e.m_146870_();
		}
		for (MenuType<?> type : mod(ForgeRegistries.MENU_TYPES)) {
			// Every menu type gets the same extra data: the block position, a 0 byte, then -1
			// written by m_130130_.
			FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
			buf.writeByte(0);
			buf.m_130130_(-1);
			mc.m_91152_(MenuScreens.create(type, type.create(0, mc.f_91074_.m_150109_(), buf), mc.f_91074_.m_150109_(), Component.m_237113_("")));
			GuiGraphics shown = mc.renderScreen();
			for (String texture : shown.textures.stream().filter(t -> t.startsWith("warrobots:")).toList())
				assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.replace(':', '/')), texture);
			assertFalse(shown.strings.stream().anyMatch(s -> s.startsWith("gui.warrobots.")), shown.strings.toString());
		}
	}
}
