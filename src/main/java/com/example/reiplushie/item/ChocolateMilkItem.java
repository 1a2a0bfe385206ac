package com.example.reiplushie.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class ChocolateMilkItem extends Item {

    public ChocolateMilkItem() {
        // Carrying food properties is what lets the plushie take it as food (15 hunger, against 5
        // for other food). Always edible, as a drink is.
        super(new Properties().food(new FoodProperties.Builder().alwaysEdible().build()));
    }
}
