// Stand-in for the host class net.minecraft.client.gui.GuiGraphics (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
	public final List<String> strings = new ArrayList<>();
	public final List<String> textures = new ArrayList<>();
	public final List<String> items = new ArrayList<>();
	public final List<String> fills = new ArrayList<>();
	public final List<String> entities = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	private final MultiBufferSource.BufferSource bufferSource;

	public GuiGraphics(MultiBufferSource.BufferSource bufferSource) {
		this.bufferSource = bufferSource;
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public MultiBufferSource.BufferSource m_280091_() {
		return bufferSource;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		textures.add(texture.toString());
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		fills.add(x1 + "," + y1 + "," + x2 + "," + y2 + " #" + Integer.toHexString(color));
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean shadow) {
		if (text == null)
			return 0;
		strings.add(text);
		return x + font.m_92895_(text) + (shadow ? 1 : 0);
	}

	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		String s = text.getString();
		m_280056_(font, s, centerX - font.m_92895_(s) / 2, y, color, true);
	}

	public void m_280480_(ItemStack stack, int x, int y) {
		if (stack.m_41619_())
			return;
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		items.add(id + " x" + stack.m_41613_());
		ModelManager.Model model = ModelManager.item(id);
		if (model.missing() != null)
			bufferSource.log.add("item " + id + " missing " + model.missing());
		BlockEntityWithoutLevelRenderer custom = model.isCustomRenderer() ? IClientItemExtensions.of(stack).getCustomRenderer() : null;
		if (custom != null) {
			pose.m_85836_();
			pose.m_85837_(x + 8, y + 8, 150);
			pose.m_85841_(16, -16, 16);
			custom.m_108829_(stack, ItemDisplayContext.GUI, pose, bufferSource, 0xF000F0, OverlayTexture.f_118083_);
			bufferSource.m_109911_();
			pose.m_85849_();
		}
	}

	public void m_280370_(Font font, ItemStack stack, int x, int y) {
		m_280302_(font, stack, x, y, null);
	}

	public void m_280302_(Font font, ItemStack stack, int x, int y, @Nullable String text) {
		if (stack.m_41619_())
			return;
		if (stack.m_41613_() != 1 || text != null) {
			String s = text == null ? String.valueOf(stack.m_41613_()) : text;
			m_280056_(font, s, x + 19 - 2 - font.m_92895_(s), y + 6 + 3, 0xFFFFFF, true);
		}
	}
}
