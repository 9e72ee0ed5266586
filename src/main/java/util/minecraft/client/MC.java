/*
 * Sets the game's timer speed by looking up a private field of Minecraft through reflection, with
 * the field's name kept as a Blowfish-encrypted Base64 string. The static block fills the
 * constants array first and then decrypts that name into strings, so every later call reads values
 * already prepared.
 */
package util.minecraft.client;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

public class MC {

	static {
		// Must run before initStrings, which sizes its array from constants[1] and whose
		// decryption uses constants[2] as the cipher mode.
		MC.initConstants();
		MC.initStrings();
	}
	private static String[] strings;
	private static int[] constants;

	public MC() {
		super();
	}

	private static void initStrings() {
		MC.strings = new String[MC.constants[1]];
		MC.strings[MC.constants[0]] = MC.decryptString("Art3W6ieFgw=", "oayjz");
	}

	private static void initConstants() {
		MC.constants = new int[3];
		// Evaluates to 0: both XORs give 0x62, and masking with its complement clears every bit.
		MC.constants[0] = (0x3D ^ 0x5F) & ~(0xDB ^ 0xB9);
		MC.constants[1] = "  ".length() >> " ".length();
		MC.constants[2] = "  ".length();
	}

	public static void setTimerSpeed(float amount) throws Exception {
		Field timer = Minecraft.class.getDeclaredField(MC.strings[MC.constants[0]]);
		timer.setAccessible(MC.constants[1] != 0);
		Timer timerObj = (Timer) timer.get(Minecraft.getMinecraft());
		// Writes to the Timer held by the single Minecraft instance, so the new speed stays in
		// effect until it is set again.
		timerObj.timerSpeed = amount;
	}

	// Blowfish-decrypts a Base64 string with the MD5 digest of the key; null on failure
	private static String decryptString(String text, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(MC.constants[2], secretKeySpec);
			String decrypted = new String(
					cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
			return decrypted;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
