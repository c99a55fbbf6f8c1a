// Stand-in for the host class net.minecraftforge.items.wrapper.SidedInvWrapper (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SidedInvWrapper extends InvWrapper {
	protected final WorldlyContainer sided;
	@Nullable
	protected final Direction side;

	public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
		super(inv);
		this.sided = inv;
		this.side = side;
	}

	@SuppressWarnings("unchecked")
	public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
		LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
		for (int i = 0; i < sides.length; i++) {
			Direction side = sides[i];
			ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
		}
		return ret;
	}

	@Override
	protected int slot(int i) {
		int[] slots = sided.m_7071_(side);
		return i >= 0 && i < slots.length ? slots[i] : -1;
	}

	@Override
	protected boolean canInsert(int slot, ItemStack stack) {
		return sided.m_7013_(slot, stack) && sided.m_7155_(slot, stack, side);
	}

	@Override
	protected boolean canExtract(int slot, ItemStack stack) {
		return sided.m_7157_(slot, stack, side);
	}

	@Override
	public int getSlots() {
		return sided.m_7071_(side).length;
	}
}
