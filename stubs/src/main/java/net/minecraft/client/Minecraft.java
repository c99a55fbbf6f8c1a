// Stand-in for the host class net.minecraft.client.Minecraft (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client;

import java.util.Random;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
	private static Minecraft instance;
	@Nullable
	public ClientLevel f_91073_;
	@Nullable
	public LocalPlayer f_91074_;
	@Nullable
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public final ParticleEngine f_91061_ = new ParticleEngine();
	/**
	 * Fixed 427 by 240 scaled size; Minecraft's window follows the real display and the GUI scale.
	 */
	private final Window window = new Window(427, 240);
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	private float partialTick;
	private final Random random = new Random();

	/**
	 * Creates the instance lazily on the first call, whereas Minecraft's instance exists from game
	 * start.
	 */
	public static Minecraft m_91087_() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public static void attach(MinecraftServer server, ServerPlayer serverPlayer) {
		Minecraft mc = m_91087_();
		if (mc.f_91080_ != null)
			mc.f_91080_.m_7861_();
		mc.f_91080_ = null;
		mc.f_91073_ = new ClientLevel(server.m_129783_());
		mc.f_91074_ = new LocalPlayer(mc, mc.f_91073_, serverPlayer);
		mc.f_91061_.m_107342_(mc.f_91073_);
		mc.renderBuffers.m_110104_().reset();
	}

	public Window m_91268_() {
		return window;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public BlockRenderDispatcher m_91289_() {
		return blockRenderer;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public BlockEntityRenderDispatcher m_167982_() {
		return blockEntityRenderDispatcher;
	}

	/**
	 * Always 0 here, since nothing sets partialTick; in Minecraft it is the current frame's
	 * partial tick.
	 */
	public float m_91296_() {
		return partialTick;
	}

	/**
	 * A null screen simply closes the current one; Minecraft would show a title screen when there
	 * is no level, or a death screen for a dead player.
	 */
	public void m_91152_(@Nullable Screen screen) {
		if (f_91080_ != null && f_91080_ != screen)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null) {
			if (f_91074_ != null) {
				f_91074_.syncFromServer();
				if (screen instanceof MenuAccess<?> access)
					f_91074_.f_36096_ = access.m_6262_();
			}
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
		}
	}

	public void tickClient() {
		if (f_91074_ != null)
			f_91074_.syncFromServer();
		if (f_91080_ != null)
			f_91080_.m_86600_();
		f_91061_.m_107388_();
	}

	public void receiveParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		if (f_91073_ == null)
			return;
		if (count == 0) {
			f_91073_.m_7106_(particle, x, y, z, speed * dx, speed * dy, speed * dz);
			return;
		}
		for (int i = 0; i < count; i++)
			f_91073_.m_7106_(particle, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, random.nextGaussian() * speed,
					random.nextGaussian() * speed, random.nextGaussian() * speed);
	}

	public GuiGraphics renderScreen() {
		return renderScreen(0, 0);
	}

	public GuiGraphics renderScreen(int mouseX, int mouseY) {
		renderBuffers.m_110104_().reset();
		GuiGraphics graphics = new GuiGraphics(renderBuffers.m_110104_());
		entityRenderDispatcher.f_114358_.setup(f_91074_);
		if (f_91080_ != null)
			f_91080_.m_88315_(graphics, mouseX, mouseY, partialTick);
		renderBuffers.m_110104_().m_109911_();
		return graphics;
	}

	public boolean clickButton(String text) {
		if (f_91080_ != null)
			for (Renderable r : f_91080_.renderables())
				if (r instanceof AbstractWidget w && w.f_93624_ && w.m_6035_().getString().equals(text))
					return click(w);
		return false;
	}

	public boolean clickButton(int index) {
		int i = 0;
		if (f_91080_ != null)
			for (Renderable r : f_91080_.renderables())
				if (r instanceof AbstractWidget w && w.f_93624_ && i++ == index)
					return click(w);
		return false;
	}

	private boolean click(AbstractWidget widget) {
		double x = widget.m_252754_() + widget.m_5711_() / 2.0;
		double y = widget.m_252907_() + widget.m_93694_() / 2.0;
		return f_91080_.m_6375_(x, y, 0);
	}
}
