/*
 * Declares the mod's sound events through a single deferred register. Each holder field calls
 * registerSound during class initialisation, which queues a supplier building a variable-range
 * SoundEvent under the mod's namespace. register then attaches the register to the mod bus, and
 * the suppliers run when the sound-event registry is filled.
 */
package com.example.reiplushie;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Each id here needs an entry in assets/reiplushie/sounds.json; like items, the holders resolve
 * only after the registration event.
 */
public class ModSounds {
    /**
     * Must stay above the holder fields: static fields initialise top to bottom, so a holder
     * declared earlier would call register on a null field.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(Registries.SOUND_EVENT, ReiPlushieMod.MOD_ID);

    // ── Mood sounds ─────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_SCARED = registerSound("rei_scared");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_SLEEPY = registerSound("rei_sleepy");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_SAD    = registerSound("rei_sad");

    // ── Idle sounds ─────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE1 = registerSound("rei_idle1");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE2 = registerSound("rei_idle2");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE3 = registerSound("rei_idle3");

    // ── Action sounds ───────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_FEED = registerSound("rei_feed");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_PET  = registerSound("rei_pet");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_HEAL = registerSound("rei_heal");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_DIES = registerSound("rei_dies");

    private static DeferredHolder<SoundEvent, SoundEvent> registerSound(String name) {
        // The registry path and the sound's location are the same string, so "rei_dies" becomes
        // reiplushie:rei_dies. A variable-range event's hearing distance grows with the volume it
        // is played at.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath(ReiPlushieMod.MOD_ID, name)));
    }

    /**
     * Must run from the mod constructor, on the mod event bus, before registration events fire.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
