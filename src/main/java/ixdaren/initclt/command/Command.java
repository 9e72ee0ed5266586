/*
 * Base for chat commands: each subclass must carry a CommandInfo annotation, which the constructor
 * reads once and getCommandInfo exposes. CommandManager uses it to match aliases and to show the
 * syntax before it calls onCommand. Subclasses send chat output through sendMessage or
 * addChatMessage and reach the game through the Minecraft instance captured at construction.
 */
package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public abstract class Command
{
    /**
     * Set only from the subclass's own annotation; a subclass without one can never be
     * constructed, so this is non-null on every instance.
     */
    protected CommandInfo commandInfo;

    protected final Minecraft mc;

    public Command()
    {
        mc = Minecraft.getMinecraft();

        // Fails at construction, with the subclass's simple name in the message, rather than
        // leaving a command whose aliases and syntax cannot be read.
        if(getClass().isAnnotationPresent(CommandInfo.class))
        {
            commandInfo = getClass().getAnnotation(CommandInfo.class);
        }
        else
        {
            throw new RuntimeException(stringConstants[0] + getClass().getSimpleName());
        }
    }

    protected final void sendMessage(Object object)
    {
        Client.addChatMessage(object);
    }

    protected final void addChatMessage(Object object)
    {
        // Behaves exactly like sendMessage; both end in Client.addChatMessage.
        sendMessage(object);
    }

    /**
     * Called when this command is triggered.
     *
     * @param command The text after the command's alias
     * @param arguments That text split into words
     * @throws Exception Something went wrong while
     * processing the command.
     */
    public abstract void onCommand(String command, String[] arguments)
            throws Exception;

    public Minecraft getMc()
    {
        return mc;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public CommandInfo getCommandInfo()
    {
        return commandInfo;
    }

    private static int[] intConstants;
    private static String[] stringConstants;

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (8 ^ 0x18) & ~(0x19 ^ 9);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = Command.decryptString("", "");
    }

    static {
        // The int table must be filled first: the string table is sized and indexed from it, and
        // decryptString reads intConstants[2] as its cipher mode.
        initIntConstants();
        initStringConstants();
    }

    private static String decryptString(String encryptedString, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            // The password's UTF-8 bytes are hashed, and the whole digest becomes the Blowfish
            // key.
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            // intConstants[2] is two, from the length of a two-space string, which is the value
            // Cipher defines as DECRYPT_MODE.
            cipher.init(intConstants[2], secretKey);

            // The input is Base64 text; it is decoded to bytes before decryption, and the
            // plaintext is read back as UTF-8.
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
