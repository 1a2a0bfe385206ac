// Stand-in for Minecraft 1.21.1's GuiGraphics, drawing into a java.awt image.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    private final Graphics2D graphics;
    private final PoseStack pose;

    public GuiGraphics(BufferedImage image) {
        this.graphics = image.createGraphics();
        this.pose = new PoseStack(graphics);
    }

    public PoseStack pose() {
        return pose;
    }

    /**
     * Corners must come top-left first. The game's fill swaps reversed corners, while here a
     * negative size draws nothing.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        graphics.setFont(font.awtFont);
        if (dropShadow) {
            drawText(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        }
        drawText(text, x, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    private void drawText(String text, int x, int y, int color) {
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
    }
}
