// Stand-in for net.minecraft.network.chat.TextComponent.
package net.minecraft.network.chat;

public record TextComponent(String text) implements Component {
    @Override
    public String getString() {
        return text;
    }
}
