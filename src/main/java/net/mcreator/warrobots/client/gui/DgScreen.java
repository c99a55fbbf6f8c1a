/*
 * Shows a plain 176 by 166 container screen for DgMenu, with a single button over the dg.png
 * background and no text labels. The button sends a DgButtonMessage with code 0 and the menu's x,
 * y, z to the server, then at once calls DgButtonMessage.handleButtonAction with the same values
 * on the client, so the action runs on both sides. Escape is consumed to call m_6915_ on
 * f_96541_.f_91074_, and other keys go to super.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.DgButtonMessage;
import net.mcreator.warrobots.world.inventory.DgMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class DgScreen extends AbstractContainerScreen<DgMenu> {
	private final static HashMap<String, Object> guistate = DgMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_work;

	public DgScreen(DgMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/dg.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before super, so its output lies under the texture and widgets; m_280072_
		// runs last, on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture is declared at exactly the screen size, so it maps one to one onto the
		// screen.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Left empty, so super's label drawing never runs and no text appears over the texture.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_work = Button.m_253074_(Component.m_237115_("gui.warrobots.dg.button_work"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new DgButtonMessage(0, x, y, z));
			// Runs the same action locally with the menu's player right after the network send.
			DgButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 21, this.f_97736_ + 46, 46, 20).m_253136_();
		guistate.put("button:button_work", this.button_work);
		this.m_142416_(this.button_work);
	}
}
