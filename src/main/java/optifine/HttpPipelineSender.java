/*
 * Runs a background thread that opens the socket for an HttpPipelineConnection and then writes
 * requests onto it one after another. run connects first and stores the socket on the connection.
 * It then repeatedly takes the next request from the connection, writes its request line and
 * headers as ASCII text to the connection's output stream, and reports each one as sent. All text
 * pieces come from a static string table that the static block builds before any instance exists.
 * An InterruptedException ends the thread quietly, while other failures are handed back to the
 * connection.
 */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineSender extends Thread {
	private HttpPipelineConnection httpPipelineConnection = null;
	/**
	 * Holds the slot indexes for stringConstants plus a few numeric settings, so it must be filled
	 * before anything reads the string table.
	 */
	private static int[] intConstants;
	private static final String CRLF;

	private static Charset ASCII;
	private static String[] stringConstants;

	static {
		// Runs first because every string slot, and the CRLF and ASCII lookups below, index
		// through the integer table.
		initIntConstants();
		initStringConstants();
		CRLF = stringConstants[intConstants[0]];
		// The charset that write uses to encode every byte of a request.
		ASCII = Charset.forName(stringConstants[intConstants[1]]);
	}

	// Decodes the class's string table
	private static void initStringConstants() {
		stringConstants = new String[intConstants[10]];
		stringConstants[intConstants[0]] = decryptDesString("", "");
		stringConstants[intConstants[1]] = xorDecode("", "");
		stringConstants[intConstants[2]] = decryptString("", "");
		stringConstants[intConstants[4]] = decryptDesString("", "");
		stringConstants[intConstants[5]] = decryptString("", "");
		stringConstants[intConstants[6]] = decryptString("", "");
		stringConstants[intConstants[7]] = decryptDesString("", "");
		stringConstants[intConstants[8]] = xorDecode("", "");
		stringConstants[intConstants[9]] = decryptString("", "");
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	private static void initIntConstants() {
		intConstants = new int[11];
		intConstants[0] = (0x36 ^ 0x7c) & ~(0xcc ^ 0x86);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = ~0x6416 & 0x779e;
		intConstants[4] = "   ".length();
		intConstants[5] = 0xba ^ 0xaa ^ (0xc ^ 0x18);
		intConstants[6] = 0xb ^ 0xe;
		intConstants[7] = 0x88 ^ 0x8e;
		intConstants[8] = 0x1d ^ 0x1a;
		intConstants[9] = 9 ^ 1;
		intConstants[10] = 0xf8 ^ 0xb4 ^ (6 ^ 0x43);
	}

	/**
	 * Hashes the key and uses the digest as a secret key, Base64-decodes the input, and runs it
	 * through the cipher in the mode taken from the table. Any failure prints the stack trace and
	 * returns null, which leaves that slot of the table null.
	 */
	private static String decryptString(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decryptString, except that the key digest is cut to the length in intConstants[9]
	 * and used as a DES key.
	 */
	private static String decryptDesString(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					intConstants[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	/**
	 * String.getBytes with a Charset does not throw on characters it cannot map. It writes the
	 * charset's replacement byte in their place.
	 */
	private void write(OutputStream outputStream, String text) throws IOException {
		byte[] bytes = text.getBytes(ASCII);
		outputStream.write(bytes);
	}



	/**
	 * Opens a socket through the connection's proxy and hands it to the connection, whose output
	 * stream run writes to later. Socket.connect throws if no connection is made within
	 * intConstants[3] milliseconds.
	 */
	private void connect() throws IOException {
		String host = this.httpPipelineConnection.getHost();
		int port = this.httpPipelineConnection.getPort();
		Proxy proxy = this.httpPipelineConnection.getProxy();

		Socket socket = new Socket(proxy);
		socket.connect(new InetSocketAddress(host, port), intConstants[3]);
		this.httpPipelineConnection.setSocket(socket);
	}


	@Override
	public void run() {
		// Declared outside the loop so the failure handler can tell the connection which request
		// was being written. It stays null if connect itself fails.
		HttpPipelineRequest request = null;

		try {
			this.connect();

			// Thread.interrupted clears the interrupt flag as it tests it. An interrupt seen here
			// ends the loop, and run returns without reporting anything.
			while (!isNonZero(Thread.interrupted() ? 1 : 0)) {
				request = this.httpPipelineConnection.getNextRequestSend();

				HttpRequest httpRequest = request.getHttpRequest();
				OutputStream outputStream = this.httpPipelineConnection.getOutputStream();
				this.writeRequest(httpRequest, outputStream);

				// Called only after the request line, every header and the closing string have
				// been written.
				this.httpPipelineConnection.onRequestSent(request);
			}
		} catch (InterruptedException e) {
			// When an InterruptedException is thrown inside the try block, the thread ends without
			// notifying the connection.
			return;
		} catch (Exception e) {
			// Any other failure, including one from connect, goes to the connection along with the
			// request in flight, or with null if no request had been taken yet.
			this.httpPipelineConnection.onExceptionSend(request, e);
		}

	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	/**
	 * Base64-decodes the input as UTF-8 text, then XORs each char with the key char at the same
	 * position modulo the key length. For example, with a 3-char key the fifth char (index 4) uses
	 * key char 1.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		char[] cs = encoded.toCharArray();
		int length = cs.length;
		int index = intConstants[0];
		while (isLessThan(index, length)) {
			char c = cs[index];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			index++;
		}
		return String.valueOf(builder);
	}

	public HttpPipelineSender(HttpPipelineConnection connection) {
		// The thread name comes from the string table, which the static block has already filled
		// before any constructor runs.
		super(stringConstants[intConstants[2]]);
		this.httpPipelineConnection = connection;
	}

	/**
	 * Writes the request line (method, file and protocol version joined by separators from the
	 * table), then one line per header in the map's iteration order, then a closing string. This
	 * method does not write the body.
	 */
	private void writeRequest(HttpRequest request, OutputStream outputStream) throws IOException {
		this.write(outputStream, String.valueOf(
				new StringBuilder(String.valueOf(request.getMethod())).append(stringConstants[intConstants[4]])
						.append(request.getFile()).append(stringConstants[intConstants[5]]).append(request.getHttp())
						.append(stringConstants[intConstants[6]])));
		Map<String, String> headers = request.getHeaders();
		Iterator iterator = headers.keySet().iterator();

		while (!isZero(iterator.hasNext() ? 1 : 0)) {
			String key = (String) iterator.next();
			// Looks each value up again by its key instead of iterating over entries. The result
			// is the same as long as the map is not changed during the loop.
			String value = request.getHeaders().get(key);
			this.write(outputStream, String.valueOf(new StringBuilder(String.valueOf(key))
					.append(stringConstants[intConstants[7]]).append(value).append(stringConstants[intConstants[8]])));
		}
		this.write(outputStream, stringConstants[intConstants[9]]);
	}



}
