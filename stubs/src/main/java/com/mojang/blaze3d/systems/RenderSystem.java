// Stand-in for com.mojang.blaze3d.systems.RenderSystem: no rendering here.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Every call here does nothing, unlike the game's render system.
 */
public class RenderSystem {
    public static void m_157427_(Supplier<Object> shader) {
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
    }

    public static void m_69465_() {
    }

    public static void m_69482_() {
    }

    public static PoseStack m_157191_() {
        return new PoseStack();
    }

    public static void m_157182_() {
    }
}
