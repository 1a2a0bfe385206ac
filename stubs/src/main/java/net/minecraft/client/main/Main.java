// Stand-in for the game's launcher: loads the mod as NeoForge does and runs one player's client and integrated server on typed commands.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Unlike the real launcher, which parses command-line options and opens a window, this builds one
 * client and integrated server in memory and plays them from text commands. run prints a "bad
 * command" line instead of throwing.
 */
public class Main {
    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private final IEventBus modBus = BusBuilder.builder().build();
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel overworld = server.overworld();
    private final Minecraft minecraft = new Minecraft();
    private ServerPlayer player;

    public Main() throws Exception {
        // Finds the mod id in neoforge.mods.toml and loads every class file under that root. The
        // @Mod class must have a constructor taking only the event bus, whereas NeoForge also
        // offers the mod container and side as constructor arguments.
        Path descriptor = Path.of(Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI());
        String modId = Files.readAllLines(descriptor).stream().filter(line -> line.startsWith("modId"))
            .map(line -> line.split("\"")[1]).findFirst().orElseThrow();
        Path root = descriptor.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor(IEventBus.class).newInstance(modBus);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
            }
        }
        items.put("minecraft:bread", new Item(new Item.Properties().food(new FoodProperties.Builder().build())));
        items.put("minecraft:stick", new Item(new Item.Properties()));
        // Only the item and sound registries get a RegisterEvent, items first; NeoForge fires one
        // for every registry.
        modBus.post(new RegisterEvent(Registries.ITEM)).getEntries().forEach((id, item) -> items.put(id.toString(), (Item) item));
        modBus.post(new RegisterEvent(Registries.SOUND_EVENT));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(keys);
        ServerLifecycleHooks.handleServerAboutToStart(server);
        minecraft.level = new Level(overworld);
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) game.run(line);
        }
    }

    public void run(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            switch (args[0]) {
                case "login" -> {
                    if (player == null) join(new ServerPlayer(overworld, new Inventory()));
                    gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
                }
                case "respawn" -> {
                    ServerPlayer original = Objects.requireNonNull(player, "not logged in");
                    join(new ServerPlayer(overworld, new Inventory()));
                    gameBus.post(new PlayerEvent.Clone(player, original));
                }
                case "hold" -> hold(hand(args[1]), args[2], args.length > 3 ? Integer.parseInt(args[3]) : 1);
                case "use" -> use(hand(args[1]), args.length > 2 && args[2].equals("shift"));
                case "key" -> Objects.requireNonNull(keys.get(args[1]), "no key " + args[1]).click();
                case "tick" -> tick(Integer.parseInt(args[1]));
                case "hurt" -> player.hurt(overworld.damageSources().generic(), Float.parseFloat(args[1]));
                case "sleep" -> player.setSleeping(true);
                case "wake" -> {
                    player.setSleeping(false);
                    gameBus.post(new PlayerWakeUpEvent(player));
                }
                case "frame" -> {
                    ItemFrame frame = new ItemFrame(overworld);
                    frame.setPos(player.getX() + 1, player.getY(), player.getZ());
                    frame.setItem(player.getMainHandItem());
                    player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                    overworld.getEntities().add(frame);
                }
                case "thunder" -> overworld.setThundering(on(args[1]));
                case "monster" -> {
                    overworld.getEntities().removeIf(entity -> entity instanceof Monster);
                    if (on(args[1])) {
                        Monster monster = new Monster(overworld);
                        monster.setPos(player.getX() + 4, player.getY(), player.getZ());
                        overworld.getEntities().add(monster);
                    }
                }
                case "tooltip" -> tooltip(player.getItemInHand(hand(args[1]))).forEach(System.out::println);
                case "screenshot" -> {
                    BufferedImage image = new BufferedImage(minecraft.getWindow().getGuiScaledWidth(),
                        minecraft.getWindow().getGuiScaledHeight(), BufferedImage.TYPE_INT_ARGB);
                    gameBus.post(new RenderGuiEvent.Post(new GuiGraphics(image)));
                    ImageIO.write(image, "png", new File(args[1]));
                }
                case "status" -> {
                    System.out.println("health " + player.getHealth() + "/" + player.getMaxHealth());
                    System.out.println("main hand: " + describe(player.getMainHandItem()));
                    System.out.println("off hand: " + describe(player.getOffhandItem()));
                    for (Entity entity : overworld.getEntities()) {
                        if (entity instanceof ItemFrame frame) System.out.println("item frame: " + describe(frame.getItem()));
                    }
                }
                default -> System.out.println("unknown command: " + args[0]);
            }
        } catch (RuntimeException | IOException e) {
            System.out.println("bad command: " + line + " (" + e + ")");
        }
    }

    private void join(ServerPlayer newPlayer) {
        server.getPlayerList().getPlayers().remove(player);
        // Inserting at index 0 keeps the first listed player the current one.
        server.getPlayerList().getPlayers().add(0, newPlayer);
        player = newPlayer;
        minecraft.player = new Player(minecraft.level, newPlayer.getInventory());
    }

    private void hold(InteractionHand hand, String id, int count) {
        Item item = items.get(id);
        if (item == null && !id.equals("empty")) throw new IllegalArgumentException("no item " + id);
        player.setItemInHand(hand, item == null ? ItemStack.EMPTY : new ItemStack(item, Math.min(count, item.getMaxStackSize())));
    }

    private void use(InteractionHand hand, boolean shift) {
        InteractionResult result = InteractionResult.PASS;
        // The item is used on the client player and then the server player, and only the server's
        // result is printed. In the game, the server's use arrives by packet.
        for (Player side : List.of(minecraft.player, player)) {
            side.setShiftKeyDown(shift);
            ItemStack stack = side.getItemInHand(hand);
            result = stack.isEmpty() ? InteractionResult.PASS : stack.getItem().use(side.level(), side, hand).result();
        }
        System.out.println("use: " + result);
    }

    private void tick(int count) {
        // Everything runs on one thread, with server tasks first and the client tick last. The
        // game ticks its integrated server on its own thread.
        for (int i = 0; i < count; i++) {
            server.runAllTasks();
            overworld.tickTime();
            server.getPlayerList().getPlayers().forEach(serverPlayer -> serverPlayer.getCooldowns().tick());
            if (minecraft.player != null) minecraft.player.getCooldowns().tick();
            gameBus.post(new ServerTickEvent.Post());
            gameBus.post(new ClientTickEvent.Post());
        }
    }

    private List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        if (!stack.isEmpty()) stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    private String describe(ItemStack stack) {
        if (stack.isEmpty()) return "empty";
        String id = items.entrySet().stream().filter(entry -> entry.getValue() == stack.getItem())
            .map(Map.Entry::getKey).findFirst().orElseThrow();
        return String.join(" | ", Stream.concat(Stream.of(stack.getCount() + " " + id), tooltip(stack).stream()).toList());
    }

    private static InteractionHand hand(String name) {
        return switch (name) {
            case "main" -> InteractionHand.MAIN_HAND;
            case "off" -> InteractionHand.OFF_HAND;
            default -> throw new IllegalArgumentException("main or off, not " + name);
        };
    }

    private static boolean on(String value) {
        if (!value.equals("on") && !value.equals("off")) throw new IllegalArgumentException("on or off, not " + value);
        return value.equals("on");
    }
}
