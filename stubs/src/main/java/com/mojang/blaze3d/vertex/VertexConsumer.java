// Stand-in for the host class com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
	VertexConsumer m_5483_(double x, double y, double z);

	VertexConsumer m_6122_(int r, int g, int b, int a);

	VertexConsumer m_7421_(float u, float v);

	VertexConsumer m_7122_(int u, int v);

	VertexConsumer m_7120_(int u, int v);

	VertexConsumer m_5601_(float x, float y, float z);

	void m_5752_();

	default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0f));
		return m_5483_(v.x(), v.y(), v.z());
	}

	default VertexConsumer m_85950_(float r, float g, float b, float a) {
		return m_6122_((int) (r * 255.0f), (int) (g * 255.0f), (int) (b * 255.0f), (int) (a * 255.0f));
	}

	default VertexConsumer m_86008_(int overlay) {
		return m_7122_(overlay & 0xFFFF, overlay >> 16 & 0xFFFF);
	}

	default VertexConsumer m_85969_(int light) {
		return m_7120_(light & 0xFFFF, light >> 16 & 0xFFFF);
	}
}
