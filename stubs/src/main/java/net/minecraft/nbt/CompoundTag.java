// Stand-in for the host class net.minecraft.nbt.CompoundTag (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public byte getId() {
		return TAG_COMPOUND;
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	public Tag m_128365_(String key, Tag value) {
		if (value == null)
			throw new NullPointerException("Invalid null NBT value with key " + key);
		return tags.put(key, value);
	}

	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public boolean m_128456_() {
		return tags.isEmpty();
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public void m_128344_(String key, byte value) {
		tags.put(key, new NumericTag(TAG_BYTE, value));
	}

	public void m_128405_(String key, int value) {
		tags.put(key, new NumericTag(TAG_INT, value));
	}

	public void m_128356_(String key, long value) {
		tags.put(key, new NumericTag(TAG_LONG, value));
	}

	public void m_128350_(String key, float value) {
		tags.put(key, new NumericTag(TAG_FLOAT, value));
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new NumericTag(TAG_DOUBLE, value));
	}

	public void m_128379_(String key, boolean value) {
		m_128344_(key, (byte) (value ? 1 : 0));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, new StringTag(value));
	}

	public void m_128362_(String key, UUID value) {
		long most = value.getMostSignificantBits(), least = value.getLeastSignificantBits();
		tags.put(key, new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
	}

	/**
	 * Narrowing uses Number's conversions, which truncate a float or double toward zero;
	 * Minecraft's float and double tags floor for int and byte reads, so -1.5 gives -1 here and -2
	 * there.
	 */
	private Number number(String key) {
		return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0;
	}

	public byte m_128445_(String key) {
		return number(key).byteValue();
	}

	public int m_128451_(String key) {
		return number(key).intValue();
	}

	public long m_128454_(String key) {
		return number(key).longValue();
	}

	public float m_128457_(String key) {
		return number(key).floatValue();
	}

	public double m_128459_(String key) {
		return number(key).doubleValue();
	}

	public boolean m_128471_(String key) {
		return m_128445_(key) != 0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag s ? s.getAsString() : "";
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag m_128437_(String key, int type) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type))
			return l;
		return new ListTag();
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof IntArrayTag a && a.getAsIntArray().length == 4;
	}

	public UUID m_128342_(String key) {
		if (!m_128403_(key))
			throw new IllegalArgumentException("Expected UUID-Tag to be of type int array with 4 elements, but found " + tags.get(key));
		int[] a = ((IntArrayTag) tags.get(key)).getAsIntArray();
		return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		// Keys print unquoted in insertion order; Minecraft's SNBT output sorts keys and quotes
		// any with characters outside its plain-key set.
		tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
		return sb.append('}').toString();
	}
}
