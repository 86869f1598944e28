/*
 * Sets up one Forge network channel named expressionblock:main and binds the four programmable
 * note message classes to it, each with its own encode, decode and handle methods. Register
 * numbers the messages in the order they are listed, so both sides must be built with the same
 * order.
 */
package moe.tallazo.expressionblock.network;

import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteChangeClientMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteChangeServerMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteMetaClientMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteMetaServerMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

public class Network {

    /**
     * Both acceptance predicates compare a peer's version to this string exactly, so a peer
     * reporting anything but "1" is refused. Changing it makes builds with different values unable
     * to connect.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("expressionblock", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void Register() {
        // Each registration takes the current id and then increments it, giving ids 0 to 3 in
        // listing order. The id is sent with each message, so reordering or inserting a message
        // shifts every later id and breaks peers built with the old order.
        int id = 0;

        INSTANCE.registerMessage(id++,
                ProgrammableNoteMetaClientMessage.class,
                ProgrammableNoteMetaClientMessage::encode,
                ProgrammableNoteMetaClientMessage::decode,
                ProgrammableNoteMetaClientMessage::handle
        );

        INSTANCE.registerMessage(id++,
                ProgrammableNoteMetaServerMessage.class,
                ProgrammableNoteMetaServerMessage::encode,
                ProgrammableNoteMetaServerMessage::decode,
                ProgrammableNoteMetaServerMessage::handle
        );

        INSTANCE.registerMessage(id++,
                ProgrammableNoteChangeClientMessage.class,
                ProgrammableNoteChangeClientMessage::encode,
                ProgrammableNoteChangeClientMessage::decode,
                ProgrammableNoteChangeClientMessage::handle
        );

        INSTANCE.registerMessage(id++,
                ProgrammableNoteChangeServerMessage.class,
                ProgrammableNoteChangeServerMessage::encode,
                ProgrammableNoteChangeServerMessage::decode,
                ProgrammableNoteChangeServerMessage::handle
        );
    }
}
