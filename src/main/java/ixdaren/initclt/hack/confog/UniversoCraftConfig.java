package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@ModuleInfo(name = "UniversoCraft",
            description = "Load universocraft config",
            category = Category.CONFIG)
public class UniversoCraftConfig extends ConfigH 
{
    private static int[] intConstants;
    private static String[] stringConstants;
    
    private static String decryptBlowfish(final String encrypted, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(UniversoCraftConfig.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        initIntConstants();
        initStringConstants();
    }
    
    private static void initIntConstants()
    {
        (intConstants = new int[3])[0] = ((0xA8 ^ 0x8B ^ (0x81 ^ 0x93)) & (0x60 ^ 0x6E ^ (0xFC ^ 0xC3) ^ -" ".length()));
        UniversoCraftConfig.intConstants[1] = " ".length();
        UniversoCraftConfig.intConstants[2] = "  ".length();
    }
    
    public UniversoCraftConfig() {
        super(UniversoCraftConfig.stringConstants[UniversoCraftConfig.intConstants[0]]);
        
    }
    
    private static void initStringConstants()
    {
        stringConstants = new String[UniversoCraftConfig.intConstants[1]];
        UniversoCraftConfig.stringConstants[UniversoCraftConfig.intConstants[0]] = decryptBlowfish("", "");
    }
}
