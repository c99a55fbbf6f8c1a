// Stand-in for the host class net.minecraft.client.gui.screens.inventory.InventoryScreen (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryScreen {
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics graphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		graphics.entities.add(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())));
		PoseStack pose = graphics.m_280168_();
		pose.m_85836_();
		pose.m_85837_(x, y, 50.0);
		pose.m_85841_(scale, scale, -scale);
		Minecraft.m_91087_().m_91290_().m_114384_(entity, 0.0, 0.0, 0.0, 0.0f, 1.0f, pose, graphics.m_280091_(), LightTexture.m_109885_(15, 15));
		graphics.m_280091_().m_109911_();
		pose.m_85849_();
	}
}
