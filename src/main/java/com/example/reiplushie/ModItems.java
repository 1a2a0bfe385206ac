/*
 * Registers the mod's items through a deferred item register keyed to the mod id, queuing a
 * plushie and a chocolate milk item, each built by its own constructor. The holders stay empty
 * until register attaches the register to the mod event bus, so that call must happen during mod
 * construction.
 */
package com.example.reiplushie;

import com.example.reiplushie.item.ChocolateMilkItem;
import com.example.reiplushie.item.ReiPlushieItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(Registries.ITEM, ReiPlushieMod.MOD_ID);

    public static final DeferredHolder<Item, ReiPlushieItem> REI_PLUSHIE =
        ITEMS.register("rei_plushie", ReiPlushieItem::new);

    public static final DeferredHolder<Item, ChocolateMilkItem> CHOCOLATE_MILK =
        ITEMS.register("chocolate_milk", ChocolateMilkItem::new);

    public static void register(IEventBus eventBus) {
        // Attaching to the mod bus lets the registry event create the queued entries.
        ITEMS.register(eventBus);
    }
}
