package me.coconut.open.jlb.creation;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 *
 * Offers simple methods for image generation.
 *
 */
public class ImageGenerator {

    /**
     * Generates a simple and pretty image for your application,
     * using a red to orange gradient as background.
     *
     * @param source Source image drawn over the background.
     * @param width Width of the image.
     * @param height Height of the image.
     * @param output Location of the image.
     */

    public static void generate(Image source, int width, int height, File output) {
        generate(source, width, height, Color.red, Color.orange, output);
    }

    /**
     *
     * @param source Source image drawn over the background.
     * @param width Width of the image.
     * @param height Height of the image.
     * @param color1 First color to used in the background's gradients.
     * @param color2 Second color to be used in the background's gradients.
     * @param output Location of the image.
     *
     * Generates a simple and pretty image for your application.
     */
    public static void generate(Image source, int width, int height, Color color1, Color color2, File output) {

        BufferedImage image = new BufferedImage(width, height, ints[0]);
        Graphics2D g = image.createGraphics();
        GradientPaint paint = new GradientPaint(0f, 0f, color1, width, height, color2);
        g.setPaint(paint);
        g.draw(new Rectangle(ints[1], ints[1], width, height));
        g.fillRect(ints[1], ints[1], width, height);
        g.drawImage(source, ints[1], ints[1], width, height, null, null);
        g.dispose();

        try {
            ImageIO.write(image, strings[ints[1]], output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Encrypted static fields
    private static String[] strings;
    private static int[] ints;

    //Decryption method for strings
    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), ints[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //String decryption
    static {
        initInts();
        initStrings();
    }
    private static void initStrings() {
        strings = new String[ints[0]];
        strings[ints[1]] = decryptDes("", "");
    }
    //Integer encryption
    private static void initInts() {
        ints = new int[4];
        ints[0] = " ".length();
        ints[1] = (0x79 ^ 0x2b ^ (0x35 ^ 0x50)) & (0xab ^ 0xb4 ^ (0x4a ^ 0x62) ^ -" ".length());
        ints[2] = 0x19 ^ 0x11;
        ints[3] = "  ".length();
    }
}
