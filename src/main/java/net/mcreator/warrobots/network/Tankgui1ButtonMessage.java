/*
 * Sets a TankEntity's mode from a screen button press. The client encodes button id, target entity
 * id and a position as five ints. The server resolves the entity in the sender's level and maps
 * the button to a mode. At common setup, registerMessage hands the encoder, decoding constructor
 * and handler to WarrobotsMod.addNetworkMessage.
 */
package net.mcreator.warrobots.network;

import java.util.function.Supplier;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.entity.TankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Tankgui1ButtonMessage {
    public final int buttonID;
    /**
     * A value of -1 means no target, and the handler skips any negative id before it looks up an
     * entity.
     */
    public final int targetEntityId;
    public final int x, y, z;

    public Tankgui1ButtonMessage(int buttonID, int targetEntityId, int x, int y, int z) {
        this.buttonID = buttonID;
        this.targetEntityId = targetEntityId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Builds a message with no target. For example, Tankgui1ButtonMessage(2, 5, 6, 7) carries
     * target -1, so the server changes nothing.
     */
    public Tankgui1ButtonMessage(int buttonID, int x, int y, int z) {
        this(buttonID, -1, x, y, z);
    }

    /**
     * The field order must match buffer exactly, or every int after the first mismatch is read
     * into the wrong field.
     */
    public Tankgui1ButtonMessage(FriendlyByteBuf buf) {
        this.buttonID = buf.readInt();
        this.targetEntityId = buf.readInt();
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
    }

    public static void buffer(Tankgui1ButtonMessage message, FriendlyByteBuf buf) {
        buf.writeInt(message.buttonID);
        buf.writeInt(message.targetEntityId);
        buf.writeInt(message.x);
        buf.writeInt(message.y);
        buf.writeInt(message.z);
    }

    public static void handler(Tankgui1ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            if (sender.m_9236_() instanceof ServerLevel level) {
                // Guards the lookup so that messages from the four-int constructor have no effect.
                if (message.targetEntityId >= 0) {
                    if (level.m_6815_(message.targetEntityId) instanceof TankEntity tank) {
                        switch (message.buttonID) {
                            case 0 -> tank.setMode(TankEntity.MODE_IDLE);
                            case 1 -> tank.setMode(TankEntity.MODE_WORK);
                            case 2 -> tank.setMode(TankEntity.MODE_PATROL);
                            // Any id other than 0, 1 or 2 falls to MODE_FOLLOW, for example 7 or
                            // -3.
                            default -> tank.setMode(TankEntity.MODE_FOLLOW);
                        }
                    }
                }
            }
        });
        // Handled is set before the queued lambda runs, so the packet counts as handled even when
        // no tank is found.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        WarrobotsMod.addNetworkMessage(Tankgui1ButtonMessage.class, Tankgui1ButtonMessage::buffer,
                Tankgui1ButtonMessage::new, Tankgui1ButtonMessage::handler);
    }
}
