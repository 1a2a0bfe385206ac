// Stand-in for Minecraft 1.21.1's player Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getSelected() {
        return items[selected];
    }

    /**
     * Only fills an empty slot, selected slot first; Minecraft also merges into matching stacks.
     */
    public boolean add(ItemStack stack) {
        for (int slot = -1; slot < items.length; slot++) {
            int index = slot < 0 ? selected : slot;
            if (items[index].isEmpty()) {
                items[index] = stack;
                return true;
            }
        }
        return false;
    }
}
