// Stand-in for the host class net.minecraftforge.network.simple.SimpleChannel (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
	private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation getName() {
		return name;
	}

	public synchronized <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (index < 0 || index > 255)
			throw new IllegalArgumentException("Message index " + index + " is out of range");
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Message index " + index + " is already registered on " + name);
		Message<M> m = new Message<>(index, encoder, decoder, messageConsumer);
		byIndex.put(index, m);
		byType.put(messageType, m);
	}

	public synchronized int messageCount() {
		return byIndex.size();
	}

	@SuppressWarnings("unchecked")
	public <M> void sendToServer(M message) {
		Message<M> m;
		synchronized (this) {
			m = (Message<M>) byType.get(message.getClass());
		}
		if (m == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
		MinecraftServer server = Launcher.currentServer();
		if (server == null)
			throw new IllegalStateException("Not connected to a server");
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeByte(m.index());
		m.encoder().accept(message, buf);
		// Instead of going over a connection, the bytes are decoded and handled at once on the
		// calling thread, with the first listed server player as sender, or null when there is
		// none.
		receiveOnServer(buf, server.m_6846_().m_11314_().isEmpty() ? null : server.m_6846_().m_11314_().get(0));
	}

	@SuppressWarnings("unchecked")
	private <M> void receiveOnServer(FriendlyByteBuf buf, ServerPlayer sender) {
		Message<M> m;
		synchronized (this) {
			m = (Message<M>) byIndex.get((int) buf.readUnsignedByte());
		}
		M decoded = m.decoder().apply(buf);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		m.handler().accept(decoded, () -> context);
	}
}
