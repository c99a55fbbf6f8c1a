// Stand-in for the host class com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void applyModelViewMatrix() {
	}

	public static void setShader(Supplier<ShaderInstance> supplier) {
	}

	public static void setShaderColor(float r, float g, float b, float a) {
	}
}
