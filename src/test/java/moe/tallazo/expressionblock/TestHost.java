package moe.tallazo.expressionblock;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.ModLoader;

public final class TestHost {
    private static boolean loaded = false;

    /**
     * Loads the mod once with the stand-in loader, as the host does at start, then starts a new
     * world.
     */
    public static Minecraft newWorld() throws Exception {
        if (!loaded) {
            ModLoader.load(ExpressionBlockCore.class);
            loaded = true;
        }
        return Minecraft.start();
    }

    public static float pitch(int semitonesFromMiddle) {
        return (float)Math.pow(2.0D, semitonesFromMiddle / 12.0D);
    }
}
