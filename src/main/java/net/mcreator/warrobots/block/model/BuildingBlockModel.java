/*
 * Supplies the GeckoLib asset locations for the building tile entity and adds a static routine
 * that draws a progress bar for it. renderProgressBar reads the entity's progress and required
 * ticks and turns them into a fill fraction. It then sets up a rotated and shrunk pose with depth
 * testing off and blending on, and emits up to four flat rectangles through drawQuadVC into one
 * vertex consumer. The try/finally restores render state and the pose stack however drawing ends,
 * and the outer catch keeps any failure out of the caller's frame.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.BuildingTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BuildingBlockModel extends GeoModel<BuildingTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BuildingTileEntity animatable) {
        return new ResourceLocation("warrobots", "animations/building.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BuildingTileEntity animatable) {
        return new ResourceLocation("warrobots", "geo/building.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BuildingTileEntity animatable) {
        return new ResourceLocation("warrobots", "textures/block/building.png");
    }

    private static final java.util.Map<Integer, Integer> RENDER_DBG_COUNTER = new java.util.HashMap<>();

    /**
     * Draws into the caller's pose stack and buffer source; partialTicks is never read. A null
     * entity draws nothing and leaves the stack untouched.
     */
    public static void renderProgressBar(BuildingTileEntity te,
            com.mojang.blaze3d.vertex.PoseStack ms,
            net.minecraft.client.renderer.MultiBufferSource buffers,
            float partialTicks,
            int packedLight) {
        try {
            if (te == null) return;

            int ticks = te.getProgressTicks();
            int total = te.getRequiredTicks();
            // A zero or negative requirement falls back to 200 so the division below always has a
            // positive divisor; with ticks at 100, the quotient is then 0.5.
            if (total <= 0) total = 200;
            float ratio = net.minecraft.util.Mth.m_14036_((float) ticks / (float) total, 0.0f, 1.0f);

            // This push is paired with the pop in the finally below, which also restores the depth
            // test and blending when drawing throws. Everything between them is local to the bar.
            ms.m_85836_();
            try {
            ms.m_85837_(0.5, 1.8, 0.5);

            net.minecraft.client.renderer.entity.EntityRenderDispatcher disp = net.minecraft.client.Minecraft.m_91087_().m_91290_();
            float camYaw = disp.f_114358_.m_90590_();
            float camPitch = disp.f_114358_.m_90589_();

            ms.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(-camYaw));
            ms.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(camPitch));

            // At a scale of 0.01, the bar below, 100 units wide and 6 tall, spans 1.0 by 0.06 in
            // the rotated space.
            float scale = 0.01f;
            ms.m_85841_(scale, scale, scale);

            org.joml.Matrix4f poseMat = ms.m_85850_().m_252922_();

            // Disable depth testing so the bar is not occluded by the drone or other models
            com.mojang.blaze3d.systems.RenderSystem.disableDepthTest();
            com.mojang.blaze3d.systems.RenderSystem.enableBlend();
            com.mojang.blaze3d.systems.RenderSystem.defaultBlendFunc();
            com.mojang.blaze3d.systems.RenderSystem.setShader(net.minecraft.client.renderer.GameRenderer::m_172811_);
                // All quads go to the single consumer fetched for a render type built on the white
                // texture, so the per-vertex ARGB values set their colour.
                net.minecraft.client.renderer.RenderType rt = net.minecraft.client.renderer.RenderType.m_110473_(new net.minecraft.resources.ResourceLocation("minecraft", "textures/misc/white.png"));
                com.mojang.blaze3d.vertex.VertexConsumer vc = buffers.m_6299_(rt);

            float halfWidth = 50.0f;
            float height = 6.0f;

            float left = -halfWidth;
            float right = halfWidth;
            float top = 0f;
            float bottom = height;

            int bg = 0xFF2E2E2E;
            int border = 0xFF000000;
            int bar = 0xFF8EE76B;

            // Background goes first, then fill, then border, each at a slightly different z
            // (-0.020, -0.019, -0.018) so they lie in distinct planes.
            drawQuadVC(vc, poseMat, left, top, right, bottom, bg, 1.0f, -0.020f, packedLight);

            // Fill width scales with ratio: at 0.25, innerRight is -50 + 100 * 0.25 = -25, a
            // quarter of the bar. At 0 it equals left, and the fill quad is skipped.
            float innerRight = left + (right - left) * ratio;
            if (innerRight > left) {
                drawQuadVC(vc, poseMat, left, top, innerRight, bottom, bar, 1.0f, -0.019f, packedLight);
            }

            // Two 0.6-unit strips along the top and bottom edges form the border; the sides get
            // none.
            drawQuadVC(vc, poseMat, left, top, right, top + 0.6f, border, 1.0f, -0.018f, packedLight);
            drawQuadVC(vc, poseMat, left, bottom - 0.6f, right, bottom, border, 1.0f, -0.018f, packedLight);
            } finally {
            com.mojang.blaze3d.systems.RenderSystem.disableBlend();
            // restore depth testing for subsequent rendering
            com.mojang.blaze3d.systems.RenderSystem.enableDepthTest();

            ms.m_85849_();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

        private static void drawQuadVC(com.mojang.blaze3d.vertex.VertexConsumer vc, org.joml.Matrix4f matrix,
            float x1, float y1, float x2, float y2, int argb, float alphaMul, float zOffset, int light) {
        // Each channel is taken from its byte of the packed ARGB int and divided by 255, and only
        // alpha is multiplied by alphaMul. For 0xFF2E2E2E, alpha is 1.0 and red, green and blue
        // are each 46/255, about 0.18.
        float a = ((argb >> 24) & 0xFF) / 255.0f * alphaMul;
        float r = ((argb >> 16) & 0xFF) / 255.0f;
        float g = ((argb >> 8) & 0xFF) / 255.0f;
        float b = ((argb) & 0xFF) / 255.0f;
        float z = zOffset;
        // Four vertices go out in the order (x1,y1), (x1,y2), (x2,y2), (x2,y1), all at one z and
        // sharing one colour and light value.
        vc.m_252986_(matrix, x1, y1, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(net.minecraft.client.renderer.texture.OverlayTexture.f_118083_).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
        vc.m_252986_(matrix, x1, y2, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(net.minecraft.client.renderer.texture.OverlayTexture.f_118083_).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
        vc.m_252986_(matrix, x2, y2, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(net.minecraft.client.renderer.texture.OverlayTexture.f_118083_).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
        vc.m_252986_(matrix, x2, y1, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(net.minecraft.client.renderer.texture.OverlayTexture.f_118083_).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
    }

    // convert various matrix object types (joml or mojang) to an org.joml.Matrix4f using reflection as a last resort
    private static org.joml.Matrix4f toJomlMatrix(Object matrixObj) {
        // A joml matrix is returned as is. Otherwise the input must be an instance of the class
        // loaded by the name com.mojang.math.Matrix4f. Its fields m00 to m33 are then read by name
        // and passed to the joml constructor in that same order. Null input, a missing class or
        // field, or any throwable yields null.
        try {
            if (matrixObj == null) return null;
            if (matrixObj instanceof org.joml.Matrix4f) return (org.joml.Matrix4f) matrixObj;
            Class<?> mojang = Class.forName("com.mojang.math.Matrix4f");
            if (!mojang.isInstance(matrixObj)) return null;
            float[] m = new float[16];
            String[] names = new String[]{"m00","m01","m02","m03","m10","m11","m12","m13","m20","m21","m22","m23","m30","m31","m32","m33"};
            for (int i=0;i<16;i++) {
                java.lang.reflect.Field f = mojang.getField(names[i]);
                f.setAccessible(true);
                m[i] = f.getFloat(matrixObj);
            }
            return new org.joml.Matrix4f(
                m[0], m[1], m[2], m[3],
                m[4], m[5], m[6], m[7],
                m[8], m[9], m[10], m[11],
                m[12], m[13], m[14], m[15]
            );
        } catch (Throwable t) {
            return null;
        }
    }
}
