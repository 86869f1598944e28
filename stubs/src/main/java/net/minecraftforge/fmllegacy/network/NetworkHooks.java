// Stand-in for net.minecraftforge.fmllegacy.network.NetworkHooks: opens a menu on the server and its screen on the client.
package net.minecraftforge.fmllegacy.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    private static int windowId = 0;

    /**
     * Builds the client screen directly instead of sending an open-menu packet, and neither closes
     * the old menu nor fires the open event, unlike Forge.
     */
    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.containerMenu = provider.m_7208_(++windowId, player.inventory, player);

        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);

        Minecraft minecraft = Minecraft.m_91087_();
        Screen screen = MenuScreens.create(player.containerMenu.getType(), windowId, minecraft.f_91074_.inventory, extraData, provider.m_5446_());
        screen.init(Minecraft.WIDTH, Minecraft.HEIGHT);
        minecraft.screen = screen;
    }
}
