// Stand-in for the host class net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private final List<Component> siblings = new ArrayList<>();
	private final List<ChatFormatting> style = new ArrayList<>();

	MutableComponent(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		style.add(format);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(literal != null ? literal : Language.getInstance().getOrDefault(key));
		for (Component s : siblings)
			sb.append(s.getString());
		return sb.toString();
	}

	@Override
	public String toString() {
		// Gives the plain text; Minecraft's toString prints a debug form listing contents,
		// siblings and style.
		return getString();
	}
}
