/*
 * Mod entry point, run once with the mod event bus: it hooks up item and sound registration and
 * adds a listener that declares the heal network payload.
 */
package com.example.reiplushie;

import com.example.reiplushie.network.HealPacket;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod(ReiPlushieMod.MOD_ID)
public class ReiPlushieMod {
    public static final String MOD_ID = "reiplushie";

    public ReiPlushieMod(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModSounds.register(modEventBus);
        modEventBus.addListener(this::registerPayloads);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The registrar is versioned "1", and playToServer makes HealPacket a client-to-server
        // message only, decoded by its stream codec and passed to HealPacket.handle.
        event.registrar("1")
             .playToServer(HealPacket.TYPE, HealPacket.STREAM_CODEC,
                           (payload, context) -> HealPacket.handle(payload, context));
    }
}
