// Stand-in for net.minecraft.client.Minecraft: the one client, beside the integrated server's level.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;

public class Minecraft {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private static Minecraft instance;

    public final ServerLevel server = new ServerLevel();
    public final ClientLevel f_91073_ = new ClientLevel();
    public final LocalPlayer f_91074_ = new LocalPlayer(f_91073_);
    public Screen screen;

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Starts a new world: the server's level with its player, and the client's level and player.
     */
    public static Minecraft start() {
        instance = new Minecraft();
        return instance;
    }
}
