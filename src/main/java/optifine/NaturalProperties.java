/*
 * Builds rotated or mirrored copies of baked quads by moving texture coordinates between their
 * four vertices. The constructor turns a type string into a rotation count and a flip flag, and
 * isValid accepts only some combinations of the two. getQuad caches one replacement per source
 * quad for each rotation index and flip choice. makeQuad builds that replacement only when
 * isFullSprite finds the quad's UVs span the whole sprite, and transformVertexData shifts the UV
 * pairs around the corners. The static block must fill the integer table before the string table,
 * because the string table's indices and sizes come from it.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;

public class NaturalProperties {
	/**
	 * Starts as 1 with flip off. The constructor sets it to 4 or 2 when the type string matches a
	 * table entry.
	 */
	public int rotation = intConstants[0];
	public boolean flip = intConstants[1] != 0;
	/**
	 * Eight lazily created caches. The slot is the rotation index, plus 4 when the quad is
	 * flipped.
	 */
	private Map[] quadMaps = new Map[intConstants[2]];

	static {
		initIntConstants();
		initStringTable();
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	public synchronized BakedQuad getQuad(BakedQuad quad, int index, boolean flipped) {
		int mapIndex = index;
		// Setting bit 4 keeps flipped results apart: index 2 uses slot 2 unflipped and slot 6
		// flipped.
		if (isNonZero(flipped ? 1 : 0)) {
			mapIndex |= intConstants[3];
		}

		// Slot 0 (index 0, not flipped) and any slot outside 1..7 skip the cache and return the
		// input quad unchanged.
		if (isPositive(mapIndex) && isLess(mapIndex, this.quadMaps.length)) {
			Map map = this.quadMaps[mapIndex];
			if (isNull(map)) {
				// IdentityHashMap keys on the quad object itself, so two distinct but
				// equal-looking quads get separate entries.
				map = new IdentityHashMap(intConstants[0]);
				this.quadMaps[mapIndex] = map;
			}

			BakedQuad cached = (BakedQuad) map.get(quad);
			if (isNull(cached)) {
				// When makeQuad returns the input quad, that quad is stored too, so the sprite
				// check is not repeated for it.
				cached = this.makeQuad(quad, index, flipped);
				map.put(quad, cached);
				"".length();
			}

			return cached;
		} else {
			return quad;
		}
	}

	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	/**
	 * Returns true only if each of the four corners has U near minU or maxU and V near minV or
	 * maxV. The tolerance is 1/256 of the sprite span, so a span of 0.0625 gives about 0.000244.
	 */
	private boolean isFullSprite(BakedQuad quad) {
		TextureAtlasSprite sprite = quad.getSprite();
		float minU = sprite.getMinU();
		float maxU = sprite.getMaxU();
		float spanU = maxU - minU;
		float deltaU = spanU / 256.0F;
		float minV = sprite.getMinV();
		float maxV = sprite.getMaxV();
		float spanV = maxV - minV;
		float deltaV = spanV / 256.0F;
		int[] vertexData = quad.getVertexData();
		// The vertex array splits into four equal records. In each record, ints 4 and 5 hold U and
		// V as float bits.
		int step = vertexData.length / intConstants[3];
		int n = intConstants[1];

		while (true) {
			if (isGreaterOrEqual(n, intConstants[3])) {
				return intConstants[0] != 0;
			}

			int pos = n * step;
			float u = Float.intBitsToFloat(vertexData[pos + intConstants[3]]);
			float v = Float.intBitsToFloat(vertexData[pos + intConstants[3] + intConstants[0]]);
			if (isZero(this.equalsDelta(u, minU, deltaU) ? 1 : 0) && isZero(this.equalsDelta(u, maxU, deltaU) ? 1 : 0)) {
				return intConstants[1] != 0;
			}

			if (isZero(this.equalsDelta(v, minV, deltaV) ? 1 : 0)
					&& isZero(this.equalsDelta(v, maxV, deltaV) ? 1 : 0)) {
				return intConstants[1] != 0;
			}

			n++;
		}
	}

	/**
	 * Fills eight values, 1, 0, 8, 4, 2, 3, 5 and 6, which the class uses as indices, sizes and
	 * counts.
	 */
	private static void initIntConstants() {
		intConstants = new int[8];
		intConstants[0] = " ".length();
		intConstants[1] = (13 + 99 - 21 + 48 ^ 10 + 49 - -51 + 45)
				& (45 + 107 - 20 + 57 ^ 19 + 95 - 45 + 104 ^ -" ".length());
		intConstants[2] = 0xBA ^ 0xA6 ^ (0x31 ^ 0x25);
		intConstants[3] = 0x24 ^ 0x20;
		intConstants[4] = "  ".length();
		intConstants[5] = "   ".length();
		intConstants[6] = 0x17 ^ 0x12;
		intConstants[7] = 0x2E ^ 0x28;
	}

	public NaturalProperties(String type) {
		// Table entries 0 to 4 select, in order: rotation 4, rotation 2, flip only, rotation 4
		// with flip, and rotation 2 with flip.
		if (isNonZero(type.equals(stringTable[intConstants[1]]) ? 1 : 0)) {
			this.rotation = intConstants[3];
			"".length();
			if (((0x29 ^ 0x76) & ~(0x3 ^ 0x5C)) != 0) {
				throw null;
			}
		} else if (isNonZero(type.equals(stringTable[intConstants[0]]) ? 1 : 0)) {
			this.rotation = intConstants[4];
			"".length();
			if (((166 + 144 - 119 + 3 ^ 141 + 78 - 215 + 154) & (0xD9 ^ 0x9F ^ (0x5F ^ 0x45) ^ -" ".length()))
					>= " ".length()) {
				throw null;
			}
		} else if (isNonZero(type.equals(stringTable[intConstants[4]]) ? 1 : 0)) {
			this.flip = intConstants[0] != 0;
			"".length();
			if (-" ".length() == "   ".length()) {
				throw null;
			}
		} else if (isNonZero(type.equals(stringTable[intConstants[5]]) ? 1 : 0)) {
			this.rotation = intConstants[3];
			this.flip = intConstants[0] != 0;
			"".length();
			if ((0xA4 ^ 0xA0) == 0) {
				throw null;
			}
		} else if (isNonZero(type.equals(stringTable[intConstants[3]]) ? 1 : 0)) {
			this.rotation = intConstants[4];
			this.flip = intConstants[0] != 0;
			"".length();
			if (-"  ".length() > 0) {
				throw null;
			}
		} else {
			// An unmatched type keeps the defaults and logs a warning made of table entry 5
			// followed by the type.
			Config.warn(new StringBuilder(stringTable[intConstants[6]]).append(type).toString());
		}

	}

	/**
	 * Only the UV pair of each vertex moves. For index 1 unflipped, target starts at 3, so the UVs
	 * of vertices 0, 1, 2, 3 land on 3, 0, 1, 2. For index 0 flipped, target is (4+3)%4 = 3 and
	 * counts down, so they land on 3, 2, 1, 0.
	 */
	private int[] transformVertexData(int[] vertexData, int index, boolean flipped) {
		// The int[] clone keeps every non-UV value from the source and leaves the caller's array
		// untouched.
		int[] result = vertexData.clone();
		int target = intConstants[3] - index;
		if (isNonZero(flipped ? 1 : 0)) {
			target += 3;
		}

		target %= intConstants[3];
		int step = result.length / intConstants[3];
		int n = intConstants[1];

		while (true) {
			if (isGreaterOrEqual(n, intConstants[3])) {
				return result;
			}

			int from = n * step;
			int to = target * step;
			result[to + intConstants[3]] = vertexData[from + intConstants[3]];
			result[to + intConstants[3] + intConstants[0]] = vertexData[from + intConstants[3]
					+ intConstants[0]];
			if (isNonZero(flipped ? 1 : 0)) {
				--target;
				if (isNegative(target)) {
					target = intConstants[5];
					"".length();
					if ((0x72 ^ 0x32 ^ (0xC7 ^ 0x83)) < ((0x2E + 0x81 - 0x91 + 0x67 ^ 0x87 + 0x5D - 0xC3 + 0x8E)
							& (0x6 ^ 0xB ^ (0x46 ^ 0x61) ^ -" ".length()))) {
						return null;
					}
				}
			} else {
				++target;
				if (isGreater(target, intConstants[5])) {
					target = intConstants[1];
				}
			}

			++n;
		}
	}

	/**
	 * Valid when rotation is 2 or 4, or otherwise when flip is set. The defaults (rotation 1, no
	 * flip) are therefore invalid.
	 */
	public boolean isValid() {
		if (isNotEqual(this.rotation, intConstants[4]) && isNotEqual(this.rotation, intConstants[3])) {
			return this.flip;
		}
		return intConstants[0] != 0;
	}

	private static boolean isPositive(int b) {
		return b > 0;
	}

	/**
	 * The cipher key is the message digest of the key string, and mode 2 is Cipher.DECRYPT_MODE.
	 * Any failure prints the stack trace and returns null.
	 */
	private static String decryptWithDigest(String str, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[4], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Holds six entries, written once during class initialization and read by the constructor.
	 */
	private static String[] stringTable;

	private static void initStringTable() {
		stringTable = new String[intConstants[7]];
		stringTable[intConstants[1]] = decryptWithDigest("", "");
		stringTable[intConstants[0]] = decryptDes("", "");
		stringTable[intConstants[4]] = decryptDes("", "");
		stringTable[intConstants[5]] = decryptWithDigest("", "");
		stringTable[intConstants[3]] = xorDecode("", "");
		stringTable[intConstants[6]] = decryptDes("", "");
	}

	/**
	 * DES needs an 8-byte key, so the digest is cut to its first 8 bytes.
	 */
	private static String decryptDes(String str, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]),
					"DES");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[4], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static int[] intConstants;

	/**
	 * Base64-decodes the input, then XORs each character with the key characters in turn, wrapping
	 * around from the first.
	 */
	private static String xorDecode(String str, String key) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedStr = new StringBuilder();

		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		for (char c : str.toCharArray()) {
			decryptedStr.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}

		return String.valueOf(decryptedStr);
	}

	private static boolean isNegative(int b) {
		return b < 0;
	}

	private static boolean isZero(int b) {
		return b == 0;
	}

	/**
	 * Keeps the tint index, face and sprite, and swaps only the vertex data. Quads that do not
	 * cover the full sprite come back unchanged.
	 */
	private BakedQuad makeQuad(BakedQuad quad, int index, boolean flipped) {
		int[] vertexData = quad.getVertexData();
		int tintIndex = quad.getTintIndex();
		EnumFacing face = quad.getFace();
		TextureAtlasSprite sprite = quad.getSprite();
		if (isZero(this.isFullSprite(quad) ? 1 : 0)) {
			return quad;
		} else {
			vertexData = this.transformVertexData(vertexData, index, flipped);
			return new BakedQuad(vertexData, tintIndex, face, sprite);
		}
	}

	/**
	 * The comparison is strict, so a difference exactly equal to delta counts as not equal.
	 */
	private boolean equalsDelta(float value, float target, float delta) {
		float diff = MathHelper.abs(value - target);
		return isNegative(compareFloats(diff, delta)) ? intConstants[0] != 0 : intConstants[1] != 0;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	/**
	 * If either value is NaN this returns 1, so equalsDelta treats NaN as not equal.
	 */
	private static int compareFloats(float val1, float val2) {
		return val1 < val2 ? -1 : (val1 == val2 ? 0 : 1);
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isNonZero(int b) {
		return b != 0;
	}
}
