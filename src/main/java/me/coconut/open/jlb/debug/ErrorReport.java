/*
 * Builds a text report for a Throwable and prints it to standard output or standard error. Each
 * constructor records the exception's class name, turns every stack frame into a "file, line,
 * method" entry, and keeps the chosen stream and an optional format. printStackTrace fills that
 * format through StringHandler.format, or falls back to defaultFormat when no format was given.
 * All fixed text pieces come from a static string table that is filled when the class loads,
 * before any constructor can run.
 */
package me.coconut.open.jlb.debug;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.lang.Concatter;

// e.printStackTrace is a less readable error report
// this class generates a more readable one.
public class ErrorReport {
	/**
	 * Kept so the message and simple class name can be read again at print time.
	 */
	private Throwable parent;
	/**
	 * One entry per stack frame in getStackTrace order, so index 0 is the frame where the
	 * exception was created; a frame with no known file name shows "null" in its entry.
	 */
	private List<String> where = new ArrayList<String>();
	/**
	 * Fully qualified class name, while the stamp and signature in defaultFormat use the simple
	 * name.
	 */
	private String name;
	private PrintStream stream;
	private String format;

	public ErrorReport(Throwable parent) {
		this(parent, false);
	}

	/**
	 * A true stderr sends output to System.err, otherwise System.out.
	 */
	public ErrorReport(Throwable parent, boolean stderr) {
		name = parent.getClass().getName();
		StackTraceElement[] traces = parent.getStackTrace();

		// Separators come from table entries 21 and 22, while the format constructor builds the
		// same entries with entries 19 and 20.
		for (StackTraceElement trace : traces)
			where.add(trace.getFileName() + stringTable[21] + trace.getLineNumber() + stringTable[22]
					+ trace.getMethodName());

		this.parent = parent;

		stream = (stderr) ? (System.err) : (System.out);
		// no format of its own: the default one, made when printed
		format = null;
	}

	public void printStackTrace() {
		// A custom format receives two arguments: the frame list in its original order and the
		// message, which may be null.
		if (format != null) {

			String whereText = stringTable[16];

			for (String s : where)
				whereText = whereText + stringTable[17] + s + stringTable[18];

			stream.println(StringHandler.format(format, new Object[] { whereText, parent.getMessage() }));

		} else
			stream.println(defaultFormat());
	}

	public ErrorReport(Throwable parent, String format) {
		this(parent, format, false);
	}

	public ErrorReport(Throwable parent, String format, boolean stderr) {
		name = parent.getClass().getName();
		StackTraceElement[] traces = parent.getStackTrace();

		for (StackTraceElement trace : traces)
			where.add(trace.getFileName() + stringTable[19] + trace.getLineNumber() + stringTable[20]
					+ trace.getMethodName());

		this.parent = parent;
		stream = (stderr) ? (System.err) : (System.out);
		this.format = format;
	}

	/**
	 * Builds the report from a header made by Concatter.generateCircle, the full class name, the
	 * application's section, the message, the frame list and a stamp.
	 */
	private String defaultFormat() {
		String whereText = stringTable[0];

		// reverse a copy of the list
		List<String> reversed = new ArrayList<String>(where);
		// Reversing a copy leaves where untouched, so a later print by either path still sees the
		// innermost frame first, while this list starts from the outermost.
		Collections.reverse(reversed);

		for (String s : reversed)
			whereText = whereText + stringTable[1] + s + stringTable[2];
		// The stamp holds both wall-clock millis and nanoTime, so two prints of the same report
		// differ.
		String stamp = stringTable[3] + parent.getClass().getSimpleName() + stringTable[4] + System.currentTimeMillis()
				+ stringTable[5] + System.nanoTime();

		String errorname = Concatter.generateCircle(stringTable[6], stringTable[7]);

		String signature = Concatter.generateCircle(parent.getClass().getSimpleName() + stringTable[9],
				stringTable[10]);

		return errorname + stringTable[8] + signature + stringTable[11] + name + stringTable[12]
				+ me.coconut.open.jlb.system.Enviroment.application.getSection() + stringTable[13] + parent.getMessage()
				+ stringTable[14] + whereText + stringTable[15] + stamp;
	}

	// the report's text pieces are stored encoded and decoded when the class loads
	private static String[] stringTable;
	// index table, each entry holds its own index
	private static int[] intConstants;

	/**
	 * Base64-decodes the input, decrypts it with DES under a key made of the first eight bytes of
	 * a digest of pwd, since DES keys are eight bytes, and reads the result as UTF-8. Any
	 * exception is printed and null returned, so that table entry concatenates as "null".
	 */
	private static String decryptDes(final String data, final String pwd) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("")
							.digest(pwd.getBytes(StandardCharsets.UTF_8)), intConstants[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");

			// Mode value 2 matches Cipher.DECRYPT_MODE.
			cipher.init(intConstants[2], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Must run before initStringTable, which reads these values for the table size, its indices,
	 * the cipher mode and the DES key length.
	 */
	private static void initIntConstants() {
		intConstants = new int[24];
		intConstants[0] = ((152 + 5 - 10 + 16 ^ 49 + 210 - 240 + 216) & (0xC6 ^ 0xAF ^ (0xE4 ^ 0xC5) ^ ~0x20));
		intConstants[1] = 1;
		intConstants[2] = 2;
		intConstants[3] = 3;
		intConstants[4] = 4;
		intConstants[5] = 5;
		intConstants[6] = 6;
		intConstants[7] = 7;
		intConstants[8] = 8;
		intConstants[9] = 9;
		intConstants[10] = 10;
		intConstants[11] = 225 ^ 234;
		intConstants[12] = 12;
		intConstants[13] = 13;
		intConstants[14] = 14;
		intConstants[15] = 15;
		intConstants[16] = 16;
		intConstants[17] = 17;
		intConstants[18] = 18;
		intConstants[19] = 19;
		intConstants[20] = 20;
		intConstants[21] = 21;
		intConstants[22] = 22;
		intConstants[23] = (167 ^ 147) - 166 + 137;
	}

	/**
	 * XORs each decoded char with the key char at the same position, wrapping through j modulo the
	 * key length; with a three-char key, the fourth char reuses key char 0. i and j advance
	 * together.
	 */
	private static String decodeXor(final String data, final String pwd) {
		String decodedString = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = pwd.toCharArray();
		int j = 0;
		char[] dataChars = decodedString.toCharArray();
		int k = dataChars.length;

		int i = 0;
		while (i < k) {
			char c = dataChars[i];

			result.append((char) (c ^ keyChars[(j % keyChars.length)]));
			j++;

			i++;
		}
		return String.valueOf(result);
	}

	/**
	 * Same steps as decryptDes, but the whole digest becomes the key, and failures also yield
	 * null.
	 */
	private static String decryptWithDigestKey(final String data, final String pwd) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(pwd.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");

			cipher.init(intConstants[2], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fills entries 0 to 22, each through one of the three decoders; the array length comes from
	 * intConstants[23].
	 */
	private static void initStringTable() {
		stringTable = new String[intConstants[23]];
		stringTable[intConstants[0]] = decryptDes("", "");
		stringTable[intConstants[1]] = decryptWithDigestKey("", "");
		stringTable[intConstants[2]] = decryptWithDigestKey("", "");
		stringTable[intConstants[3]] = decryptDes("", "");
		stringTable[intConstants[4]] = decodeXor("", "");
		stringTable[intConstants[5]] = decryptDes("", "");
		stringTable[intConstants[6]] = decryptWithDigestKey("", "");
		stringTable[intConstants[7]] = decodeXor("", "");
		stringTable[intConstants[8]] = decodeXor("", "");
		stringTable[intConstants[9]] = decodeXor("", "");
		stringTable[intConstants[10]] = decryptDes("", "");
		stringTable[intConstants[11]] = decodeXor("", "");
		stringTable[intConstants[12]] = decryptWithDigestKey("", "");
		stringTable[intConstants[13]] = decodeXor("", "");
		stringTable[intConstants[14]] = decryptWithDigestKey("", "");
		stringTable[intConstants[15]] = decryptDes("", "");
		stringTable[intConstants[16]] = decryptDes("", "");
		stringTable[intConstants[17]] = decodeXor("", "");
		stringTable[intConstants[18]] = decryptWithDigestKey("", "");
		stringTable[intConstants[19]] = decryptDes("", "");
		stringTable[intConstants[20]] = decodeXor("", "");
		stringTable[intConstants[21]] = decryptWithDigestKey("", "");
		stringTable[intConstants[22]] = decodeXor("", "");
	}

	static {
		// Order matters: initStringTable sizes and indexes its array through intConstants, which
		// would still be null if it ran first.
		initIntConstants();
		initStringTable();
	}
}
