// Stand-in for the host class net.minecraft.client.renderer.ShaderInstance (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer;

public class ShaderInstance {
	public ShaderInstance(String name) {
	}
}
