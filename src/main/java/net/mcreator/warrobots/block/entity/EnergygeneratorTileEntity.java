/*
 * Turns a pending energy budget into stored energy over time, then pushes stored energy through
 * nearby cable blocks into energy block consumers; it is also a seven-slot item container with
 * GeckoLib animations. Other code feeds the generator through setPendingEnergy and setActive. The
 * static tick method then runs on the server: it adds fractional output to an accumulator and
 * moves whole units from the pending budget into storage, up to 1000. On ticks that store energy,
 * it runs a breadth-first cable search from every cable within two blocks. Items in slots 5 and 6
 * with the registry path modulecharge raise the rate, and tick writes an integer animation
 * property on the block state that the two animation controllers read.
 */
package net.mcreator.warrobots.block.entity;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.warrobots.block.Cabel2Block;
import net.mcreator.warrobots.block.Cabel3Block;
import net.mcreator.warrobots.block.CabelBlock;
import net.mcreator.warrobots.block.EnergygeneratorBlock;
import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.world.inventory.EnergygeneratorguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Implements WorldlyContainer so every slot can be reached from any face; the Forge item
 * capability wraps this same container once per direction.
 */
public class EnergygeneratorTileEntity extends RandomizableContainerBlockEntity implements GeoBlockEntity, WorldlyContainer {
    // per-player sound cooldowns
    private final Map<UUID, Integer> playerSoundCooldowns = new HashMap<>();
    private static final int PER_PLAYER_COOLDOWN = 20 * 48; // ticks
    /**
     * Ticks left before the generation sound may play again. It counts down only on active ticks
     * where the sound is registered, and setActive zeroes it.
     */
    private int genSoundCooldown = 0;
    private boolean soundPreviouslyActive = false;
    /**
     * Larger than GEN_SOUND_INTERVAL, so the Math.max in tick always picks this value and the
     * sound repeats about every 960 ticks, or 48 seconds.
     */
    private static final int SOUND_LENGTH_TICKS = 20 * 48; // approximate length of the generation sound in ticks
    private static final int GEN_SOUND_INTERVAL = 40; // ticks
    private static final double GEN_SOUND_RADIUS = 4.0D;
    /**
     * Kept between 0 and MAX_ENERGY by addEnergy and by the free-space check in tick; cable
     * delivery in tick subtracts from it.
     */
    private int energy = 0; // аккумулированная внутри генератора энергия
    // энергия, ожидающая генерации/передачи
    private int pendingEnergy = 0;
    // аккумулятор для "дробной" выработки (чтобы 100/мин было реализовано через дробный тик)
    private double energyAccumulator = 0.0;
    // флаг: происходит ли генерация прямо сейчас (для анимации/звука)
    private boolean active = false;
    // максимальная ёмкость и базовая скорость выработки
    private static final int MAX_ENERGY = 1000;
    /**
     * With a multiplier of 1 this gives roughly one whole unit every 12 ticks, since 12 × 100 /
     * 1200 = 1.
     */
    private static final int PASSIVE_PER_MINUTE = 100; // base 100 энергии в минуту
    private static final int TICKS_PER_MINUTE = 20 * 60; // 20 TPS * 60 секунд = 1200 тиков
    // maximum amount per single propagate attempt
    private static final int MAX_SEND_PER_CHAIN = 200;
    // maximum number of cable hops allowed when traversing the cable graph
    private static final int MAX_HOPS = 32;
    // maximum amount sent *per-direction* (per start) in a single tick to avoid extreme bursts
    private static final int SEND_PER_DIRECTION_LIMIT = 200;

    // per-tick float generation rate: 100 energy per 1200 ticks => 0.08333... per tick
    private static final double ENERGY_PER_TICK = (double) PASSIVE_PER_MINUTE / (double) TICKS_PER_MINUTE;

    /**
     * Per-instance GeckoLib animation state, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Seven empty slots at construction; load may replace the list, and the multiplier code reads
     * slots 5 and 6.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(7, ItemStack.f_41583_);

    /**
     * One item-handler wrapper per Direction, indexed by ordinal in getCapability and invalidated
     * when the entity is removed.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    // GeoBlockEntity animation helpers
    String prevAnim = "0";

    /**
     * Binds the entity to the generator's registered type; energy, budget and accumulator start at
     * zero and the flag inactive until load restores them.
     */
    public EnergygeneratorTileEntity(BlockPos position, BlockState state) {
        super(WarrobotsModBlockEntities.ENERGYGENERATOR.get(), position, state);
    }

    /**
     * Drives the looping controller: it loops the animation named "0" only while the block state's
     * animation property reads 0, and stops for any other value.
     */
    private PlayState predicate(AnimationState event) {
        String animationprocedure = "" + String.valueOf(this.m_58900_().m_61143_(EnergygeneratorBlock.ANIMATION));
        if (animationprocedure.equals("0")) {
            return event.setAndContinue(RawAnimation.begin().thenLoop(animationprocedure));
        }
        return PlayState.STOP;
    }

    /**
     * Plays the animation named after a nonzero property value once, starting it when the value
     * changes or when the controller has stopped.
     */
    private PlayState procedurePredicate(AnimationState event) {
        String animationprocedure = "" + String.valueOf(this.m_58900_().m_61143_(EnergygeneratorBlock.ANIMATION));
        // Because && binds tighter than ||, the branch runs when a nonzero value meets a stopped
        // controller, or when a nonzero value differs from prevAnim.
        if (!animationprocedure.equals("0") && event.getController().getAnimationState() == AnimationController.State.STOPPED || !animationprocedure.equals(prevAnim) && !animationprocedure.equals("0")) {
            if (!animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
            // If the controller still reports stopped after the animation is set, the block's
            // animation property is written back to 0 with flag 3 and the controller is reset.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                BlockState _bs = this.m_58900_();
                if (_bs.m_60734_().m_49965_().m_61081_("animation") instanceof IntegerProperty _integerProp)
                    this.f_58857_.m_7731_(this.m_58899_(), _bs.m_61124_(_integerProp, 0), 3);
                event.getController().forceAnimationReset();
            }
        } else if (animationprocedure.equals("0")) {
            // Remembering 0 makes the next nonzero value count as a change, so its animation
            // restarts from the beginning.
            prevAnim = "0";
            return PlayState.STOP;
        }
        // Recording the value seen in this call is what lets the condition above detect a change
        // in the next call.
        prevAnim = animationprocedure;
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers run at once with zero transition ticks; the first handles the idle
        // value 0 and the second every other value.
        data.add(new AnimationController(this, "controller", 0, this::predicate));
        data.add(new AnimationController(this, "procedurecontroller", 0, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // Public setter for pending energy
    public void setPendingEnergy(int v) {
        // Negative input is clamped to zero. The pending value is a budget: tick moves energy into
        // storage only while it is above zero, and switches the generator off once it reaches
        // zero.
        this.pendingEnergy = Math.max(0, v);
        this.m_6596_();
        // On the server, the block update carries the new value to clients through the update tag,
        // which includes every saved field.
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getPendingEnergy() {
        return this.pendingEnergy;
    }

    // expose current energy level so GUI/others can read it
    public int getEnergy() {
        return this.energy;
    }

    public boolean isActive() {
        return this.active;
    }

    // public setter for the active flag
    public void setActive(boolean v) {
        this.active = v;
        // Both branches zero the cooldown, so the sound plays at once on the next active tick
        // whichever way the flag changed.
        if (v) {
            // reset cooldown so generation sound starts immediately after being enabled
            this.genSoundCooldown = 0;
        } else {
            // reset cooldown when deactivated
            this.genSoundCooldown = 0;
        }
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    // Add energy to this generator (does not exceed MAX_ENERGY)
    public void addEnergy(int amount) {
        // Zero and negative amounts are ignored; e.g. energy 950 plus 80 stores 1000 and clears
        // the active flag.
        if (amount <= 0) return;
        this.energy = Math.min(MAX_ENERGY, this.energy + amount);
        // mark deactivation automatically when full
        if (this.energy >= MAX_ENERGY) {
            this.active = false;
        }
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    // Extract energy (returns actual extracted amount)
    public int extractEnergy(int amount) {
        // Removes the smaller of request and store; e.g. asking 300 from 120 removes and returns
        // 120, leaving 0.
        int removed = Math.min(amount, this.energy);
        this.energy -= removed;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
        return removed;
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        // If a loot table is present, loading it takes precedence; otherwise the list is recreated
        // at its current size before items are read into it.
        super.m_142466_(compound);
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
        // Each key is optional, so a tag lacking one keeps the field's current value, which on a
        // fresh entity is zero or false.
        if (compound.m_128441_("Energy"))
            this.energy = compound.m_128451_("Energy");
        if (compound.m_128441_("EnergyAccumulator"))
            this.energyAccumulator = compound.m_128459_("EnergyAccumulator");
        if (compound.m_128441_("Active"))
            this.active = compound.m_128471_("Active");
        if (compound.m_128441_("PendingEnergy"))
            this.pendingEnergy = compound.m_128451_("PendingEnergy");
        if (compound.m_128441_("GenSoundCooldown"))
            this.genSoundCooldown = compound.m_128451_("GenSoundCooldown");
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Items are written only when no loot table is set, mirroring load.
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
        // All five energy and sound fields are written every time so load can restore them and
        // update tags carry them.
        compound.m_128405_("Energy", this.energy);
        compound.m_128347_("EnergyAccumulator", this.energyAccumulator);
        compound.m_128379_("Active", this.active);
        compound.m_128405_("PendingEnergy", this.pendingEnergy);
        compound.m_128405_("GenSoundCooldown", this.genSoundCooldown);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Creates a block entity data packet whose payload comes from the update tag below.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Saves without position metadata, so energy, pending energy, the active flag and items
        // all reach the client with each block update.
        return this.m_187480_();
    }

    @Override
    public int m_6643_() {
        // Reports the list's current size, seven unless load or the item setter replaced the list.
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // Returns false at the first non-empty slot; a list with all slots empty, or with no
        // slots, yields true.
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237113_("energygenerator");
    }

    @Override
    public int m_6893_() {
        // Per-slot stack limit for this container.
        return 64;
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory player) {
        // The menu gets a fresh buffer holding only this block's position.
        return new EnergygeneratorguiMenu(id, player, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Energy generator");
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        // Replaces the list reference itself rather than copying stacks into it.
        this.stacks = stacks;
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        // Any item is accepted in any slot, including module slots 5 and 6.
        return true;
    }

    @Override
    public int[] m_7071_(Direction side) {
        // Every face exposes all slots, e.g. indices 0 through 6 for seven slots.
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        // Sided insertion defers to the unsided check, so direction never matters.
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        // Extraction is allowed for every slot from every side.
        return true;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Sided handlers are served only while the entity is not removed and a side is given; a
        // null side or another capability goes to the parent.
        if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER)
            return handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    /**
     * BFS по сети кабелей, начиная со стартовой позиции кабеля.
     *
     * @param level уровень
     * @param startPos стартовая позиция (кабель)
     * @param amount количество энергии которое "пытаемся" распределить по маршруту
     * @param maxHops максимальное количество хопов
     * @return реально доставленное количество (сумма принятых consumer'ом величин)
     */
    private static int propagateAlongCableGraph(ServerLevel level, BlockPos startPos, int amount, int maxHops) {
        // A null level or non-positive amount delivers nothing. Each polled position first offers
        // energy to adjacent energy blocks, then enqueues adjacent unvisited cables one hop
        // further out.
        if (level == null || amount <= 0) return 0;

        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        HashSet<BlockPos> visited = new HashSet<>();
        // Hop counts from the start, which itself sits at hop 0.
        Map<BlockPos, Integer> dist = new HashMap<>();
        // Consumers that accepted energy in this call are skipped afterwards, so one search feeds
        // each consumer at most once; one that accepted nothing may be tried again from another
        // cable.
        HashSet<BlockPos> deliveredTo = new HashSet<>();
        queue.add(startPos);
        visited.add(startPos);
        dist.put(startPos, 0);

        int totalDelivered = 0;

        // The search ends when the queue empties, or earlier once the full amount is delivered.
        while (!queue.isEmpty()) {
            BlockPos cur = queue.poll();
            int d = dist.getOrDefault(cur, 0);
            // Guard only: the expansion below never enqueues a hop count above maxHops.
            if (d > maxHops) continue;

            // for each neighbor
            for (Direction nd : Direction.values()) {
                BlockPos neigh = cur.m_121945_(nd);
                if (deliveredTo.contains(neigh)) continue;
                BlockState nbState = level.m_8055_(neigh);
                Block nb = nbState.m_60734_();
                // Only the registered energy block counts as a consumer, and only when its block
                // entity is an EnergyblockTileEntity.
                if (nb == WarrobotsModBlocks.ENERGYBLOCK.get()) {
                    BlockEntity teNb = level.m_7702_(neigh);
                    if (teNb instanceof EnergyblockTileEntity consumer) {
                        // determine how much we may send here
                        int toSend = Math.min(amount - totalDelivered, Math.min(SEND_PER_DIRECTION_LIMIT, amount));
                        // Nothing left to offer means the request is met, so the search returns at
                        // once.
                        if (toSend <= 0) return totalDelivered;
                        int accepted = 0;
                        try {
                            // An exception from the consumer counts as zero accepted, so the
                            // search goes on with other neighbours.
                            accepted = consumer.receiveEnergy(toSend);
                        } catch (Throwable t) {
                            accepted = 0;
                        }
                        if (accepted > 0) {
                            totalDelivered += accepted;
                            deliveredTo.add(neigh);
                            // notify neighbor that its block entity changed
                            try {
                                // Sends a block update for the consumer so its new state reaches
                                // clients; failures here are ignored.
                                level.m_7260_(neigh, level.m_8055_(neigh), level.m_8055_(neigh), 3);
                            } catch (Throwable ignored) {
                            }
                            // we may stop early if totalDelivered reached requested amount
                            if (totalDelivered >= amount) return totalDelivered;
                        }
                    }
                }
            }

            // expand over connected cables
            if (d < maxHops) {
                // Only blocks of the three cable types extend the search. Marking visited on
                // enqueue queues each cable once, and non-cable blocks, consumers included, are
                // never entered.
                for (Direction nd : Direction.values()) {
                    BlockPos next = cur.m_121945_(nd);
                    if (visited.contains(next)) continue;
                    BlockState s = level.m_8055_(next);
                    Block b = s.m_60734_();
                    boolean isCable = b instanceof CabelBlock || b instanceof Cabel2Block || b instanceof Cabel3Block;
                    if (!isCable) continue;
                    visited.add(next);
                    dist.put(next, d + 1);
                    queue.add(next);
                }
            }
        }

        // May be below amount when consumers are full or none are reachable.
        return totalDelivered;
    }

    public static void tick(Level level, BlockPos pos, BlockState blockState, EnergygeneratorTileEntity be) {
        // Client-side calls and a null entity return immediately, so all energy and animation
        // changes happen on the server.
        if (level == null || level.m_5776_() || be == null) {
            return;
        }

        // If not active, do nothing except reset animation if necessary
        if (!be.active) {
            // ensure animation property 0 (in case we switched from 1 -> 0)
            try {
                // An inactive generator only makes sure the block's animation property is 0, then
                // skips generation and sound.
                BlockState bs = level.m_8055_(pos);
                var prop = bs.m_60734_().m_49965_().m_61081_("animation");
                if (prop instanceof IntegerProperty intProp) {
                    if (bs.m_61143_(intProp) != 0) {
                        level.m_7731_(pos, bs.m_61124_(intProp, 0), 3);
                    }
                }
            } catch (Throwable ignored) {
            }
            return;
        }

        // --- при активации: установить анимацию = 1 (если ещё) и (re)запустить звук генерации ---
        if (level instanceof ServerLevel server) {
            // Each active server tick forces the animation property to 1 if it differs, which the
            // procedure controller then plays.
            try {
                BlockState bs = level.m_8055_(pos);
                var prop = bs.m_60734_().m_49965_().m_61081_("animation");
                if (prop instanceof IntegerProperty intProp) {
                    if (bs.m_61143_(intProp) != 1) {
                        level.m_7731_(pos, bs.m_61124_(intProp, 1), 3);
                    }
                }
            } catch (Throwable ignored) {}


            // Отправляем периодический звук генерации
            try {
                // The sound is looked up by its warrobots:generation id each tick; if it is not
                // registered, nothing plays and the cooldown does not count down.
                var snd = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots", "generation"));
                if (snd != null) {
                    if (be.genSoundCooldown <= 0) {
                        // A null player means no listener is excluded; the cooldown then blocks
                        // replays for SOUND_LENGTH_TICKS.
                        server.m_5594_(null, pos, snd, SoundSource.BLOCKS, 1.0f, 1.0f);
                        be.genSoundCooldown = Math.max(SOUND_LENGTH_TICKS, GEN_SOUND_INTERVAL);
                    } else {
                        be.genSoundCooldown--;
                    }
                }
            } catch (Throwable ignored) {}
        }

        // If already full -> deactivate and set animation 0
        if (be.energy >= MAX_ENERGY) {
            // A full store stops the generator before anything accumulates, sends a block update
            // and resets the animation to 0.
            be.active = false;
            be.m_6596_();
            level.m_7260_(pos, blockState, blockState, 3);
            try {
                BlockState bs = level.m_8055_(pos);
                var prop = bs.m_60734_().m_49965_().m_61081_("animation");
                if (prop instanceof IntegerProperty intProp && bs.m_61143_(intProp) != 0) {
                    level.m_7731_(pos, bs.m_61124_(intProp, 0), 3);
                }
            } catch (Throwable ignored) {}
            return;
        }

        // compute generation per tick with module multiplier (slots 5,6 => +100% each)
        double multiplier = 1.0;
        // Each modulecharge item in slot 5 or 6 adds 1, matched by registry path in any namespace;
        // e.g. one module gives 2.0 and two give 3.0.
        try {
            boolean usedStacksField = false;
            try {
                // Reflection on the runtime class; if that class declares no stacks field, the
                // item capability below is read instead.
                Field f = be.getClass().getDeclaredField("stacks");

                f.setAccessible(true);
                Object val = f.get(be);
                if (val instanceof java.util.List<?> stacks) {
                    for (int slot = 5; slot <= 6; ++slot) {
                        if (slot < stacks.size()) {
                            ItemStack s = (ItemStack) stacks.get(slot);
                            if (!s.m_41619_()) {
                                ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
                                if (key != null && "modulecharge".equals(key.m_135815_())) {
                                    multiplier += 1.0;
                                }
                            }
                        }
                    }
                    usedStacksField = true;
                }
            } catch (NoSuchFieldException ignored) {
            }

            if (!usedStacksField) {
                // нет поля "stacks" -> читаем слоты через Capability (IItemHandler)
                LazyOptional<? extends IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER);
                IItemHandler handler = cap.orElse(null);
                if (handler != null) {
                    for (int slot = 5; slot <= 6; ++slot) {
                        if (slot < handler.getSlots()) {
                            ItemStack s = handler.getStackInSlot(slot);
                            if (!s.m_41619_()) {
                                ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
                                if (key != null && "modulecharge".equals(key.m_135815_())) {
                                    multiplier += 1.0;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // на всякий случай, если что-то пойдёт не так — остаёмся с базовым множителем
        }
        // защита: ограничим множитель 3x максимум
        if (multiplier > 3.0) multiplier = 3.0;

        // Fractional output builds up across ticks; e.g. at multiplier 2 about 0.167 is added per
        // tick, giving a whole unit roughly every 6 ticks.
        be.energyAccumulator += ENERGY_PER_TICK * multiplier;

        // transfer whole numbers from accumulator into actual energy (respect MAX_ENERGY)
        int whole = (int) Math.floor(be.energyAccumulator);
        if (whole > 0) {
            int space = MAX_ENERGY - be.energy;
            int toAdd = Math.min(whole, Math.min(space, be.pendingEnergy));
            if (toAdd > 0) {
                be.energy += toAdd;
                be.pendingEnergy -= toAdd;
                // Subtracting only what was added keeps the fractional remainder for later ticks.
                be.energyAccumulator -= toAdd;
                be.m_6596_();
                level.m_7260_(pos, blockState, blockState, 3);

                // Если есть накопленная энергия — пробуем распределить
                if (be.energy > 0 && level instanceof ServerLevel server) {

                    // We'll search a local neighborhood for cables (radius 2 in each direction).
                    int CABLE_SEARCH_RADIUS = 2;
                    // find cable start positions within small radius
                    List<BlockPos> cableStarts = new ArrayList<>();
                    // Distribution runs only on ticks that just stored energy. The scan covers the
                    // 5×5×5 cube around the generator, excluding its own position, and every cable
                    // found starts a separate search.
                    for (int dx = -CABLE_SEARCH_RADIUS; dx <= CABLE_SEARCH_RADIUS; ++dx) {
                        for (int dy = -CABLE_SEARCH_RADIUS; dy <= CABLE_SEARCH_RADIUS; ++dy) {
                            for (int dz = -CABLE_SEARCH_RADIUS; dz <= CABLE_SEARCH_RADIUS; ++dz) {
                                if (dx == 0 && dy == 0 && dz == 0) continue;
                                BlockPos p = pos.m_7918_(dx, dy, dz);
                                BlockState s = level.m_8055_(p);
                                Block b = s.m_60734_();
                                boolean isCable = b instanceof CabelBlock || b instanceof Cabel2Block || b instanceof Cabel3Block;
                                if (!isCable) continue;
                                cableStarts.add(p);
                            }
                        }
                    }

                    for (BlockPos cablePos : cableStarts) {
                        // never send more than this generator's stored energy
                        if (be.energy <= 0) break;
                        // Each start may send at most 200 and never more than the energy still
                        // stored; with a non-negative pending value this is min(200, energy).
                        int amountToTry = Math.min(Math.min(be.pendingEnergy + be.energy, MAX_SEND_PER_CHAIN), be.energy);
                        if (amountToTry <= 0) continue;
                        // The hop limit passed is the larger of MAX_HOPS and 64, which is 64.
                        int delivered = propagateAlongCableGraph(server, cablePos, amountToTry, Math.max(MAX_HOPS, 64));
                        if (delivered > 0) {
                            // Delivered energy leaves storage. Each start runs its own search, so
                            // a consumer near several cables can receive from several starts in
                            // one tick.
                            be.energy = Math.max(0, be.energy - delivered);
                            be.m_6596_();
                            level.m_7260_(pos, blockState, blockState, 3);
                        }
                    }
                }
            } else {
                // keep only a fractional leftover if nothing can be added
                be.energyAccumulator = Math.min(be.energyAccumulator, 0.9999);
            }
        }

        // After generation, check again for full condition -> deactivate & set animation 0
        if (be.energy >= MAX_ENERGY) {
            // Generation may have just filled storage, so the full-store shutdown is repeated
            // here.
            be.active = false;
            be.m_6596_();
            level.m_7260_(pos, blockState, blockState, 3);
            try {
                BlockState bs = level.m_8055_(pos);
                var prop = bs.m_60734_().m_49965_().m_61081_("animation");
                if (prop instanceof IntegerProperty intProp && bs.m_61143_(intProp) != 0) {
                    level.m_7731_(pos, bs.m_61124_(intProp, 0), 3);
                }
            } catch (Throwable ignored) {
            }
        }

        // An exhausted budget also turns the generator off; the inactive branch resets the
        // animation on the next tick.
        if (be.pendingEnergy <= 0) {
            be.active = false;
            be.m_6596_();
            level.m_7260_(pos, blockState, blockState, 3);
        }

        return;
    }

    // Возвращает текущий множитель генерации (1.0 = базовая скорость)
    public double getGenerationMultiplier() {
        // Repeats the module count from tick for callers outside it: 1.0 base plus 1.0 per
        // modulecharge item in slots 5 and 6, capped at 3.0.
        double multiplier = 1.0;

        try {
            // Попытка — читаем поле "stacks" если оно есть (как в tick)
            try {
                Class<?> cls = this.getClass();
                // getDeclaredField throws rather than returning null when the field is missing, so
                // the null test always passes and the catch below handles the fallback.
                if (cls.getDeclaredField("stacks") != null) {
                    // читаем поле
                    java.lang.reflect.Field f = cls.getDeclaredField("stacks");
                    f.setAccessible(true);
                    Object val = f.get(this);
                    if (val instanceof java.util.List<?> stacks) {
                        for (int slot = 5; slot <= 6; ++slot) {
                            if (slot < stacks.size()) {
                                ItemStack s = (ItemStack) stacks.get(slot);
                                if (!s.m_41619_()) {
                                    ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
                                    if (key != null && "modulecharge".equals(key.m_135815_())) {
                                        multiplier += 1.0;
                                    }
                                }
                            }
                        }
                        // ограничение
                        if (multiplier > 3.0) multiplier = 3.0;
                        // Returning here skips the capability reading below.
                        return multiplier;
                    }
                }
            } catch (NoSuchFieldException ignored) {
                // нет поля stacks — переходим к fallback
            }
        } catch (Throwable ignored) {
            // если что-то пошло не так — игнорируем
        }

        // fallback: используем Capability (IItemHandler)
        try {
            // Reached when the stacks field is missing, is not a List, or reading it threw.
            LazyOptional<? extends IItemHandler> cap = this.getCapability(ForgeCapabilities.ITEM_HANDLER);
            IItemHandler handler = cap.orElse(null);
            if (handler != null) {
                for (int slot = 5; slot <= 6; ++slot) {
                    if (slot < handler.getSlots()) {
                        ItemStack s = handler.getStackInSlot(slot);
                        if (!s.m_41619_()) {
                            ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
                            if (key != null && "modulecharge".equals(key.m_135815_())) {
                                multiplier += 1.0;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // ограничение
        if (multiplier > 3.0) multiplier = 3.0;
        return multiplier;
    }

    // Возвращает итоговое значение генерации в единицах energy/min (уже с учётом множителей)
    public int getGenerationRatePerMinute() {
        double m = getGenerationMultiplier();
        // Scales the base 100 per minute by the multiplier and rounds, giving 100, 200 or 300 for
        // zero, one or two modules.
        return (int) Math.round(PASSIVE_PER_MINUTE * m);
    }

    @Override
    public void m_7651_() {
        // After the parent marks the entity removed, each sided handler is invalidated so holders
        // of it stop using this container.
        super.m_7651_();
        for (LazyOptional<? extends IItemHandler> handler : handlers)
            handler.invalidate();
    }

    @Override
    public Packet m_58483_() {
        // Delegates to getUpdatePacket, so both methods return the same kind of packet.
        return this.getUpdatePacket();
    }
}
