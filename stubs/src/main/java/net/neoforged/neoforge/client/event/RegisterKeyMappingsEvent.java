// Stand-in for NeoForge 21.1's RegisterKeyMappingsEvent.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final Map<String, KeyMapping> keyMappings = new HashMap<>();

    public void register(KeyMapping key) {
        keyMappings.put(key.getName(), key);
    }

    public KeyMapping get(String name) {
        return keyMappings.get(name);
    }
}
