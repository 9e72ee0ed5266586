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
		Group<Client> o = new Group<>();
		for(Client c : owners) {
			o.add(c);
		}
		
		this.owners = o;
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
		String o = ownersPrefix;
		Iterator<Client> i = owners.iterator();
		while(i.hasNext()) {
			Client c = i.next();
			o = String.valueOf(new StringBuilder(String.valueOf(o)).append(c.toString()));
			if(owners.size()-1 > owners.get(c)) {
				o = String.valueOf(new StringBuilder(String.valueOf(o)).append(ownerSeparator));
			}
		}
		return o;
	}
	
	public String currentTickingMoment() {
		return String.valueOf(new StringBuilder(String.valueOf(ownersString())).append(timePrefix).append(System.currentTimeMillis()/1000L).append(timeSuffix));
	}
	

    // Base64 then repeating-key XOR
    private static String decodeXor(String str, String keyStr) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyArr = keyStr.toCharArray();
        int keyIndex = 0;
        for (char c : str.toCharArray()) {
            result.append((char) (c ^ keyArr[keyIndex % keyArr.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }

	private static String decryptDes(String str, String s) {
        try {
            SecretKeySpec genKey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("")
                            .digest(s.getBytes(StandardCharsets.UTF_8)),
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
