// Stand-in for net.minecraft.client.gui.screens.Screen: keeps each texture draw (x, y, u, v, width, height).
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<List<Integer>> draws = new ArrayList<>();
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    public Font getFont() {
        return f_96547_;
    }

    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.f_96547_ = new Font();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Always false here; the game's default passes the click to the screen's child widgets.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        draws.add(List.of(x, y, u, v, width, height));
    }
}
