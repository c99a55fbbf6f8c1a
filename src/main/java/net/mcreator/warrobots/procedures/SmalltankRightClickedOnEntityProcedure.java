/*
 * Opens the small tank's GUI for a player who right-clicks a living SmalltankEntity, on the server
 * only. The tank's block position, a zero byte and its entity id are written both into the buffer
 * sent to the client and into a buffer built locally for the server-side menu. Both sides
 * therefore build Smalltankgui1Menu from the same data.
 */
package net.mcreator.warrobots.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.world.inventory.Smalltankgui1Menu;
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

public class SmalltankRightClickedOnEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Player sourceentity) {
		if (world == null || entity == null || sourceentity == null) return;
		if (world.m_5776_()) return; // abrir solo en server
		if (!(sourceentity instanceof ServerPlayer serverPlayer)) return;
		if (!(entity instanceof SmalltankEntity tank)) return;
		// A dead or dying tank does not open its screen, even though the click reached it.
		if (!tank.m_6084_()) return;

		final BlockPos selfPos = entity.m_20183_();
		final int entityId = entity.m_19879_();

		MenuProvider provider = new MenuProvider() {
			@Override public Component m_5446_() {
				return Component.m_237113_("Smalltankgui1");
			}
			// The server-side menu reads from a freshly built buffer holding the same three
			// values, in the same order as the client buffer below, so both menus resolve the same
			// tank.
			@Override public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
				FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
				buf.m_130064_(selfPos);
				buf.writeByte(0);
				buf.m_130130_(entityId);
				return new Smalltankgui1Menu(id, inv, buf);
			}
		};

		// The writer runs when the open-screen packet is built; its fields must stay in step with
		// createMenu above and with what the menu reads.
		NetworkHooks.openScreen(serverPlayer, provider, buf -> {
			buf.m_130064_(selfPos);
			buf.writeByte(0);
			buf.m_130130_(entityId);
		});
	}
}
