/*
 * Client screen for the lunaguilinks menu that shows a live preview of the entity the menu belongs
 * to. The menu's level and block position are copied in once at construction. Each frame the
 * screen asks EntitylunaproviderProcedure for an entity at that position and draws it, but only
 * when the result is a living entity. Escape closes the menu, and the default labels are turned
 * off.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.warrobots.procedures.EntitylunaproviderProcedure;
import net.mcreator.warrobots.world.inventory.LunaguilinksMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class LunaguilinksScreen extends AbstractContainerScreen<LunaguilinksMenu> {
	/**
	 * Copied from the menu so the entity lookup in the render method can run every frame without
	 * going back to the menu.
	 */
	private final Level world;
	private final int x, y, z;

	public LunaguilinksScreen(LunaguilinksMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The lookup runs again every frame. A null or non-living result draws no preview, because
		// instanceof fails on both.
		if (EntitylunaproviderProcedure.execute(world, x, y, z) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 197, this.f_97736_ + 196, 100, 0, 0, livingEntity);
		// Tooltips are drawn last so they sit above the entity preview.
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
			// Escape closes the container through the local player and consumes the key; other
			// keys fall through to the default handling.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}
}
