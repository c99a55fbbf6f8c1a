package net.mcreator.warrobots.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.world.inventory.Tankgui1Menu;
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

public class TankRightClickedOnEntityProcedure {
	/**
	 * Opens Tankgui1 for the clicking player. It only acts for a ServerPlayer clicking a
	 * TankEntity that passes the m_6084_ check, and never on a client-side level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Player sourceentity) {
		if (world == null || entity == null || sourceentity == null)
			return;
		if (world.m_5776_())
			return;
		// Server side only: open menu for the player clicking
		if (!(sourceentity instanceof ServerPlayer pl))
			return;
		// Accept only our TankEntity instances
		if (!(entity instanceof TankEntity tank))
			return;
		// Do not open GUI for dead/invalid entities
		if (!tank.m_6084_())
			return;
		// capture final values for use in anonymous classes
		final BlockPos selfPos = tank.m_20183_();
		// Captured as finals so the menu factory and the buffer writer below both use the values
		// taken at click time.
		final int entityId = tank.m_19879_();
		// Create menu provider for opening GUI
		MenuProvider menuProvider = new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("Tankgui1");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
				// This layout (position, a byte 0, then entity id) must stay identical to the one
				// written below, since Tankgui1Menu is built from it on the server and from
				// the sent buffer on the client.
				FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
				packetBuffer.m_130064_(selfPos);
				packetBuffer.writeByte(0);
				packetBuffer.m_130130_(entityId);
				return new Tankgui1Menu(id, inventory, packetBuffer);
			}
		};
		// open the menu on the server and send extra buffer data to the client
		NetworkHooks.openScreen(pl, menuProvider, buf -> {
			buf.m_130064_(selfPos);
			buf.writeByte(0);
			buf.m_130130_(entityId);
		});
	}
}
