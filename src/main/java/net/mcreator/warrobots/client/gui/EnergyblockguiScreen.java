/*
 * Renders the energy block's container screen: two textures layered as background, four labels
 * built from gui.warrobots.energyblockgui keys, and the stored energy as text, with no buttons. On
 * each label pass it builds a BlockPos from f_97732_'s x, y and z and looks up the block entity
 * there in f_96541_.f_91073_. When that entity is an EnergyblockTileEntity, it shows the stored
 * energy against a fixed 2000.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.block.entity.EnergyblockTileEntity;
import net.mcreator.warrobots.world.inventory.EnergyblockguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class EnergyblockguiScreen extends AbstractContainerScreen<EnergyblockguiMenu> {
	private final static HashMap<String, Object> guistate = EnergyblockguiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public EnergyblockguiScreen(EnergyblockguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 330 by 213 size is also passed as the full texture size in m_7286_, so the main
		// image is drawn one-to-one at these dimensions.
		this.f_97726_ = 330;
		this.f_97727_ = 213;
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/energyblockgui.png");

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
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// The 340 by 220 image starts 7 pixels left of and 3 pixels above the origin and is drawn
		// after the first, so it covers it and overhangs by 3 on the right and 4 at the bottom
		// (330 + 7 = 337 against 340; 213 + 3 = 216 against 220).
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/386456.png"), this.f_97735_ - 7,
				this.f_97736_ - 3, 0, 0, 340, 220, 340, 220);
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energyblockgui.label_render"), 63, 70,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energyblockgui.label_max_energy"), 159,
				15, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energyblockgui.label_01"), 225, 16,
				-12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energyblockgui.label_energy"), 159, 31,
				-12829636, false);

		// Display current energy stored in the energy block tile
		BlockPos bePos = new BlockPos(this.f_97732_.x, this.f_97732_.y,
				this.f_97732_.z);
		// Shown when f_91073_ is null or the block entity at that position is not an
		// EnergyblockTileEntity; the 2000 maximum is a literal here, not read from the entity.
		String energyText = "-- / 2000";
		if (this.f_96541_.f_91073_ != null && this.f_96541_.f_91073_.m_7702_(bePos) instanceof EnergyblockTileEntity be) {
			// With 750 energy stored, the text becomes "750 / 2000".
			energyText = be.getEnergyStored() + " / 2000";
		}
		// Drawn at x 206, to the right of the energy label at x 159 on the same row 31.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(energyText), 206, 31, -12829636, false);
	}

	@Override
	public void m_7856_() {
		// Only the superclass setup runs; this screen adds no widgets.
		super.m_7856_();
	}
}
