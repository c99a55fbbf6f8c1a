// Stand-in for the host class net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		public final List<String> log = new ArrayList<>();
		public final Map<RenderType, Integer> pending = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			log.add("buffer " + type);
			pending.putIfAbsent(type, 0);
			return new Recorder(this, type);
		}

		/**
		 * Only logs the vertex count of each pending render type, in first-use order, where
		 * Minecraft uploads and draws each pending buffer.
		 */
		public void m_109911_() {
			for (Map.Entry<RenderType, Integer> e : pending.entrySet()) {
				log.add("draw " + e.getKey() + " vertices=" + e.getValue());
			}
			pending.clear();
		}

		public void reset() {
			log.clear();
			pending.clear();
		}
	}

	class Recorder implements VertexConsumer {
		private final BufferSource source;
		private final RenderType type;
		private int filled;

		Recorder(BufferSource source, RenderType type) {
			this.source = source;
			this.type = type;
		}

		/**
		 * Non-finite coordinates throw here, while Minecraft's buffer writes them without a check.
		 */
		public VertexConsumer m_5483_(double x, double y, double z) {
			if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z))
				throw new IllegalArgumentException("Vertex position is not finite: " + x + ", " + y + ", " + z);
			filled |= 1;
			return this;
		}

		public VertexConsumer m_6122_(int r, int g, int b, int a) {
			filled |= 2;
			return this;
		}

		public VertexConsumer m_7421_(float u, float v) {
			filled |= 4;
			return this;
		}

		public VertexConsumer m_7122_(int u, int v) {
			filled |= 8;
			return this;
		}

		public VertexConsumer m_7120_(int u, int v) {
			filled |= 16;
			return this;
		}

		public VertexConsumer m_5601_(float x, float y, float z) {
			filled |= 32;
			return this;
		}

		public void m_5752_() {
			// As the host's buffer does, a vertex must fill every element of its render type's format.
			if ((filled & type.format) != type.format)
				throw new IllegalStateException("Not filled all elements of the vertex");
			filled = 0;
			source.pending.merge(type, 1, Integer::sum);
		}
	}
}
