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
    private static String[] quadNamePrefixes;
    private static int[] constants;

    private static boolean isAtLeast(int n, int n2) {
        if (n >= n2) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    public static IBakedModel makeModelCube(String p_makeModelCube_0_, int p_makeModelCube_1_) {
        TextureAtlasSprite textureatlassprite = Config.getMinecraft().getTextureMapBlocks().getAtlasSprite(p_makeModelCube_0_);
        return BlockModelUtils.makeModelCube(textureatlassprite, p_makeModelCube_1_);
    }

    public static IBakedModel makeModelCube(TextureAtlasSprite p_makeModelCube_0_, int p_makeModelCube_1_) {
        ArrayList list = new ArrayList();
        EnumFacing[] aenumfacing = EnumFacing.values();
        ArrayList<List<BakedQuad>> list1 = new ArrayList<List<BakedQuad>>(aenumfacing.length);
        int n = constants[0];
        "".length();
        if (" ".length() <= 0) {
            return null;
        }
        while (!BlockModelUtils.isAtLeast(n, aenumfacing.length)) {
            EnumFacing enumfacing = aenumfacing[n];
            ArrayList list2 = new ArrayList();
            list2.add(BlockModelUtils.makeBakedQuad(enumfacing, p_makeModelCube_0_, p_makeModelCube_1_));
            "".length();
            list1.add(list2);
            "".length();
            ++n;
        }
        IBakedModel ibakedmodel = new SimpleBakedModel(list, list1, constants[1] != 0, constants[1] != 0, p_makeModelCube_0_, ItemCameraTransforms.DEFAULT);
        return ibakedmodel;
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (BlockModelUtils.isBelow(i, length)) {
            char ch = chars[i];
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

    private static BakedQuad makeBakedQuad(EnumFacing p_makeBakedQuad_0_, TextureAtlasSprite p_makeBakedQuad_1_, int p_makeBakedQuad_2_) {
        Vector3f vector3f = new Vector3f(0.0f, 0.0f, 0.0f);
        Vector3f vector3f1 = new Vector3f(16.0f, 16.0f, 16.0f);
        float[] afloat = new float[constants[2]];
        float[] arrf = afloat;
        int n = constants[0];
        arrf[n] = 0.0f;
        float[] arrf2 = afloat;
        int n2 = constants[1];
        arrf2[n2] = 0.0f;
        float[] arrf3 = afloat;
        int n3 = constants[3];
        arrf3[n3] = 16.0f;
        float[] arrf4 = afloat;
        int n4 = constants[4];
        arrf4[n4] = 16.0f;
        BlockFaceUV blockfaceuv = new BlockFaceUV(afloat, constants[0]);
        BlockPartFace blockpartface = new BlockPartFace(p_makeBakedQuad_0_, p_makeBakedQuad_2_, String.valueOf(new StringBuilder(quadNamePrefixes[constants[0]]).append(p_makeBakedQuad_0_.getName())), blockfaceuv);
        ModelRotation modelrotation = ModelRotation.X0_Y0;
        BlockPartRotation blockpartrotation = null;
        int n5 = constants[0];
        int n6 = constants[1];
        FaceBakery facebakery = new FaceBakery();
        BakedQuad bakedquad = facebakery.makeBakedQuad(vector3f, vector3f1, blockpartface, p_makeBakedQuad_1_, p_makeBakedQuad_0_, modelrotation, blockpartrotation, n5 != 0, n6 != 0);
        return bakedquad;
    }

    private static void initQuadNamePrefixes() {
        BlockModelUtils.quadNamePrefixes = new String[constants[1]];
        BlockModelUtils.quadNamePrefixes[constants[0]] = BlockModelUtils.decodeXorBase64("", "");
    }

    static {
        BlockModelUtils.initConstants();
        BlockModelUtils.initQuadNamePrefixes();
    }
}
