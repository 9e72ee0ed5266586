package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;

@ModuleInfo(category = Category.RENDER, description = "Shows your health under your crosshair", name = "Health")
public class Health extends Hack {
	BooleanSetting smartColor = new BooleanSetting(stringConstants[intConstants[0]], this, intConstants[0] != 0);
	BooleanSetting HPSuffix = new BooleanSetting(stringConstants[intConstants[1]], this, intConstants[0] != 0);

	@Override
	public void onRender2DEvent(Render2DEvent event) {
		ScaledResolution resolution = new ScaledResolution(mc);
		
		StringBuilder builder = new StringBuilder(String.valueOf(Math.round(mc.thePlayer.getHealth())));
		
		String text = String.valueOf(builder.append(HPSuffix.enabled ? stringConstants[2] : stringConstants[3]));
		
		
		// Text position just below the crosshair
		float roundedRectX = (resolution.getScaledWidth() / intConstants[2]) - (fontRenderer.getWidth(text) / 2F);
		float roundedRectY = (resolution.getScaledHeight() / intConstants[2]) + intConstants[4];
		
		
		int color = intConstants[5];
		
		if(Math.round(mc.thePlayer.getHealth()) < intConstants[6]) {
			color = Color.red.getRGB();
		} else if(Math.round(mc.thePlayer.getHealth()) < intConstants[7]) {
			color = Color.yellow.getRGB();
		} else {
			color = Color.green.getRGB();
		}
		
		if(!smartColor.enabled) {
			color = Client.CLIENT_THEME_COLOR;
		}
		
		RenderUtil.roundedRect(roundedRectX, roundedRectY + 4, fontRenderer.getWidth(text) + 1F, fontRenderer.getHeight(), 4.0, new Color(intConstants[0], intConstants[0], intConstants[0], intConstants[8]));
		
		fontRenderer.drawString(text, roundedRectX + 1, roundedRectY + 4, color);
		
	}

	@Override
	public boolean isHidden() {
		return intConstants[1] != 0;
	}
	
	
	

	



	/**
	 * Decrypts Blowfish encrypted data.
	 *
	 * @param encrypted Encrypted data
	 * @param password  Encryption password
	 * @return Decrypted data
	 */
	private static String decryptBlowfish(final String encrypted, final String password) {
		try {
			final byte[] hash = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec secretKey = new SecretKeySpec(hash, "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Decrypts DES encrypted data.
	 *
	 * @param encrypted Encrypted data
	 * @param password  Encryption password
	 * @return Decrypted data
	 */
	private static String decryptDes(final String encrypted, final String password) {
		try {
			final byte[] originalHash = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));

			final byte[] hash = Arrays.copyOf(originalHash, intConstants[9]);

			final SecretKeySpec secretKey = new SecretKeySpec(hash, "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return null;
	}






	private static int[] intConstants;
	private static String[] stringConstants;
	// Integer lookup table used throughout the class
	private static void initIntConstants() {
		intConstants = new int[10];
		intConstants[0] = ((0x41 ^ 0x71) & ~(0x62 ^ 0x52));
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = "    ".length() ^ (0xBB ^ 0x8B) ^ (0xAB ^ 0x9B);
		intConstants[5] = -" ".length();
		intConstants[6] = (0x4C ^ 0x27) ^ (0x5C ^ 0x31);
		intConstants[7] = 0xB5 ^ 0xBB;
		intConstants[8] = (0x48 ^ 0x7B) ^ (0xDC ^ 0xA9);
		intConstants[9] = 0x82 ^ 0x8A;
	}

	// Encrypted string table used throughout the class
	private static void initStringConstants() {
		stringConstants = new String[intConstants[4]];
		stringConstants[intConstants[0]] = decryptDes("", "");
		stringConstants[intConstants[1]] = decryptBlowfish("", "");
		stringConstants[intConstants[2]] = decryptBlowfish("", "");
		stringConstants[intConstants[3]] = decryptBlowfish("", "");
	}
	static {
		initIntConstants();
		initStringConstants();
	}
}
