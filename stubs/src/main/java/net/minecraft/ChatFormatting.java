// Stand-in for the host class net.minecraft.ChatFormatting (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft;

public enum ChatFormatting {
	GOLD('6'), BLUE('9'), GREEN('a'), LIGHT_PURPLE('d');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
