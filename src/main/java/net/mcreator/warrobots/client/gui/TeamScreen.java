/*
 * Sets up the team-selection screen: a 330 by 219 panel with one label and four image buttons.
 * Each button sends a TeamButtonMessage carrying its own index (blue 0, green 1, orange 2, violet
 * 3) and the menu's x, y, z to the server. It also runs the same handler on the client with the
 * local player. Buttons are built in init and also stored in the map shared with TeamMenu.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.TeamButtonMessage;
import net.mcreator.warrobots.world.inventory.TeamMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class TeamScreen extends AbstractContainerScreen<TeamMenu> {
	/**
	 * Static map shared with the menu class; each init stores its buttons under "button:" plus the
	 * field name, replacing the entries an earlier init wrote.
	 */
	private final static HashMap<String, Object> guistate = TeamMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_team_blue;
	ImageButton imagebutton_team_green;
	ImageButton imagebutton_team_orange;
	ImageButton imagebutton_team_violet;

	public TeamScreen(TeamMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size must be set before init, where the parent centres the panel from it to
		// get the left and top offsets the buttons use.
		this.f_97726_ = 330;
		this.f_97727_ = 219;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order matters: dimmed backdrop first, then the panel and widgets, then tooltips last
		// so they draw on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// No texture is drawn here; blend is switched on and off again, so only the shader colour
		// reset has any lasting effect.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes through the client player and returns true, so the parent's key handling
		// never sees it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, not the window.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.team.label_join_the_team"), 130, 142, -1250068, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The texture is 30 pixels tall against a 15-pixel button, with a y offset of 15, so it
		// holds the normal state on top and the hover state below; the other buttons follow the
		// same pattern.
		imagebutton_team_blue = new ImageButton(this.f_97735_ + 97, this.f_97736_ + 52, 133, 15, 0, 0, 15, new ResourceLocation("warrobots:textures/screens/atlas/imagebutton_team_blue.png"), 133, 30, e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new TeamButtonMessage(0, x, y, z));
			// The handler runs on both sides with the same index; the client call does not wait
			// for the server.
			TeamButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_team_blue", imagebutton_team_blue);
		this.m_142416_(imagebutton_team_blue);
		imagebutton_team_green = new ImageButton(this.f_97735_ + 91, this.f_97736_ + 76, 148, 14, 0, 0, 14, new ResourceLocation("warrobots:textures/screens/atlas/imagebutton_team_green.png"), 148, 28, e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new TeamButtonMessage(1, x, y, z));
			TeamButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_team_green", imagebutton_team_green);
		this.m_142416_(imagebutton_team_green);
		imagebutton_team_orange = new ImageButton(this.f_97735_ + 90, this.f_97736_ + 98, 157, 18, 0, 0, 18, new ResourceLocation("warrobots:textures/screens/atlas/imagebutton_team_orange.png"), 157, 36, e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new TeamButtonMessage(2, x, y, z));
			TeamButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_team_orange", imagebutton_team_orange);
		this.m_142416_(imagebutton_team_orange);
		imagebutton_team_violet = new ImageButton(this.f_97735_ + 93, this.f_97736_ + 120, 147, 15, 0, 0, 15, new ResourceLocation("warrobots:textures/screens/atlas/imagebutton_team_violet.png"), 147, 30, e -> {
			WarrobotsMod.PACKET_HANDLER.sendToServer(new TeamButtonMessage(3, x, y, z));
			TeamButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_team_violet", imagebutton_team_violet);
		this.m_142416_(imagebutton_team_violet);
	}
}
