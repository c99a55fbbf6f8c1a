/*
 * Client screen for the Rtyryrey menu: it copies world, position and player from its RtyryreyMenu,
 * draws no labels and lays out twelve buttons on a wide panel. The left column sits near x offset
 * 2 or 3, the centre column around 176 to 198, and the right column at 393. Ten buttons each send
 * a RtyryreyButtonMessage with their own id and the menu's x, y, z to the server, and also run
 * handleButtonAction on the client with the same arguments. button_1 and button_items have empty
 * handlers.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.RtyryreyButtonMessage;
import net.mcreator.warrobots.world.inventory.RtyryreyMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class RtyryreyScreen extends AbstractContainerScreen<RtyryreyMenu> {
	/**
	 * Static map shared with RtyryreyMenu.guistate, so each m_7856_ call replaces all twelve
	 * "button:" entries with the buttons of the newest screen instance.
	 */
	private final static HashMap<String, Object> guistate = RtyryreyMenu.guistate;
	private final Level world;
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

	public RtyryreyScreen(RtyryreyMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed values 426 and 239 are assigned in the constructor, ahead of m_7856_; the
		// right-column buttons at f_97735_ + 393 with width 30 end at offset 423.
		this.f_97726_ = 426;
		this.f_97727_ = 239;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// There is no entity drawing step here, only m_280273_, the inherited pass and m_280072_,
		// in that order.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Ends with the shader colour at opaque white and blending disabled, drawing nothing in
		// between.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is consumed before super.m_7933_ can see it: m_6915_ is called and true is
		// returned, while other keys go to super.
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
		// button_1 has an empty handler: pressing it sends no message and runs no action, and the
		// id sequence starts at 1 with button_2.
		button_1 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_1"), e -> {
		}).m_252987_(this.f_97735_ + 41, this.f_97736_ + 198, 30, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_2"), e -> {
			// Ids follow creation order, not names: button_2 sends 1 and button_6 sends 5, then
			// button_droids sends 6 and button_buildings 7, and button_7, button_8 and button_9
			// send 9, 10 and 11.
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(1, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 3, this.f_97736_ + 43, 30, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_3"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(2, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 81, 30, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_4"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(3, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 120, 30, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_5"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(4, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 393, this.f_97736_ + 43, 30, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_6"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(5, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 393, this.f_97736_ + 81, 30, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		// button_droids and button_buildings are wider, 56 and 72, than the 30-wide numbered
		// buttons.
		button_droids = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_droids"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(6, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 183, this.f_97736_ + 55, 56, 20).m_253136_();
		guistate.put("button:button_droids", button_droids);
		this.m_142416_(button_droids);
		button_buildings = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_buildings"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(7, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 176, this.f_97736_ + 89, 72, 20).m_253136_();
		guistate.put("button:button_buildings", button_buildings);
		this.m_142416_(button_buildings);
		// Empty handler like button_1, so id 8 is never sent from this screen; button_7 resumes
		// the sequence at 9.
		button_items = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_items"), e -> {
		}).m_252987_(this.f_97735_ + 188, this.f_97736_ + 120, 51, 20).m_253136_();
		guistate.put("button:button_items", button_items);
		this.m_142416_(button_items);
		// button_7 sits at x offset 302 and button_8 at 90, both on row 89 with button_buildings,
		// so creation order does not follow left-to-right placement.
		button_7 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_7"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(9, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 302, this.f_97736_ + 89, 30, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_8"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(10, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 90, this.f_97736_ + 89, 30, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		// button_9 is the only button on row 155, centred under button_items at x offset 198, and
		// sends the highest id, 11.
		button_9 = Button.m_253074_(Component.m_237115_("gui.warrobots.rtyryrey.button_9"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new RtyryreyButtonMessage(11, x, y, z));
			RtyryreyButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 198, this.f_97736_ + 155, 30, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
	}
}
