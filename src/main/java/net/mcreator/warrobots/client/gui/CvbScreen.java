/*
 * Shows the container screen for a CvbMenu: a fixed-size panel with two layered background
 * textures, three translated labels and two buttons. The constructor copies the menu's level,
 * coordinates and player, and sets the panel size that m_7286_ reads when drawing the background.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.world.inventory.CvbMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class CvbScreen extends AbstractContainerScreen<CvbMenu> {
	private final static HashMap<String, Object> guistate = CvbMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_idle;
	Button button_work;

	public CvbScreen(CvbMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 328 by 198 size is also the drawn extent of the main texture in m_7286_.
		this.f_97726_ = 328;
		this.f_97727_ = 198;
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/cvb.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		// The super call draws the panel through m_7286_ and the labels; tooltips are drawn after
		// it so they sit on top.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is switched on for both textures and off again afterwards, so later draws keep
		// the default state.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 340 by 220 overlay, shifted 5 left and 11 up, overhangs the 328 by 198 panel by 5 on
		// the left, 7 on the right, and 11 at top and bottom.
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/5679.png"), this.f_97735_ - 5, this.f_97736_ - 11, 0, 0, 340, 220, 340, 220);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Escape closes the container through the player and returns true so the key goes no
			// further.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel's corner, not the screen.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.cvb.label_stats"), 156, 21, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.cvb.label_render"), 41, 54, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.cvb.label_lvl"), 52, 34, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Buttons are placed from the panel's left edge at init, 46 wide at +6 and +56, leaving a
		// 4 pixel gap.
		button_idle = Button.m_253074_(Component.m_237115_("gui.warrobots.cvb.button_idle"), e -> {
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 170, 46, 20).m_253136_();
		// Each button is stored in the menu's shared guistate map under its key before being added
		// as a widget.
		guistate.put("button:button_idle", button_idle);
		this.m_142416_(button_idle);
		button_work = Button.m_253074_(Component.m_237115_("gui.warrobots.cvb.button_work"), e -> {
		}).m_252987_(this.f_97735_ + 56, this.f_97736_ + 170, 46, 20).m_253136_();
		guistate.put("button:button_work", button_work);
		this.m_142416_(button_work);
	}
}
