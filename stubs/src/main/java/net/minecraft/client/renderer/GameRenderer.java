// Stand-in for the host class net.minecraft.client.renderer.GameRenderer (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer;

public class GameRenderer {
	private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");

	public static ShaderInstance m_172811_() {
		return POSITION_COLOR;
	}
}
