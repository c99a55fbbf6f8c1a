/*
 * Shows the energy generator's screen: a spinning model of the ENERGYGENERATOR block, the
 * generation rate per minute, the stored energy, and one button that sends index 0. Each label
 * pass queries the block entity at the menu's x, y, z in the copied world twice. The rate comes
 * from a public getGenerationRatePerMinute method found by reflection, or else from 100 times one
 * plus the number of "modulecharge" items in slots 5 and 6. The energy comes from
 * EnergygeneratorTileEntity.getEnergy. Every failure in these lookups is swallowed, leaving the
 * defaults 100 and 0.
 */
package net.mcreator.warrobots.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.block.entity.EnergygeneratorTileEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.network.EnergygeneratorguiButtonMessage;
import net.mcreator.warrobots.world.inventory.EnergygeneratorguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public class EnergygeneratorguiScreen extends AbstractContainerScreen<EnergygeneratorguiMenu> {
	private final static HashMap<String, Object> guistate = EnergygeneratorguiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_generation;

	public EnergygeneratorguiScreen(EnergygeneratorguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 330;
		this.f_97727_ = 213;
	}

	private static final ResourceLocation texture = new ResourceLocation("warrobots:textures/screens/energygeneratorgui.png");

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
		guiGraphics.m_280163_(new ResourceLocation("warrobots:textures/screens/38.png"), this.f_97735_ - 7,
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

	private static final int STATS_TEXT_COLOR = 0xFF58C7FF;

	/**
	 * Draws the ENERGYGENERATOR default block state as a model scaled by 18, spun by an angle that
	 * grows with age and centred 30 pixels below the given point; for the call from m_280003_ with
	 * (53, 65), that centre is (53, 95).
	 */
	private void renderEnergyGeneratorOnBlackBackground(GuiGraphics guiGraphics, int centerX, int centerY) {
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
		// The angle needs mc.f_91073_, so when it is null nothing is drawn.
		if (mc.f_91073_ == null)
			return;
		BlockState blockState = WarrobotsModBlocks.ENERGYGENERATOR.get().m_49966_();
		final int SIZE = 1;
		final float SCALE = 18;
		final int Y_OFFSET = 30;
		final float ROT_SPEED = 0.4f;
		int half = 0;
		int cx = centerX;
		int cy = centerY + Y_OFFSET;
		int left = cx - half;
		int top = cy - half;
		int right = cx + half;
		int bottom = cy + half;
		guiGraphics.m_280509_(left, top, right, bottom, 0xFF000000);
		com.mojang.blaze3d.vertex.PoseStack poseStack = guiGraphics.m_280168_();
		// This push is paired with the pop in the finally block, which restores the pose even when
		// rendering fails.
		poseStack.m_85836_();
		poseStack.m_85837_(cx, cy, 1000.0);
		// At age 1000.5 the angle is 1000.5 × 0.4 = 400.2 degrees, so one full turn takes 900
		// units of age.
		float age = mc.f_91073_.m_46467_() + mc.m_91296_();
		float rotationDegrees = age * ROT_SPEED;
		// Pose operations compose right to left on the model's vertices, so the 180 degree turn
		// about f_252403_ applies to the block first, then the scale of 18, then the spin.
		poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(rotationDegrees));
		poseStack.m_85841_(SCALE, SCALE, SCALE);
		poseStack.m_252781_(com.mojang.math.Axis.f_252403_.m_252977_(180f));
		RenderSystem.applyModelViewMatrix();
		net.minecraft.client.renderer.MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
		int packedLight = net.minecraft.client.renderer.LightTexture.m_109885_(15, 15);
		BlockRenderDispatcher blockRenderer = mc.m_91289_();
		// Any Throwable from drawing the block or flushing the buffer is discarded, so a failed
		// model draw does not stop the labels that follow.
		try {
			blockRenderer.m_110912_(blockState, poseStack, bufferSource, packedLight,
					net.minecraft.client.renderer.texture.OverlayTexture.f_118083_);
			bufferSource.m_109911_();
		} catch (Throwable t) {
			// no-op
		} finally {
			poseStack.m_85849_();
			// Applied again after the pop, so later drawing uses the restored pose rather than the
			// rotated, scaled one.
			RenderSystem.applyModelViewMatrix();
		}
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		final int color = STATS_TEXT_COLOR;
		BlockState effectiveState = WarrobotsModBlocks.ENERGYBLOCK.get().m_49966_();
		// The model is drawn before any label text.
		renderEnergyGeneratorOnBlackBackground(guiGraphics, 53, 65);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energygeneratorgui.label_max_energy"), 159,
				15, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energygeneratorgui.label_generation_rate"),
				159, 32, -12829636, false);
		// compute dynamic generation rate from the TE (or from inserted charge module)
		int currentRate = 100; // baseline
		// The rate stays at the baseline 100 when world is null, when no block entity is found, or
		// when any lookup step throws.
		if (world != null) {
			try {
				net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(x, y, z);
				net.minecraft.world.level.block.entity.BlockEntity beRaw = world.m_7702_(pos);
				if (beRaw != null) {
					// prefer direct method if present
					try {
						// Finds only a public method with no parameters on the block entity's
						// runtime class. A Number result is truncated by intValue, so 150.9 gives
						// 150. A String result is parsed; a string that fails to parse, or any
						// other result type, leaves 100.
						java.lang.reflect.Method m = beRaw.getClass().getMethod("getGenerationRatePerMinute");
						Object r = m.invoke(beRaw);
						if (r instanceof Number) {
							currentRate = ((Number) r).intValue();
						} else if (r instanceof String) {
							try {
								currentRate = Integer.parseInt((String) r);
							} catch (NumberFormatException ignored) {
							}
						}
					} catch (NoSuchMethodException nsme) {
						// fallback: try to inspect inventory slots for module charge items
						try {
							// This fallback runs only when the method is absent; if the method
							// exists but throws, the outer catch keeps 100 and the module count is
							// skipped.
							double multiplier = 1.0;
							boolean usedStacksField = false;
							// try to access 'stacks' field
							try {
								// getDeclaredField searches only the runtime class itself, not its
								// superclasses, so a stacks field inherited from a parent class
								// ends in NoSuchFieldException and the capability route.
								java.lang.reflect.Field f = beRaw.getClass().getDeclaredField("stacks");
								f.setAccessible(true);
								Object val = f.get(beRaw);
								// A stacks field that is not a List also leaves usedStacksField
								// false and falls through to the capability route.
								if (val instanceof java.util.List<?>) {
									@SuppressWarnings("unchecked")
									java.util.List<net.minecraft.world.item.ItemStack> stacks = (java.util.List<net.minecraft.world.item.ItemStack>) val;
									// Only slots 5 and 6 are checked, and any index at or past the
									// list size is skipped, so a six-element list checks slot 5
									// alone.
									for (int slot = 5; slot <= 6; slot++) {
										if (slot < stacks.size()) {
											net.minecraft.world.item.ItemStack s = stacks.get(slot);
											if (!s.m_41619_()) {
												net.minecraft.resources.ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
												// Matches only the item's registry path, in any
												// namespace; one match gives a multiplier of 2.0 and
												// two give 3.0.
												if (key != null && "modulecharge".equals(key.m_135815_())) {
													// each charge module adds one to the multiplier
													multiplier += 1.0;
												}
											}
										}
									}
									// Set even when no module was found, so any readable list
									// stops the capability route from running.
									usedStacksField = true;
								}
							} catch (NoSuchFieldException ignored) {
							}
							if (!usedStacksField) {
								// try capability fallback
								var cap = beRaw.getCapability(ForgeCapabilities.ITEM_HANDLER);
								// Without an item handler, the multiplier stays 1.0 and the rate
								// stays 100.
								net.minecraftforge.items.IItemHandler handler = cap.orElse(null);
								if (handler != null) {
									for (int slot = 5; slot <= 6; slot++) {
										if (slot < handler.getSlots()) {
											net.minecraft.world.item.ItemStack s = handler.getStackInSlot(slot);
											if (!s.m_41619_()) {
												net.minecraft.resources.ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
												if (key != null && "modulecharge".equals(key.m_135815_())) {
													multiplier += 1.0;
												}
											}
										}
									}
								}
							}
							// cap max multiplier to 3 after two charge modules
							if (multiplier > 3.0)
								multiplier = 3.0;
							// At most two slots can add, so the multiplier is 1, 2 or 3 and the
							// rate is 100, 200 or 300.
							currentRate = (int) Math.round(100.0 * multiplier);
						} catch (Throwable ignored) {
						}
					}
				}
			} catch (Throwable ignored) {
			}
		}
		// Drawn as, for example, "200/min" to the right of the generation-rate label on row 32.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(Integer.toString(currentRate) + "/min"), 219, 32,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energygeneratorgui.label_energy"), 159,
				48, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energygeneratorgui.label_01"), 225, 16,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.warrobots.energygeneratorgui.label_energy"), 159,
				48, -12829636, false);
		// Read current energy from the generator tile
		int currentEnergy = 0;
		// A separate lookup from the rate; anything other than an EnergygeneratorTileEntity at the
		// position, or a thrown error, shows 0.
		if (world != null) {
			try {
				net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(x, y, z);
				net.minecraft.world.level.block.entity.BlockEntity raw = world.m_7702_(pos);
				if (raw instanceof EnergygeneratorTileEntity be) {
					currentEnergy = be.getEnergy();
				}
			} catch (Throwable ignored) {
			}
		}
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(Integer.toString(currentEnergy)), 205, 49, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_generation = Button.m_253074_(Component.m_237115_("gui.warrobots.energygeneratorgui.button_generation"), e -> {
			if (true) {
				// Sends index 0 with the copied position to the server and runs handleButtonAction
				// locally with the same arguments.
				WarrobotsMod.PACKET_HANDLER.sendToServer(new EnergygeneratorguiButtonMessage(0, x, y, z));
				EnergygeneratorguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 154, this.f_97736_ + 85, 77, 20).m_253136_();
		// Stored in the static map shared with EnergygeneratorguiMenu, replacing any earlier
		// button under this key.
		guistate.put("button:button_generation", button_generation);
		this.m_142416_(button_generation);
	}
}
