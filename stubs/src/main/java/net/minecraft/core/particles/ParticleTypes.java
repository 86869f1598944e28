// Stand-in for net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123758_ = new ParticleOptions() {};
}
