/*
 * Keeps a server's owner clients and connected clients in two groups and builds a status string
 * from the owners' text forms plus the current time in seconds. The four static separator strings
 * are filled once at class load, each by a Base64-and-XOR routine or a DES decryption, and
 * ownersString and currentTickingMoment then read them.
 */
package me.coconut.open.csc.network.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.jlb.chain.Group;

public class Server {

	private static String timePrefix;
	private static String timeSuffix;
	private static String ownersPrefix;
	private static String ownerSeparator;
	// <OWNERS>
	private Group<Client> owners = new Group<>();
	private Group<Client> connected = new Group<>();

	// Decodes the separator strings
	static {
		initTimePrefix();
		initTimeSuffix();
		initOwnersPrefix();
		initOwnerSeparator();
	}
	
	public Server(Client... owners) {
		Group<Client> ownerGroup = new Group<>();
		for(Client owner : owners) {
			ownerGroup.add(owner);
		}
		
		this.owners = ownerGroup;
	}
	
	
	public void addConnection(Client client) {
		connected.add(client);
	}
	
	public Group<Client> getConnected() {
		return connected;
	}
	
	public Group<Client> getOwners() {
		return owners;
	}
	
	private String ownersString() {
		String text = ownersPrefix;
		Iterator<Client> iterator = owners.iterator();
		while(iterator.hasNext()) {
			Client owner = iterator.next();
			text = String.valueOf(new StringBuilder(String.valueOf(text)).append(owner.toString()));
			// Treating get's result as the owner's position, the separator follows every owner but
			// the last: with three owners, positions 0 and 1 satisfy 2 > position, position 2 does
			// not.
			if(owners.size()-1 > owners.get(owner)) {
				text = String.valueOf(new StringBuilder(String.valueOf(text)).append(ownerSeparator));
			}
		}
		return text;
	}
	
	public String currentTickingMoment() {
		// Integer division turns the millisecond clock into whole seconds, for example
		// 1700000123456 becomes 1700000123.
		return String.valueOf(new StringBuilder(String.valueOf(ownersString())).append(timePrefix).append(System.currentTimeMillis()/1000L).append(timeSuffix));
	}
	

    // Base64 then repeating-key XOR
    private static String decodeXor(String str, String keyStr) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyArr = keyStr.toCharArray();
        int keyIndex = 0;
        for (char c : str.toCharArray()) {
            // The key cycles: with a three-character key, text positions 0, 3 and 6 all use its
            // first character; XOR with the same key again restores the input.
            result.append((char) (c ^ keyArr[keyIndex % keyArr.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }

	private static String decryptDes(String str, String key) {
        try {
            // The DES key is the first 8 bytes of a digest of the key text.
            SecretKeySpec genKey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
				8),"DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, genKey);
			str = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return str;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }


    private static void initTimePrefix() {
        timePrefix = decryptDes("","");
    }

    private static void initTimeSuffix() {
        timeSuffix = decodeXor("","");
    }

    private static void initOwnersPrefix() {
        ownersPrefix = decodeXor("","");
    }

    private static void initOwnerSeparator() {
        ownerSeparator = decryptDes("","");
    }

}
