package net.mcreator.warrobots.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.world.inventory.BuilderGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class BuilderRightClickedOnEntityProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Player sourceentity) {
		if (world == null || entity == null || sourceentity == null) return;
		// run on server only and require player
		if (world.m_5776_()) return;
		// The screen can only be opened for a server-side player. Other sources, and client-side
		// calls, do nothing.
		if (!(sourceentity instanceof ServerPlayer serverPlayer)) return;

		// verify entity
		if (!(entity instanceof BuilderEntity builder)) return;
		if (!builder.m_6084_()) return;

		// simple distance check to avoid remote interaction
		double dx = serverPlayer.m_20185_() - builder.m_20185_();
		double dy = serverPlayer.m_20186_() - builder.m_20186_();
		double dz = serverPlayer.m_20189_() - builder.m_20189_();
		// The squared distances are compared, so the limit is 64 blocks (4096 squared).
		if ((dx * dx + dy * dy + dz * dz) > (64.0 * 64.0)) return;

		// prepare variables for provider and buf
		final BlockPos selfPos = builder.m_20183_();
		final int entityId = builder.m_19879_();

		// provider that creates FriendlyByteBuf (includes selfPos, unused byte and entity id)
		MenuProvider provider = new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("Builder");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				// This buffer and the one written for the client hold the same fields in the same
				// order: position, a zero byte, and then the entity id. Any change must be made to
				// both so each side's menu reads matching data.
				FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
				buf.m_130064_(selfPos);
				buf.writeByte(0);        // unused byte
				buf.m_130130_(entityId); // entity id
				return new BuilderGuiMenu(id, inventory, buf);
			}
		};

		// NetworkHooks will write the same data into the screen buffer for the client.
		NetworkHooks.openScreen(serverPlayer, provider, buf -> {
			buf.m_130064_(selfPos);
			buf.writeByte(0);
			buf.m_130130_(entityId);
		});
	}
}
