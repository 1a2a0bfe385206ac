// Stand-in for Minecraft 1.21.1's TooltipFlag.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL
}
