package com.example.reiplushie.client;

import com.example.reiplushie.ReiPlushieMod;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Registered on the mod bus, since key mappings are registered once at start-up.
 */
@EventBusSubscriber(modid = ReiPlushieMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeybindings {

    /**
     * Each press asks the server to heal with the held plushie; ClientEvents sends it.
     */
    public static final KeyMapping HEAL_KEY = new KeyMapping(
        "key.reiplushie.heal", GLFW.GLFW_KEY_H, "key.categories.reiplushie");

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(HEAL_KEY);
    }
}
