// Stand-in for Minecraft 1.21.1's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    private final Window window = new Window(427, 240);
    public Player player;
    public Level level;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Always false; the game's client reports true while paused.
     */
    public boolean isPaused() {
        return false;
    }
}
