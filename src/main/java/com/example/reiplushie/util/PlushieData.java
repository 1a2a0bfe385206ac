/*
 * Stores a plushie's three stats as integers in the stack's custom data compound. Each getter
 * reads a copy of that compound and falls back to a default when its key is absent; each setter
 * copies it, writes one clamped value and replaces the component, keeping any other entries. The
 * heal amount is derived from hunger and love.
 */
package com.example.reiplushie.util;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Handles reading/writing plushie state (hunger, love, sleepiness) from an ItemStack
 * using the DataComponents API (custom_data).
 */
public class PlushieData {

    public static final String HUNGER_KEY     = "rei_hunger";
    public static final String LOVE_KEY       = "rei_love";
    public static final String SLEEPINESS_KEY = "rei_sleepiness";

    public static final int MAX_HUNGER     = 100;
    public static final int MAX_LOVE       = 100;
    public static final int MAX_SLEEPINESS = 100;

    // ── Defaults ────────────────────────────────────────────────
    public static final int DEFAULT_HUNGER     = 50;
    /**
     * Defaults are returned only while a key is absent and are never written by the getters.
     */
    public static final int DEFAULT_LOVE       = 50;
    public static final int DEFAULT_SLEEPINESS = 80;

    // ── Getters ─────────────────────────────────────────────────

    public static int getHunger(ItemStack stack) {
        CompoundTag tag = read(stack);
        return tag.contains(HUNGER_KEY) ? tag.getInt(HUNGER_KEY) : DEFAULT_HUNGER;
    }

    public static int getLove(ItemStack stack) {
        CompoundTag tag = read(stack);
        return tag.contains(LOVE_KEY) ? tag.getInt(LOVE_KEY) : DEFAULT_LOVE;
    }

    public static int getSleepiness(ItemStack stack) {
        CompoundTag tag = read(stack);
        return tag.contains(SLEEPINESS_KEY) ? tag.getInt(SLEEPINESS_KEY) : DEFAULT_SLEEPINESS;
    }

    // ── Setters ─────────────────────────────────────────────────

    public static void setHunger(ItemStack stack, int value) {
        CompoundTag tag = read(stack);
        tag.putInt(HUNGER_KEY, clamp(value, 0, MAX_HUNGER));
        write(stack, tag);
    }

    public static void setLove(ItemStack stack, int value) {
        CompoundTag tag = read(stack);
        tag.putInt(LOVE_KEY, clamp(value, 0, MAX_LOVE));
        write(stack, tag);
    }

    public static void setSleepiness(ItemStack stack, int value) {
        CompoundTag tag = read(stack);
        tag.putInt(SLEEPINESS_KEY, clamp(value, 0, MAX_SLEEPINESS));
        write(stack, tag);
    }

    // ── Scaling ─────────────────────────────────────────────────

    public static float getHealAmount(ItemStack stack) {
        float avg = (getHunger(stack) + getLove(stack)) / 2.0f;
        // Ranges from 2 with hunger and love at 0 to 10 with both at 100; hunger 50 and love 50
        // give 2 + 0.5 × 8 = 6.
        return 2.0f + (avg / 100.0f) * 8.0f;
    }

    // ── Private helpers ─────────────────────────────────────────

    private static CompoundTag read(ItemStack stack) {
        // copyTag returns a copy, so changes reach the stack only through write; a stack without
        // custom data reads as an empty tag.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    private static void write(ItemStack stack, CompoundTag tag) {
        // Replaces the whole component with one built from the tag.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    private static int clamp(int v, int min, int max) {
        // For example 101 becomes 100 and -1 becomes 0.
        return Math.max(min, Math.min(max, v));
    }
}
