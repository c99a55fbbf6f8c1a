/*
 * Defines a client-only textured particle. Its provider creates one instance per spawn request,
 * passing on the position, the velocity and the sprite set the provider was built with. The
 * constructor does all setup once: the size and scale calls, a lifetime taken from f_107223_,
 * f_107226_ set to zero, the velocities copied, and then a sprite picked from the set. Ticking
 * adds nothing of its own.
 */
package net.mcreator.warrobots.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LaseralienparParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    /**
     * Wraps the sprite set in a provider, and every particle that provider makes keeps a reference
     * to this same set.
     */
    public static LaseralienparParticleProvider provider(SpriteSet spriteSet) {
        return new LaseralienparParticleProvider(spriteSet);
    }

    public static class LaseralienparParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public LaseralienparParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                double xSpeed, double ySpeed, double zSpeed) {
            return new LaseralienparParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected LaseralienparParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz,
                                    SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2f, 0.2f);
        this.f_107663_ *= 4.1f;
        // 11 + (n - 11) reduces to n, so the result is the value n from m_188503_(22), raised to
        // at least 1. For example, n = 0 gives 1 and n = 15 stays 15.
        this.f_107225_ = Math.max(1, 11 + (this.f_107223_.m_188503_(22) - 11));
        this.f_107226_ = 0.0f;
        this.f_107219_ = false;
        // Multiplying by 1d leaves each velocity component exactly as it was passed in.
        this.f_107215_ = vx * 1d;
        this.f_107216_ = vy * 1d;
        this.f_107217_ = vz * 1d;

        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Hands the whole tick to the superclass, with no per-tick change of its own.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();
    }
}
