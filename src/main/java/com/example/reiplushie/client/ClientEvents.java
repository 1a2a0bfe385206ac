/*
 * Runs once per client tick after the game updates and drives the plushie's client-side behaviour.
 * While a plushie is held, it works out a mood from the stack's hunger, love and sleepiness plus
 * the weather and nearby monsters, and passes stats and mood to the HUD overlay. It plays a sound
 * when the mood changes and idle sounds on a random timer. When no plushie is held, it resets
 * those timers and hides the HUD. On every unpaused tick, whether or not a plushie is held, each
 * buffered heal key press becomes one packet to the server.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.ModSounds;
import com.example.reiplushie.ReiPlushieMod;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.network.HealPacket;
import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieMood;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = ReiPlushieMod.MOD_ID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ClientEvents {
    /**
     * Static state lasts for the whole client session and is shared across ticks. The timers count
     * ticks, and lastMood is the last mood that was announced.
     */
    private static final Random RANDOM = new Random();
    private static int idleSoundTimer = 0;
    private static PlushieMood lastMood = null;
    private static int moodSoundCooldown = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Returning early also freezes the cooldown and leaves heal key presses buffered until the
        // game is unpaused.
        if (mc.player == null || mc.isPaused()) return;

        if (moodSoundCooldown > 0) moodSoundCooldown--;

        // Locate a held plushie (prefer main hand)
        ItemStack plushieStack = ItemStack.EMPTY;
        // When both hands hold a plushie, the main-hand stack decides the stats and mood.
        if (mc.player.getMainHandItem().getItem() instanceof ReiPlushieItem) {
            plushieStack = mc.player.getMainHandItem();
        } else if (mc.player.getOffhandItem().getItem() instanceof ReiPlushieItem) {
            plushieStack = mc.player.getOffhandItem();
        }

        boolean holdingPlushie = !plushieStack.isEmpty();

        if (holdingPlushie) {
            boolean thunderstorm = mc.level != null && mc.level.isThundering();
            // The box grows by 8 blocks in every direction, so any Monster within about 8 blocks
            // on each axis counts as hostile.
            boolean hostileMobNearby = mc.level != null && !mc.level.getEntitiesOfClass(
                Monster.class,
                mc.player.getBoundingBox().inflate(8.0),
                e -> true
            ).isEmpty();

            PlushieMood currentMood = PlushieMood.compute(
                PlushieData.getHunger(plushieStack),
                PlushieData.getLove(plushieStack),
                PlushieData.getSleepiness(plushieStack),
                thunderstorm,
                hostileMobNearby
            );

            PlushieHudOverlay.updateStats(plushieStack, currentMood);

            // Mood-change sound
            if (currentMood != lastMood) {
                // lastMood only changes once the cooldown has run out, so a mood change during the
                // cooldown is retried on each later tick. A change to a mood without a sound still
                // updates lastMood.
                if (moodSoundCooldown <= 0) {
                    SoundEvent moodSound = switch (currentMood) {
                        case SCARED -> ModSounds.REI_SCARED.get();
                        case SLEEPY -> ModSounds.REI_SLEEPY.get();
                        case SAD    -> ModSounds.REI_SAD.get();
                        default     -> null;
                    };
                    if (moodSound != null) {
                        mc.player.playSound(moodSound, 0.8f, 1.0f);
                        moodSoundCooldown = 100; // 5 seconds
                        // Restarting the idle timer here keeps an idle sound from following the
                        // mood sound straight away.
                        idleSoundTimer = 200 + RANDOM.nextInt(200);
                    }
                    lastMood = currentMood;
                }
            }

            // Idle ambient sounds
            idleSoundTimer--;
            // New idle delays fall in 200 to 399 ticks, about 10 to 20 seconds at 20 ticks per
            // second.
            if (idleSoundTimer <= 0) {
                SoundEvent[] idleSounds = {
                    ModSounds.REI_IDLE1.get(),
                    ModSounds.REI_IDLE2.get(),
                    ModSounds.REI_IDLE3.get()
                };
                mc.player.playSound(idleSounds[RANDOM.nextInt(idleSounds.length)], 0.7f, 1.0f);
                idleSoundTimer = 200 + RANDOM.nextInt(200);
            }
        } else {
            // The idle delay is redrawn on every tick without a plushie, so the first idle sound
            // comes 60 to 119 ticks after picking one up.
            idleSoundTimer = 60 + RANDOM.nextInt(60);
            // Clearing the mood means the next pickup counts as a change, so a scared, sleepy or
            // sad plushie speaks when picked up if the cooldown allows.
            lastMood = null;
            PlushieHudOverlay.hideIfNotHeld();
        }

        // Send a heal request to the server for each press of the heal key
        while (ModKeybindings.HEAL_KEY.consumeClick()) {
            PacketDistributor.sendToServer(new HealPacket());
        }
    }

}
