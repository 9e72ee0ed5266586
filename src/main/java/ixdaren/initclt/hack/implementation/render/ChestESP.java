package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityEnderChest;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "ChestESP",  description =  "Draw a box around chests" , category = Category.RENDER, enabled = true)

public class ChestESP extends Hack {
    private final ModeSetting mode;
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Override
    public void onRender3DEvent( Render3DEvent event)
    {
        if (mode.getMode().equals(ChestESP.stringConstants[3]))
        {
                GL11.glPushAttrib(ChestESP.intConstants[4]);
                int i = intConstants[0];
                GL11.glPushMatrix();
                for (final Object o : mc.theWorld.loadedTileEntityList)
                {
                    final TileEntity tileEntity = (TileEntity) o;
                    // only chests and ender chests get a box
                    if (ChestESP.isZero((tileEntity instanceof TileEntityChest) ? 1 : 0) && !ChestESP.isNonZero((tileEntity instanceof TileEntityEnderChest) ? 1 : 0)) {
                        continue;
                    }
                    render(i, tileEntity);
                    ++i;
                }
                GL11.glPopMatrix();
                GL11.glPopAttrib();
        }
    }
    
    private void render(final int i, final TileEntity tileEntity) {
        GL11.glPushMatrix();
        final RenderManager renderManager = mc.getRenderManager();
        final double x = tileEntity.getPos().getX() + 0.5 - renderManager.renderPosX;
        final double y = tileEntity.getPos().getY() - renderManager.renderPosY;
        final double z = tileEntity.getPos().getZ() + 0.5 - renderManager.renderPosZ;
        GL11.glTranslated(x, y, z);
        GL11.glRotated(-renderManager.playerViewY, 0.0, 1.0, 0.0);
        final double pitch = renderManager.playerViewX;
        double axisX;
        if (ChestESP.intsEqual(mc.gameSettings.thirdPersonView, ChestESP.intConstants[2])) {
            axisX = -1.0;
        }
        else {
            axisX = 1.0;
        }
        GL11.glRotated(pitch, axisX, 0.0, 0.0);
        final float scale = 0.01f;
        GL11.glScalef(-scale, -scale, scale);
        final Color color = new Color(Client.CLIENT_THEME_COLOR);
        final float baseY = renderManager.playerViewX * 0.5f;
        RenderUtil.lineNoGl(-50.0, baseY, 50.0, baseY, color);
        RenderUtil.lineNoGl(-50.0, -95.0f + baseY, -50.0, baseY, color);
        RenderUtil.lineNoGl(-50.0, -95.0f + baseY, 50.0, -95.0f + baseY, color);
        RenderUtil.lineNoGl(50.0, -95.0f + baseY, 50.0, baseY, color);
        GL11.glPopMatrix();
    }
    
    public ChestESP() {
        this.mode = new ModeSetting(ChestESP.stringConstants[0], this, ChestESP.stringConstants[1], new String[] { ChestESP.stringConstants[2] });
    }
    
    private static void initIntConstants() {
        (intConstants = new int[7])[0] = (0x3C ^ 0x1D ^ (0xE3 ^ 0x9A)) & (0x54 ^ 0x7F ^ (0x12 ^ 0x61) ^ -" ".length());
        ChestESP.intConstants[1] = " ".length();
        ChestESP.intConstants[2] = "  ".length();
        ChestESP.intConstants[3] = "   ".length();
        ChestESP.intConstants[4] = -(~0x294C & 0x7D7E) & (~0x986 & 0x7DB7);
        ChestESP.intConstants[5] = 1 ^ 5;
        ChestESP.intConstants[6] = 0xCB ^ 0x91 ^ (0xDF ^ 0x8D);
    }
    
    private static void initStringConstants() {
        (stringConstants = new String[ChestESP.intConstants[5]])[ChestESP.intConstants[0]] = xorDecode("", "");
        ChestESP.stringConstants[ChestESP.intConstants[1]] = decryptCipher("", "");
        ChestESP.stringConstants[ChestESP.intConstants[2]] = decryptCipher("", "");
        ChestESP.stringConstants[ChestESP.intConstants[3]] = decryptDes("", "");
    }

    private static String decryptDes( final String data,  final String key) {
        try {
             String result = null;
             SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ChestESP.intConstants[6]), "DES");
             Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ChestESP.intConstants[2], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher( final String data,  final String key) {
        try {
             String result = null;
             SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
             Cipher cipher = Cipher.getInstance("");
            cipher.init(ChestESP.intConstants[2], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String xorDecode( String source,  final String keyString) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         StringBuilder sbuilder = new StringBuilder();
         char[] key = keyString.toCharArray();
        int j = ChestESP.intConstants[0];
        for ( char c : source.toCharArray()) {
            sbuilder.append((char)(c ^ key[j % key.length]));
            "".length();
            ++j;
        }
        return String.valueOf(sbuilder);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean intsEqual(final int n, final int n2) {
        return n == n2;
    }
    
    
}
