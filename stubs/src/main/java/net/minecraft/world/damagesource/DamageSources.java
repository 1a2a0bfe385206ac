// Stand-in for Minecraft 1.21.1's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource generic() {
        return new DamageSource("generic");
    }
}
