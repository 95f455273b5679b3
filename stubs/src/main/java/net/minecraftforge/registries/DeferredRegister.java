// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(Map<String, T> registry, String modid, Map<String, Supplier<? extends T>> entries) {

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modid) { return new DeferredRegister<>(registry, modid, new HashMap<>()); }

    public RegistryObject<T> register(String name, Supplier<? extends T> factory) {
        entries.put(modid + ":" + name, factory);
        return new RegistryObject<>(registry, modid + ":" + name);
    }

    /**
     * Ignores the bus and fills at once; Forge fills on its registry event.
     */
    public void register(IEventBus bus) { entries.forEach((id, factory) -> registry.put(id, factory.get())); }
}
