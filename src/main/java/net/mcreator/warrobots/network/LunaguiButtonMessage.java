/*
 * Handles the first Luna guide page on the server and holds openPage, which the other guide pages'
 * messages also use to switch pages. Buttons 0, 1 and 2 open LUNAGUI_2, LUNAGUILINKS and
 * LUNAGUI_3. Each is opened at the x, y, z the message carries, so every page in the chain is
 * built for that one position. The message is four ints, decoded in buffer's order, run on the
 * main thread with the sender, and registered at common setup.
 */
package net.mcreator.warrobots.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.init.WarrobotsModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LunaguiButtonMessage {
	/**
	 * Button index and the block position every guide page is opened for.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Read order equals buffer's write order: index, x, y, z.
	 */
	public LunaguiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public LunaguiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(LunaguiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * When getSender is null the queued press does nothing; the packet is marked handled before
	 * the work runs.
	 */
	public static void handler(LunaguiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			if (sender == null) return;
			handleButtonAction(sender, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Stops unless m_46805_ holds for the carried position; any index other than 0, 1 or 2 then
	 * does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (!world.m_46805_(new BlockPos(x, y, z))) return;
		if (buttonID == 0) openPage(entity, WarrobotsModMenus.LUNAGUI_2.get(), x, y, z);
		if (buttonID == 1) openPage(entity, WarrobotsModMenus.LUNAGUILINKS.get(), x, y, z);
		if (buttonID == 2) openPage(entity, WarrobotsModMenus.LUNAGUI_3.get(), x, y, z);
	}

	/**
	 * Opens another page of the guide on the server, on the same position, so that it draws the
	 * same Luna.
	 */
	static void openPage(Player entity, MenuType<?> page, int x, int y, int z) {
		// Screens are opened from the server player only, so any other Player, or a client call,
		// returns here without opening.
		if (!(entity instanceof ServerPlayer player)) return;
		BlockPos pos = new BlockPos(x, y, z);
		// pos is given to openScreen as well as to the menu built below, so the page on each side
		// is created for the same block position.
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				// Every page opened through this method gets the same title, built from "Luna".
				return Component.m_237113_("Luna");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
				// The server-side menu is created from a new buffer given pos through m_130064_,
				// the same position passed to openScreen.
				return page.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
	}

	/**
	 * Registers this message once at common setup with its encoder, decoder and handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		WarrobotsMod.addNetworkMessage(LunaguiButtonMessage.class, LunaguiButtonMessage::buffer, LunaguiButtonMessage::new, LunaguiButtonMessage::handler);
	}
}
