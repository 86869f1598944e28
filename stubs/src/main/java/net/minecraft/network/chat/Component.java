// Stand-in for net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    /**
     * With no language loaded, a translatable text reads as its key.
     */
    String getString();
}
