/*
 * Client-side screen for Lunagui2Menu that draws one image, four translated text lines and, when
 * the entity returned by EntitylunaproviderProcedure is living, that entity. It has one button,
 * which sends id 0 with the menu's x, y and z to the server and to
 * Lunagui2ButtonMessage.handleButtonAction locally. The menu's world and coordinates, copied in
 * the constructor, feed both the per-frame entity lookup and the button message.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.Lunagui2ButtonMessage;
import net.mcreator.warrobots.procedures.EntitylunaproviderProcedure;
import net.mcreator.warrobots.world.inventory.Lunagui2Menu;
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

public class Lunagui2Screen extends AbstractContainerScreen<Lunagui2Menu> {
	/**
	 * Shares the static map object held by Lunagui2Menu.guistate, so the button registered in
	 * m_7856_ is visible through the menu class too.
	 */
	private final static HashMap<String, Object> guistate = Lunagui2Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;

	/**
	 * Copies the menu's world, x, y, z and player before setting f_97726_ and f_97727_ to 176 and
	 * 166.
	 */
	public Lunagui2Screen(Lunagui2Menu container, Inventory inventory, Component text) {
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
		// The procedure is queried on every frame with the stored world and coordinates. A null
		// result or a non-living entity fails the instanceof test and nothing is drawn. Both angle
		// arguments are fixed at 0 rather than taken from mouseX or mouseY, so the pose does not
		// follow the cursor, and 85 is passed at (215, 194) from the offsets.
		if (EntitylunaproviderProcedure.execute(world, x, y, z) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 215, this.f_97736_ + 194, 85, (float) 0, (float) 0, _ent);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/screenshot_2222222.png"), this.f_97735_ + -103, this.f_97736_ + 29, 0, 0, 179, 103, 179, 103);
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_2.label_at_the_beginning_of_the_game_yo"), -101, -21, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_2.label_and_you_can_use_it_to_obtain_res"), -101, -3, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_2.label_you_can_also_craft_a_workbench"), -101, 17, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.lunagui_2.label_it_allows_you_to_create_droids"), -104, 139, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.warrobots.lunagui_2.button_empty"), e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new Lunagui2ButtonMessage(0, x, y, z));
			Lunagui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + -31, 30, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
