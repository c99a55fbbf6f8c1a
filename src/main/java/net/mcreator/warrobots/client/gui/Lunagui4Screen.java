/*
 * Client-side screen for Lunagui4Menu with one 131 by 109 image, three translated text lines and
 * the living entity, if any, returned by EntitylunaproviderProcedure for the menu's world and
 * coordinates. Its two buttons send ids 0 and 1 with x, y and z to the server via
 * Lunagui4ButtonMessage and to that class's handleButtonAction on the client. The button layout
 * and flow match Lunagui3Screen, but the messages, menu type and guistate map used are those of
 * Lunagui4.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.Lunagui4ButtonMessage;
import net.mcreator.warrobots.procedures.EntitylunaproviderProcedure;
import net.mcreator.warrobots.world.inventory.Lunagui4Menu;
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

public class Lunagui4Screen extends AbstractContainerScreen<Lunagui4Menu> {
	/**
	 * Static reference to Lunagui4Menu.guistate, shared by every instance of this screen and by
	 * the menu class.
	 */
	private final static HashMap<String, Object> guistate = Lunagui4Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_empty1;

	/**
	 * Takes world, x, y, z and player from the menu, which supply the coordinates used for the
	 * entity lookup and both button messages. f_97726_ and f_97727_ are set to 176 and 166.
	 */
	public Lunagui4Screen(Lunagui4Menu container, Inventory inventory, Component text) {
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
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 222, this.f_97736_ + 193, 85, (float) 0, (float) 0, _ent);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/screenshot_1.png"), this.f_97735_ + 25, this.f_97736_ + 32, 0, 0, 131, 109, 131, 109);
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_4.label_to_generate_energy_you_need_t"), -31, -7, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_4.label_which_spawn_in_caves_in_large_an"), -30, 10, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_4.label_1_crystal_gives_100_energy_units"), 8, 148, -12998576, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui_4.button_empty"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Lunagui4ButtonMessage(0, x, y, z));
			Lunagui4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -102, this.f_97736_ + -19, 30, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		this.button_empty1 = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui_4.button_empty1"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Lunagui4ButtonMessage(1, x, y, z));
			Lunagui4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 240, this.f_97736_ + -19, 30, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}
}
