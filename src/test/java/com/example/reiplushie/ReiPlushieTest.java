/*
 * Plays the mod end to end through Main's text commands. Before each test a fresh game is built
 * and one player logs in. play types commands and returns what they printed, so tests search that
 * text for sound ids, messages and particles. Stats are read with PlushieData from the plushie in
 * the player's main hand. The later tests call the mood and stat rules directly.
 */
package com.example.reiplushie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieMood;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the mod into the stand-in game as the README's start does, logs in, and plays it.
 */
class ReiPlushieTest {

    private Main game;

    @BeforeEach
    void start() throws Exception {
        game = new Main();
        play("login");
    }

    /**
     * System.out is swapped for a buffer only while the commands run, and the finally restores the
     * console even if a command throws.
     */
    private String play(String... commands) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Arrays.stream(commands).forEach(game::run);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    /**
     * join keeps the current player at index 0, so this stays the logged-in player after the frame
     * test appends another.
     */
    private static ServerPlayer player() {
        return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
    }

    private static ItemStack plushie() {
        return player().getMainHandItem();
    }

    // ── Jobs ────────────────────────────────────────────────────

    @Test
    void loadingRegistersItemsSoundsAndTheHealKeyToTheServer() {
        assertInstanceOf(ReiPlushieItem.class, ModItems.REI_PLUSHIE.get());
        assertEquals("reiplushie:rei_dies", ModSounds.REI_DIES.get().location().toString());
        // At full health the heal is refused. Two ticks are needed because each tick runs queued
        // server tasks before the client tick that reads the key, so any work the press queues
        // runs one tick later.
        assertTrue(play("key key.reiplushie.heal", "tick 2").contains("already at full health"));
    }

    @Test
    void firstLoginGivesOnePlushieAndNoneAfterRespawn() {
        assertTrue(plushie().is(ModItems.REI_PLUSHIE.get()));
        // The respawned player starts with an empty inventory, and the later login must not hand
        // out a second plushie.
        play("login", "respawn", "login");
        assertTrue(Arrays.stream(player().getInventory().items).allMatch(ItemStack::isEmpty));
    }

    @Test
    void pettingGivesLoveOnceEachThirtySeconds() {
        assertTrue(play("use main").contains("reiplushie:rei_pet"));
        // 599 ticks after the first pet the next one is refused and love stays 60 (50 + 10). One
        // more tick makes 600, thirty seconds at 20 ticks a second, and the next pet lifts love to
        // 70.
        assertTrue(play("tick 599", "use main").contains("use: FAIL"));
        assertEquals(60, PlushieData.getLove(plushie()));
        play("tick 1", "use main");
        assertEquals(70, PlushieData.getLove(plushie()));
    }

    @Test
    void feedingTakesOneFoodFromTheOtherHand() {
        // Bread adds 5 hunger (50 to 55) and uses one of three. Chocolate milk then adds 15 (55 to
        // 70) and its single item is used up. A stick is not food, so hunger holds at 70.
        play("hold off minecraft:bread 3", "use main");
        assertEquals(55, PlushieData.getHunger(plushie()));
        assertEquals(2, player().getOffhandItem().getCount());
        play("hold off reiplushie:chocolate_milk", "use main");
        assertEquals(70, PlushieData.getHunger(plushie()));
        assertTrue(player().getOffhandItem().isEmpty());
        play("hold off minecraft:stick", "use main");
        assertEquals(70, PlushieData.getHunger(plushie()));
        assertEquals(60, PlushieData.getLove(plushie()));
    }

    @Test
    void shiftUseTogglesTheStatsHud(@TempDir Path dir) throws IOException {
        String screenshot = "screenshot " + dir.resolve("hud.png");
        // The HUD is drawn after a tick. Pixel (330,120) lies in its area near the right of the
        // 427-wide screen, while (240,120) must stay clear. A second shift-use hides it. A HUD
        // switched on and then taken out of the hand for a tick stays hidden when the plushie
        // returns.
        play("use main shift", "tick 1", screenshot);
        assertNotEquals(0, hudAlpha(dir, 330, 120));
        assertEquals(0, hudAlpha(dir, 240, 120));
        play("use main shift", screenshot);
        assertEquals(0, hudAlpha(dir, 330, 120));
        play("use main shift", "hold main empty", "tick 1", "hold main reiplushie:rei_plushie", "tick 1", screenshot);
        assertEquals(0, hudAlpha(dir, 330, 120));
    }

    private static int hudAlpha(Path dir, int x, int y) throws IOException {
        // The image starts transparent, so the top byte of the ARGB pixel is 0 wherever nothing
        // was drawn.
        return ImageIO.read(dir.resolve("hud.png").toFile()).getRGB(x, y) >>> 24;
    }

    @Test
    void tooltipShowsMoodAndStats() {
        String tooltip = play("tooltip main");
        assertTrue(tooltip.contains(PlushieMood.NEUTRAL.tooltip));
        assertTrue(tooltip.contains("Hunger: §f50/100") && tooltip.contains("Love: §f50/100")
            && tooltip.contains("Sleepiness: §f80/100"));
    }

    @Test
    void healKeyHealsForHungerUntilReiStarves() {
        // From 20 health, hurt 10 leaves 10, and the heal of 6 at 50/50 stats brings it to 16 for
        // 5 hunger (50 to 45).
        assertTrue(play("hurt 10", "key key.reiplushie.heal", "tick 2").contains("[particles] minecraft:heart x6"));
        assertEquals(16.0f, player().getHealth());
        assertEquals(45, PlushieData.getHunger(plushie()));
        PlushieData.setHunger(plushie(), 4);
        // At hunger 4 the heal is refused. At exactly 5 Rei starves instead: the plushie is
        // removed and health stays 16.
        assertTrue(play("key key.reiplushie.heal", "tick 2").contains("too hungry"));
        assertEquals(16.0f, player().getHealth());
        PlushieData.setHunger(plushie(), 5);
        assertTrue(play("key key.reiplushie.heal", "tick 2").contains("Rei starved"));
        assertTrue(plushie().isEmpty());
        assertEquals(16.0f, player().getHealth());
    }

    @Test
    void statsDecayOnScheduleUntilReiLeaves() {
        // 6000 ticks, five minutes, take love 50 to 45, hunger 50 to 49 and sleepiness 80 to 70.
        play("tick 6000");
        assertEquals(45, PlushieData.getLove(plushie()));
        assertEquals(49, PlushieData.getHunger(plushie()));
        assertEquals(70, PlushieData.getSleepiness(plushie()));
        PlushieData.setLove(plushie(), 1);
        assertTrue(play("tick 1200").contains("Rei felt unloved and disappeared"));
        assertTrue(plushie().isEmpty());
        assertEquals(16.0f, player().getHealth());
    }

    @Test
    void framedPlushieRestsTwoEachPassUpToFullHoweverManyPlayersNear() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        server.getPlayerList().getPlayers().add(new ServerPlayer(server.overworld(), new Inventory()));
        ItemStack stack = plushie();
        // Sleepiness rises 2 each 20 ticks however many players are near: 80 to 82, then 200 more
        // ticks would reach 102 but stop at 100.
        play("frame", "tick 20");
        assertEquals(82, PlushieData.getSleepiness(stack));
        play("tick 200");
        assertEquals(100, PlushieData.getSleepiness(stack));
    }

    @Test
    void wakingUpRefillsTheHeldPlushiesSleepiness() {
        play("wake");
        assertEquals(100, PlushieData.getSleepiness(plushie()));
    }

    @Test
    void scaredSoundPlaysOncePerCooldownAndIdleSoundsFollow() {
        play("tick 100");
        // The monster appears, leaves and returns within three ticks, yet the scared sound must
        // sound once. Splitting with limit -1 keeps trailing empty parts, so every occurrence
        // counts.
        String scared = play("monster on", "tick 1", "monster off", "tick 1", "monster on", "tick 1");
        assertEquals(1, scared.split("reiplushie:rei_scared", -1).length - 1);
        assertTrue(play("tick 400").contains("reiplushie:rei_idle"));
    }

    // ── Rules ───────────────────────────────────────────────────

    @Test
    void moodPutsDangerFirstThenHungerLoveAndSleepinessBelow25() {
        // Each case sits on a boundary: 24 counts as low and 25 does not.
        assertEquals(PlushieMood.SCARED, PlushieMood.compute(0, 0, 0, true, false));
        assertEquals(PlushieMood.SCARED, PlushieMood.compute(100, 100, 100, false, true));
        assertEquals(PlushieMood.HUNGRY, PlushieMood.compute(24, 0, 0, false, false));
        assertEquals(PlushieMood.SAD, PlushieMood.compute(25, 24, 0, false, false));
        assertEquals(PlushieMood.SLEEPY, PlushieMood.compute(25, 25, 24, false, false));
        assertEquals(PlushieMood.NEUTRAL, PlushieMood.compute(25, 25, 25, false, false));
    }

    @Test
    void plushieDataClampsStatsAndScalesHealFrom2To10() {
        // A fresh stack heals 6. Writes outside 0 to 100 are clamped, and the heal is 2 at hunger
        // and love 0 and 10 at both 100.
        ItemStack stack = new ItemStack(ModItems.REI_PLUSHIE.get());
        assertEquals(6.0f, PlushieData.getHealAmount(stack));
        PlushieData.setHunger(stack, -5);
        PlushieData.setLove(stack, -5);
        PlushieData.setSleepiness(stack, 101);
        assertEquals(0, PlushieData.getHunger(stack));
        assertEquals(100, PlushieData.getSleepiness(stack));
        assertEquals(2.0f, PlushieData.getHealAmount(stack));
        PlushieData.setHunger(stack, 150);
        PlushieData.setLove(stack, 150);
        assertEquals(10.0f, PlushieData.getHealAmount(stack));
    }

    @Test
    void sleepingPausesLoveDecayOnly() {
        play("sleep", "tick 1200");
        assertEquals(50, PlushieData.getLove(plushie()));
        assertEquals(78, PlushieData.getSleepiness(plushie()));
    }
}
