// Stand-in for the host class net.minecraft.client.renderer.LightTexture (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer;

public class LightTexture {
	public static int m_109885_(int blockLight, int skyLight) {
		return blockLight << 4 | skyLight << 20;
	}
}
