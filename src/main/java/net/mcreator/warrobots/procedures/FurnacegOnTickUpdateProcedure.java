/*
 * Runs each tick for a multi-slot furnace block. While one particular fuel item sits in slot 12,
 * each of the five input slots (2 to 6) independently converts one item, every five calls, into
 * the output slot five places later (7 to 11). Items are reached through the block entity's
 * item-handler capability. Failing that, its "stacks" list is copied into a temporary handler and
 * copied back afterwards. Progress lives in the static COOK_TIMERS map, not in the block entity,
 * so it exists only in memory. Each tick ends by setting the block's "animation" property and a
 * smelting flag, plus particles while any input is cooking.
 */
package net.mcreator.warrobots.procedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class FurnacegOnTickUpdateProcedure {

    /**
     * One timer array per furnace, keyed by its level and the position's long form and kept across
     * ticks.
     */
    private static final Map<List<Object>, int[]> COOK_TIMERS = new ConcurrentHashMap<>();

    /**
     * Inputs are slots 2 to 6 inclusive, five in all, and input i writes to slot i + 5, so input 4
     * feeds output 9. OUTPUT_OFFSET also sizes the timer array. Any change here must keep that
     * array at least INPUT_END - INPUT_START + 1 entries long.
     */
    private static final int INPUT_START = 2;
    private static final int INPUT_END = 6;
    private static final int OUTPUT_OFFSET = 5;

    /**
     * A handler with fewer than 13 slots makes this read throw. The exception is caught and
     * treated as having no fuel.
     */
    private static final int FUEL_SLOT = 12;

    /**
     * Calls of progress an input needs before one item is converted.
     */
    private static final int SMELT_TICKS = 5;

    /**
     * Takes the furnace's block coordinates. It returns at once on the client, or when there is no
     * block entity or no reachable item storage.
     */
    public static void execute(LevelAccessor worldAcc, double x, double y, double z) {
        if (worldAcc == null) return;
        if (!(worldAcc instanceof Level level)) return;
        if (level.m_5776_()) return;

        BlockPos pos = BlockPos.m_274561_(x, y, z);
        // The level object is part of the key, so furnaces at the same coordinates in different
        // dimensions keep separate timers.
        List<Object> timerKey = List.of(level, pos.m_121878_());
        BlockEntity beRaw = level.m_7702_(pos);
        if (beRaw == null) return;

        IItemHandler handler = null;
        try {
            // The handler is requested with no side. Any exception counts as a missing capability,
            // so the reflective fallback still gets a chance.
            handler = beRaw.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                    .orElse(null);
        } catch (Throwable ignored) { }

        // Fallback: read the block entity's "stacks" field into a temporary handler, whose slots are
        // written back to the field after the inputs are worked
        List<ItemStack> fallbackStacks = null;
        if (handler == null) {
            try {
                Field f = beRaw.getClass().getDeclaredField("stacks");
                f.setAccessible(true);
                Object o = f.get(beRaw);
                if (o instanceof List<?>) {
                    @SuppressWarnings("unchecked")
                    List<ItemStack> list = (List<ItemStack>) o;
                    ItemStackHandler ish = new ItemStackHandler(list.size());
                    // Null entries become empty stacks and the others are copied, so the block
                    // entity's list changes only through the write-back near the end.
                    for (int i = 0; i < list.size(); i++) ish.setStackInSlot(i, list.get(i) == null ? ItemStack.f_41583_ : list.get(i).m_41777_());
                    handler = ish;
                    fallbackStacks = list;
                }
            } catch (Throwable ignored) { }
        }

        if (handler == null) return;

        ItemStack fuel = ItemStack.f_41583_;
        try { fuel = handler.getStackInSlot(FUEL_SLOT); } catch (Throwable ignored) { }
        // Without the accepted fuel item, this furnace's timers are dropped and the block is shown
        // as idle. Any partial progress then restarts from zero once fuel returns.
        if (fuel == null || fuel.m_41619_() || fuel.m_41720_() != Items.f_42448_) {
            COOK_TIMERS.remove(timerKey);
            applySmeltingState(level, pos, beRaw, false);
            return;
        }

        // Holds one counter per input slot, indexed by inputSlot - INPUT_START. The same array is
        // reused across ticks through the map and changed in place.
        int[] timers = COOK_TIMERS.computeIfAbsent(timerKey, k -> new int[OUTPUT_OFFSET]);
        boolean anyChange = false;

        for (int inputSlot = INPUT_START; inputSlot <= INPUT_END; inputSlot++) {
            int idx = inputSlot - INPUT_START;

            ItemStack inStack = ItemStack.f_41583_;
            try { inStack = handler.getStackInSlot(inputSlot); } catch (Throwable ignored) { }

            // An empty input loses its progress. anyChange makes the block entity get marked
            // changed and re-synced at the end.
            if (inStack == null || inStack.m_41619_()) {
                if (timers[idx] != 0) {
                    timers[idx] = 0;
                    anyChange = true;
                }
                continue;
            }

            ItemStack result = ItemStack.f_41583_;
            try {
                // The recipe match works on a one-slot container that holds a copy, so the real
                // input stack is never passed to the matcher.
                SimpleContainer inv = new SimpleContainer(1);
                inv.m_6836_(0, inStack.m_41777_());

                Optional<SmeltingRecipe> opt = level.m_7465_()
                        .m_44015_(RecipeType.f_44108_, inv, level);

                if (opt.isPresent()) {
                    SmeltingRecipe r = opt.get();
                    try {
                        // The result is copied so that later stack changes cannot alter the
                        // recipe's own result. If this call throws, the reflection below looks for
                        // a public getResultItem method, preferring a one-argument form over a
                        // no-argument one.
                        result = r.m_8043_(level.m_9598_()).m_41777_();
                    } catch (Throwable t) {
                        try {
                            Method found = null;
                            for (Method mm : r.getClass().getMethods()) {
                                if ("getResultItem".equals(mm.getName())) {
                                    if (mm.getParameterCount() == 1) { found = mm; break; }
                                    if (found == null && mm.getParameterCount() == 0) found = mm;
                                }
                            }
                            if (found != null) {
                                Object ret;
                                if (found.getParameterCount() == 1) {
                                    try {
                                        ret = found.invoke(r, level.m_9598_());
                                    } catch (Throwable inEx) {
                                        ret = (found.getParameterCount() == 0) ? found.invoke(r) : null;
                                    }
                                } else {
                                    ret = found.invoke(r);
                                }
                                if (ret instanceof ItemStack) result = ((ItemStack) ret).m_41777_();
                            }
                        } catch (Throwable ignored) { }
                    }
                }
            } catch (Throwable ignored) { }
            // With no smelting result, two conversions are chosen by registry path in any
            // namespace. Coal becomes warrobots:polyethylene, and any of the three small-crystal
            // spellings becomes warrobots:crystalls. A lookup that yields nothing usable leaves
            // the result empty.
            if (result == null || result.m_41619_()) {
                try {
                    ResourceLocation key = ForgeRegistries.ITEMS.getKey(inStack.m_41720_());
                    if (key != null) {
                        String path = key.m_135815_();
                        if ("coal".equals(path)) {
                            Item maybe = ForgeRegistries.ITEMS.getValue(new ResourceLocation("warrobots", "polyethylene"));
                            if (maybe != null) result = new ItemStack(maybe);
                        } else if ("crystallsmini".equals(path) || "crystalls_mini".equals(path) || "crystal_mini".equals(path)) {
                            Item maybe = ForgeRegistries.ITEMS.getValue(new ResourceLocation("warrobots", "crystalls"));
                            if (maybe != null) result = new ItemStack(maybe);
                        }
                    }
                } catch (Throwable ignored) { }
            }

            // An input with nothing to produce does not cook and loses its progress.
            if (result == null || result.m_41619_()) {
                if (timers[idx] != 0) {
                    timers[idx] = 0;
                    anyChange = true;
                }
                continue;
            }

            // For example, input slot 3 writes to slot 8.
            int outputSlot = inputSlot + OUTPUT_OFFSET;
            boolean canInsert = false;
            try {
                ItemStack outStack = handler.getStackInSlot(outputSlot);
                if (outStack == null || outStack.m_41619_()) {
                    canInsert = true;
                } else {
                    // An occupied output accepts the result only if the stacks match and the whole
                    // result fits under the max size. With a max of 64, a stack of 63 takes one
                    // more and a stack of 64 takes none.
                    if (ItemStack.m_150942_(outStack, result) && outStack.m_41613_() + result.m_41613_() <= outStack.m_41741_()) {
                        canInsert = true;
                    } else {
                        canInsert = false;
                    }
                }
            } catch (Throwable ignored) { canInsert = false; }

            // A full or mismatched output stalls this slot and resets its counter rather than
            // holding progress.
            if (!canInsert) {
                if (timers[idx] != 0) {
                    timers[idx] = 0;
                    anyChange = true;
                }
                continue;
            }

            // Trace: the counter goes 1, 2, 3, 4 over successive ticks. On the fifth it reaches
            // SMELT_TICKS, one item converts, and the counter returns to 0.
            timers[idx]++;
            if (timers[idx] >= SMELT_TICKS) {
                boolean extractedOk = false;
                try {
                    // Removes one input item through the handler. If that yields nothing and the
                    // handler is an ItemStackHandler, the next block shrinks the stack by one
                    // directly as a second attempt.
                    ItemStack extracted = handler.extractItem(inputSlot, 1, false);
                    if (extracted != null && !extracted.m_41619_()) {
                        extractedOk = true;
                    }
                } catch (Throwable ignored) { }

                try {
                    if (!extractedOk && handler instanceof ItemStackHandler) {
                        ItemStackHandler ish = (ItemStackHandler) handler;
                        ItemStack cur = ish.getStackInSlot(inputSlot);
                        if (cur != null && !cur.m_41619_()) {
                            cur.m_41774_(1);
                            ish.setStackInSlot(inputSlot, cur.m_41777_());
                            extractedOk = true;
                        }
                    }
                } catch (Throwable ignored) { }

                // If no input item was taken, no output is made, which keeps inputs consumed and
                // outputs produced in step.
                if (!extractedOk) {
                    timers[idx] = 0;
                    anyChange = true;
                    continue;
                }

                try {
                    // If the handler refuses part of the result, an ItemStackHandler gets it
                    // written in directly. Other handlers keep only what they accepted, and the
                    // input item is already spent.
                    ItemStack leftover = handler.insertItem(outputSlot, result.m_41777_(), false);
                    if (leftover != null && !leftover.m_41619_()) {
                        if (handler instanceof ItemStackHandler) {
                            ItemStackHandler ish = (ItemStackHandler) handler;
                            ItemStack cur = ish.getStackInSlot(outputSlot);
                            if (cur == null || cur.m_41619_()) ish.setStackInSlot(outputSlot, result.m_41777_());
                            else if (ItemStack.m_150942_(cur, result)) {
                                cur.m_41769_(result.m_41613_());
                                ish.setStackInSlot(outputSlot, cur);
                            }
                        }
                    }
                } catch (Throwable ignored) { }

                timers[idx] = 0;
                anyChange = true;
            } else {
                // A tick of progress without a conversion still counts as a change, so the block
                // entity is re-synced on every cooking tick.
                anyChange = true;
            }
        }

        // Copies each temporary slot back into the block entity's list. This is the only way
        // fallback changes reach that list.
        if (fallbackStacks != null) {
            try { for (int i = 0; i < fallbackStacks.size(); i++) fallbackStacks.set(i, handler.getStackInSlot(i)); } catch (Throwable ignored) { }
        }
        if (anyChange) {
            try { beRaw.m_6596_(); } catch (Throwable ignored) { }
            try { sendBlockUpdateSafe(level, pos); } catch (Throwable ignored) { }
        }
        // When every input is empty, the map entry is removed so idle furnaces do not stay in it.
        // The loop has already zeroed every counter by then, so the furnace reads as idle below.
        boolean hasAnyInput = false;
        for (int s = INPUT_START; s <= INPUT_END; s++) {
            ItemStack st = handler.getStackInSlot(s);
            if (st != null && !st.m_41619_()) { hasAnyInput = true; break; }
        }
        if (!hasAnyInput) COOK_TIMERS.remove(timerKey);
        boolean isSmelting = false;
        // Smelting means at least one input has partial progress. A slot that converted this tick
        // is back at 0 and does not count.
        for (int v : timers) if (v > 0) { isSmelting = true; break; }

        applySmeltingState(level, pos, beRaw, isSmelting);

        if (isSmelting) {
            spawnSmeltParticles(level, pos, level.m_8055_(pos));
        }
    }

    /**
     * Tries three ways in order and stops at the first that does not throw. First a public
     * setSmeltingActive(boolean) method, then a smeltingActive boolean field declared on the exact
     * runtime class, then a "smeltingActive" entry in the tag returned by a public getTileData
     * method.
     */
    private static void setSmeltingFlagSafely(BlockEntity be, boolean val) {
        try {
            Method m = be.getClass().getMethod("setSmeltingActive", boolean.class);
            m.invoke(be, val);
            return;
        } catch (Throwable ignored) { }
        try {
            Field f = be.getClass().getDeclaredField("smeltingActive");
            f.setAccessible(true);
            f.setBoolean(be, val);
            return;
        } catch (Throwable ignored) { }
        try {
            Method m2 = be.getClass().getMethod("getTileData");
            Object nbt = m2.invoke(be);
            if (nbt instanceof CompoundTag) {
                ((CompoundTag) nbt).m_128379_("smeltingActive", val);
            }
        } catch (Throwable ignored) { }
    }

    /**
     * Sends an update that uses the current state as both old and new state with flags 3,
     * re-syncing the block without changing it. It does nothing on the client.
     */
    private static void sendBlockUpdateSafe(Level level, BlockPos pos) {
        try {
            if (!level.m_5776_()) level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
        } catch (Throwable ignored) { }
    }

    /**
     * Sets the integer "animation" property to 1 while smelting and 0 when idle. This happens only
     * if the block has that property and its allowed values include the wanted one. Then it sets
     * the block entity's flag and sends an update; a failure in any step does not stop the later
     * ones.
     */
    private static void applySmeltingState(Level level, BlockPos pos, BlockEntity be, boolean val) {
        try {
            if (level != null) {
                BlockState bs = level.m_8055_(pos);
                Property<?> prop = bs.m_60734_().m_49965_().m_61081_("animation");
                if (prop instanceof IntegerProperty) {
                    IntegerProperty ip =
                            (IntegerProperty) prop;
                    int want = val ? 1 : 0;
                    if (ip.m_6908_().contains(want)) {
                        level.m_7731_(pos, bs.m_61124_(ip, want), 3);
                    }
                }
            }
        } catch (Throwable ignored) { }

        try {
            setSmeltingFlagSafely(be, val);
        } catch (Throwable ignored) { }

        try { sendBlockUpdateSafe(level, pos); } catch (Throwable ignored) { }
    }

    private static void spawnSmeltParticles(Level level, BlockPos pos, BlockState state) {
        // Particles are sent only through a server level; on any other level nothing is spawned.
        if (!(level instanceof ServerLevel)) return;
        ServerLevel server = (ServerLevel) level;

        // Facing stays north when the state has neither facing property.
        Direction facing = Direction.NORTH;
        try {
            if (state.m_61138_(BlockStateProperties.f_61374_)) {
                facing = state.m_61143_(BlockStateProperties.f_61374_);
            } else if (state.m_61138_(BlockStateProperties.f_61372_)) {
                facing = state.m_61143_(BlockStateProperties.f_61372_);
            }
        } catch (Throwable ignored) { }

        // The emitter point is given in model pixels, 16 to a block, so 9, 44 and 13 become
        // 0.5625, 2.75 and 0.8125 blocks.
        final double PX_X = 9;
        final double PX_Y = 44;
        final double PX_Z = 13;

        final double localX = PX_X / 16.0;
        final double localY = PX_Y / 16.0;
        final double localZ = PX_Z / 16.0;
        
        double rx = localX, rz = localZ;
        // The horizontal offset is turned to match the facing. Facing east gives rx = 0.8125 and
        // rz = 0.5625, so with the 0.5 centring the point sits 1.3125 blocks along x and 1.0625
        // along z from the block's corner.
        switch (facing) {
            case NORTH -> { rx = localX; rz = -localZ; }
            case SOUTH -> { rx = -localX; rz = localZ; }
            case WEST -> { rx = -localZ; rz = -localX; }
            case EAST -> { rx = localZ; rz = localX; }
            default -> { rx = localX; rz = -localZ; }
        }

        double worldX = pos.m_123341_() + 0.5 + rx;
        double worldY = pos.m_123342_() + 0.5 + localY;
        double worldZ = pos.m_123343_() + 0.5 + rz;
        RandomSource rnd = server.m_213780_();
        int bigCount = 6;
        // Six particles of the first type scatter up to 0.09 either way horizontally and up to
        // 0.25 upward. Four of the second type scatter up to 0.07 and 0.18, with a speed of 0.01.
        for (int i = 0; i < bigCount; i++) {
            double sx = worldX + (rnd.m_188500_() - 0.5) * 0.18;
            double sy = worldY + rnd.m_188500_() * 0.25;
            double sz = worldZ + (rnd.m_188500_() - 0.5) * 0.18;
            server.m_8767_(ParticleTypes.f_123755_, sx, sy, sz, 1, 0.0, 0.0, 0.0, 0.0);
        }
        int cozyCount = 4;
        for (int i = 0; i < cozyCount; i++) {
            double sx = worldX + (rnd.m_188500_() - 0.5) * 0.14;
            double sy = worldY + rnd.m_188500_() * 0.18;
            double sz = worldZ + (rnd.m_188500_() - 0.5) * 0.14;
            server.m_8767_(ParticleTypes.f_123777_, sx, sy, sz, 1, 0.0, 0.0, 0.0, 0.01);
        }
    }
}
