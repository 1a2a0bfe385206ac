// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private float health = 20.0f;
    private boolean shiftKeyDown;
    private boolean sleeping;

    public Player(Level level, Inventory inventory) {
        super(level);
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items[inventory.selected] = stack;
        } else {
            inventory.offhand = stack;
        }
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Fixed at 20 here, unlike Minecraft, which reads the max health attribute.
     */
    public float getMaxHealth() {
        return 20.0f;
    }

    /**
     * Heals even at zero health, unlike Minecraft, which heals only above zero.
     */
    public void heal(float amount) {
        health = Math.min(getMaxHealth(), health + amount);
    }

    /**
     * Ignores the source and invulnerability and always returns true; Minecraft can refuse damage
     * and return false.
     */
    public boolean hurt(DamageSource source, float amount) {
        health = Math.max(0.0f, health - amount);
        return true;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
}
