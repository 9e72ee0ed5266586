// Stand-in for the host game's class EnumChatFormatting: the colour codes of chat and screen text (a section sign and a letter).
package net.minecraft.util;

public enum EnumChatFormatting {
    GRAY('7'), GREEN('a'), WHITE('f');

    private final String code;

    EnumChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
