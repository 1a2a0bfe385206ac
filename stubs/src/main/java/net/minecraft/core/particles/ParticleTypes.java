// Stand-in for Minecraft 1.21.1's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the heart particle exists.
 */
public class ParticleTypes {
    public static final ParticleOptions HEART = new ParticleOptions(ResourceLocation.fromNamespaceAndPath("minecraft", "heart"));
}
