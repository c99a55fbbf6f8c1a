/*
 * Sets the operating mode of a small tank entity from a screen button. The client sends the button
 * id, the tank's entity id and a position. The server looks the entity up by that id in the
 * sender's level and maps the button to a mode. At common setup, registerMessage passes the
 * encoder, decoding constructor and handler to WarrobotsMod.addNetworkMessage.
 */
package net.mcreator.warrobots.network;

import java.util.function.Supplier;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// Обработчик кнопок: ставит режим малому танку
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Smalltankgui1ButtonMessage {

    /**
     * The wire format is these five ints in this order, 20 bytes; the handler reads only buttonID
     * and targetEntityId.
     */
    private final int buttonID, targetEntityId, x, y, z;

    public Smalltankgui1ButtonMessage(FriendlyByteBuf buffer) {
        this.buttonID = buffer.readInt();
        this.targetEntityId = buffer.readInt();
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
    }

    /**
     * Use this form when no position matters; the coordinates are sent as zeros.
     */
    public Smalltankgui1ButtonMessage(int buttonID, int targetEntityId) {
        this.buttonID = buttonID;
        this.targetEntityId = targetEntityId;
        this.x = 0;
        this.y = 0;
        this.z = 0;
    }

    public Smalltankgui1ButtonMessage(int buttonID, int targetEntityId, int x, int y, int z) {
        this.buttonID = buttonID;
        this.targetEntityId = targetEntityId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void buffer(Smalltankgui1ButtonMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.buttonID);
        buffer.writeInt(message.targetEntityId);
        buffer.writeInt(message.x);
        buffer.writeInt(message.y);
        buffer.writeInt(message.z);
    }

    public static void handler(Smalltankgui1ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            // If the id does not resolve to a SmalltankEntity, for example because it names
            // another entity type, the packet is ignored without any message.
            if (sender.m_9236_() instanceof ServerLevel level) {
                if (level.m_6815_(message.targetEntityId) instanceof SmalltankEntity tank) {
                    // простой маппинг: кнопка N -> режим N+1, прочие -> 0
                    switch (message.buttonID) {
                        case 0 -> tank.setMode(SmalltankEntity.MODE_IDLE);
                        case 1 -> tank.setMode(SmalltankEntity.MODE_WORK);
                        case 2 -> tank.setMode(SmalltankEntity.MODE_PATROL);
                        // Button 3, or any negative or higher id, reaches MODE_FOLLOW through
                        // default.
                        default -> tank.setMode(SmalltankEntity.MODE_FOLLOW);
                    }
                }
            }
        });
        // The packet is marked handled at once; the mode change happens later on the server
        // thread.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        WarrobotsMod.addNetworkMessage(Smalltankgui1ButtonMessage.class, Smalltankgui1ButtonMessage::buffer,
                Smalltankgui1ButtonMessage::new, Smalltankgui1ButtonMessage::handler);
    }
}
