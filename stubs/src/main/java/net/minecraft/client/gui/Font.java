// Stand-in for the host class net.minecraft.client.gui.Font (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.gui;


public class Font {
	public static final int CHAR_WIDTH = 6;

	public int m_92895_(String text) {
		return text == null ? 0 : text.length() * CHAR_WIDTH;
	}
}
