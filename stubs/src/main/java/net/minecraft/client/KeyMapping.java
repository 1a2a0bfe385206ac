// Stand-in for Minecraft 1.21.1's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int clickCount;

    /**
     * Key code and category are ignored, unlike the game's.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void click() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
