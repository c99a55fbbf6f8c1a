/*
 * Asks the server to open the team screen, sent as two ints: a type and pressedms. The handler
 * passes the sender and both ints to pressAction on the main thread. There, only type 0 from a
 * ServerPlayer opens TeamMenu, at the BlockPos that m_20183_ gives for that player.
 * registerMessage adds the message at common setup.
 */
package net.mcreator.warrobots.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.world.inventory.TeamMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TeamGuiOpenMessage {
	int type, pressedms;

	public TeamGuiOpenMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads type, then pressedms, the order buffer writes them.
	 */
	public TeamGuiOpenMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(TeamGuiOpenMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * getSender is passed on unchecked; a null sender fails the instanceof test in pressAction, so
	 * nothing opens.
	 */
	public static void handler(TeamGuiOpenMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Any type other than 0, or any player that is not a ServerPlayer, leaves this method
		// without effect.
		if (type == 0 && entity instanceof ServerPlayer player) {
			BlockPos pos = player.m_20183_();
			// pos goes both to openScreen and into the menu's buffer below, so the menu on each
			// side is created for the same position.
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Team");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
					return new TeamMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		WarrobotsMod.addNetworkMessage(TeamGuiOpenMessage.class, TeamGuiOpenMessage::buffer, TeamGuiOpenMessage::new, TeamGuiOpenMessage::handler);
	}
}
