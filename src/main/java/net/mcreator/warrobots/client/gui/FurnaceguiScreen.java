/*
 * Client screen for the furnacegui menu, showing a fixed 176 by 166 panel texture behind the
 * menu's slots. Each frame it draws the backdrop first, then runs the superclass pass, which calls
 * the background hook below and draws the slots, and then draws tooltips on top. Escape closes the
 * menu, and the default title and inventory labels are turned off.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.warrobots.world.inventory.FurnaceguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

public class FurnaceguiScreen extends AbstractContainerScreen<FurnaceguiMenu> {
	public FurnaceguiScreen(FurnaceguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The panel size set here is used both for centring the screen and as the blit size in the
		// background hook below.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/furnacegui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Passing the panel size as both the drawn size and the texture size maps the whole image
		// onto the panel, so a PNG of any size is stretched to fill it.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container through the local player and returns true so no other
		// handler sees the key; every other key goes to the default handling.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Left empty so that no title or inventory text is drawn over the texture.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}
}
