/*
 * Turns a workbench button press into a crafting step. execute plays a sound and sets the clicked
 * block's integer "animation" property to 1. It then picks a recipe key, checks the player's main
 * inventory for ingredients and removes them, and hands over the result. When the player is on a
 * ServerLevel, the result and the animation reset go into two static per-level queues, DELIVERIES
 * and ANIM_RESETS. onServerTick drains each entry at the end of a server tick once the level's
 * m_46467_ value reaches its due tick. Without a ServerLevel the result is given at once and no
 * reset is queued; the queues are shared by every call and level, so entries outlive the call that
 * made them.
 */
package net.mcreator.warrobots.procedures;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge bus so the static onServerTick below receives server tick events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorkbenchbasestartProcedure {

    // ====== Delayed delivery infra ======
    private static final ConcurrentMap<ServerLevel, CopyOnWriteArrayList<Delivery>> DELIVERIES = new ConcurrentHashMap<>();

    /**
     * One pending hand-over. The player is held by UUID, not by reference, so the entry survives
     * the player logging out and is matched again by UUID in onServerTick. dueTick is absolute:
     * the level's m_46467_ value at scheduling time plus the delay.
     */
    private static class Delivery {
        final UUID playerUUID;
        final ItemStack stack;
        final long dueTick;
        Delivery(UUID playerUUID, ItemStack stack, long dueTick) {
            this.playerUUID = playerUUID; this.stack = stack; this.dueTick = dueTick;
        }
    }

    /**
     * Queues a stack for a player after delayTicks ticks of this level's clock; null arguments
     * and a stack that m_41619_ rejects queue nothing.
     */
    private static void scheduleDelivery(ServerLevel level, UUID playerUuid, ItemStack stack, long delayTicks) {
        if (level == null || playerUuid == null || stack == null || stack.m_41619_()) return;
        // Negative delays are clamped to 0, so such an entry is due at once and is handed over at
        // the end of the current tick; for example, m_46467_ = 1000 with delay 33 gives dueTick
        // 1033.
        long due = level.m_46467_() + Math.max(0, delayTicks);
        // The list for a level is created on first use; what is stored is the result of m_41777_
        // on the passed stack, not the passed object itself.
        DELIVERIES.computeIfAbsent(level, l -> new CopyOnWriteArrayList<>()).add(new Delivery(playerUuid, stack.m_41777_(), due));
    }

    // ====== Delayed animation reset infra ======
    private static final ConcurrentMap<ServerLevel, CopyOnWriteArrayList<AnimReset>> ANIM_RESETS = new ConcurrentHashMap<>();

    /**
     * Pending write of valueToSet into the "animation" integer property at pos once dueTick is
     * reached; the block is looked up again at that time, so it acts on whatever state is there
     * then.
     */
    private static class AnimReset {
        final BlockPos pos;
        final long dueTick;
        final int valueToSet;
        AnimReset(BlockPos pos, long dueTick, int valueToSet) {
            this.pos = pos; this.dueTick = dueTick; this.valueToSet = valueToSet;
        }
    }

    /**
     * Same clamping and per-level list creation as scheduleDelivery; valueToSet is not tested
     * here, and a value the property rejects only surfaces when the reset runs and is caught
     * there.
     */
    private static void scheduleAnimReset(ServerLevel level, BlockPos pos, long delayTicks, int valueToSet) {
        if (level == null || pos == null) return;
        long due = level.m_46467_() + Math.max(0, delayTicks);
        ANIM_RESETS.computeIfAbsent(level, l -> new CopyOnWriteArrayList<>()).add(new AnimReset(pos, due, valueToSet));
    }

    // Tick handler: processes both scheduled deliveries and block animation resets
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so each queue is drained once per server tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        // --- Deliveries processing ---
        if (!DELIVERIES.isEmpty()) {
            // ConcurrentHashMap iterators support remove, so empty level lists are dropped while
            // walking the map.
            Iterator<Map.Entry<ServerLevel, CopyOnWriteArrayList<Delivery>>> it = DELIVERIES.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<ServerLevel, CopyOnWriteArrayList<Delivery>> e = it.next();
                ServerLevel lvl = e.getKey();
                CopyOnWriteArrayList<Delivery> list = e.getValue();
                if (list == null || list.isEmpty()) { it.remove(); continue; }
                // Each level is compared against its own m_46467_ value, the same clock
                // scheduleDelivery used for that level.
                long now = lvl.m_46467_();
                // The CopyOnWriteArrayList iterator walks a snapshot and does not support remove,
                // so entries are taken out with list.remove(d) instead. Items scheduled for the
                // same tick are handed over in the order they were added, for example the three
                // cable items.
                Iterator<Delivery> li = list.iterator();
                while (li.hasNext()) {
                    Delivery d = li.next();
                    if (d.dueTick <= now) {
                        try {
                            // When no online player has this UUID, nothing is given and the entry
                            // stays, so the item is handed over once the player is back online.
                            ServerPlayer p = lvl.m_7654_().m_6846_().m_11259_(d.playerUUID);
                            if (p == null) continue;
                            ItemHandlerHelper.giveItemToPlayer(p, d.stack.m_41777_());
                        } catch (Throwable ignored) {}
                        // Reached after a successful hand-over or after any Throwable from it, so
                        // a failing delivery is dropped rather than retried every tick.
                        list.remove(d);
                    }
                }
                // A level whose last entry was delivered is removed from the map; a list still
                // holding entries for offline players stays.
                if (list.isEmpty()) it.remove();
            }
        }

        // --- Animation resets processing ---
        if (!ANIM_RESETS.isEmpty()) {
            Iterator<Map.Entry<ServerLevel, CopyOnWriteArrayList<AnimReset>>> it2 = ANIM_RESETS.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry<ServerLevel, CopyOnWriteArrayList<AnimReset>> e = it2.next();
                ServerLevel lvl = e.getKey();
                CopyOnWriteArrayList<AnimReset> list = e.getValue();
                if (list == null || list.isEmpty()) { it2.remove(); continue; }
                long now = lvl.m_46467_();
                Iterator<AnimReset> li = list.iterator();
                while (li.hasNext()) {
                    AnimReset ar = li.next();
                    if (ar.dueTick <= now) {
                        try {
                            BlockPos p = ar.pos;
                            BlockState bs = lvl.m_8055_(p);
                            // If the block now at pos has no integer "animation" property, nothing
                            // is written, but the entry is still removed below.
                            Property<?> prop = bs.m_60734_().m_49965_().m_61081_("animation");
                            if (prop instanceof IntegerProperty ip) {
                                try {
                                    // If m_61124_ throws because the property rejects valueToSet,
                                    // the inner catch prints the trace and the entry is still
                                    // removed.
                                    BlockState newState = bs.m_61124_(ip, ar.valueToSet);
                                    // Same m_7731_, m_7260_ and m_6596_ sequence that execute uses
                                    // when it first sets the value, so the reset is applied the
                                    // same way.
                                    lvl.m_7731_(p, newState, 3);
                                    lvl.m_7260_(p, bs, newState, 3);
                                    BlockEntity be = lvl.m_7702_(p);
                                    if (be != null) be.m_6596_();
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Throwable ignored) {}
                        // Removed whether the write succeeded, was skipped or threw, so each reset
                        // runs at most once.
                        list.remove(ar);
                    }
                }
                if (list.isEmpty()) it2.remove();
            }
        }
    }

    // ====== Main procedure ======
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity stops everything, including the sound and the animation change.
        if (entity == null) return;

        // Play the workbench button sound
        if (world instanceof Level level) {
            // m_5776_ picks the call: false plays through m_5594_ at the block position with a
            // null first argument, true through m_7785_ at the raw coordinates.
            if (!level.m_5776_()) {
                level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:button")),
                        SoundSource.NEUTRAL, 1.0F, 1.0F);
            } else {
                level.m_7785_(x, y, z,
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:button")),
                        SoundSource.NEUTRAL, 1.0F, 1.0F, false);
            }

            // Set animation property of the clicked block.
            try {
                // 1 is written only if the property's m_6908_ set contains it. A property with
                // values 0 to 3 accepts it; one limited to 0 does not, and the else branch prints
                // a message instead.
                int setAnim = 1;
                BlockPos pos = BlockPos.m_274561_(x, y, z);
                BlockState bs = world.m_8055_(pos);
                Property<?> prop = bs.m_60734_().m_49965_().m_61081_("animation");
                if (prop instanceof IntegerProperty ip && ip.m_6908_().contains(setAnim)) {
                    BlockState newState = bs.m_61124_(ip, setAnim);
                    world.m_7731_(pos, newState, 3);
                    // Only on a ServerLevel are neighbours updated via m_7260_, the block entity
                    // marked via m_6596_, and a reset to 0 queued 40 ticks later; in any other
                    // level the value stays at 1 after this step.
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_7260_(pos, bs, newState, 3);
                        BlockEntity be = serverLevel.m_7702_(pos);
                        if (be != null) be.m_6596_();
                        // schedule reset back to 0 after 40 ticks
                        scheduleAnimReset(serverLevel, pos, 40L, 0);
                    }
                } else {
                    System.out.println("[WORKBENCH-DBG] block at " + x + "," + y + "," + z + " has no integer property 'animation' or doesn't accept value " + setAnim);
                }
            } catch (Throwable ex) {
                // Any failure in the animation step is printed and does not stop the recipe logic
                // below.
                ex.printStackTrace();
            }

            // Only apply logic for Player entities
            if (entity instanceof Player player) {
                // resolve current texture key (string) from EtyMenu.guistate only
                String curKey = null;
                // curKey comes from the shared EtyMenu.guistate entry "workbench_texture_key" only
                // when that entry holds a String; any other value or an exception leaves it null.
                try {
                    Object maybe = null;
                    try { maybe = net.mcreator.warrobots.world.inventory.EtyMenu.guistate.get("workbench_texture_key"); } catch (Throwable ign) {}
                    if (maybe instanceof String) curKey = (String) maybe;
                } catch (Throwable ignored) {}

                // helper counts
                int polyethyleneCount = 0;
                // Each count sums m_41613_ over every main-inventory slot in f_35974_ whose item
                // matches; these totals gate each recipe below.
                for (ItemStack s : player.m_150109_().f_35974_) {
                    if (s == null) continue;
                    if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) polyethyleneCount += s.m_41613_();
                }

                int crystalCount = 0;
                for (ItemStack s : player.m_150109_().f_35974_) {
                    if (s == null) continue;
                    if (s.m_41720_() == WarrobotsModItems.CRYSTALLS.get()) crystalCount += s.m_41613_();
                }

                int ironBlockCount = 0;
                for (ItemStack s : player.m_150109_().f_35974_) {
                    if (s == null) continue;
                    if (s.m_41720_() == Blocks.f_50075_.m_5456_()) ironBlockCount += s.m_41613_();
                }

                // ServerLevel used for scheduling
                ServerLevel server = null;
                // server stays null unless the player is a ServerPlayer whose m_9236_ is a
                // ServerLevel; in every branch, that null chooses immediate giving over a queued
                // delivery.
                if (player instanceof ServerPlayer serverPlayer) {
                    server = serverPlayer.m_9236_() instanceof ServerLevel ? (ServerLevel) serverPlayer.m_9236_() : null;
                }

                // read the clicked block's registry name as a fallback key
                String blockKey = null;
                // The clicked block's registry id string is only used when curKey is null or
                // empty; any exception leaves blockKey null.
                try {
                    BlockPos posBlock = BlockPos.m_274561_(x,y,z);
                    if (world.m_8055_(posBlock) != null) {
                        net.minecraft.world.level.block.Block b = world.m_8055_(posBlock).m_60734_();
                        if (b != null) {
                            net.minecraft.resources.ResourceLocation rl = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(b);
                            if (rl != null) blockKey = rl.toString();
                        }
                    }
                } catch (Throwable ignored) {}

                // normalize
                String keyToCheck = "";
                // Keys are lowercased with Locale.ROOT so matching does not depend on the default
                // locale. If both sources are null or empty, keyToCheck stays empty, no contains
                // test below matches, and the no-recipe message is printed.
                if (curKey != null && !curKey.isEmpty()) keyToCheck = curKey.toLowerCase(java.util.Locale.ROOT);
                else if (blockKey != null && !blockKey.isEmpty()) keyToCheck = blockKey.toLowerCase(java.util.Locale.ROOT);

                // debug log
                System.out.println("[WORKBENCH-DBG] resolved keyToCheck=" + keyToCheck + " curKey=" + String.valueOf(curKey) + " blockKey=" + String.valueOf(blockKey) + " poly=" + polyethyleneCount + " crystals=" + crystalCount + " iron=" + ironBlockCount + " player=" + player.m_5446_().getString());






// Branches are tried in order and the first match returns. Order matters: "workbenchhbattery" also
// contains "battery", so it must be tested before the moduleitem/battery branch.
if (keyToCheck.contains("workbenchhenergygen")) {
    // energygen needs ironBlockCount 4, polyethyleneCount 25 and crystalCount 1; a shortfall only
    // prints a message, so nothing is taken.
    if (!(ironBlockCount >= 4 && polyethyleneCount >= 25 && crystalCount >= 1)) {
        System.out.println("[WORKBENCH-DBG] not enough resources for energygen");
        return;
    }
    // consume ingredients
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 4, player.f_36095_.m_39730_());
    // Polyethylene is removed slot by slot in index order. With stacks of 16 and 16, the first is
    // shrunk by 16 and replaced by ItemStack.f_41583_, leaving toRemove at 9; the second then
    // drops to 7 and the loop stops. The count check above ensures toRemove reaches 0.
    int toRemove = 25;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove);
            s.m_41774_(shrink);
            toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.CRYSTALLS.get(), 1, player.f_36095_.m_39730_());

    // deliver conditionally
    if (server != null) {
        ItemStack result = new ItemStack(WarrobotsModItems.ENERGYGENERATOR.get());
        result.m_41764_(1);
        // Queued 33 ticks ahead. The player gets it at the end of the server tick whose level
        // clock reaches the due tick, or later if offline by then.
        scheduleDelivery(server, player.m_20148_(), result, 33L);
    } else {
        // fallback: immediate
        ItemStack result = new ItemStack(WarrobotsModItems.ENERGYGENERATOR.get());
        result.m_41764_(1);
        ItemHandlerHelper.giveItemToPlayer(player, result);
    }
    // Printed on both paths, so on the queued path it comes 33 ticks before the actual hand-over.
    System.out.println("[WORKBENCH-DBG] Gave ENERGYGENERATOR to " + player.m_5446_().getString());
    return;
}


if (keyToCheck.contains("workbenchhfurnace")) {
    // furnace needs ironBlockCount 2, polyethyleneCount 25 and a positive m_18947_ result for
    // Items.f_42448_, which is checked directly rather than through a precounted total.
    if (!(ironBlockCount >= 2 && polyethyleneCount >= 25 && player.m_150109_().m_18947_(Items.f_42448_) > 0)) {
        System.out.println("[WORKBENCH-DBG] not enough resources for furnace");
        return;
    }
    // consume
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 2, player.f_36095_.m_39730_());
    int toRemove = 25;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove);
            s.m_41774_(shrink);
            toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == Items.f_42448_, 1, player.f_36095_.m_39730_());
    if (server != null) {
        ItemStack result = new ItemStack(WarrobotsModItems.FURNACEG.get());
        result.m_41764_(1);
        scheduleDelivery(server, player.m_20148_(), result, 33L);
    } else {
        ItemStack result = new ItemStack(WarrobotsModItems.FURNACEG.get());
        result.m_41764_(1);
        ItemHandlerHelper.giveItemToPlayer(player, result);
    }
    System.out.println("[WORKBENCH-DBG] Gave FURNACEG to " + player.m_5446_().getString());
    return;
}


// Tested before the moduleitem/battery branch, whose contains("battery") would otherwise turn this
// key into a BATTERY result.
if (keyToCheck.contains("workbenchhbattery")) {
    if (!(ironBlockCount >= 2 && polyethyleneCount >= 10 && crystalCount >= 1)) {
        System.out.println("[WORKBENCH-DBG] not enough resources for energyblock");
        return;
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 2, player.f_36095_.m_39730_());
    int toRemove = 10;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove);
            s.m_41774_(shrink); 
            toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.CRYSTALLS.get(), 1, player.f_36095_.m_39730_());
    if (server != null) {
        ItemStack result = new ItemStack(WarrobotsModItems.ENERGYBLOCK.get());
        result.m_41764_(1);
        scheduleDelivery(server, player.m_20148_(), result, 33L);
    } else {
        ItemStack result = new ItemStack(WarrobotsModItems.ENERGYBLOCK.get());
        result.m_41764_(1);
        ItemHandlerHelper.giveItemToPlayer(player, result);
    }
    System.out.println("[WORKBENCH-DBG] Gave ENERGYBLOCK to " + player.m_5446_().getString());
    return;
}


// container is the cheapest recipe: one of each of the two counted materials and no crystals.
if (keyToCheck.contains("workbenchhcontainer")) {
    if (!(ironBlockCount >= 1 && polyethyleneCount >= 1)) {
        System.out.println("[WORKBENCH-DBG] not enough resources for container");
        return;
    }
    // consume
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 1, player.f_36095_.m_39730_());
    int toRemove = 1;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove);
            s.m_41774_(shrink);
            toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    if (server != null) {
        ItemStack result = new ItemStack(WarrobotsModItems.CONTAINER.get());
        result.m_41764_(1);
        scheduleDelivery(server, player.m_20148_(), result, 33L);
    } else {
        ItemStack result = new ItemStack(WarrobotsModItems.CONTAINER.get());
        result.m_41764_(1);
        ItemHandlerHelper.giveItemToPlayer(player, result);
    }
    System.out.println("[WORKBENCH-DBG] Gave CONTAINER to " + player.m_5446_().getString());
    return;
}


// Any key containing "builder" or "hdroid" sets wantsBuilder; the longer alternatives also contain
// one of these, so they add no extra matches.
boolean wantsBuilder = false;
try {
    if (keyToCheck.contains("builder") || keyToCheck.contains("hdroid") || keyToCheck.contains("hdroidbuilder") || keyToCheck.contains("hdroid_builder"))
        wantsBuilder = true;
} catch (Throwable ignored) {}

if (wantsBuilder) {
    // builder needs 2, 18 and 3 of ironBlockCount, polyethyleneCount and crystalCount.
    if (!(ironBlockCount >= 2 && polyethyleneCount >= 18 && crystalCount >= 3)) {
        System.out.println("[WORKBENCH-DBG] not enough resources for builder");
        return;
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 2, player.f_36095_.m_39730_());
    int toRemove = 18;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove); s.m_41774_(shrink); toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.CRYSTALLS.get(), 3, player.f_36095_.m_39730_());
    if (server != null) {
        ItemStack result = new ItemStack(WarrobotsModItems.BUILDERSPAWNITEM.get());
        result.m_41764_(1);
        scheduleDelivery(server, player.m_20148_(), result, 33L);
    } else {
        ItemStack result = new ItemStack(WarrobotsModItems.BUILDERSPAWNITEM.get());
        result.m_41764_(1);
        ItemHandlerHelper.giveItemToPlayer(player, result);
    }

    // play sound for nearby players (server-side)
    if (server != null) {
        try {
            server.m_5594_(null, BlockPos.m_274561_(x, y, z),
                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:button")),
                    SoundSource.PLAYERS, 1.0F, 1.0F);
        } catch (Throwable ignored) {}
    }
    System.out.println("[WORKBENCH-DBG] Gave BUILDERSPAWNITEM to " + player.m_5446_().getString());
    return;
}


// This branch and the next compute titanCount on demand from TITAN stacks, since the shared counts
// above do not include it; a shortfall returns without a message.
if (keyToCheck.contains("defenderspawnitem") || keyToCheck.contains("workbench_defender") || keyToCheck.contains("workbenchhdefender")) {
    int titanCount = 0;
    for (ItemStack s : player.m_150109_().f_35974_) if (s != null && s.m_41720_() == WarrobotsModItems.TITAN.get()) titanCount += s.m_41613_();
    if (!(ironBlockCount >= 1 && polyethyleneCount >= 10 && titanCount >= 4)) return;
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 1, player.f_36095_.m_39730_());
    int toRemove = 10;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove); s.m_41774_(shrink); toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.TITAN.get(), 4, player.f_36095_.m_39730_());
    // ItemStack(item) already has count 1, so no m_41764_ call is needed here.
    ItemStack out = new ItemStack(WarrobotsModItems.DEFENDERSPAWNITEM.get());
    if (server != null) scheduleDelivery(server, player.m_20148_(), out, 33L);
    else ItemHandlerHelper.giveItemToPlayer(player, out);
    return;
}


// tank needs ironBlockCount 3, polyethyleneCount 10 and titanCount 10. A key such as
// "workbenchsmalltank" contains none of the three tested strings, so it falls through to its own
// branch.
if (keyToCheck.contains("tankitem") || keyToCheck.contains("workbenchtank") || keyToCheck.contains("workbench_htank")) {
    int titanCount = 0;
    for (ItemStack s : player.m_150109_().f_35974_) if (s != null && s.m_41720_() == WarrobotsModItems.TITAN.get()) titanCount += s.m_41613_();
    if (!(ironBlockCount >= 3 && polyethyleneCount >= 10 && titanCount >= 10)) return;
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 3, player.f_36095_.m_39730_());
    int toRemove = 10;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove); s.m_41774_(shrink); toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.TITAN.get(), 10, player.f_36095_.m_39730_());
    ItemStack out = new ItemStack(WarrobotsModItems.TANKITEM.get());
    if (server != null) scheduleDelivery(server, player.m_20148_(), out, 33L);
    else ItemHandlerHelper.giveItemToPlayer(player, out);
    return;
}


// Any key containing "titan" that got this far lands here; TITAN is made from ironIngotCount 3,
// diamondCount 1 and crystalCount 1, the first two counted in a single pass over the slots.
if (keyToCheck.contains("titan")) {
    int ironIngotCount = 0, diamondCount = 0;
    for (ItemStack s : player.m_150109_().f_35974_) {
        if (s == null) continue;
        if (s.m_41720_() == Items.f_42416_) ironIngotCount += s.m_41613_();
        if (s.m_41720_() == Items.f_42415_) diamondCount += s.m_41613_();
    }
    if (!(ironIngotCount >= 3 && diamondCount >= 1 && crystalCount >= 1)) return;
    player.m_150109_().m_36022_(p -> p.m_41720_() == Items.f_42416_, 3, player.f_36095_.m_39730_());
    player.m_150109_().m_36022_(p -> p.m_41720_() == Items.f_42415_, 1, player.f_36095_.m_39730_());
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.CRYSTALLS.get(), 1, player.f_36095_.m_39730_());
    ItemStack out = new ItemStack(WarrobotsModItems.TITAN.get());
    if (server != null) scheduleDelivery(server, player.m_20148_(), out, 33L);
    else ItemHandlerHelper.giveItemToPlayer(player, out);
    return;
}


// Keys containing "battery" reach this branch only when they lack "workbenchhbattery", which the
// earlier branch takes.
if (keyToCheck.contains("moduleitem") || keyToCheck.contains("battery")) {
    int ironIngotCount = 0;
    for (ItemStack s : player.m_150109_().f_35974_) if (s != null && s.m_41720_() == Items.f_42416_) ironIngotCount += s.m_41613_();
    if (!(ironIngotCount >= 2 && polyethyleneCount >= 2 && crystalCount >= 1)) return;
    player.m_150109_().m_36022_(p -> p.m_41720_() == Items.f_42416_, 2, player.f_36095_.m_39730_());
    int toRemove = 2;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove); s.m_41774_(shrink); toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.CRYSTALLS.get(), 1, player.f_36095_.m_39730_());
    // The key chooses the result: any key containing "battery" gets BATTERY, and the rest here,
    // which contain "moduleitem", get MODULECHARGE.
    ItemStack out = keyToCheck.contains("battery") ? new ItemStack(WarrobotsModItems.BATTERY.get()) : new ItemStack(WarrobotsModItems.MODULECHARGE.get());
    if (server != null) scheduleDelivery(server, player.m_20148_(), out, 33L);
    else ItemHandlerHelper.giveItemToPlayer(player, out);
    return;
}


// Both spellings "cabel" and "cable" match. Three polyethylene yield three items, CABEL_2, CABEL
// and CABEL_3, each as its own delivery due on the same tick.
if (keyToCheck.contains("cabel") || keyToCheck.contains("cable")) {
    if (polyethyleneCount < 3) return;
    int toRemove = 3;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove); s.m_41774_(shrink); toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    if (server != null) {
        scheduleDelivery(server, player.m_20148_(), new ItemStack(WarrobotsModItems.CABEL_2.get()), 33L);
        scheduleDelivery(server, player.m_20148_(), new ItemStack(WarrobotsModItems.CABEL.get()), 33L);
        scheduleDelivery(server, player.m_20148_(), new ItemStack(WarrobotsModItems.CABEL_3.get()), 33L);
    } else {
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(WarrobotsModItems.CABEL_2.get()));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(WarrobotsModItems.CABEL.get()));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(WarrobotsModItems.CABEL_3.get()));
    }
    return;
}


if (keyToCheck.contains("workbenchsmalltank")) {
    // For these two ingredients, presence checks via m_36063_ replace counts, since only one of
    // each is removed below.
    boolean hasIronBlock = player.m_150109_().m_36063_(new ItemStack(Blocks.f_50075_));
    boolean hasCrystals = player.m_150109_().m_36063_(new ItemStack(WarrobotsModItems.CRYSTALLS.get()));
    if (!(hasIronBlock && polyethyleneCount >= 10 && hasCrystals)) {
        System.out.println("[WORKBENCH-DBG] not enough resources for smalltank");
        return;
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == Blocks.f_50075_.m_5456_(), 1, player.f_36095_.m_39730_());
    int toRemove = 10;
    for (int i = 0; i < player.m_150109_().f_35974_.size() && toRemove > 0; i++) {
        ItemStack s = player.m_150109_().f_35974_.get(i);
        if (s.m_41720_() == WarrobotsModItems.POLYETHYLENE.get()) {
            int shrink = Math.min(s.m_41613_(), toRemove); s.m_41774_(shrink); toRemove -= shrink;
            if (s.m_41613_() <= 0) player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
    }
    player.m_150109_().m_36022_(p -> p.m_41720_() == WarrobotsModItems.CRYSTALLS.get(), 1, player.f_36095_.m_39730_());
    if (server != null) {
        ItemStack result = new ItemStack(WarrobotsModItems.SMALLTANKSPAWNITEM.get());
        result.m_41764_(1); scheduleDelivery(server, player.m_20148_(), result, 33L);
    } else {
        ItemStack result = new ItemStack(WarrobotsModItems.SMALLTANKSPAWNITEM.get());
        result.m_41764_(1); ItemHandlerHelper.giveItemToPlayer(player, result);
    }
    // The animation is set to 1 again after the result. level is non-null here because this code
    // sits inside the instanceof Level block, and this step queues no reset.
    try {
        int value = 1;
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        BlockState bs = world.m_8055_(pos);
        Property<?> prop = bs.m_60734_().m_49965_().m_61081_("animation");
        if (prop instanceof IntegerProperty ip && ip.m_6908_().contains(value)) {
            BlockState newState = bs.m_61124_(ip, value);
            world.m_7731_(pos, newState, 3);
            if (level != null) {
                level.m_7260_(pos, bs, newState, 3);
                BlockEntity be = level.m_7702_(pos);
                if (be != null) be.m_6596_();
            }
        }
    } catch (Throwable t) { /* ignore */ }
    System.out.println("[WORKBENCH-DBG] Gave SMALLTANKSPAWNITEM to " + player.m_5446_().getString());
    return;
}

// If we reach here, no recipe matched
System.out.println("[WORKBENCH-DBG] No matching recipe for keyToCheck=" + keyToCheck);
// Every branch above also returns, so at most one recipe runs per call.
return;
            }
        }
    }
}
