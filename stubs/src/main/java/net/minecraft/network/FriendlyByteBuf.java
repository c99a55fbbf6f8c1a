// Stand-in for the host class net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.core.BlockPos;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	/**
	 * Writes three VarInts, and the reader expects them; Minecraft sends the position as one
	 * packed long.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		m_130130_(pos.m_123341_());
		m_130130_(pos.m_123342_());
		m_130130_(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		int x = m_130242_();
		int y = m_130242_();
		return new BlockPos(x, y, m_130242_());
	}

	public FriendlyByteBuf m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int m_130242_() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return value;
		}
		throw new RuntimeException("VarInt too big");
	}
}
