// Stand-in for the host class net.minecraftforge.launch.Actions (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.launch;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Actions {
	public static InteractionResult useItemOn(ServerPlayer player, BlockPos pos, Direction face) {
		Level level = player.m_9236_();
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
		InteractionResult result = level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, hit);
		if (result.m_19077_())
			return result;
		ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
		if (stack.m_41619_())
			return InteractionResult.PASS;
		return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
	}

	public static InteractionResult interact(ServerPlayer player, Entity entity) {
		InteractionResult result = entity.m_6096_(player, InteractionHand.MAIN_HAND);
		ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
		if (result.m_19077_() || stack.m_41619_() || !(entity instanceof LivingEntity living))
			return result;
		return stack.m_41647_(player, living, InteractionHand.MAIN_HAND);
	}

	public static void pressKey(KeyMapping key) {
		key.m_7249_(true);
		Launcher.current().clientTick();
		key.m_7249_(false);
	}

	public static boolean clickButton(String text) {
		return Minecraft.m_91087_().clickButton(text);
	}

	public static boolean clickButton(int index) {
		return Minecraft.m_91087_().clickButton(index);
	}

	public static List<String> render() {
		return Minecraft.m_91087_().renderScreen().strings;
	}
}
