/*
 * Walks a box of block positions with z innermost, then y, then x, sliding the y and z windows by
 * fixed deltas after each x step so the path can slant. The constructor sets the first position
 * and the hasNext flag. next() writes the current position into one shared mutable BlockPosM,
 * advances with nextPos, then rechecks the bounds. Static int and string tables are filled once at
 * class load, the strings by Base64 decoding followed by XOR or cipher decryption. main runs a
 * sample walk and prints each position.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

public class IteratorAxis implements Iterator<BlockPos> {

	/**
	 * yDelta and zDelta are added to the y and z start and end after each x step.
	 */
	private double yDelta;
	private double zDelta;
	private double yStart;
	private int xStart;
	private double yNext;
	private double yEnd;
	private double zNext;
	private double zEnd;
	private double zStart;
	/**
	 * True while xNext, yNext and zNext lie inside the bounds; set by the constructor and by
	 * next().
	 */
	private boolean hasNext;
	private BlockPosM pos;
	private int xEnd;
	private static String[] stringTable;
	private int xNext;
	private static int[] intTable;

	private static boolean isZero(final int n) {
		return n == 0;
	}

	static {
		// The int table must be filled first, because the string table's size and indices are read
		// from it.
		initIntTable();
		initStringTable();
	}

	/**
	 * The x end is exclusive, and the y and z ends become end minus 0.5: with start y 10 and end y
	 * 12, yEnd is 11.5, so y takes 10 and 11 before wrapping.
	 */
	public IteratorAxis(final BlockPos startPos, final BlockPos endPos, final double yDelta, final double zDelta) {
		// pos starts at the origin and is the single instance that every next() call fills and
		// returns.
		this.pos = new BlockPosM(IteratorAxis.intTable[0], IteratorAxis.intTable[0], IteratorAxis.intTable[0]);
		this.hasNext = (IteratorAxis.intTable[0] != 0);
		this.yDelta = yDelta;
		this.zDelta = zDelta;
		this.xStart = startPos.getX();
		this.xEnd = endPos.getX();
		this.yStart = startPos.getY();
		this.yEnd = endPos.getY() - 0.5;
		this.zStart = startPos.getZ();
		this.zEnd = endPos.getZ() - 0.5;
		this.xNext = this.xStart;
		this.yNext = this.yStart;
		this.zNext = this.zStart;
		// There is a first position only if the start lies before the end on every axis
		int hasMore;
		if (isLessThan(this.xNext, this.xEnd) && isNegative(compareDoubles(this.yNext, this.yEnd))
				&& isNegative(compareDoubles(this.zNext, this.zEnd))) {
			hasMore = IteratorAxis.intTable[1];
			"".length();
			if ("   ".length() == -" ".length()) {
				throw null;
			}
		} else {
			hasMore = IteratorAxis.intTable[0];
		}
		// Only the low bit of hasMore is read, so 1 means a first position exists and 0 means the
		// iterator starts empty.
		this.hasNext = ((hasMore & 0x1) != 0x0);
	}

	/**
	 * A NaN operand yields -1 here, so nextPos does not wrap an axis whose value or end is NaN.
	 */
	private static int compareDoublesNanLow(final double a, final double b) {
		return (a > b) ? 1 : ((a == b) ? 0 : -1);
	}

	/**
	 * Removal is not supported; this always throws with string-table entry 0 as its message.
	 */
	@Override
	public void remove() {
		throw new RuntimeException(IteratorAxis.stringTable[IteratorAxis.intTable[0]]);
	}

	@Override
	public boolean hasNext() {
		return this.hasNext;
	}

	/**
	 * The same BlockPos object comes back on every call, so a caller that keeps a position must
	 * copy it before calling next again.
	 */
	@Override
	public BlockPos next() {
		if (isZero(this.hasNext ? 1 : 0)) {
			throw new NoSuchElementException();
		}
		this.pos.setXyz(this.xNext, this.yNext, this.zNext);
		this.nextPos();
		int hasMore;
		if (isLessThan(this.xNext, this.xEnd) && isNegative(compareDoublesSigned(this.yNext, this.yEnd))
				&& isNegative(compareDoublesSigned(this.zNext, this.zEnd))) {
			hasMore = IteratorAxis.intTable[1];
			"".length();
			if (-" ".length() > 0) {
				return null;
			}
		} else {
			hasMore = IteratorAxis.intTable[0];
		}
		this.hasNext = ((hasMore & 0x1) != 0x0);
		return this.pos;
	}

	private static boolean isAtLeast(final int number, final int bound) {
		return number >= bound;
	}

	private static boolean isLessThan(final int number, final int bound) {
		return number < bound;
	}

	// Steps along z, then y; after each full y sweep the y and z ranges shift by their deltas and x advances
	private void nextPos() {
		++this.zNext;
		if (isNonNegative(compareDoublesNanLow(this.zNext, this.zEnd))) {
			this.zNext = this.zStart;
			++this.yNext;
			if (isNonNegative(compareDoublesNanLow(this.yNext, this.yEnd))) {
				this.yNext = this.yStart;
				this.yStart += this.yDelta;
				this.yEnd += this.yDelta;
				this.yNext = this.yStart;
				this.zStart += this.zDelta;
				this.zEnd += this.zDelta;
				this.zNext = this.zStart;
				// x advances by one only after a full y sweep, and the y and z windows keep their
				// width, so with yDelta -0.5 each x slice starts half a block lower.
				this.xNext += IteratorAxis.intTable[1];
				if (isAtLeast(this.xNext, this.xEnd)) {
					return;
				}
			}
		}
	}

	/**
	 * A NaN operand returns 1, so the constructor's bounds test fails and the iterator starts
	 * empty.
	 */
	private static int compareDoubles(final double left, final double right) {
		return (left < right) ? -1 : ((left == right) ? 0 : 1);
	}

	/**
	 * Sample walk from (-2, 10, 20) to (2, 12, 22): each x from -2 to 1 visits two y and two z
	 * values, such as y 9.5 and 10.5 with z 20.5 and 21.5 at x -1, giving 16 positions.
	 */
	public static void main(final String[] args) throws Exception {
		final BlockPos startPos = new BlockPos(IteratorAxis.intTable[2], IteratorAxis.intTable[3], IteratorAxis.intTable[4]);
		final BlockPos endPos = new BlockPos(IteratorAxis.intTable[5], IteratorAxis.intTable[6], IteratorAxis.intTable[7]);
		final double yDelta = -0.5;
		final double zDelta = 0.5;
		final IteratorAxis iter = new IteratorAxis(startPos, endPos, yDelta, zDelta);
		// The header joins string-table entries 1 to 4 with the two positions and the two deltas.
		System.out.println(new StringBuilder(IteratorAxis.stringTable[IteratorAxis.intTable[1]]).append(startPos).append(IteratorAxis.stringTable[IteratorAxis.intTable[5]]).append(endPos).append(IteratorAxis.stringTable[IteratorAxis.intTable[8]]).append(yDelta).append(IteratorAxis.stringTable[IteratorAxis.intTable[9]]).append(zDelta));
		"".length();
		if (-"   ".length() > 0) {
			return;
		}
		while (!isZero(iter.hasNext() ? 1 : 0)) {
			final BlockPos p = iter.next();
			System.out.println(new StringBuilder().append(p));
		}
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isNegative(final int n) {
		return n < 0;
	}

	/**
	 * Gives the same result as compareDoubles; next() uses it for the bounds test after each step.
	 */
	private static int compareDoublesSigned(final double left, final double right) {
		return (left < right) ? -1 : ((left == right) ? 0 : 1);
	}

	private static void initIntTable() {
		(IteratorAxis.intTable = new int[12])[0] = 0;
		IteratorAxis.intTable[1] = " ".length();
		IteratorAxis.intTable[2] = -"  ".length();
		IteratorAxis.intTable[3] = 10;
		IteratorAxis.intTable[4] = 20;
		IteratorAxis.intTable[5] = "  ".length();
		IteratorAxis.intTable[6] = 12;
		IteratorAxis.intTable[7] = 22;
		IteratorAxis.intTable[8] = "   ".length();
		IteratorAxis.intTable[9] = 4;
		IteratorAxis.intTable[10] = 5;
		IteratorAxis.intTable[11] = 8;
	}

	private static void initStringTable() {
		// The five slots are indexed 0 to 4 through int-table entries 0, 1, 5, 8 and 9.
		IteratorAxis.stringTable = new String[IteratorAxis.intTable[10]];
		IteratorAxis.stringTable[IteratorAxis.intTable[0]] = xorDecode("", "");
		IteratorAxis.stringTable[IteratorAxis.intTable[1]] = xorDecode("", "");
		IteratorAxis.stringTable[IteratorAxis.intTable[5]] = decode("", "");
		IteratorAxis.stringTable[IteratorAxis.intTable[8]] = xorDecode("", "");
		IteratorAxis.stringTable[IteratorAxis.intTable[9]] = decryptWithDigestKey("", "");
	}

	// Decrypts a Base64 DES ciphertext with a key derived from the digest of the key string
	private static String decode(final String encrypted, final String keyText) {
		try {
			// Only the first 8 digest bytes are kept because a DES key is 8 bytes long; mode 2
			// passed to init selects decryption.
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), IteratorAxis.intTable[11]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(IteratorAxis.intTable[5], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// Any failure, such as bad Base64 or padding, is printed and becomes null, so the
			// table slot holds null instead of class loading failing.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decode but keys the cipher with the whole digest; errors likewise yield null.
	 */
	private static String decryptWithDigestKey(final String encrypted, final String keyText) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(IteratorAxis.intTable[5], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String base64, final String keyText) {
		// The decoded bytes are read as UTF-8 first, so the XOR acts on chars rather than raw
		// bytes.
		base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] key = keyText.toCharArray();
		int j = IteratorAxis.intTable[0];
		final char[] cs = base64.toCharArray();
		int n = cs.length;
		int i = IteratorAxis.intTable[0];
		while (isLessThan(i, n)) {
			final char value = cs[i];
			// The key repeats: with a two-char key, input chars 0, 1 and 2 use key chars 0, 1 and
			// 0.
			sb.append((char) (value ^ key[j % key.length]));
			"".length();
			++j;
			++i;
			"".length();
			if (-"  ".length() > 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
}
