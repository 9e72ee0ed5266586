/*
 * Holds the parameters of one outgoing HTTP request: host, port, proxy, method, request path,
 * protocol version, headers and optional body, plus a redirect counter that can be changed. The
 * constructor takes every value from the caller, and the getters return those same objects, so the
 * caller shares the headers map and the body array. The public protocol-version and method-name
 * constants are filled from a static string table. The static block builds that table only after
 * the integer table it indexes through.
 */
package optifine;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpRequest {
	private String host = null;
	/**
	 * A field default that the constructor resets and then overwrites.
	 */
	private int port = HttpRequest.intConstants[0];
	private Proxy proxy;
	private String method;
	private String file;
	private String http;
	/**
	 * A map holds one value per key, so a second header with the same key replaces the first.
	 */
	private Map<String, String> headers;
	private byte[] body;
	/**
	 * Changed only by the constructor and setRedirects, which lets callers carry a redirect count
	 * along with the request.
	 */
	private int redirects;
	public static final String HTTP_1_0;
	public static final String HTTP_1_1;
	public static final String METHOD_GET;
	public static final String METHOD_HEAD;
	public static final String METHOD_POST;
	private static String[] stringConstants;
	private static int[] intConstants;

	static {
		// The integer table must exist first, since the string table's size, its slots and the
		// public constants all index through it.
		initIntConstants();
		initStringConstants();
		HTTP_1_1 = HttpRequest.stringConstants[HttpRequest.intConstants[0]];
		METHOD_HEAD = HttpRequest.stringConstants[HttpRequest.intConstants[1]];
		METHOD_POST = HttpRequest.stringConstants[HttpRequest.intConstants[2]];
		HTTP_1_0 = HttpRequest.stringConstants[HttpRequest.intConstants[3]];
		METHOD_GET = HttpRequest.stringConstants[HttpRequest.intConstants[4]];
	}

	public int getRedirects() {
		return this.redirects;
	}

	// Decodes the class's string table
	private static void initStringConstants() {
		HttpRequest.stringConstants = new String[HttpRequest.intConstants[5]];
		HttpRequest.stringConstants[HttpRequest.intConstants[0]] = decryptDesString("", "");
		HttpRequest.stringConstants[HttpRequest.intConstants[1]] = decryptString("", "");
		HttpRequest.stringConstants[HttpRequest.intConstants[2]] = xorDecode("", "");
		HttpRequest.stringConstants[HttpRequest.intConstants[3]] = decryptDesString("", "");
		HttpRequest.stringConstants[HttpRequest.intConstants[4]] = decryptString("", "");
	}

	public Proxy getProxy() {
		return this.proxy;
	}

	/**
	 * Hashes the key to build a secret key, Base64-decodes the input and runs it through the
	 * cipher in the table's mode. Any failure prints the stack trace and returns null.
	 */
	private static String decryptString(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(HttpRequest.intConstants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public Map<String, String> getHeaders() {
		return this.headers;
	}

	public int getPort() {
		return this.port;
	}

	/**
	 * The same as decryptString, except that the key digest is cut to intConstants[6] bytes and
	 * used as a DES key.
	 */
	private static String decryptDesString(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					HttpRequest.intConstants[6]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(HttpRequest.intConstants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public byte[] getBody() {
		return this.body;
	}

	/**
	 * XORs each Base64-decoded char with the key char at its position modulo the key length. For
	 * example, with a 2-char key, chars 0, 2 and 4 use key char 0.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(java.util.Base64.getDecoder().decode(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;

		for (int index = intConstants[0]; isLessThan(index, length); ++index) {
			char c = chars[index];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}

		return String.valueOf(builder);
	}

	private static void initIntConstants() {
		HttpRequest.intConstants = new int[7];
		HttpRequest.intConstants[0] = (56 + 220 - 74 + 19 ^ 158 + 49 - 71 + 62) & (1 ^ 0x32 ^ (0xac ^ 0x84) ^ -" ".length());
		HttpRequest.intConstants[1] = " ".length();
		HttpRequest.intConstants[2] = "  ".length();
		HttpRequest.intConstants[3] = "   ".length();
		HttpRequest.intConstants[4] = 0x78 ^ 0x21 ^ (0x39 ^ 0x64);
		HttpRequest.intConstants[5] = 0xac ^ 0xa6 ^ (0xa0 ^ 0xaf);
		HttpRequest.intConstants[6] = 0x60 ^ 0x68;
	}

	/**
	 * Every field is first reset to a default and then set from the arguments, so the end state
	 * depends only on the arguments. headers and body are stored as given, so later changes the
	 * caller makes show through the getters. A null headers map would make
	 * HttpPipelineSender.writeRequest fail when it calls keySet.
	 */
	public HttpRequest(String host, int port, Proxy proxy, String method, String file, String http,
			Map<String, String> headers, byte[] body) {
		this.host = null;
		this.port = HttpRequest.intConstants[0];
		this.proxy = Proxy.NO_PROXY;
		this.method = null;
		this.file = null;
		this.http = null;
		this.headers = new LinkedHashMap<String, String>();
		this.body = null;
		this.redirects = HttpRequest.intConstants[0];
		this.host = host;
		this.port = port;
		this.proxy = proxy;
		this.method = method;
		this.file = file;
		this.http = http;
		this.headers = headers;
		this.body = body;
	}

	public String getHttp() {
		return this.http;
	}

	public String getMethod() {
		return this.method;
	}

	public String getFile() {
		return this.file;
	}

	public String getHost() {
		return this.host;
	}

	/**
	 * Stores the value without any range check.
	 */
	public void setRedirects(int redirects) {
		this.redirects = redirects;
	}

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}



}
