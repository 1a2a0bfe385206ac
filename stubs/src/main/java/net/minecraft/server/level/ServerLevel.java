// Stand-in for Minecraft 1.21.1's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private long gameTime;

    public ServerLevel() {
        super(null);
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
    }

    /**
     * Only prints the type and count, unlike Minecraft, which sends particle packets to nearby
     * players.
     */
    public void sendParticles(ParticleOptions type, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
        System.out.println("[particles] " + type.id() + " x" + count);
    }
}
