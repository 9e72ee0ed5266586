/*
 * Builds a baked model of a full cube in which every face shows the same sprite with the given
 * tint index. The name overload looks the sprite up in the block texture atlas and passes it to
 * the sprite overload, which bakes one quad per facing through makeBakedQuad. The static
 * initializer fills the shared constants table and then the quad name prefix, before any method
 * can read them.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils {
    /**
     * Holds a single entry, the prefix joined to each facing's name to form a face's texture name.
     */
    private static String[] quadNamePrefixes;
    /**
     * Shared table of small ints used as indices, loop starts and flags; traced through
     * initConstants the values are 0, 1, 4, 2, 3.
     */
    private static int[] constants;

    /**
     * Returns true when value is greater than or equal to limit; the sprite loop runs until this
     * holds.
     */
    private static boolean isAtLeast(int value, int limit) {
        if (value >= limit) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    public static IBakedModel makeModelCube(String spriteName, int tintIndex) {
        TextureAtlasSprite textureatlassprite = Config.getMinecraft().getTextureMapBlocks().getAtlasSprite(spriteName);
        return BlockModelUtils.makeModelCube(textureatlassprite, tintIndex);
    }

    /**
     * Returns a model with no general quads and, for each facing, a list holding exactly that
     * face's quad.
     */
    public static IBakedModel makeModelCube(TextureAtlasSprite sprite, int tintIndex) {
        ArrayList generalQuads = new ArrayList();
        EnumFacing[] aenumfacing = EnumFacing.values();
        // Entries are added in EnumFacing.values() order, so each list's position matches its
        // facing's ordinal.
        ArrayList<List<BakedQuad>> faceQuads = new ArrayList<List<BakedQuad>>(aenumfacing.length);
        int n = constants[0];
        "".length();
        if (" ".length() <= 0) {
            return null;
        }
        while (!BlockModelUtils.isAtLeast(n, aenumfacing.length)) {
            EnumFacing enumfacing = aenumfacing[n];
            ArrayList quads = new ArrayList();
            quads.add(BlockModelUtils.makeBakedQuad(enumfacing, sprite, tintIndex));
            "".length();
            faceQuads.add(quads);
            "".length();
            ++n;
        }
        // The two boolean flags both come from constants[1], which is 1, so both are true.
        return new SimpleBakedModel(generalQuads, faceQuads, constants[1] != 0, constants[1] != 0, sprite, ItemCameraTransforms.DEFAULT);
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorBase64(String encoded, String key) {
        // The Base64 bytes are read as UTF-8 before XORing, so the key is applied to chars, not
        // raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (BlockModelUtils.isBelow(i, length)) {
            char ch = chars[i];
            // The key repeats: with a three-char key, the char at index 4 is XORed with key char
            // 1.
            result.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static void initConstants() {
        constants = new int[5];
        // Both XOR pairs give 0x34, and 0x34 masked by its own complement gives 0.
        BlockModelUtils.constants[0] = (0x1b ^ 0x2f) & ~(0xae ^ 0x9a);
        BlockModelUtils.constants[1] = " ".length();
        BlockModelUtils.constants[2] = 0x3f ^ 0x3b;
        BlockModelUtils.constants[3] = "  ".length();
        BlockModelUtils.constants[4] = "   ".length();
    }

    private static boolean isBelow(int value, int limit) {
        if (value < limit) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    /**
     * Bakes one face of a 0-to-16 block cube with no rotation, no UV lock and shading on.
     */
    private static BakedQuad makeBakedQuad(EnumFacing facing, TextureAtlasSprite sprite, int tintIndex) {
        Vector3f vector3f = new Vector3f(0.0f, 0.0f, 0.0f);
        Vector3f vector3f1 = new Vector3f(16.0f, 16.0f, 16.0f);
        // Four UV values: the entries at 0 and 1 are 0 and those at 3 and 4 in the table (2 and 3)
        // are 16, so the face spans the whole sprite.
        float[] afloat = new float[constants[2]];
        afloat[constants[0]] = 0.0f;
        afloat[constants[1]] = 0.0f;
        afloat[constants[3]] = 16.0f;
        afloat[constants[4]] = 16.0f;
        BlockFaceUV blockfaceuv = new BlockFaceUV(afloat, constants[0]);
        BlockPartFace blockpartface = new BlockPartFace(facing, tintIndex, String.valueOf(new StringBuilder(quadNamePrefixes[constants[0]]).append(facing.getName())), blockfaceuv);
        ModelRotation modelrotation = ModelRotation.X0_Y0;
        BlockPartRotation blockpartrotation = null;
        int uvLocked = constants[0];
        int shade = constants[1];
        FaceBakery facebakery = new FaceBakery();
        return facebakery.makeBakedQuad(vector3f, vector3f1, blockpartface, sprite, facing, modelrotation, blockpartrotation, uvLocked != 0, shade != 0);
    }

    private static void initQuadNamePrefixes() {
        BlockModelUtils.quadNamePrefixes = new String[constants[1]];
        BlockModelUtils.quadNamePrefixes[constants[0]] = BlockModelUtils.decodeXorBase64("", "");
    }

    static {
        // initConstants must run first, because initQuadNamePrefixes indexes the constants table.
        BlockModelUtils.initConstants();
        BlockModelUtils.initQuadNamePrefixes();
    }
}
