/*
 * Serves shader pack resources from a zip archive on disk. The archive is opened on the first
 * resource or directory lookup and the same handle is reused until close() releases it. Each
 * lookup first strips a decoded prefix from the requested name and then asks for a zip entry by
 * that name. Failures come back as null or false, not as exceptions. The static initialiser fills
 * the index table before decoding the strings, because decryptDes reads constants[3] for its key
 * length.
 */
package wellevia.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderPackZip implements IShaderPack {
    protected File packFile;
    protected ZipFile packZipFile;
    private static String[] strings = new String[2];
    private static int[] constants = new int[4];

	/**
	 * The name argument is not stored, and getName reports the file name.
	 */
	public ShaderPackZip(String name, File file) {
		this.packFile = file;
		this.packZipFile = null;
	}

	public void close()
	{
		if (isNonNull(this.packZipFile)) {
			try {
				this.packZipFile.close();
				// The handle is cleared only after a successful close, so a later lookup reopens
				// the archive.
				this.packZipFile = null;
			} catch (Exception e) {
				// the handle is kept when closing fails
			}
		}
	}

	public InputStream getResourceAsStream(String resourceName)
	{
		try
		{
			// Opening the archive is deferred to the first call, and an open failure falls into
			// the catch block and gives null.
			if (isNull(this.packZipFile)) {
				this.packZipFile = new ZipFile(this.packFile);
			}
			String entryName = StrUtils.removePrefix(resourceName, strings[constants[0]]);
			ZipEntry entry = this.packZipFile.getEntry(entryName);
			if (isNull(entry)) {
				return null;
			}
			// The returned stream reads from the shared handle, so calling close() invalidates
			// streams still in use.
			return this.packZipFile.getInputStream(entry);
		} catch (Exception e) {
		}
		return null;
	}

	public boolean hasDirectory(String directoryName)
	{
		try
		{
			if (isNull(this.packZipFile)) {
				this.packZipFile = new ZipFile(this.packFile);
			}
			// This strips its own prefix, strings[1], which differs from the prefix used for
			// resources.
			String entryName = StrUtils.removePrefix(directoryName, strings[constants[1]]);
			ZipEntry entry = this.packZipFile.getEntry(entryName);
			if (isNonNull(entry)) {
				// Any entry with exactly that name counts as a directory, and a missing entry
				// gives false.
				return constants[1] != 0;
			}
			return constants[0] != 0;
		} catch (IOException e) {
		}
		// Only IOException is caught here, unlike getResourceAsStream, so other runtime exceptions
		// propagate to the caller.
		return constants[0] != 0;
	}

	public String getName()
	{
		return this.packFile.getName();
	}

    private static boolean isNonNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Hashes the key, truncates the digest to constants[3] = 8 bytes for DES, and decrypts the
     * Base64-decoded input. Any exception prints a stack trace and gives null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initConstants() {
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 8;
    }

    private static void initStrings() {
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptDes("", "");
    }

	static
	{
		initConstants();
		initStrings();
	}
}
