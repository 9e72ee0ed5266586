// Stand-in for the host game's class EnumChatFormatting: a chat colour, written as the section sign and its code.
package net.minecraft.util;

public enum EnumChatFormatting {
    WHITE('f');

    private final String code;

    EnumChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
