/*
 * Client-side screen for Lunagui3Menu that draws three 49 by 44 images in a column, seven
 * translated text lines and, when EntitylunaproviderProcedure returns a living entity for the
 * menu's world and coordinates, that entity. Two buttons send ids 0 and 1 with x, y and z to the
 * server through Lunagui3ButtonMessage and to its handleButtonAction on this side. Both buttons
 * are registered in the static guistate map shared with Lunagui3Menu.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.Lunagui3ButtonMessage;
import net.mcreator.warrobots.procedures.EntitylunaproviderProcedure;
import net.mcreator.warrobots.world.inventory.Lunagui3Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class Lunagui3Screen extends AbstractContainerScreen<Lunagui3Menu> {
	/**
	 * Same static map object as Lunagui3Menu.guistate. Entries written here persist after the
	 * screen closes because the map is static.
	 */
	private final static HashMap<String, Object> guistate = Lunagui3Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_empty1;

	/**
	 * World, coordinates and player come from the menu and stay fixed for this screen's lifetime.
	 * f_97726_ and f_97727_ are set to 176 and 166 after super.
	 */
	public Lunagui3Screen(Lunagui3Menu container, Inventory inventory, Component text) {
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
		if (EntitylunaproviderProcedure.execute(world, x, y, z) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 213, this.f_97736_ + 191, 85, (float) 0, (float) 0, _ent);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/chipscreen2.png"), this.f_97735_ + -73, this.f_97736_ + 18, 0, 0, 49, 44, 49, 44);
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/batteryscreen.png"), this.f_97735_ + -73, this.f_97736_ + 77, 0, 0, 49, 44, 49, 44);
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/modelchargeupscreen.png"), this.f_97735_ + -73, this.f_97736_ + 136, 0, 0, 49, 44, 49, 44);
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_3.label_increases_the_characteristics_of"), -18, 35, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_3.label_chip"), -60, 4, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_3.label_battery"), -66, 65, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_3.label_charge_module"), -81, 124, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_3.label_adds_energy_to_droids"), -17, 94, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_3.label_increases_mining_speed"), -20, 139, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_3.label_max_charge_for_droids_and_struct"), -20, 154, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui_3.button_empty"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Lunagui3ButtonMessage(0, x, y, z));
			Lunagui3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -102, this.f_97736_ + -19, 30, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Sends id 1. Its guistate key "button:button_empty1" is distinct from the first button's
		// key, so registering it does not overwrite that entry.
		this.button_empty1 = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui_3.button_empty1"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Lunagui3ButtonMessage(1, x, y, z));
			Lunagui3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 240, this.f_97736_ + -19, 30, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}
}
