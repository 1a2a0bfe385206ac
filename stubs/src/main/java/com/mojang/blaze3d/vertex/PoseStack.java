// Stand-in for Minecraft 1.21.1's PoseStack, applied to a java.awt drawing.
package com.mojang.blaze3d.vertex;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Graphics2D graphics;
    private final Deque<AffineTransform> saved = new ArrayDeque<>();

    public PoseStack(Graphics2D graphics) {
        this.graphics = graphics;
    }

    public void pushPose() {
        saved.push(graphics.getTransform());
    }

    public void popPose() {
        graphics.setTransform(saved.pop());
    }

    /**
     * The z argument is ignored; the game's PoseStack applies it.
     */
    public void translate(double x, double y, double z) {
        graphics.translate(x, y);
    }

    public void scale(float x, float y, float z) {
        graphics.scale(x, y);
    }
}
