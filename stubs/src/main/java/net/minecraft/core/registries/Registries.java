// Stand-in for Minecraft 1.21.1's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Keys are plain locations here, not ResourceKeys.
 */
public class Registries {
    public static final ResourceLocation ITEM = ResourceLocation.fromNamespaceAndPath("minecraft", "item");
    public static final ResourceLocation SOUND_EVENT = ResourceLocation.fromNamespaceAndPath("minecraft", "sound_event");
}
