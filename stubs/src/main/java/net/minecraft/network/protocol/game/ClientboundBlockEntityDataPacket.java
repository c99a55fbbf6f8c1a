// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
	private final BlockPos pos;
	private final CompoundTag tag;

	private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
		this.pos = pos;
		this.tag = tag;
	}

	/**
	 * Keeps no block entity type, which Minecraft's packet carries with the position and tag.
	 */
	public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
		return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.m_5995_());
	}

	@Override
	public String toString() {
		return "block entity data " + pos + " " + tag;
	}
}
