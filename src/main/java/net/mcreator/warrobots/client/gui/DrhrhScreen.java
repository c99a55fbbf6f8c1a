/*
 * Builds a fixed-size container screen for DrhrhMenu. It copies the menu's level, block position
 * and player once in the constructor, and it draws no background image and no labels. Its real
 * work is in m_7856_, which creates twelve buttons at offsets from f_97735_ and f_97736_,
 * registers each with m_142416_ and stores each in the static guistate map shared with DrhrhMenu.
 * Six buttons act on a click: each sends a DrhrhButtonMessage with its index and the copied x, y,
 * z to the server through PACKET_HANDLER, then calls DrhrhButtonMessage.handleButtonAction locally
 * with the same arguments. The other six have empty handlers.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.DrhrhButtonMessage;
import net.mcreator.warrobots.world.inventory.DrhrhMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class DrhrhScreen extends AbstractContainerScreen<DrhrhMenu> {
	/**
	 * This is the same map object as DrhrhMenu.guistate, and it is static, so its entries outlive
	 * this screen; each run of m_7856_ replaces the entries under the same "button:" keys with the
	 * new buttons.
	 */
	private final static HashMap<String, Object> guistate = DrhrhMenu.guistate;
	private final Level world;
	/**
	 * Copied once here and captured by every button handler, so all messages carry the position
	 * the menu held when this screen was built.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_droids;
	Button button_buildings;
	Button button_items;
	Button button_7;
	Button button_8;
	Button button_9;

	public DrhrhScreen(DrhrhMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 426 by 239 size leaves room for every button: the rightmost ends at 388 + 30 = 418
		// and the lowest at 198 + 20 = 218.
		this.f_97726_ = 426;
		this.f_97727_ = 239;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white and sets up blending, then disables blending at
		// once because nothing is drawn in between, so no background texture appears.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape calls m_6915_ on f_96541_.f_91074_ and returns true, so the superclass never sees
		// that key; every other key goes to super.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Empty and without a super call, so no text is drawn over the buttons.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// Every button below is positioned from f_97735_ and f_97736_ as they stand after this
		// call, so running this method again rebuilds and re-registers all twelve.
		super.m_7856_();
		// Empty handler: clicking button_1 sends nothing and changes nothing, and the same holds
		// for button_droids, button_buildings, button_items, button_8 and button_9.
		button_1 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_1"), e -> {
		}).m_252987_(this.f_97735_ + 41, this.f_97736_ + 198, 30, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_2"), e -> {
			if (true) {
				// Indices run one below the button number, so button_2 sends 1 and button_6 sends
				// 5; the server message and the local handleButtonAction call get identical
				// arguments.
				WarrobotsMod.PACKET_HANDLER.sendToServer(new DrhrhButtonMessage(1, x, y, z));
				DrhrhButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 3, this.f_97736_ + 43, 30, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_3"), e -> {
			if (true) {
				WarrobotsMod.PACKET_HANDLER.sendToServer(new DrhrhButtonMessage(2, x, y, z));
				DrhrhButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 81, 30, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_4"), e -> {
			if (true) {
				WarrobotsMod.PACKET_HANDLER.sendToServer(new DrhrhButtonMessage(3, x, y, z));
				DrhrhButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 120, 30, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_5"), e -> {
			if (true) {
				WarrobotsMod.PACKET_HANDLER.sendToServer(new DrhrhButtonMessage(4, x, y, z));
				DrhrhButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 388, this.f_97736_ + 44, 30, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_6"), e -> {
			if (true) {
				WarrobotsMod.PACKET_HANDLER.sendToServer(new DrhrhButtonMessage(5, x, y, z));
				DrhrhButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 388, this.f_97736_ + 84, 30, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		// The three wider buttons (56, 72 and 51 wide) sit near the middle of the 426-wide panel,
		// between the left column at x 2 to 3 and the right column at x 388.
		button_droids = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_droids"), e -> {
		}).m_252987_(this.f_97735_ + 183, this.f_97736_ + 55, 56, 20).m_253136_();
		guistate.put("button:button_droids", button_droids);
		this.m_142416_(button_droids);
		button_buildings = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_buildings"), e -> {
		}).m_252987_(this.f_97735_ + 176, this.f_97736_ + 89, 72, 20).m_253136_();
		guistate.put("button:button_buildings", button_buildings);
		this.m_142416_(button_buildings);
		button_items = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_items"), e -> {
		}).m_252987_(this.f_97735_ + 188, this.f_97736_ + 120, 51, 20).m_253136_();
		guistate.put("button:button_items", button_items);
		this.m_142416_(button_items);
		button_7 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_7"), e -> {
			if (true) {
				// button_7 sends 9, not 6; no button in this screen sends 0, 6, 7 or 8.
				WarrobotsMod.PACKET_HANDLER.sendToServer(new DrhrhButtonMessage(9, x, y, z));
				DrhrhButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 302, this.f_97736_ + 89, 30, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_8"), e -> {
		}).m_252987_(this.f_97735_ + 90, this.f_97736_ + 89, 30, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.warrobots.drhrh.button_9"), e -> {
		}).m_252987_(this.f_97735_ + 198, this.f_97736_ + 155, 30, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
	}
}
