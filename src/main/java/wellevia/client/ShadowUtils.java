/*
 * Picks which render chunks the shadow pass visits. When a shadow render distance is set and is
 * shorter than the normal view, it builds an IteratorRenderChunks over a region stretched along
 * the sun or moon direction around the entity. Otherwise it iterates every chunk in the view
 * frustum. constants[1] is 16 and constants[2] is 4, which convert between blocks and chunks.
 */
package wellevia.client;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class ShadowUtils {

    private static int[] constants;

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    static {
        initConstants();
    }

    private static void initConstants() {
        (ShadowUtils.constants = new int[3])[0] = " ".length();
        ShadowUtils.constants[1] = 0x1A ^ 0xC ^ (0x59 ^ 0x5F);
        ShadowUtils.constants[2] = 77 + 127 - 98 + 48 ^ 72 + 138 - 134 + 82;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    public static Iterator<RenderChunk> makeShadowChunkIterator(final WorldClient world, final double partialTicks, final Entity entity, final int renderDistanceChunks, final ViewFrustum viewFrustum) {
        final float shadowRenderDistance = Shaders.getShadowRenderDistance();
        // Takes the limited path only when 0 < distance < (renderDistanceChunks - 1) * 16. With 8
        // render-distance chunks the limit is 112 blocks.
        if (isPositive(compareFloats(shadowRenderDistance, 0.0f)) && isNegative(compareFloatsAscending(shadowRenderDistance, (renderDistanceChunks - ShadowUtils.constants[0]) * ShadowUtils.constants[1]))) {
            // The distance in chunks is rounded up and one is added. For example, 100 blocks gives
            // ceil(6.25) + 1 = 8.
            final int shadowDistanceChunks = MathHelper.ceiling_float_int(shadowRenderDistance / 16.0f) + ShadowUtils.constants[0];
            float celestialAngle = world.getCelestialAngleRadians((float)partialTicks);
            // Converts the sun path rotation from degrees to radians.
            final float sunPathRotationRad = Shaders.sunPathRotation * 0.017453292f;
            // at night the shadow is cast by the moon, opposite the sun
            if (isPositive(compareFloats(celestialAngle, 1.5707964f)) && isNegative(compareFloatsAscending(celestialAngle, 4.712389f))) {
                // Adding π turns the direction below toward the moon. Angles of exactly π/2 or
                // 3π/2 are not flipped.
                celestialAngle += 3.1415927f;
                "".length();
                if (-"  ".length() > 0) {
                    return null;
                }
            }
            final float lightAngle = celestialAngle;
            // This is a unit light direction, tilted by sunPathRotation. With a rotation of 0,
            // dirZ is 0 and the light moves only in the X-Y plane.
            final float dirX = -MathHelper.sin(lightAngle);
            final float dirY = MathHelper.cos(lightAngle) * MathHelper.cos(sunPathRotationRad);
            final float dirZ = -MathHelper.cos(lightAngle) * MathHelper.sin(sunPathRotationRad);
            // chunk coordinates of the entity
            final BlockPos blockPos = new BlockPos(MathHelper.floor_double(entity.posX) >> ShadowUtils.constants[2], MathHelper.floor_double(entity.posY) >> ShadowUtils.constants[2], MathHelper.floor_double(entity.posZ) >> ShadowUtils.constants[2]);
            // The region runs shadowDistanceChunks chunks against the light direction and
            // renderDistanceChunks chunks along it, both measured from the entity's chunk.
            return new IteratorRenderChunks(viewFrustum, blockPos.add(-dirX * shadowDistanceChunks, -dirY * shadowDistanceChunks, -dirZ * shadowDistanceChunks), blockPos.add(dirX * renderDistanceChunks, dirY * renderDistanceChunks, dirZ * renderDistanceChunks), shadowDistanceChunks, shadowDistanceChunks);
        }
        // Covers every render chunk. This is used when no shadow distance is set or it reaches the
        // limit above.
        return Arrays.asList(viewFrustum.renderChunks).iterator();
    }

    private static int compareFloatsAscending(final float left, final float right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    private static int compareFloats(final float left, final float right) {
        return (left > right) ? 1 : ((left == right) ? 0 : -1);
    }
}
