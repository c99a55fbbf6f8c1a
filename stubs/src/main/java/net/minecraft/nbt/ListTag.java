// Stand-in for the host class net.minecraft.nbt.ListTag (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type = 0;

	public byte getId() {
		return TAG_LIST;
	}

	public byte getElementType() {
		return type;
	}

	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : list)
			copy.add(t.m_6426_());
		return copy;
	}

	public CompoundTag m_128728_(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	private void check(Tag tag) {
		if (tag.getId() == 0)
			throw new UnsupportedOperationException("Invalid tag type");
		if (type != 0 && tag.getId() != type)
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
		type = tag.getId();
	}

	@Override
	public Tag get(int index) {
		return list.get(index);
	}

	@Override
	public Tag set(int index, Tag tag) {
		check(tag);
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		check(tag);
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		Tag t = list.remove(index);
		if (list.isEmpty())
			type = 0;
		return t;
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (Tag t : list)
			sb.append(sb.length() > 1 ? "," : "").append(t);
		return sb.append(']').toString();
	}
}
