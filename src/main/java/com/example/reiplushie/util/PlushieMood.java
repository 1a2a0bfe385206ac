package com.example.reiplushie.util;

/**
 * Rei's mood, worked out from her stats and surroundings. The colour tints the HUD, the emoticon
 * and tooltip show in the HUD and on the item's hover text.
 */
public enum PlushieMood {
    NEUTRAL(0x9FD8FF, "(^_^)", "Rei is content."),
    HUNGRY (0xFFB347, "(>_<)", "Rei is hungry..."),
    SAD    (0x7F9FD9, "(T_T)", "Rei feels lonely..."),
    SLEEPY (0xB39DDB, "(-_-)", "Rei is sleepy..."),
    SCARED (0xFF5555, "(O_O)", "Rei is scared!");

    public final int rgbColor;
    public final String emoticon;
    public final String tooltip;

    PlushieMood(int rgbColor, String emoticon, String tooltip) {
        this.rgbColor = rgbColor;
        this.emoticon = emoticon;
        this.tooltip = tooltip;
    }

    /**
     * Danger outranks every stat; then hunger, love and sleepiness in that order, each low below
     * 25. A fresh plushie (50/50/80) is NEUTRAL.
     */
    public static PlushieMood compute(int hunger, int love, int sleepiness,
                                      boolean thunderstorm, boolean hostileMobNearby) {
        if (thunderstorm || hostileMobNearby) return SCARED;
        if (hunger < 25) return HUNGRY;
        if (love < 25) return SAD;
        if (sleepiness < 25) return SLEEPY;
        return NEUTRAL;
    }
}
