// Stand-in for the host class net.minecraft.client.renderer.RenderType (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	// Vertex elements of a format, one bit each: position, colour, uv, overlay, light, normal.
	static final int POSITION_COLOR = 0b11, NEW_ENTITY = 0b111111;
	private static final RenderType GUI = new RenderType("gui", null, POSITION_COLOR);
	private final String name;
	private final ResourceLocation texture;
	/**
	 * Held as the bit mask above, where Minecraft keeps a VertexFormat with ordered, typed
	 * elements.
	 */
	final int format;

	protected RenderType(String name, ResourceLocation texture, int format) {
		this.name = name;
		this.texture = texture;
		this.format = format;
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture, NEW_ENTITY);
	}

	public static RenderType m_110458_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture, NEW_ENTITY);
	}

	public static RenderType m_110446_(ResourceLocation texture) {
		return new RenderType("entity_cutout", texture, NEW_ENTITY);
	}

	public static RenderType m_285907_() {
		return GUI;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RenderType r && r.name.equals(name) && Objects.equals(r.texture, texture);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, texture);
	}

	@Override
	public String toString() {
		return texture == null ? name : name + "[" + texture + "]";
	}
}
