// Stand-in for the host class net.minecraft.client.model.geom.builders.CubeListBuilder (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
	final List<float[]> cubes = new ArrayList<>();
	private int xTexOffs;
	private int yTexOffs;
	private boolean mirror;

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int x, int y) {
		this.xTexOffs = x;
		this.yTexOffs = y;
		return this;
	}

	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
		// Applies the deformation now; the real builder keeps it until the cube is baked.
		cubes.add(new float[] {x - grow.growX, y - grow.growY, z - grow.growZ, width + 2 * grow.growX, height + 2 * grow.growY, depth + 2 * grow.growZ, xTexOffs, yTexOffs, mirror ? 1 : 0});
		return this;
	}
}
