/*
 * Client screen for the Lunagui menu: it copies world, position and player from its LunaguiMenu,
 * then draws three translatable labels and three buttons. It also draws a living entity found by
 * EntitylunaproviderProcedure at that position. Each button press sends a LunaguiButtonMessage
 * with its id (0, 1 or 2) and x, y, z to the server, and also runs handleButtonAction on the
 * client with the same arguments.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.LunaguiButtonMessage;
import net.mcreator.warrobots.procedures.EntitylunaproviderProcedure;
import net.mcreator.warrobots.world.inventory.LunaguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class LunaguiScreen extends AbstractContainerScreen<LunaguiMenu> {
	/**
	 * Static map shared with LunaguiMenu.guistate, so each m_7856_ call overwrites its three
	 * "button:" entries with the newest buttons.
	 */
	private final static HashMap<String, Object> guistate = LunaguiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_empty2;

	public LunaguiScreen(LunaguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The lookup runs on every frame. A null or non-LivingEntity result skips drawing;
		// otherwise the entity is drawn at f_97735_ + 197, f_97736_ + 196 with the fixed arguments
		// 100, 0, 0 rather than the mouse position.
		if (EntitylunaproviderProcedure.execute(world, x, y, z) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 197, this.f_97736_ + 196, 100, 0, 0, livingEntity);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Ends with the shader colour at opaque white (1, 1, 1, 1) and blending disabled; nothing
		// is drawn between the enable and disable calls.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is consumed here: m_6915_ is called and true is returned, so super.m_7933_ never
		// sees that key, while every other key falls through to super.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label rows at y 27, 56 and 81 follow the same order as the button y offsets 22, 50 and
		// 76 in m_7856_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui.label_where_to_begin"), -53, 27, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui.label_links"), -53, 56, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui.label_mechanics"), -52, 81, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_empty = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui.button_empty"), e -> {
			// The server message and the local handleButtonAction call must carry the same id,
			// here 0, or client and server would run different button actions.
			WarrobotsMod.PACKET_HANDLER.sendToServer(new LunaguiButtonMessage(0, x, y, z));
			LunaguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 29, this.f_97736_ + 22, 30, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui.button_empty1"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new LunaguiButtonMessage(1, x, y, z));
			LunaguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 17, this.f_97736_ + 50, 30, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui.button_empty2"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new LunaguiButtonMessage(2, x, y, z));
			LunaguiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 5, this.f_97736_ + 76, 30, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
	}
}
