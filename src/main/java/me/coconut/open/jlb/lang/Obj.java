/*
 * Obj is the base class that subclasses such as Launcher extend to reach shared environment
 * objects and static helpers. Its static block builds a small int table, decodes a single
 * delimiter string, then creates the application, system and environment objects in the protected
 * static fields. The helpers cover printing, case-insensitive replacement through StringHandler,
 * array joining and splitting text on the stored delimiter. The instance conversions return fixed
 * values unless a subclass overrides them.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.system.Enviroment;

/**
 java类的基类
 */
public class Obj {

	/**
	 * Shared application record; Launcher sets its section and name.
	 */
	protected static Enviroment.application app;

	protected static Enviroment env;
	protected static Enviroment.system sys;

	private static int[] intConstants;

	private static String[] strings;

	public long toLong()
	{

		// Fixed default; the method is not final, so subclasses can override it.
		return 0;
	}

	public double toDouble()
	{
		return 0.0;
	}

	public final Class<?> toClass()
	{
		return getClass();
	}

	protected static void print()
	{
		System.out.println();
	}

	private static void initObjIntConstants()
	{
		intConstants = new int[0x4];
		intConstants[0x0] = " ".length();
		intConstants[0x1] = (0x67 ^ 0x7) & ~(0x7e ^ 0x1e);
		intConstants[0x2] = 0x32 + 0x29 - 0x57 + 0x7e ^ 0xc + 0x49 - -0x21 + 0x14;
		intConstants[0x3] = "  ".length();
	}

	public final void advertise()
	{
		// Prints through toString, which gives the runtime class's fully qualified name unless a
		// subclass overrides it.
		print(this);
	}

	protected static void pause(final long millis) throws InterruptedException
	{
		Thread.sleep(millis);
	}

	public float toFloat()
	{
		return 0;
	}

	protected static String replaceIgnoreCase(final String text, final String target, final String replacement)
	{
		return StringHandler.replaceIgnoreCase(text, target, replacement);
	}

	protected static void print(final Object object)
	{
		// A null argument throws NullPointerException when toString is called.
		System.out.println(object.toString());
	}

	@Override
	public String toString()
	{
		return className();
	}

	protected static String createString(final String first, final String second)
	{
		// The arguments are passed to Concatter in reverse order, second before first.
		return Concatter.generateCharacterWithLength(second, first);
	}

	protected static <T> T[] concat(final T[] first, final T[] second)
	{
		// With first of length 2 and second of length 3, the result has length 5; first fills
		// indexes 0 to 1, and second is copied in from index 2.
		final T[] result = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, intConstants[0x1], result, first.length, second.length);
		return result;
	}

	public boolean toBoolean()
	{
		// intConstants[0] is 1, so this always returns true.
		return intConstants[0x0] != 0;
	}

	// 用摘要派生的DES密钥解密Base64字符串常量
	private static String decryptDesString(final String encoded, final String password)
	{
		try
		{
			// The digest is cut to intConstants[0x2] bytes for the DES key; mode
			// intConstants[0x3], which is 2, is Cipher.DECRYPT_MODE.
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[0x2]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[0x3], key);
			final String decoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return decoded;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	protected final String className()
	{
		return getClass().getName();
	}

	public int toInt()
	{

		return intConstants[0x1];
	}

	protected static String[] createStringList(final String text)
	{
		// String.split treats the stored delimiter as a regular expression and drops trailing
		// empty strings.
		return text.split(strings[intConstants[0x1]]);
	}

	public static final <T> T instance(final T value)
	{
		return value;
	}

	private static void initObjStrings()
	{
		// The array has length 1, one slot for the delimiter that createStringList uses.
		strings = new String[intConstants[0x0]];
		strings[intConstants[0x1]] = decryptDesString("", "");
	}

	static
	{
		// The int table must exist before the string is decoded; the environment objects are
		// created last.
		initObjIntConstants();
		initObjStrings();
		app = new Enviroment.application();
		sys = new Enviroment.system();
		env = new Enviroment();
	}
}
