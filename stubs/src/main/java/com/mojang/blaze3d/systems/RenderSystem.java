// Stand-in for the host class com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
	private static boolean blend;
	private static boolean depthTest = true;
	private static final float[] shaderColor = {1, 1, 1, 1};
	private static ShaderInstance shader;

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static void defaultBlendFunc() {
	}

	public static void enableDepthTest() {
		depthTest = true;
	}

	public static void disableDepthTest() {
		depthTest = false;
	}

	public static void applyModelViewMatrix() {
	}

	public static void setShader(Supplier<ShaderInstance> supplier) {
		shader = supplier.get();
	}

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
	}

	public static float[] getShaderColor() {
		return shaderColor.clone();
	}

	public static boolean isBlendEnabled() {
		return blend;
	}

	public static boolean isDepthTestEnabled() {
		return depthTest;
	}

	public static ShaderInstance getShader() {
		return shader;
	}
}
