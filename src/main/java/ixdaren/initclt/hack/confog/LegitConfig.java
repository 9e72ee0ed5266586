package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@ModuleInfo(name = "Legit",
            description = "Load legitimate config",
            category = Category.CONFIG)
public class LegitConfig extends ConfigH {
    private static int[] intConstants;
    private static String[] stringConstants;
    
    static {
        initIntConstants();
        initStringConstants();
    }
    
    private static void initStringConstants()
    {
        stringConstants = new String[LegitConfig.intConstants[1]];
        LegitConfig.stringConstants[LegitConfig.intConstants[0]] = decodeXor("", "");
    }
    
    public LegitConfig() {
        super(LegitConfig.stringConstants[LegitConfig.intConstants[0]]);
        
    }
    
    private static void initIntConstants()
    {
        (intConstants = new int[2])[0] = ((0xA8 ^ 0x8D) & ~(0x48 ^ 0x6F));
        LegitConfig.intConstants[1] = " ".length();
    }
    
    private static String decodeXor(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = LegitConfig.intConstants[0];
        for (final char c : decoded.toCharArray()) {
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
}
