// Stand-in for net.minecraftforge.registries.ForgeRegistry: entries of one type by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Class<?> type;
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public ForgeRegistry(Class<?> type) {
        this.type = type;
    }

    public Class<?> getRegistrySuperType() {
        return type;
    }

    public void register(ResourceLocation name, T entry) {
        entries.put(name, entry);
    }

    public T getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
