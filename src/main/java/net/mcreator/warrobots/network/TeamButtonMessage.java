/*
 * Lets a player pick a team from the team screen. Button 0, 1, 2 or 3 runs the blue, green, orange
 * or violet team procedure on the server with the world, the carried x, y, z and the player. The
 * message is four ints written by buffer and read back in that order by the decoding constructor.
 * The handler defers the press to the main thread, and registerMessage adds the type at common
 * setup.
 */
package net.mcreator.warrobots.network;

import java.util.function.Supplier;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.procedures.TeamblueprocedureProcedure;
import net.mcreator.warrobots.procedures.TeamgreenprocedureProcedure;
import net.mcreator.warrobots.procedures.TeamorangeprocedureProcedure;
import net.mcreator.warrobots.procedures.TeamvioletprocedureProcedure;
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
public class TeamButtonMessage {
	/**
	 * Index of the pressed team button and the block position of the screen.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Read order matches buffer: index, then x, y, z.
	 */
	public TeamButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public TeamButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(TeamButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The queued work stops when getSender is null; the packet is marked handled right after
	 * queueing, either way.
	 */
	public static void handler(TeamButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer serverPlayer = context.getSender();
			if (serverPlayer == null) return;
			handleButtonAction(serverPlayer, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The client chooses both the index and the position. The press is ignored unless m_46805_
	 * holds for that position. After that, each index runs at most one procedure, and indices
	 * below 0 or above 3 run none.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0)
			TeamblueprocedureProcedure.execute(world, x, y, z, entity);
		if (buttonID == 1)
			TeamgreenprocedureProcedure.execute(world, x, y, z, entity);
		if (buttonID == 2)
			TeamorangeprocedureProcedure.execute(world, x, y, z, entity);
		if (buttonID == 3)
			TeamvioletprocedureProcedure.execute(world, x, y, z, entity);
	}

	/**
	 * Runs once at common setup to register the encoder, decoder and handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		WarrobotsMod.addNetworkMessage(TeamButtonMessage.class, TeamButtonMessage::buffer, TeamButtonMessage::new, TeamButtonMessage::handler);
	}
}
