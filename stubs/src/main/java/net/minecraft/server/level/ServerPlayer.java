// Stand-in for net.minecraft.server.level.ServerPlayer: keeps the messages it was sent and its open menu.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public record Message(Component text, ChatType type) {}

    public final List<Message> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_9236_() {
        return (ServerLevel) f_19853_;
    }

    /**
     * The sender id is dropped; only the text and type are kept.
     */
    public void m_9146_(Component text, ChatType type, UUID sender) {
        messages.add(new Message(text, type));
    }
}
