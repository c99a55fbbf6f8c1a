// Stand-in for the host class net.minecraft.nbt.IntArrayTag (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.nbt;

import java.util.Arrays;

public final class IntArrayTag implements Tag {
	private final int[] value;

	public IntArrayTag(int[] value) {
		this.value = value;
	}

	public byte getId() {
		return TAG_INT_ARRAY;
	}

	public Tag m_6426_() {
		return new IntArrayTag(value.clone());
	}

	public int[] getAsIntArray() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntArrayTag t && Arrays.equals(t.value, value);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(value);
	}

	@Override
	public String toString() {
		return "[I;" + Arrays.toString(value).replaceAll("[\\[\\] ]", "") + "]";
	}
}
