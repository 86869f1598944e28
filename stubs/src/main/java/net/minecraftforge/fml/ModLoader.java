// Stand-in for net.minecraftforge.fml.ModLoader: loads one mod class as FML does on the client.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

import sun.misc.Unsafe;

public class ModLoader {
    public static void load(Class<?> modClass) throws Exception {
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().modEventBus = modBus;

        List<Class<?>> classes = modClasses(modClass);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Ignores modid, so a subscriber is registered whatever mod it names; Forge registers
            // only those of the loading mod.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        modClass.getConstructor().newInstance();

        // Only these four registries get Register events; Forge posts one for every registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.CONTAINERS)) {
            modBus.post(new RegistryEvent.Register<>(registry));
            fillObjectHolders(classes, registry);
        }

        // No FMLCommonSetupEvent is posted, which Forge sends before client setup.
        modBus.post(new FMLClientSetupEvent());
    }

    /**
     * The classes of the mod's package, read from the folder its class was loaded from.
     */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        // Scans only the mod class's package folder, where Forge scans the whole mod file.
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path folder = root.resolve(modClass.getPackageName().replace('.', '/'));
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(folder)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            }
        }
        return classes;
    }

    private static void fillObjectHolders(List<Class<?>> classes, ForgeRegistry<?> registry) throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);

        for (Class<?> type : classes) {
            ObjectHolder namespace = type.getAnnotation(ObjectHolder.class);
            if (namespace == null)
                continue;
            Class.forName(type.getName(), true, type.getClassLoader());
            for (Field field : type.getDeclaredFields()) {
                ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
                if (holder != null && Modifier.isStatic(field.getModifiers()) && registry.getRegistrySuperType().isAssignableFrom(field.getType())) {
                    Object entry = registry.getValue(new ResourceLocation(namespace.value(), holder.value()));
                    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), entry);
                }
            }
        }
    }
}
