// Stand-in of the host's loader and game loop, for running the mod here.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

// The stand-in host: loads one mod as FML would, then runs one integrated server and one client in this process.
public final class StandInHost {
	private static final StandInHost INSTANCE = new StandInHost();
	private static final Deque<Runnable> TO_SERVER = new ArrayDeque<>();
	private static final Deque<Runnable> TO_CLIENT = new ArrayDeque<>();
	private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
	private static Class<?> loaded;
	private static IEventBus modBus;
	private static MinecraftServer server;
	private static Connection serverConnection;
	private static Connection clientConnection;

	private StandInHost() {
	}

	// Loads the mod once per process; a later call for the same mod only starts a fresh world (reset).
	public static StandInHost load(Class<?> modClass) {
		// FML loads many mods in one process, but this host accepts one mod class and throws for
		// any other.
		if (loaded == modClass) {
			reset();
			return INSTANCE;
		}
		if (loaded != null)
			throw new IllegalStateException("The stand-in host already loaded " + loaded.getName());
		Mod mod = modClass.getAnnotation(Mod.class);
		if (mod == null)
			throw new IllegalArgumentException(modClass.getName() + " is not annotated @Mod");
		loaded = modClass;
		modBus = BusBuilder.builder().build();
		NeoForge.EVENT_BUS = BusBuilder.builder().build();
		construct(modClass, new ModContainer(mod.value()));
		registerSubscribers(modClass, mod.value());
		for (ResourceKey<? extends Registry<?>> key : registryOrder())
			modBus.post(new RegisterEvent(key));
		modBus.post(new EntityAttributeModificationEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		buildCreativeTabs();
		reset();
		return INSTANCE;
	}

	private static void construct(Class<?> modClass, ModContainer container) {
		for (Constructor<?> constructor : modClass.getConstructors()) {
			Class<?>[] types = constructor.getParameterTypes();
			Object[] args = new Object[types.length];
			boolean fits = true;
			for (int i = 0; i < types.length; i++) {
				if (types[i] == IEventBus.class)
					args[i] = modBus;
				else if (types[i] == ModContainer.class)
					args[i] = container;
				else if (types[i] == Dist.class)
					args[i] = Dist.CLIENT;
				else
					fits = false;
			}
			if (!fits)
				continue;
			try {
				constructor.newInstance(args);
				return;
			} catch (InvocationTargetException e) {
				throw new RuntimeException("Failed to construct mod " + modClass.getName(), e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(modClass.getName() + " has no constructor taking IEventBus/ModContainer/Dist");
	}

	// Every class of the mod's package (nested ones too) annotated @EventBusSubscriber goes on the bus it names.
	private static void registerSubscribers(Class<?> modClass, String modId) {
		// Only classes under the mod class's package are scanned, while FML looks at every class
		// of the mod file; the byte search for the annotation's internal name only preselects, and
		// getAnnotation decides.
		String prefix = modClass.getPackageName().replace('.', '/') + "/";
		byte[] marker = "net/neoforged/fml/common/EventBusSubscriber".getBytes(StandardCharsets.UTF_8);
		List<String> names = new ArrayList<>();
		try {
			Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (Files.isDirectory(root)) {
				try (Stream<Path> files = Files.walk(root.resolve(prefix))) {
					for (Path file : (Iterable<Path>) files::iterator) {
						String name = root.relativize(file).toString().replace('\\', '/');
						if (name.endsWith(".class") && contains(Files.readAllBytes(file), marker))
							names.add(name);
					}
				}
			} else {
				try (JarFile jar = new JarFile(root.toFile())) {
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						JarEntry entry = e.nextElement();
						if (entry.getName().startsWith(prefix) && entry.getName().endsWith(".class") && contains(jar.getInputStream(entry).readAllBytes(), marker))
							names.add(entry.getName());
					}
				}
			}
		} catch (IOException | java.net.URISyntaxException e) {
			throw new RuntimeException("Cannot scan the classes of " + modClass.getName(), e);
		}
		// Subscribers go on their bus in class-name order.
		names.sort(null);
		for (String name : names) {
			Class<?> type;
			try {
				type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT) || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				continue;
			(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
		}
	}

	private static boolean contains(byte[] data, byte[] marker) {
		outer:
		for (int i = 0; i <= data.length - marker.length; i++) {
			for (int j = 0; j < marker.length; j++)
				if (data[i + j] != marker[j])
					continue outer;
			return true;
		}
		return false;
	}

	private static List<ResourceKey<? extends Registry<?>>> registryOrder() {
		// RegisterEvent fires only for these registries and those of attached DeferredRegisters,
		// in this order, while NeoForge fires it for every registry.
		List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.ATTRIBUTE, Registries.SOUND_EVENT, Registries.BLOCK, Registries.ITEM, Registries.MOB_EFFECT, Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES));
		for (DeferredRegister<?> register : DeferredRegister.ATTACHED)
			if (!order.contains(register.getRegistryKey()))
				order.add(register.getRegistryKey());
		return order;
	}

	// BuildCreativeModeTabContentsEvent for each tab, after its own display items; the contents are kept for tests.
	@SuppressWarnings("unchecked")
	private static void buildCreativeTabs() {
		// The tab contents event fires once per tab at load, while the game fires it each time it
		// rebuilds a tab's contents.
		List<ResourceKey<CreativeModeTab>> keys = new ArrayList<>();
		try {
			for (Field field : CreativeModeTabs.class.getFields())
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class)
					keys.add((ResourceKey<CreativeModeTab>) field.get(null));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
			if (!keys.contains(key))
				keys.add(key);
		}
		for (ResourceKey<CreativeModeTab> key : keys) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(key.location());
			List<ItemStack> entries = tab == null ? new ArrayList<>() : new ArrayList<>(tab.getDisplayItems(new CreativeModeTab.ItemDisplayParameters(true, RegistryAccess.EMPTY)));
			modBus.post(new BuildCreativeModeTabContentsEvent(key, true, entries));
			TAB_CONTENTS.put(key, entries);
		}
	}

	// [host] the tab's contents: its own display items, then what BuildCreativeModeTabContentsEvent listeners accepted
	public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> key) {
		return TAB_CONTENTS.getOrDefault(key, List.of());
	}

	// A fresh world: new integrated server (it posts RegisterCommandsEvent), new client, empty network queues.
	public static void reset() {
		if (loaded == null)
			throw new IllegalStateException("No mod loaded");
		if (Minecraft.getInstance() != null)
			KeyMapping.releaseAll();
		TO_SERVER.clear();
		TO_CLIENT.clear();
		serverConnection = new Connection(PacketFlow.SERVERBOUND);
		clientConnection = new Connection(PacketFlow.CLIENTBOUND);
		server = new MinecraftServer();
		new Minecraft(new ClientLevel());
	}

	// The server player joins, the client gets its copy (LocalPlayer first, then RemotePlayers), then PlayerLoggedInEvent.
	public static ServerPlayer joinPlayer(String name) {
		return joinPlayer(name, null);
	}

	// [host] a returning player: the server loads the data it saved when it left (saveWithoutId) before the login.
	public static ServerPlayer joinPlayer(String name, CompoundTag saved) {
		ServerPlayer player = server.standInJoin(name);
		if (saved != null)
			player.load(saved);
		Minecraft minecraft = Minecraft.getInstance();
		Player copy = minecraft.player == null ? new LocalPlayer(minecraft, minecraft.level, name) : new RemotePlayer(minecraft.level, name);
		copy.setId(player.getId());
		copy.setUUID(player.getUUID());
		copy.standInMirror(player);
		if (minecraft.level.addFreshEntity(copy) && copy instanceof LocalPlayer local)
			minecraft.player = local;
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public static <T extends Entity> T spawn(T entity) {
		entity.level().addFreshEntity(entity);
		return entity;
	}

	public static void tick(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	// One tick: server-bound payloads, the server tick, client-bound payloads, the client tick and frame.
	public static void tick() {
		Minecraft minecraft = Minecraft.getInstance();
		// In the game the integrated server ticks on its own thread, but here the server and the
		// client take turns on the calling thread.
		run(TO_SERVER);
		if (!minecraft.isPaused())
			server.tickServer();
		run(TO_CLIENT);
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (minecraft.screen != null)
			minecraft.screen.tick();
		if (!minecraft.isPaused()) {
			minecraft.level.standInMirror(level());
			minecraft.level.tick();
		}
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		// The GUI render events fire once per tick, while the game fires them every frame.
		GuiGraphics gui = new GuiGraphics(minecraft.guiWidth, minecraft.guiHeight);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(gui));
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui));
		minecraft.lastGuiGraphics = gui;
		minecraft.lastScreenGraphics = null;
		if (minecraft.screen != null) {
			GuiGraphics screen = new GuiGraphics(minecraft.guiWidth, minecraft.guiHeight);
			minecraft.screen.render(screen, minecraft.mouseX, minecraft.mouseY, 0);
			minecraft.lastScreenGraphics = screen;
		}
	}

	private static void run(Deque<Runnable> queue) {
		// Payloads here are in-memory tasks rather than packets over a connection; only the tasks
		// queued before the drain starts run now, and a task queued while they run waits for the
		// next tick.
		for (int n = queue.size(); n > 0; n--)
			queue.poll().run();
	}

	public static MinecraftServer server() {
		return server;
	}

	public static ServerLevel level() {
		return server.overworld();
	}

	public static Minecraft client() {
		return Minecraft.getInstance();
	}

	// [host] the joined server player with this UUID, or null
	public static ServerPlayer serverPlayer(UUID uuid) {
		return server.getPlayerList().getPlayer(uuid);
	}

	// [host] the connection payloads arrive on at the server (SERVERBOUND) or at the client (CLIENTBOUND)
	public static Connection connection(PacketFlow flow) {
		return flow == PacketFlow.SERVERBOUND ? serverConnection : clientConnection;
	}

	// Runs at the start of the server's next tick.
	public static void toServer(Runnable task) {
		TO_SERVER.add(task);
	}

	// Runs at the start of the client's next tick.
	public static void toClient(Runnable task) {
		TO_CLIENT.add(task);
	}
}
