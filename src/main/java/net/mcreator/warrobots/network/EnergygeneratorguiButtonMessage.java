/*
 * Sends a press from the energy generator screen to the server, where button 0 runs
 * EnegrygeneratorprocedureProcedure with the sender's world, the x, y, z carried in the message,
 * and the player. The message is four ints whose order is shared by buffer and the decoding
 * constructor. handler defers the press to the main thread, and registerMessage adds the type at
 * common setup.
 */
package net.mcreator.warrobots.network;

import java.util.function.Supplier;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.procedures.EnegrygeneratorprocedureProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnergygeneratorguiButtonMessage {
	/**
	 * Button index, then block position; all set once and never changed.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Same order as buffer: index, x, y, z. Changing only one side would give, for example, y the
	 * value of x.
	 */
	public EnergygeneratorguiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public EnergygeneratorguiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(EnergygeneratorguiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * A null sender drops the press inside the queued work. The packet itself is still marked
	 * handled at once.
	 */
	public static void handler(EnergygeneratorguiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			if (sender == null) return;
			handleButtonAction(sender, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The position comes from the client, so the press stops here unless m_46805_ holds for that
	 * BlockPos. After the check, only index 0 does anything; an index of 1 or any other value is
	 * ignored.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (!world.m_46805_(new BlockPos(x, y, z))) return;
		if (buttonID == 0) EnegrygeneratorprocedureProcedure.execute(world, x, y, z, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		WarrobotsMod.addNetworkMessage(EnergygeneratorguiButtonMessage.class, EnergygeneratorguiButtonMessage::buffer, EnergygeneratorguiButtonMessage::new, EnergygeneratorguiButtonMessage::handler);
	}
}
