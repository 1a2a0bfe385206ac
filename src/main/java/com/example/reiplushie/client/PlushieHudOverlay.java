/*
 * Draws a stats panel for the held plushie on the right edge of the screen after the GUI renders.
 * The panel shows only while a visibility flag is on and a plushie is in either hand. Nothing is
 * read from the stack during rendering. Each tick, ClientEvents copies the stack's hunger, love,
 * sleepiness, heal power and the computed mood into static fields through updateStats. The panel
 * is laid out top-down with a running Y cursor. Its total height is computed in advance from the
 * same row sizes, so the two must change together.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.ReiPlushieMod;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieMood;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = ReiPlushieMod.MOD_ID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class PlushieHudOverlay {

    /**
     * Flipped by toggle. It is forced off whenever no plushie is held, so it must be switched on
     * again after picking one back up.
     */
    private static boolean hudVisible = false;

    /**
     * These cached values hold their last values when the plushie is put away and are not reset.
     * Mood starts as NEUTRAL so the first render has a colour even before any update.
     */
    private static int cachedHunger = 0;
    private static int cachedLove = 0;
    private static int cachedSleepiness = 0;
    private static float cachedHealHearts = 0.0f;
    private static PlushieMood cachedMood = PlushieMood.NEUTRAL;

    public static void toggle() {
        hudVisible = !hudVisible;
    }

    public static boolean isVisible() {
        return hudVisible;
    }

    public static void updateStats(ItemStack stack, PlushieMood mood) {
        cachedHunger = PlushieData.getHunger(stack);
        cachedLove = PlushieData.getLove(stack);
        cachedSleepiness = PlushieData.getSleepiness(stack);
        // The heal amount is halved into hearts, so 7 shows as 3.5 hearts.
        cachedHealHearts = PlushieData.getHealAmount(stack) / 2.0f;
        cachedMood = mood;
    }

    public static void hideIfNotHeld() {
        hudVisible = false;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!hudVisible) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // Hide if plushie no longer held
        boolean holdingPlushie = mc.player.getMainHandItem().getItem() instanceof ReiPlushieItem
                              || mc.player.getOffhandItem().getItem() instanceof ReiPlushieItem;
        // The hands are checked again because they can change between the tick update and this
        // frame.
        if (!holdingPlushie) {
            hudVisible = false;
            return;
        }

        GuiGraphics gfx = event.getGuiGraphics();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int panelWidth = 165;
        int padding = 8;
        int barHeight = 6;
        int lineH = 10;          // text line height
        // Bars span the panel width minus padding on both sides, 165 - 16 = 149 pixels.
        int barWidth = panelWidth - padding * 2;
        int moodRowH = 16;

        // Pre-compute total panel height so it can be centred vertically
        // header(lineH) + gap(4) + divider with its gap(4) + moodRow + gap(6)
        // + hunger{label+gap+bar+gap} + love{...} + sleep{...} + heal{label}
        // with 6px gaps between groups; padding top and bottom
        int panelHeight = padding + lineH + 4 + 4 + moodRowH + 6
                        + lineH + 2 + barHeight + 6    // hunger
                        + lineH + 2 + barHeight + 6    // love
                        + lineH + 2 + barHeight + 6    // sleepiness
                        + lineH                        // heal label
                        + padding;

        // The panel sits 10 pixels from the right edge. A 427-wide screen gives panelX = 252.
        int panelX = screenWidth - panelWidth - 10;
        // The panel height works out to 138; a 240-high screen gives panelY = 51. Screens shorter
        // than the panel give a negative Y.
        int panelY = (screenHeight - panelHeight) / 2;

        // The mood colour is a packed 0xRRGGBB value, split into channels so it can be recombined
        // with a different alpha for each element.
        int mR = (cachedMood.rgbColor >> 16) & 0xFF;
        int mG = (cachedMood.rgbColor >> 8)  & 0xFF;
        int mB =  cachedMood.rgbColor        & 0xFF;

        // Shadow
        gfx.fill(panelX + 2, panelY + 2, panelX + panelWidth + 2, panelY + panelHeight + 2, argb(0, 0, 0, 80));

        // Background
        gfx.fill(panelX, panelY, panelX + panelWidth, panelY + panelHeight, argb(15, 5, 10, 215));

        // Mood-color border (1px)
        int bc = argb(mR, mG, mB, 200);
        // Each border strip is a 1-pixel fill drawn over the background, so the border lies inside
        // the panel bounds.
        gfx.fill(panelX,                  panelY,                   panelX + panelWidth, panelY + 1,                bc); // top
        gfx.fill(panelX,                  panelY + panelHeight - 1, panelX + panelWidth, panelY + panelHeight,      bc); // bottom
        gfx.fill(panelX,                  panelY,                   panelX + 1,          panelY + panelHeight,      bc); // left
        gfx.fill(panelX + panelWidth - 1, panelY,                   panelX + panelWidth, panelY + panelHeight,      bc); // right

        // curY moves forward by the same amounts that make up panelHeight. A new row needs its
        // height added there too, or the panel stops being centred and content spills past the
        // bottom.
        int curY = panelY + padding;

        // ── Header ──────────────────────────────────────────────────────────
        gfx.drawCenteredString(mc.font, "Rei Plushie",
            panelX + panelWidth / 2, curY, argb(255, 200, 220, 255));
        curY += lineH + 4;

        // ── Divider ─────────────────────────────────────────────────────────
        gfx.fill(panelX + padding, curY, panelX + panelWidth - padding, curY + 1, argb(mR, mG, mB, 150));
        curY += 4;

        // ── Mood row (scaled emoticon + tooltip) ─────────────────────────────
        gfx.pose().pushPose();
        // Translating before scaling keeps the emoticon's position in unscaled GUI pixels while
        // only its glyphs are enlarged. Pushing and popping the pose stops the scale from
        // affecting later drawing.
        gfx.pose().translate(panelX + padding, curY, 0);
        gfx.pose().scale(1.5f, 1.5f, 1.0f);
        gfx.drawString(mc.font, cachedMood.emoticon, 0, 0, argb(mR, mG, mB, 255), false);
        gfx.pose().popPose();

        // The measured width is scaled to match the enlarged glyphs, plus a 4-pixel gap. A
        // 12-pixel emoticon gives 18 + 4 = 22.
        int emoticonW = (int)(mc.font.width(cachedMood.emoticon) * 1.5f) + 4;
        gfx.drawString(mc.font, cachedMood.tooltip,
            panelX + padding + emoticonW, curY + 3, argb(mR, mG, mB, 210), false);
        curY += moodRowH + 6;

        // ── Hunger ───────────────────────────────────────────────────────────
        gfx.drawString(mc.font, "Hunger  " + cachedHunger + "/100",
            panelX + padding, curY, argb(255, 195, 70, 255), false);
        curY += lineH + 2;
        drawBar(gfx, panelX + padding, curY, barWidth, barHeight,
            cachedHunger, PlushieData.MAX_HUNGER, argb(220, 150, 15, 255), argb(255, 200, 80, 255), argb(50, 35, 5, 255));
        curY += barHeight + 6;

        // ── Love ─────────────────────────────────────────────────────────────
        gfx.drawString(mc.font, "Love  " + cachedLove + "/100",
            panelX + padding, curY, argb(255, 130, 160, 255), false);
        curY += lineH + 2;
        drawBar(gfx, panelX + padding, curY, barWidth, barHeight,
            cachedLove, PlushieData.MAX_LOVE, argb(195, 45, 85, 255), argb(240, 90, 130, 255), argb(70, 15, 25, 255));
        curY += barHeight + 6;

        // ── Sleepiness ───────────────────────────────────────────────────────
        gfx.drawString(mc.font, "Sleepiness  " + cachedSleepiness + "/100",
            panelX + padding, curY, argb(160, 130, 230, 255), false);
        curY += lineH + 2;
        drawBar(gfx, panelX + padding, curY, barWidth, barHeight,
            cachedSleepiness, PlushieData.MAX_SLEEPINESS, argb(110, 80, 200, 255), argb(170, 140, 255, 255), argb(30, 20, 60, 255));
        curY += barHeight + 6;

        // ── Heal power (text only) ────────────────────────────────────────
        String healText = String.format("Heal Power  %.1f hearts", cachedHealHearts);
        gfx.drawString(mc.font, healText, panelX + padding, curY, argb(110, 230, 130, 255), false);
    }

    private static void drawBar(GuiGraphics gfx, int x, int y, int width, int height,
                                 int value, int max, int fillDark, int fillBright, int empty) {
        gfx.fill(x, y, x + width, y + height, empty);
        // The filled width is the value's share of the bar, rounded. For example, 50 of 100 across
        // 149 pixels gives 74.5, which rounds to 75. A negative value clamps to an empty bar.
        int fillW = Math.max(0, Math.round((float) value / max * width));
        if (fillW > 0) {
            gfx.fill(x, y, x + fillW, y + height, fillDark);
            gfx.fill(x, y, x + fillW, y + 1, fillBright); // 1px highlight on top
        }
    }

    private static int argb(int r, int g, int b, int a) {
        // The arguments come in r, g, b, a order, but the result is packed as 0xAARRGGBB. For
        // example, argb(0, 0, 0, 80) gives 0x50000000. An alpha above 127 sets the sign bit, which
        // is still the intended colour.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
