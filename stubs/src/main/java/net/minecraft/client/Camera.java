// Stand-in for the host class net.minecraft.client.Camera (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Camera {
	private float xRot;
	private float yRot;

	public void setup(Entity entity) {
		if (entity != null) {
			this.xRot = entity.m_146909_();
			this.yRot = entity.m_146908_();
		}
	}

	public float m_90589_() {
		return xRot;
	}

	public float m_90590_() {
		return yRot;
	}
}
