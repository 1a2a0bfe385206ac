// Stand-in for Minecraft 1.21.1's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Monster extends Entity {
    public Monster(Level level) {
        super(level);
    }
}
