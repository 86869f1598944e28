// Stand-in for net.minecraftforge.fmllegacy.RegistryObject: looks its entry up by name.
package net.minecraftforge.fmllegacy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryObject<T> {
    private final ResourceLocation name;
    private final ForgeRegistry<? super T> registry;

    public RegistryObject(ResourceLocation name, ForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // An unregistered name gives null here, where Forge's get throws.
        return (T) registry.getValue(name);
    }
}
