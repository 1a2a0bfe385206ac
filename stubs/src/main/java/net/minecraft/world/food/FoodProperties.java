// Stand-in for Minecraft 1.21.1's FoodProperties.
package net.minecraft.world.food;

/**
 * Carries no nutrition or saturation, unlike Minecraft's.
 */
public record FoodProperties(boolean canAlwaysEat) {
    public static class Builder {
        private boolean canAlwaysEat;

        public Builder alwaysEdible() {
            this.canAlwaysEat = true;
            return this;
        }

        public FoodProperties build() {
            return new FoodProperties(canAlwaysEat);
        }
    }
}
