// Stand-in for net.minecraft.network.chat.ChatType.
package net.minecraft.network.chat;

public enum ChatType {
    GAME_INFO
}
