// Stand-in for net.minecraft.network.chat.TranslatableComponent.
package net.minecraft.network.chat;

/**
 * Always reads as its key, where the real one gives the loaded language's text for that key when
 * there is one.
 */
public record TranslatableComponent(String key) implements Component {
    @Override
    public String getString() {
        return key;
    }
}
