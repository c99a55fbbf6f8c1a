// Stand-in for the host class net.minecraft.nbt.NumericTag (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.nbt;

/**
 * Stands for every number tag; the real NumericTag is abstract, split into per-type subclasses.
 */
public final class NumericTag implements Tag {
	private final byte id;
	private final Number value;

	public NumericTag(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	public byte getId() {
		return id;
	}

	public Tag m_6426_() {
		return this;
	}

	public Number getAsNumber() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.id == id && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return switch (id) {
			case TAG_BYTE -> value + "b";
			case TAG_LONG -> value + "L";
			case TAG_FLOAT -> value + "f";
			case TAG_DOUBLE -> value + "d";
			default -> String.valueOf(value);
		};
	}
}
