/*
 * Builds the client-side screen for ErtetMenu: twelve buttons laid out relative to f_97735_ and
 * f_97736_, most of which report a numeric id plus the menu's x, y and z to the server through
 * WarrobotsMod.PACKET_HANDLER and also to ErtetButtonMessage.handleButtonAction on this side. The
 * world, coordinates and player are copied from the menu in the constructor and then captured by
 * the button lambdas. Each button is also stored in the static guistate map that this class shares
 * with ErtetMenu. Rendering draws no textures or labels of its own, and Escape is intercepted
 * before the superclass sees it.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.ErtetButtonMessage;
import net.mcreator.warrobots.world.inventory.ErtetMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class ErtetScreen extends AbstractContainerScreen<ErtetMenu> {
	/**
	 * Refers to the same static map as ErtetMenu.guistate, so every screen instance writes into
	 * one shared map that the menu class can also read.
	 */
	private final static HashMap<String, Object> guistate = ErtetMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu and captured by every button lambda, so every message from this
	 * screen carries the same coordinates.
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

	/**
	 * f_97726_ and f_97727_ are assigned after super(...) returns, so 426 and 239 are the values
	 * the rest of this class works with. For example, the right-hand column of buttons at 393 with
	 * width 30 ends at 423, just inside 426.
	 */
	public ErtetScreen(ErtetMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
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
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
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

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Sends id 0 to the server before passing the same id and coordinates to
		// handleButtonAction with this client's player, so that method also runs on this side. The
		// button is 30 by 20 at offset (41, 198).
		this.button_1 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_1"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(0, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 41, this.f_97736_ + 198, 30, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		// Buttons 2 to 4 form a left column at x 2 or 3 with y 43, 81 and 120. They send ids 1 to
		// 3.
		this.button_2 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_2"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(1, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 3, this.f_97736_ + 43, 30, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		this.button_3 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_3"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(2, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 81, 30, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		this.button_4 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_4"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(3, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 120, 30, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		// Buttons 5 and 6 mirror the left column on the right at x 393, with y 43 and 81, and send
		// ids 4 and 5.
		this.button_5 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_5"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(4, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 393, this.f_97736_ + 43, 30, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		this.button_6 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_6"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(5, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 393, this.f_97736_ + 81, 30, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		// The named buttons are wider than the 30-pixel numbered ones: droids 56, buildings 72 and
		// items 51.
		this.button_droids = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_droids"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(6, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 183, this.f_97736_ + 55, 56, 20).m_253136_();
		guistate.put("button:button_droids", button_droids);
		this.m_142416_(button_droids);
		this.button_buildings = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_buildings"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(7, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 176, this.f_97736_ + 89, 72, 20).m_253136_();
		guistate.put("button:button_buildings", button_buildings);
		this.m_142416_(button_buildings);
		this.button_items = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_items"), e -> {

		}).m_252987_(this.f_97735_ + 188, this.f_97736_ + 120, 51, 20).m_253136_();
		guistate.put("button:button_items", button_items);
		this.m_142416_(button_items);
		// The id is not the digit in the field name: button_7 sends 9, button_8 sends 10 and
		// button_9 sends 11. Any handler keyed by id must use those values.
		this.button_7 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_7"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(9, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 302, this.f_97736_ + 89, 30, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		// button_8 and button_7 share y 89 with button_buildings. Their centres, 90+15=105 and
		// 302+15=317, each lie 106 from 211, the centre of button_droids (183+28).
		this.button_8 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_8"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(10, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 90, this.f_97736_ + 89, 30, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		// Sends id 11 from offset (198, 155), the lowest button on this screen.
		this.button_9 = Button.m_253074_(Component.m_237115_("gui.warrobots.ertet.button_9"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new ErtetButtonMessage(11, x, y, z));
			ErtetButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 198, this.f_97736_ + 155, 30, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
	}
}
