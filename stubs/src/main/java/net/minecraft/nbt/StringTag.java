// Stand-in for the host class net.minecraft.nbt.StringTag (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.nbt;

public final class StringTag implements Tag {
	private final String value;

	public StringTag(String value) {
		this.value = value;
	}

	public byte getId() {
		return TAG_STRING;
	}

	public Tag m_6426_() {
		return this;
	}

	public String getAsString() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringTag t && t.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		// Always double-quotes; Minecraft single-quotes text whose first quote is double.
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
