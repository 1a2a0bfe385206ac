// Stand-in for Minecraft 1.21.1's ParticleOptions.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public record ParticleOptions(ResourceLocation id) {
}
