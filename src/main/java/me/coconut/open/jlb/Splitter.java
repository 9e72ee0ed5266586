/*
 * Splits argument and file-path strings on delimiters that are not written as literals but
 * decrypted once when the class loads, and reads a file's lines into a list. A static initializer
 * fills an int table first, then a two-entry string table whose entries come from Base64 text
 * decrypted with Blowfish and DES under MD5-derived keys. split and paramFile each read one entry
 * of that table. If a decryption fails, its entry stays null.
 */
package me.coconut.open.jlb;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Splitter {
	private static int[] intConstants;
	private static String[] stringTable;
	
    static {
        // Must run before initStringTable, which sizes and indexes its array from intConstants.
        initIntConstants();
        initStringTable();
    }
	
	private static boolean isZero(int input) {
		return input == 0;
	}
	
	public static String[] split(String args) {
		// String.split treats the delimiter as a regular expression and drops trailing empty
		// strings.
		return args.split(Splitter.stringTable[Splitter.intConstants[0]]);
	}
	
	public static List<String> paramFile(String filePath) {
		// Arrays.asList gives a fixed-size list backed by the split array, so callers cannot add
		// or remove elements.
		return Arrays.asList(filePath.split(Splitter.stringTable[Splitter.intConstants[1]]));
	}
	
	 private static String decryptDes(final String encrypted, final String key) {
	        try {
	            // The key text's MD5 digest is cut by Arrays.copyOf to intConstants[3] bytes to
	            // form the DES key.
	            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), Splitter.intConstants[3]), "DES");
	            final Cipher cipher = Cipher.getInstance("DES");
	            cipher.init(Splitter.intConstants[2], keySpec);
	            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	            // Any failure, such as bad Base64, padding or key, is printed and yields null
	            // instead of throwing.
	            return null;
	        }
	    }
	
	public static ArrayList<String> listFileParams(File file) throws FileNotFoundException {
		ArrayList<String> result = new ArrayList<>();
		Scanner scanner = new Scanner(file);
		if("  ".length() < 0) {
			return null;
		}
		// Adds each remaining line, without its line terminator, until the scanner has none left.
		while(!isZero(scanner.hasNextLine() ?1:0)) {
			result.add(scanner.nextLine());
		}
		scanner.close();
		return result;
	}
	
	private static String decryptBlowfish(final String encrypted, final String key) {
        try {
            // Unlike the DES variant, the full MD5 digest is used as the Blowfish key.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Splitter.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
	
	 private static void initIntConstants() {
			Splitter.intConstants = new int[4];
			Splitter.intConstants[0] = (0x1E ^ 0x51) & ~(0x29 ^ 0x66);
			Splitter.intConstants[1] = " ".length();
			// Serves both as the string table's length and as the Cipher.init mode, where 2 is
			// Cipher.DECRYPT_MODE.
			Splitter.intConstants[2] = "  ".length();
			Splitter.intConstants[3] = 0xCB ^ 0xC3;
	    }

	    private static void initStringTable() {
	        Splitter.stringTable = new String[Splitter.intConstants[2]];
	        // The entry at intConstants[0] is the delimiter for split, and the entry at
	        // intConstants[1] is the delimiter for paramFile.
	        Splitter.stringTable[Splitter.intConstants[0]] = decryptBlowfish("2g6KjeJI41k=", "aNRFW");
	        Splitter.stringTable[Splitter.intConstants[1]] = decryptDes("A23oXWhnnm0=", "BMNYQ");
	    }
}
