// Stand-in for the host class net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
