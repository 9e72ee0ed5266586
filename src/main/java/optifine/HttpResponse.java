/*
 * Holds the result of one HTTP exchange: the numeric status, the raw status line, the header map
 * and the body bytes. The constructor sets all of them, and the class only reads them afterwards.
 */
package optifine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {
	private int status;
	private String statusLine;
	private Map<String, String> headers;
	private byte[] body;
	private static int[] intConstants;

	static {
		initIntConstants();
	}

	public byte[] getBody() {
		return this.body;
	}

	/**
	 * The header map is stored as given under a raw type. getHeader returns whatever that map
	 * holds for the exact key, or null when the key is absent.
	 */
	public HttpResponse(int status, String statusLine, Map headers, byte[] body) {
		this.status = HttpResponse.intConstants[0];
		this.statusLine = null;
		this.headers = new LinkedHashMap<>();
		this.body = null;
		this.status = status;
		this.statusLine = statusLine;
		this.headers = headers;
		this.body = body;
	}

	public int getStatus() {
		return this.status;
	}

	private static void initIntConstants() {
		HttpResponse.intConstants = new int[1];
		HttpResponse.intConstants[0] = (0xfc ^ 0x9e ^ (0x21 ^ 0x16)) & (0x4f ^ 0x5c ^ (0xe4 ^ 0xa2) ^ -" ".length());
	}

	public String getHeader(String key) {
		return this.headers.get(key);
	}

	public String getStatusLine() {
		return this.statusLine;
	}

	public Map getHeaders() {
		return this.headers;
	}



}
