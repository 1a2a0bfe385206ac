// Stand-in for Minecraft 1.21.1's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    private final Level world;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private boolean thundering;

    public Level(Level world) {
        // Client side here only means built over another level, whose entities and weather it
        // shares; Minecraft sets a client flag directly.
        this.world = world == null ? this : world;
    }

    public boolean isClientSide() {
        return world != this;
    }

    public boolean isThundering() {
        return world.thundering;
    }

    public void setThundering(boolean thundering) {
        world.thundering = thundering;
    }

    public List<Entity> getEntities() {
        return world.entities;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return world.entities.stream().filter(type::isInstance).map(type::cast)
            .filter(entity -> entity.getBoundingBox().intersects(box) && predicate.test(entity)).toList();
    }

    /**
     * Only prints the sound id.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[sound] " + sound.location());
    }

    public DamageSources damageSources() {
        return damageSources;
    }
}
