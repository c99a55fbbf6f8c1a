// Stand-in for the host class net.minecraftforge.launch.Launcher (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
	public static final String MOD_PACKAGE = "net.mcreator.warrobots";
	private static final String[] VANILLA = {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
			"net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.inventory.MenuType", "net.minecraft.core.particles.ParticleTypes",
			"net.minecraft.sounds.SoundEvents"};
	private static final List<String> modIds = new ArrayList<>();
	private static final List<IEventBus> modBuses = new ArrayList<>();
	private static boolean loaded;
	private static Launcher current;

	public final MinecraftServer server;
	public final ServerLevel level;
	public final ServerPlayer player;
	public final Minecraft client;

	private Launcher() {
		server = new MinecraftServer();
		level = new ServerLevel(server);
		server.setOverworld(level);
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
		current = this;
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
		player = new ServerPlayer(server, level, "Player");
		player.m_6034_(0.5, 1, 0.5);
		Minecraft.attach(server, player);
		client = Minecraft.m_91087_();
		server.m_6846_().placeNewPlayer(player);
	}

	public static synchronized Launcher boot() {
		if (!loaded) {
			loaded = true;
			loadMods();
		}
		return new Launcher();
	}

	public static Launcher current() {
		if (current == null)
			throw new IllegalStateException("Not booted");
		return current;
	}

	public static MinecraftServer currentServer() {
		return current == null ? null : current.server;
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tickServer();
			clientTick();
		}
	}

	public void clientTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		client.tickClient();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private static void loadMods() {
		ClassLoader loader = Launcher.class.getClassLoader();
		for (String name : VANILLA) {
			try {
				Class.forName(name, true, loader);
			} catch (ClassNotFoundException e) {
				// this vanilla class is not part of the stand-in
			}
		}
		List<Class<?>> modClasses = new ArrayList<>();
		List<Class<?>> subscribers = new ArrayList<>();
		for (String res : listResources(MOD_PACKAGE.replace('.', '/') + "/")) {
			if (!res.endsWith(".class"))
				continue;
			String className = res.substring(0, res.length() - 6).replace('/', '.');
			Class<?> c;
			try {
				c = Class.forName(className, false, loader);
			} catch (ClassNotFoundException | LinkageError e) {
				System.out.println("Skipping class " + className + ": " + e);
				continue;
			}
			if (c.isAnnotationPresent(Mod.class))
				modClasses.add(c);
			if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
				subscribers.add(c);
		}
		Set<String> declared = declaredModIds();
		if (modClasses.isEmpty()) {
			System.out.println("No @Mod class found in " + MOD_PACKAGE);
			modIds.addAll(declared);
			modBuses.add(new EventBus("mod"));
		}
		for (Class<?> c : modClasses) {
			String id = c.getAnnotation(Mod.class).value();
			if (!declared.contains(id))
				throw new IllegalStateException("@Mod(\"" + id + "\") on " + c.getName() + " is not declared by any META-INF/mods.toml");
			IEventBus bus = new EventBus("mod:" + id);
			modIds.add(id);
			modBuses.add(bus);
			FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(bus));
			try {
				Constructor<?> ctor = c.getDeclaredConstructor();
				ctor.setAccessible(true);
				ctor.newInstance();
			} catch (ReflectiveOperationException e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				throw new IllegalStateException("Failed to construct mod " + id, cause);
			}
		}
		for (Class<?> c : subscribers) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			// MOD-bus subscribers all go to the first mod's bus here, whatever modid the
			// annotation names, and the annotation's side list is ignored; Forge registers each
			// class on its own mod's bus and only on the listed sides.
			if (sub.bus() == Mod.EventBusSubscriber.Bus.MOD)
				modBuses.get(0).register(c);
			else
				MinecraftForge.EVENT_BUS.register(c);
		}
		List<IForgeRegistry<?>> order = new ArrayList<>(List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES,
				ForgeRegistries.MENU_TYPES, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.CREATIVE_MODE_TABS));
		for (IForgeRegistry<?> r : ForgeRegistries.all())
			if (!order.contains(r))
				order.add(r);
		for (IForgeRegistry<?> r : order)
			postToMods(new RegisterEvent(r));
		postToMods(new EntityAttributeCreationEvent());
		postToMods(new FMLCommonSetupEvent());
		postToMods(new FMLClientSetupEvent());
		postToMods(new RegisterKeyMappingsEvent());
		postToMods(new EntityRenderersEvent.RegisterLayerDefinitions());
		postToMods(new EntityRenderersEvent.RegisterRenderers());
		postToMods(new RegisterParticleProvidersEvent());
	}

	private static void postToMods(Event event) {
		for (IEventBus bus : modBuses)
			bus.post(event);
	}

	private static Set<String> declaredModIds() {
		Set<String> ids = new LinkedHashSet<>();
		Pattern p = Pattern.compile("^\\s*modId\\s*=\\s*[\"']([^\"']+)[\"']");
		try {
			Enumeration<URL> urls = Launcher.class.getClassLoader().getResources("META-INF/mods.toml");
			while (urls.hasMoreElements()) {
				try (BufferedReader r = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
					String section = "";
					for (String line; (line = r.readLine()) != null;) {
						if (line.trim().startsWith("["))
							section = line.trim();
						Matcher m = p.matcher(line);
						if (section.equals("[[mods]]") && m.find())
							ids.add(m.group(1));
					}
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot read mods.toml", e);
		}
		return ids;
	}

	public static List<String> listResources(String prefix) {
		Set<String> out = new TreeSet<>();
		String dir = prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
		try {
			Enumeration<URL> urls = Launcher.class.getClassLoader().getResources(dir);
			while (urls.hasMoreElements()) {
				URL url = urls.nextElement();
				if (url.getProtocol().equals("file")) {
					Path root = Paths.get(url.toURI());
					try (Stream<Path> files = Files.walk(root)) {
						files.filter(Files::isRegularFile).forEach(f -> out.add(dir + "/" + root.relativize(f).toString().replace('\\', '/')));
					}
				} else if (url.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						JarEntry entry = e.nextElement();
						if (!entry.isDirectory() && entry.getName().startsWith(dir + "/"))
							out.add(entry.getName());
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot list resources under " + prefix, e);
		}
		return new ArrayList<>(out);
	}

	private static long countModEntries(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(k -> !k.m_135827_().equals("minecraft")).count();
	}

	public static void main(String[] args) {
		Launcher l = boot();
		l.tick(100);
		int messages = 0;
		for (SimpleChannel c : NetworkRegistry.channels())
			messages += c.messageCount();
		System.out.println("Mods: " + modIds);
		System.out.println("Blocks: " + countModEntries(ForgeRegistries.BLOCKS));
		System.out.println("Items: " + countModEntries(ForgeRegistries.ITEMS));
		System.out.println("Block entity types: " + countModEntries(ForgeRegistries.BLOCK_ENTITY_TYPES));
		System.out.println("Entity types: " + countModEntries(ForgeRegistries.ENTITY_TYPES));
		System.out.println("Menus: " + countModEntries(ForgeRegistries.MENU_TYPES));
		System.out.println("Network messages: " + messages);
		System.out.println("Creative tabs:");
		for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
			tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
			System.out.println("  " + tab.m_40786_().getString() + " (icon " + ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_()) + "): " + tab.m_260957_().size() + " items");
		}
		System.out.println("Chat:");
		for (String line : l.player.chat)
			System.out.println("  " + line);
		System.out.println("Inventory:");
		List<ItemStack> items = l.player.m_150109_().f_35974_;
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).m_41619_())
				System.out.println("  slot " + i + ": " + items.get(i).m_41613_() + " x " + ForgeRegistries.ITEMS.getKey(items.get(i).m_41720_()));
	}
}
