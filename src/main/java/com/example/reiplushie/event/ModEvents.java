/*
 * Drives the plushie's life cycle from server-side game events. A login handler gives each player
 * one plushie the first time, recorded by a flag in the player's persistent data, and a clone
 * handler carries that flag onto the new player entity. Once a second, the tick handler raises the
 * sleepiness of framed plushies near any player and drains the stats of plushies held in hand,
 * passing each changed stack to the item's death check. Waking from a bed refills the sleepiness
 * of held plushies.
 */
package com.example.reiplushie.event;

import com.example.reiplushie.ModItems;
import com.example.reiplushie.ReiPlushieMod;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.util.PlushieData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(modid = ReiPlushieMod.MOD_ID, bus = EventBusSubscriber.Bus.GAME)
public class ModEvents {

    /**
     * Key for the one-time gift flag in the player's persistent data; a missing key reads as
     * false, so a new player gets the gift.
     */
    private static final String RECEIVED_KEY = "reiplushie.received_plushie";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        CompoundTag data = player.getPersistentData();
        if (!data.getBoolean(RECEIVED_KEY)) {
            player.getInventory().add(new ItemStack(ModItems.REI_PLUSHIE.get()));
            data.putBoolean(RECEIVED_KEY, true);
        }
    }

    // Preserve flag across death/respawn
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        CompoundTag oldData = event.getOriginal().getPersistentData();
        CompoundTag newData = event.getEntity().getPersistentData();
        // Copies only when the old entity had the key, so a player without it stays unflagged on
        // the new entity.
        if (oldData.contains(RECEIVED_KEY)) {
            newData.putBoolean(RECEIVED_KEY, oldData.getBoolean(RECEIVED_KEY));
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        var server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        // The overworld's clock drives every player's timers, whatever dimension they are in;
        // returning unless the time is a multiple of 20 runs the rest once per second at 20 ticks
        // per second.
        long gameTime = server.overworld().getGameTime();
        if (gameTime % 20 != 0) return;

        // Shared across all players in this pass, so each frame is raised at most once per second.
        Set<ItemFrame> rested = new HashSet<>();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {

            // --- Item frame sleep ---
            List<ItemFrame> frames = player.level().getEntitiesOfClass(
                ItemFrame.class,
                player.getBoundingBox().inflate(8),
                f -> f.getItem().getItem() instanceof ReiPlushieItem
            );
            // A frame within 8 blocks of several players is found once per nearby player, but is
            // raised only once on each pass, by 2.
            for (ItemFrame frame : frames) {
                var frameStack = frame.getItem();
                int current = PlushieData.getSleepiness(frameStack);
                // At 99, the sum 101 is clamped to 100 by the setter; at 100 the frame is skipped.
                if (current < PlushieData.MAX_SLEEPINESS && rested.add(frame)) {
                    PlushieData.setSleepiness(frameStack, current + 2);
                    // Stores the changed stack back into the frame entity.
                    frame.setItem(frameStack);
                }
            }

            // --- Hand stats decay ---
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.getItemInHand(hand);
                if (!(stack.getItem() instanceof ReiPlushieItem)) continue;

                boolean changed = false;
                boolean sleeping = player.isSleeping();

                // Every interval is a multiple of 20, so these checks can hit; at game time 6000
                // all three fire, while love is skipped whenever the player sleeps.
                if (!sleeping && gameTime % 1200 == 0) {
                    PlushieData.setLove(stack, PlushieData.getLove(stack) - 1);
                    changed = true;
                }
                if (gameTime % 6000 == 0) {
                    PlushieData.setHunger(stack, PlushieData.getHunger(stack) - 1);
                    changed = true;
                }
                if (gameTime % 600 == 0) {
                    PlushieData.setSleepiness(stack, PlushieData.getSleepiness(stack) - 1);
                    changed = true;
                }

                if (changed) {
                    // Runs only after a change, so a stack that reaches 0 is removed on the same
                    // pass.
                    ReiPlushieItem.checkAndHandleDeath(stack, player, hand);
                }
            }
        }
    }

    // Reset sleepiness on wake up
    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.getItem() instanceof ReiPlushieItem) {
                // Only plushies held in a hand are refilled; ones in frames or elsewhere in the
                // inventory are left as they are.
                PlushieData.setSleepiness(stack, PlushieData.MAX_SLEEPINESS);
            }
        }
    }
}
