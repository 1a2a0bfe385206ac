/*
 * Defines the plushie item, whose hunger, love and sleepiness live on the stack through
 * PlushieData. Right-click with an item that has a food component in the other hand feeds it,
 * otherwise pets it behind a cooldown, and shift right-click toggles a client-side stats display.
 * The server-only heal handler trades hunger for health, and the death check, also called from the
 * tick events, removes the plushie and hurts the holder once hunger or love reaches 0.
 */
package com.example.reiplushie.item;

import com.example.reiplushie.ModItems;
import com.example.reiplushie.ModSounds;
import com.example.reiplushie.client.PlushieHudOverlay;
import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieMood;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ReiPlushieItem extends Item {

    /**
     * Cooldown length in ticks, applied to the whole item type through the player's cooldown
     * tracker.
     */
    private static final int PET_COOLDOWN = 600; // 30 seconds

    public ReiPlushieItem() {
        // One per stack, since the stats live on the stack and would otherwise be shared by every
        // item in it.
        super(new Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
    ItemStack stack = player.getItemInHand(hand);

    // --- Shift right-click: toggle HUD stats display ---
    if (player.isShiftKeyDown()) {
        // The display toggle is client state, so only the client flips it; both sides still return
        // success.
        if (level.isClientSide()) {
            PlushieHudOverlay.toggle();
        }
        return InteractionResultHolder.success(stack);
    }

    // --- 1. FEEDING: If holding a valid food/drink in the other hand ---
    InteractionHand otherHand = (hand == InteractionHand.MAIN_HAND) ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    ItemStack otherItemStack = player.getItemInHand(otherHand);

    // Food takes priority, so while the other hand holds food the plushie is never petted; state
    // changes only on the server, and sidedSuccess reports success on the client and consume on
    // the server.
    if (!otherItemStack.isEmpty() && otherItemStack.has(DataComponents.FOOD)) {
        if (!level.isClientSide()) {
            feed(stack, otherItemStack, player);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // --- 2. PETTING: Otherwise, unless still on cooldown ---
    if (!player.getCooldowns().isOnCooldown(this)) {
        if (!level.isClientSide()) {
            pet(stack, player);
        }
        // Added on both sides, so the client also refuses the next use until the 600 ticks pass;
        // on the server pet has already run.
        player.getCooldowns().addCooldown(this, PET_COOLDOWN);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // Reached only while on cooldown with no food in the other hand.
    return InteractionResultHolder.fail(stack);
    }

    // ── Hover tooltip ────────────────────────────────────────────

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        int hunger     = PlushieData.getHunger(stack);
        int love       = PlushieData.getLove(stack);
        int sleepiness = PlushieData.getSleepiness(stack);
        // Missing stats read as defaults, so a new plushie shows hunger 50, love 50 and sleepiness
        // 80.
        PlushieMood mood = PlushieMood.compute(hunger, love, sleepiness, false, false);

        // The section-sign codes set the colour of each tooltip line.
        tooltip.add(Component.literal("§7" + mood.emoticon + " " + mood.tooltip));
        tooltip.add(Component.literal("§6Hunger: §f" + hunger + "/100"));
        tooltip.add(Component.literal("§dLove: §f" + love + "/100"));
        tooltip.add(Component.literal("§bSleepiness: §f" + sleepiness + "/100"));
        tooltip.add(Component.literal("§8Shift+RClick to toggle stats"));
        tooltip.add(Component.literal("§8Place in item frame to rest"));
    }

    // ── Actions ──────────────────────────────────────────────────

    private static void feed(ItemStack plushie, ItemStack food, Player player) {
        boolean isChocolateMilk = food.is(ModItems.CHOCOLATE_MILK.get());
        // Chocolate milk gives 15, any other food 5; hunger 90 plus 15 is clamped to 100, and one
        // food item is used even when hunger is already full.
        int gain = isChocolateMilk ? 15 : 5;
        PlushieData.setHunger(plushie, PlushieData.getHunger(plushie) + gain);
        food.shrink(1);
        // A null player argument plays the sound to everyone nearby, including the user.
        player.level().playSound(null, player.blockPosition(),
            ModSounds.REI_FEED.get(), player.getSoundSource(), 1.0f, 1.0f);
    }

    private static void pet(ItemStack plushie, Player player) {
        // Love rises by 10 and is clamped, so 95 becomes 100.
        PlushieData.setLove(plushie, PlushieData.getLove(plushie) + 10);
        player.level().playSound(null, player.blockPosition(),
            ModSounds.REI_PET.get(), player.getSoundSource(), 1.0f, 1.0f);
    }

    // ── Called from HealPacket (server only) ─────────────────────

    public static void handleHeal(ServerPlayer player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Re-reads the hand and returns silently if it does not hold a plushie.
        if (!(stack.getItem() instanceof ReiPlushieItem)) return;

        int hunger = PlushieData.getHunger(stack);
        // The checks run in order, too hungry then full health, and either rejection changes
        // nothing.
        if (hunger < 5) {
            player.displayClientMessage(
                Component.literal("§cRei is too hungry to heal you! Feed her first."), true);
            return;
        }
        if (player.getHealth() >= player.getMaxHealth()) {
            player.displayClientMessage(
                Component.literal("§eYou're already at full health!"), true);
            return;
        }

        // Computed before hunger is drained, so it uses the current stats: hunger 60 and love 40
        // average 50, giving 2 + 0.5 × 8 = 6 health, and hunger then drops to 55.
        float healAmount = PlushieData.getHealAmount(stack);
        player.heal(healAmount);
        // Hunger is at least 5 here, so it never goes below 0; starting at exactly 5 leaves 0, and
        // the death check below then removes the plushie.
        PlushieData.setHunger(stack, hunger - 5);

        player.level().playSound(null, player.blockPosition(),
            ModSounds.REI_HEAL.get(), player.getSoundSource(), 1.0f, 1.0f);

        if (player.level() instanceof ServerLevel sl) {
            // Six heart particles spread about 0.3 blocks around a point 1.5 blocks above the
            // player's feet.
            sl.sendParticles(ParticleTypes.HEART,
                player.getX(), player.getY() + 1.5, player.getZ(),
                6, 0.3, 0.3, 0.3, 0.05);
        }
        checkAndHandleDeath(stack, player, hand);
    }

    // ── Death check ──────────────────────────────────────────────

    public static void checkAndHandleDeath(ItemStack stack, ServerPlayer player, InteractionHand hand) {
        int hunger = PlushieData.getHunger(stack);
        int love   = PlushieData.getLove(stack);
        // Stats are clamped at 0, so this fires once either one has reached 0; sleepiness plays no
        // part.
        if (hunger <= 0 || love <= 0) {
            player.level().playSound(null, player.blockPosition(),
                ModSounds.REI_DIES.get(), player.getSoundSource(), 1.0f, 1.0f);
            // Hunger is checked first, so when both are 0 the message says starved.
            String reason = hunger <= 0 ? "starved" : "felt unloved";
            player.displayClientMessage(
                Component.literal("§4Rei " + reason + " and disappeared... §c(-2 hearts)"), false);
            // 4.0 health is the two hearts named in the message.
            player.hurt(player.level().damageSources().generic(), 4.0f);
            // Clears the given hand, so callers must pass the hand that holds this stack.
            player.setItemInHand(hand, ItemStack.EMPTY);
        }
    }
}
