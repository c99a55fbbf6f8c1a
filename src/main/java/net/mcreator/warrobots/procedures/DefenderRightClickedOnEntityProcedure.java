/*
 * Opens the Defendergui1 menu for a player who right-clicks a living defender. On the server it
 * builds a menu provider, and both the server-side menu and the client's opening data carry the
 * same three values in the same order: the defender's block position, a zero byte and its entity
 * id. Because both sides read one layout, either side can rebuild the menu from it.
 */
package net.mcreator.warrobots.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.world.inventory.Defendergui1Menu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class DefenderRightClickedOnEntityProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Player sourceentity) {
		if (world == null || entity == null || sourceentity == null) return;
		// Nothing happens on the client side; the screen is opened from the server, since
		// NetworkHooks.openScreen needs a ServerPlayer.
		if (world.m_5776_()) return;
		if (!(sourceentity instanceof ServerPlayer serverPlayer)) return;

		if (!(entity instanceof DefenderEntity tank)) return;
		if (!tank.m_6084_()) return;

		final BlockPos selfPos = tank.m_20183_();
		final int entityId = tank.m_19879_();

		MenuProvider provider = new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("Defendergui1");
			}
			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
				FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
				buf.m_130064_(selfPos);
				buf.writeByte(0);
				buf.m_130130_(entityId);
				return new Defendergui1Menu(id, inv, buf);
			}
		};

		// These writes must keep the order used in the provider above, or the client reads a
		// different layout than the server built.
		NetworkHooks.openScreen(serverPlayer, provider, buf -> {
			buf.m_130064_(selfPos);
			buf.writeByte(0);
			buf.m_130130_(entityId);
		});
	}
}
