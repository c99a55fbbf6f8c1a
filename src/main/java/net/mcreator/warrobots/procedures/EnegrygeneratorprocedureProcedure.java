/*
 * Turns crystals in a generator's item slots into pending energy, on the server only. It takes the
 * block entity's item handler, drains every crystal stack in slots 0 to 4, adds 100 energy per
 * crystal, then marks the generator active and dirty and sends a block update.
 */
package net.mcreator.warrobots.procedures;

import java.lang.reflect.Field;

import net.mcreator.warrobots.block.entity.EnergygeneratorTileEntity;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class EnegrygeneratorprocedureProcedure {
	public static void execute(Level world, int x, int y, int z, Entity entity) {
		if (world == null || entity == null) return;
		if (world.m_5776_()) return;

		BlockPos pos = new BlockPos(x, y, z);
		BlockEntity tile = world.m_7702_(pos);
		if (!(tile instanceof EnergygeneratorTileEntity be)) return;

		// работаем с capability из сущности генератора
		LazyOptional<IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
		// A generator without an item handler does nothing here: no crystals are taken and no
		// energy is added.
		cap.ifPresent(handler -> {
			final int LAST_SLOT = 4;
			int totalCount = 0;

			// 1) посчитать сколько CRYSTALLS находится в слотах и извлечь их
			for (int i = 0; i <= LAST_SLOT && i < handler.getSlots(); i++) {
				// The copy keeps the count readable after extractItem empties the real slot.
				ItemStack stack = handler.getStackInSlot(i).m_41777_(); // copy
				if (!stack.m_41619_() && stack.m_41720_() == WarrobotsModItems.CRYSTALLS.get()) {
					int cnt = stack.m_41613_();
					handler.extractItem(i, cnt, false);
					totalCount += cnt;
				}
			}

			if (totalCount > 0) {
				// For example, 3 crystals in one slot and 2 in another give 500 energy.
				int fuel = totalCount * 100;
				try {
					// начислим в pendingEnergy
					be.setPendingEnergy(be.getPendingEnergy() + fuel);
				} catch (Throwable t) {
					try {
						// fallback: трогать поле напрямую через reflection
						Field f = be.getClass().getDeclaredField("pendingEnergy");
						f.setAccessible(true);
						int cur = f.getInt(be);
						f.setInt(be, Math.max(0, cur + fuel));
					} catch (Throwable ignored) {}
				}

				// поставить активность
				be.setActive(true);
				be.m_6596_(); // помечаем грязным

				if (!world.m_5776_()) {
					BlockState state = world.m_8055_(pos);
					world.m_7260_(pos, state, state, 3);
				}
			}
		});
	}
}
