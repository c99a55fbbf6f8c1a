/*
 * Carries a workbench screen button press from client to server as four ints (button id plus block
 * position) and, on the server thread, dispatches on the id to workbench procedures. At common
 * setup, registerMessage hands the encoder, the decoding constructor and the handler to
 * WarrobotsMod.addNetworkMessage, and handler then queues handleButtonAction. Several buttons
 * first write texture and render keys into the static guistate map on EtyMenu and then call a
 * procedure, so those keys are already set when the procedure runs.
 */
package net.mcreator.warrobots.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.warrobots.WarrobotsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EtyButtonMessage {
	public static final String RL_PREFIX = "warrobots";

	/**
	 * KEY_SMALLTANK is the value button 6 stores under workbench_texture_key.
	 */
	public static final String KEY_SMALLTANK = "workbenchsmalltank";
	public static final String KEY_BUILDER = "workbenchhdroidbuilder";
	public static final String KEY_DEFENDER = "workbench_defender";
	public static final String KEY_WORKBENCHTANK = "workbenchtank";

	// ======= ДАННЫЕ ДЛЯ ЛИСТАНИЯ =======
	// Кнопка 7 — здания
	public static final String[] BUILD_SEQ_BLOCKS = {"workbenchhenergygen", "workbenchhfurnace", "workbenchhbattery", "workbenchhcontainer"};
	/**
	 * Parallel to BUILD_SEQ_BLOCKS: both hold four entries, and index i in one pairs with index i
	 * in the other, as with the ITEMS_SEQ pair below.
	 */
	public static final String[] BUILD_SEQ_OBJECTS = {"energygenerator", "furnaceg", "energyblock",  "container"};

	// Кнопка 8 — предметы
	public static final String[] ITEMS_SEQ_BLOCKS = {"workbenchhbattery", "workbenchmoduleitem", "workbenchhcabel", "workbenchtitan"};
	public static final String[] ITEMS_SEQ_OBJECTS = {"battery", "moduleitem", "cabel", "titan"};

	// ======= LIFECYCLE =======
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// EtyButtonMessage::new resolves to the FriendlyByteBuf constructor, which serves as the
		// decoder.
		WarrobotsMod.addNetworkMessage(EtyButtonMessage.class, EtyButtonMessage::buffer, EtyButtonMessage::new, EtyButtonMessage::handler);
	}

	private final int buttonID, x, y, z;

	/**
	 * Reads the fields in the same order that buffer writes them; changing one without the other
	 * would misalign the four ints.
	 */
	public EtyButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public EtyButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(EtyButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Decoding happens on the network thread, and enqueueWork moves the action onto the main
	 * server thread. A null sender means the packet did not come from a player, so it is dropped.
	 * setPacketHandled(true) is called at once, before the queued work runs.
	 */
	public static void handler(EtyButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer serverPlayer = context.getSender();
			if (serverPlayer == null) return;
			handleButtonAction(serverPlayer, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(ServerPlayer serverPlayer, int buttonID, int x, int y, int z) {
		Level world = serverPlayer.m_9236_();
		HashMap guistate = net.mcreator.warrobots.world.inventory.EtyMenu.guistate;
		// The position comes from the client, and no button does anything unless this world check
		// passes for it.
		if (!world.m_46805_(new BlockPos(x, y, z))) return;

		// Buttons 0, 1 and 4 catch and print any throwable from their procedure; the other buttons
		// let a procedure's exception propagate out of the queued task.
		if (buttonID == 0) {
			try { net.mcreator.warrobots.procedures.WorkbenchbasestartProcedure.execute(world, x, y, z, serverPlayer); } catch (Throwable t) { t.printStackTrace(); }
			return;
		}
		if (buttonID == 1) { try { net.mcreator.warrobots.procedures.WorkbenchguiprevmodelProcedure.execute(world, x, y, z); } catch (Throwable t) { t.printStackTrace(); } return; }
		// Buttons 2 and 5 behave the same. The map write has its own empty catch, so a failure
		// there still lets the procedure run.
		if (buttonID == 2) { try {guistate.put("workbench_texture_key", "workbenchhquestion");} catch (Throwable e) {}net.mcreator.warrobots.procedures.WorkbenchguiquestionProcedure.execute(world, x, y, z); return; }
		if (buttonID == 3) { try {guistate.put("workbench_texture_key", "workbench");} catch (Throwable e) {}net.mcreator.warrobots.procedures.WorkbenchguicraftProcedure.execute(world, x, y, z); return; }
		if (buttonID == 4) { try { net.mcreator.warrobots.procedures.WorkbenchguinextscreenProcedure.execute(world, x, y, z); } catch (Throwable t) { t.printStackTrace(); } return; }
		if (buttonID == 5) { try {guistate.put("workbench_texture_key", "workbenchhquestion");} catch (Throwable e) {}net.mcreator.warrobots.procedures.WorkbenchguiquestionProcedure.execute(world, x, y, z); return; }
		// Button 6 only changes the texture key and calls no procedure.
		if (buttonID == 6) { try {guistate.put("workbench_texture_key", KEY_SMALLTANK);} catch (Throwable e) {} return; }

		// 7 — здания: ставим первый блок и первый объект из списка
		if (buttonID == 7) {
			// Index 0 picks the first entry of each sequence, so pressing 7 always resets the view
			// to the first building and its object.
			try{
				guistate.put("workbench_texture_key", net.mcreator.warrobots.WorkbenchConfig.BUILD_SEQ_BLOCKS[0]);
				guistate.put("render_object_key", net.mcreator.warrobots.WorkbenchConfig.BUILD_SEQ_OBJECTS[0]);
			} catch (Throwable e) {}
			net.mcreator.warrobots.procedures.WorkbenchguibuildingsProcedure.execute(world, x, y, z);
			return;
		}

		// 8 — предметы
		if (buttonID == 8) {
			try{
				guistate.put("workbench_texture_key", net.mcreator.warrobots.WorkbenchConfig.ITEMS_SEQ_BLOCKS[0]);
				guistate.put("render_object_key", net.mcreator.warrobots.WorkbenchConfig.ITEMS_SEQ_OBJECTS[0]);
			} catch (Throwable e) {}
			net.mcreator.warrobots.procedures.WorkbenchguiitemsProcedure.execute(world, x, y, z);
			return;
		}

		// 9 — следующая модель
		if (buttonID == 9) {
			net.mcreator.warrobots.procedures.WorkbenchguinextmodelProcedure.execute(world, x, y, z);
			return;
		}

		// 10 — предыдущая модель — тут процедура, как у 1
		if (buttonID == 10) {
			net.mcreator.warrobots.procedures.WorkbenchguiprevmodelProcedure.execute(world, x, y, z);
			return;
		}

		// Any id that no branch matches, such as 12 or -1, falls through and does nothing.
		if (buttonID == 11) {
			net.mcreator.warrobots.procedures.Workbenchgui9Procedure.execute(world, x, y, z);
			return;
		}
	}
}
