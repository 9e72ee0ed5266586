/*
 * Converts text to a string of decimal character codes joined by separator strings, and parses
 * such strings back into text. The separators and enclosing strings live in a table that the
 * static initializer fills once by running encoded literals through decodeXor, decryptDes and
 * decryptAes. Every member indexes through the constants table, so it must be filled before the
 * strings table. The two-times methods apply one direction twice, and each must be undone by its
 * counterpart.
 */
package me.coconut.open.jlb.security.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hchar {
	/**
	 * Table of decoded literals, sized by constants[14] and indexed only through constants
	 * entries; written once in initStrings.
	 */
	private static String[] strings;
	/**
	 * Integer table used as array indices, loop starts, cipher mode and key length; all other
	 * static members read it.
	 */
	private static int[] constants;

	/**
	 * Hashes the password into the key, Base64-decodes the input and decrypts it with the mode in
	 * constants[2]; any exception prints a stack trace and returns null, so that strings slot
	 * holds null.
	 */
	private static String decryptAes(String encrypted, String password) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] key = messageDigest.digest(password.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKeySpec = new SecretKeySpec(key, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], secretKeySpec);
			byte[] decodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decodedBytes);
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptDes(String encrypted, String password) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] digestedKey = digest.digest(password.getBytes(StandardCharsets.UTF_8));
			// Arrays.copyOf cuts the digest down, or pads it with zero bytes, to exactly
			// constants[8] bytes for the DES key.
			digestedKey = Arrays.copyOf(digestedKey, constants[8]);
			SecretKeySpec desKey = new SecretKeySpec(digestedKey, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], desKey);
			byte[] decodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decodedBytes);
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input, then XORs each character with the key character at (start +
	 * position) mod key length, so the key repeats over longer text.
	 */
	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		for (char c : encoded.toCharArray()) {
			sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return sb.toString();
	}

	private static char getCharByInt(int value) {
		return (char) value;
	}

	private static int getIntByChar(char character) {
		return character;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isAtLeast(int left, int right) {
		return left >= right;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	static {
		// Order matters: initStrings and the decoders it calls read constants, which would still
		// be null otherwise.
		initConstants();
		initStrings();
	}

	private static void initConstants() {
		constants = new int[15];
		constants[0] = ((1 ^ 0b0101111) & ~(0b1111100 ^ 0b1010010) ^ (0b0001011 ^ 0b0011000))
				& (106 + 10 - 20 + 34 ^ 14 + 139 - 138 + 130 ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 0x24 ^ 0x20;
		constants[5] = 0b11000001 ^ 0b11000100;
		constants[6] = 0x27 ^ 0x42 ^ (6 ^ 0x65);
		constants[7] = 0b10100001 ^ 0b10100110;
		constants[8] = 0b10110001 ^ 0b10100000 ^ (0b10001101 ^ 0b10010100);
		constants[9] = 0b00011000 ^ 0b00010001;
		constants[10] = 0b10001010 ^ 0b10000000;
		constants[11] = 12 + 16 - -64 + 79 ^ 88 + 157 - 103 + 18;
		constants[12] = 0b10011100 ^ 0b10010000;
		constants[13] = 105 + 56 - 102 + 89 ^ 67 + 45 - 0 + 41;
		constants[14] = 0b00111011 ^ 0b00110110 ^ "   ".length();
	}

	private static void initStrings() {
		strings = new String[constants[14]];
		strings[constants[0]] = decodeXor("", "");
		strings[constants[1]] = decryptDes("", "");
		strings[constants[2]] = decryptDes("", "");
		strings[constants[3]] = decryptDes("", "");
		strings[constants[4]] = decodeXor("", "");
		strings[constants[5]] = decryptDes("", "");
		strings[constants[6]] = decodeXor("", "");
		strings[constants[7]] = decodeXor("", "");
		strings[constants[8]] = decryptDes("", "");
		strings[constants[9]] = decryptDes("", "");
		strings[constants[10]] = decryptDes("", "");
		strings[constants[11]] = decryptDes("", "");
		strings[constants[12]] = decodeXor("", "");
		strings[constants[13]] = decryptAes("", "");
	}


	/**
	 * Builds prefix + code, separator, code, ... + suffix. When limit is positive, a group
	 * separator follows every limit-th code. For example, "ab" with limit 2 gives prefix, 97,
	 * separator, 98, group separator, suffix, because the count also reaches the limit on the last
	 * character.
	 */
	public static String convertFullStringToHCHAR(String input, int limit) {
		String result = strings[constants[0]];
		int groupCount = constants[0];
		for (int charCount = constants[0]; isLessThan(charCount, input.length()); charCount++) {
			char c = input.charAt(charCount);
			result += getIntByChar(c);
			// Separator only between codes, never after the final one.
			if (isLessThan(charCount, input.length() - constants[1])) {
				result += strings[constants[1]];
			}
			groupCount++;
			// insert a group separator after every `limit` characters when a limit is set
			if (isAtLeast(groupCount, limit) && isPositive(limit)) {
				result += strings[constants[2]];
				groupCount = constants[0];
			}
		}
		result += strings[constants[3]];
		return result;
	}


	/**
	 * Grouping happens only when the passed limit is positive, as checked by isPositive.
	 */
	public static String convertFullStringToHCHAR(String input) {
		return convertFullStringToHCHAR(input, constants[0]);
	}


	/**
	 * The second pass encodes the digits and separator characters produced by the first.
	 */
	public static String convert2times(String str) {
		str = convertFullStringToHCHAR(str);
		str = convertFullStringToHCHAR(str);
		return str;
	}


	/**
	 * Splits on strings[constants[4]], rewrites each token with four replacements in fixed order,
	 * and parses what remains as a code. A non-numeric token makes Integer.valueOf throw
	 * NumberFormatException, which propagates.
	 */
	public static String convertHCHARtoString(String input) {
		String[] tokens = input.split(strings[constants[4]]);
		String result = strings[constants[5]];
		int index = constants[0];
		while (isLessThan(index, tokens.length)) {
			String token = tokens[index];
			token = token.replace(strings[constants[6]], strings[constants[7]]);
			token = token.replace(strings[constants[8]], strings[constants[9]]);
			token = token.replace(strings[constants[10]], strings[constants[11]]);
			token = token.replace(strings[constants[12]], strings[constants[13]]);
			// The cast to char keeps only the low 16 bits of the parsed value.
			result += getCharByInt(Integer.valueOf(token));
			index++;
		}
		return result;
	}


	/**
	 * Undoes convert2times by parsing twice, outer layer first.
	 */
	public static String deconvert2times(String input) {
		input = convertHCHARtoString(input);
		input = convertHCHARtoString(input);
		return input;
	}

}
