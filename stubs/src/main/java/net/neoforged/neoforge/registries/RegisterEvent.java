// Stand-in for NeoForge 21.1's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceLocation registryKey;
    private final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceLocation registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceLocation getRegistryKey() {
        return registryKey;
    }

    /**
     * Takes any value whatever the event's registry key, while NeoForge registers only into the
     * matching registry.
     */
    public <T> T register(ResourceLocation id, T value) {
        entries.put(id, value);
        return value;
    }

    public Map<ResourceLocation, Object> getEntries() {
        return entries;
    }
}
