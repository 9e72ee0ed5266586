/*
 * Renders an in-game settings panel for one Hack and lets the player change its settings with the
 * mouse wheel, mouse clicks and a key-binding box. Each frame, drawScreen first refreshes the
 * cursor position and wheel delta through updateScroll, then lays the settings out in columns and
 * passes each one to a type-specific draw method, which also applies any wheel change to the
 * setting under the cursor. mouseClicked repeats the same column layout to hit-test clicks, and
 * getMaxSize supplies the column width to both. A click on the keybind box starts listening, and
 * keyTyped finishes the rebind. The text fragments in string_const are filled once by a static
 * initializer, before any instance exists.
 */
package ixdaren.initclt.hud.feather.screen;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NoteSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiModuleSettingsScreen extends GuiScreen {
   Hack hack;
   double mX = 0;
   double mY = 0;
   /**
    * Width of the widest setting row seen so far, used as the column step. It is never reset, so
    * it only grows while this screen object lives.
    */
   float maxLength = 0;
   /**
    * The three scroll fields are static, so every instance of this screen shares them.
    */
   private static float scrollAmount;
   private static float lastScrollAmount;
   private static float lastLastScrollAmount;
   private boolean listening = false;
   TTFFontRenderer text = MCInstances.fontRenderer;
   /**
    * Text fragments indexed by position and used in labels, hit boxes and width sums. They are
    * filled by initStrings.
    */
   private static String[] string_const;

   static {
      // Runs when the class loads, so string_const is already populated before drawScreen or the
      // calc methods read it.
      initStrings();
   }

   public GuiModuleSettingsScreen(Hack hack){
      this.hack = hack;
   }

   @Override
   public boolean doesGuiPauseGame() {
      return false;
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      // This must run before any drawSetting call, because the hover checks in the draw methods
      // read mX, mY and scrollAmount set here.
      updateScroll(mouseX, mouseY);
      ScaledResolution sr = new ScaledResolution(mc);
      int screenW = sr.getScaledWidth();
      int screenH = sr.getScaledHeight();
      // Columns start at one fifth of the width and rows at one sixth of the height plus 20. Rows
      // advance by 12 until they pass the bottom edge at screenH minus screenH/6. For example,
      // with screenH 240, rows sit at 60, 72 … 192, and the next step (204 > 200) wraps to a new
      // column, giving 12 settings per column.
      float xOffset = screenW/5+2;
      int yOffset = screenH/6+20;

      int vertLift = screenH/6;

      drawRect(screenW/5-2, screenH/6, screenW-screenW/5+2, screenH-vertLift, Client.BACKGROUND);
      text.drawCenteredStringWithShadow( hack.getModuleInfo().description(), screenW/2, (screenH-vertLift) + 3, Color.LIGHT_GRAY.darker().getRGB());
      text.drawCenteredStringWithShadow(this.hack.getModuleInfo().name(), screenW/2, screenH/5-3, -1);
      Iterator iterator = this.hack.settings.iterator();

      while(iterator.hasNext()) {
         Setting setting = (Setting)iterator.next();
         this.drawSetting(setting, xOffset, yOffset);
         yOffset += 12;
         if (yOffset > screenH - vertLift) {
            yOffset = screenH/6+20;
            // getMaxSize is evaluated on every wrap, so the column step reflects the widest row
            // measured up to that point.
            xOffset += this.getMaxSize();
         }
      }
      this.drawKeybind();
   }

   void drawKeybind() {
      ScaledResolution sr = new ScaledResolution(mc);
      int screenH = sr.getScaledHeight();
      // string_const[4] is shown while waiting for a key and string_const[5] otherwise.
      String keyBindButton = listening ? string_const[4] : string_const[5];
      mc.fontRendererObj.drawStringWithShadow(keyBindButton, 0.0F, screenH-50, -1);
      // This 40 by 40 box at the bottom-left corner is the same area that clickKeybind tests.
      drawRect(0.0, screenH-40, 40.0, screenH, 0x90000000);
      mc.fontRendererObj.drawCenteredStringWithShadow(Keyboard.getKeyName(hack.getKeyBind()), 20.0F, screenH - 20, -1);
   }

   void updateScroll(int mouseX, int mouseY){
      mX = mouseX;
      mY = mouseY;
      // Worked trace: a wheel delta of 120 gives scrollAmount 12. With a delta of 0, scrollAmount
      // becomes -0.6 times lastLastScrollAmount. That value is the previous lastScrollAmount,
      // which each call sets to 0, so the result is 0.
      scrollAmount = 0;
      lastLastScrollAmount = lastScrollAmount;
      lastScrollAmount = scrollAmount;
      // LWJGL returns the wheel movement accumulated since the last call, so each notch is
      // consumed once and affects only a single frame.
      float mouseWheelValue = Mouse.getDWheel();
      scrollAmount += mouseWheelValue / 10;
      if (mouseWheelValue == 0) {
         scrollAmount = (float)(scrollAmount - (lastLastScrollAmount - scrollAmount) * 0.6);
      }
   }

   /**
    * Independent instanceof checks dispatch to the drawer for each setting type. A setting that
    * matches none of them draws nothing but still takes up a row.
    */
   void drawSetting(Setting setting, float xOffset, int yOffset) {
      if (setting instanceof BooleanSetting) {
         this.drawBoolean((BooleanSetting)setting, xOffset, yOffset);
      }

      if (setting instanceof NumberSetting) {
         this.drawNum((NumberSetting)setting, xOffset, yOffset);
      }

      if (setting instanceof ModeSetting) {
         this.drawMode((ModeSetting)setting, xOffset, yOffset);
      }

      if (setting instanceof NoteSetting){
         this.drawNote((NoteSetting) setting, xOffset, yOffset);
      }

   }

   void drawNote(NoteSetting setting, float xOffset, int yOffset){
      text.drawString(setting.getName(), xOffset, yOffset, Color.LIGHT_GRAY.getRGB());
   }

   void drawNum(NumberSetting num, float xOff, int yOff) {
      // Wheel up adds one increment and wheel down subtracts one. With left Control held, the step
      // is ten increments; for example, an increment of 0.5 gives ±5.0.
      if (this.hoverNum(num, this.mX, this.mY, xOff, yOff)) {
         if (scrollAmount > 0) {
            // left control scrolls in steps of ten increments
            if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
               num.setValue(num.getValue() + num.increment * 10.0);
            } else {
               num.setValue(num.getValue() + num.increment);
            }
         } else if (scrollAmount < 0) {
            if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
               num.setValue(num.getValue() - num.increment * 10.0);
            } else {
               num.setValue(num.getValue() - num.increment);
            }
         }
      }

      this.text.drawString(num.name, xOff, yOff, -1);
      // The value is drawn right after the name plus 1 pixel, wrapped in string_const[9] and
      // string_const[10].
      this.text.drawString(string_const[9] + num.value + string_const[10], xOff + text.getWidth(num.name) + 1.0F, yOff, Color.ORANGE.getRGB());
   }

   private boolean hoverMode(ModeSetting setting, double mX, double my, float xOff, int y) {
      // The hit box spans the mode text that drawMode places after the name plus 1 pixel, for one
      // font height downward from y.
      if (mX >= xOff + this.text.getWidth(setting.name) + 1.0F && mX <= xOff + this.text.getWidth(setting.name) + 1.0F + this.text.getWidth(setting.getMode()) && my >= y && my <= y + this.text.getHeight()) {
         return true;
      } else {
         return false;
      }
   }

   private boolean hoverBool(BooleanSetting setting, double mX, double my, float xOff, int y) {
      // The hit box covers the true/false text, offset by 2 pixels to match drawBoolean.
      if (mX >= xOff + this.text.getWidth(setting.name) + 2.0F && mX <= xOff + this.text.getWidth(setting.name) + 2.0F + this.text.getWidth("" + setting.enabled) && my >= y && my <= y + this.text.getHeight()) {
         return true;
      } else {
         return false;
      }
   }

   private boolean hoverNum(NumberSetting num, double mX, double my, float xOff, int y) {
      // The width here uses string_const[11] and [12] around the value, while drawNum draws it
      // with [9] and [10].
      if (mX >= xOff + this.text.getWidth(num.name) + 1.0F && mX <= xOff + this.text.getWidth(num.name) + 1.0F + this.text.getWidth(string_const[11] + num.value + string_const[12]) && my >= y && my <= y + this.text.getHeight()) {
         return true;
      } else {
         return false;
      }
   }

   void drawBoolean(BooleanSetting setting, float x, int y) {
      if (this.hoverBool(setting, this.mX, this.mY, x, y)) {
         // Any nonzero wheel movement toggles the setting, whatever the direction.
         if (scrollAmount != 0) {
            setting.toggle();
         }
      }

      this.text.drawString(setting.name, x, y, -1);
      this.text.drawString("" + setting.enabled, x + this.text.getWidth(setting.name) + 2.0F, y, Color.ORANGE.getRGB());
   }

   void drawMode(ModeSetting setting, float xOff, int y) {
      if (this.hoverMode(setting, this.mX, this.mY, xOff, y)) {
         // Wheel up cycles forward and wheel down cycles backward.
         if (scrollAmount > 0) {
            setting.cycle(true);
         } else if (scrollAmount < 0) {
            setting.cycle(false);
         }
      }

      this.text.drawString(setting.name, xOff, y, -1);
      this.text.drawString(setting.getMode(), xOff + this.text.getWidth(setting.name) + 1.0F, y, Color.ORANGE.getRGB());
   }

   /**
    * Measures every setting, letting the calc methods raise maxLength, and returns the running
    * maximum. Because maxLength is kept between calls, the result never decreases.
    */
   public float getMaxSize() {
      Iterator iterator = this.hack.settings.iterator();

      while(iterator.hasNext()) {
         Setting setting = (Setting)iterator.next();
         if (setting instanceof NoteSetting){
            this.calcNote((NoteSetting) setting);
         }
         if (setting instanceof NumberSetting) {
            this.calcNum((NumberSetting)setting);
         }

         if (setting instanceof ModeSetting) {
            this.calcMode((ModeSetting)setting);
         }

         if (setting instanceof BooleanSetting) {
            this.calcBool((BooleanSetting)setting);
         }
      }

      return maxLength;
   }

   private static void initStrings() {
      // Each of the 13 slots is decoded by one of three helpers. Any slot whose decryption throws
      // is left null.
      string_const = new String[13];
      string_const[0] = decryptCipher("", "");
      string_const[1] = xorDecode("", "");
      string_const[2] = decryptDes("", "");
      string_const[3] = xorDecode("", "");
      string_const[4] = decryptCipher("", "");
      string_const[5] = decryptCipher("", "");
      string_const[6] = decryptDes("", "");
      string_const[7] = decryptDes("", "");
      string_const[8] = decryptDes("", "");
      string_const[9] = xorDecode("", "");
      string_const[10] = decryptDes("", "");
      string_const[11] = decryptDes("", "");
      string_const[12] = xorDecode("", "");
   }

   private static String decryptDes(String input, String password) {
      try {
         MessageDigest md = MessageDigest.getInstance("");
         byte[] key = md.digest(password.getBytes(StandardCharsets.UTF_8));
         // The digest is cut to its first 8 bytes, the key length DES expects.
         key = Arrays.copyOf(key, 8);
         SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, secretKey);
         byte[] decodedInput = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(decodedInput);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         // A failed decryption is reported on stderr and yields null instead of propagating.
         return null;
      }
   }

   private static String xorDecode(String input, String key) {
      byte[] decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
      String decodedString = new String(decoded, StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] inputChars = decodedString.toCharArray();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;
      for (char inputChar : inputChars) {
         // The key repeats cyclically: with a 3-character key, input character 4 is XORed with key
         // character 1.
         sb.append((char) (inputChar ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
      }
      return sb.toString();
   }

   private static String decryptCipher(String input, String password) {
         try {
            final MessageDigest hash = MessageDigest.getInstance("");
            // Unlike decryptDes, the whole digest is used as the key without truncation.
            byte[] decodedKey = hash.digest(password.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(decodedKey, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Decode the Base64-encoded input string before decryption
            byte[] encryptedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
         } catch (Exception exception) {
            exception.printStackTrace();
            return null;
         }

   }

   void calcNote(NoteSetting setting){
      float textWidth = this.text.getWidth(setting.name);
      // Unlike the other calc methods, no padding is added, so a note only sets maxLength to its
      // bare text width.
      if (textWidth > maxLength) {
         this.maxLength = textWidth;
      }
   }

   void calcMode(ModeSetting setting) {
      float textWidth = this.text.getWidth(setting.name + string_const[2] + setting.getMode());
      if (textWidth > this.maxLength) {
         this.maxLength = textWidth + 1.0F;
      }

   }

   void calcNum(NumberSetting setting) {
      // string_const[0] and [1] surround the value here for measuring only. Drawing uses [9] and
      // [10].
      float textWidth = this.text.getWidth(setting.name + string_const[0] + setting.getValue() + string_const[1]);
      if (textWidth > this.maxLength) {
         this.maxLength = textWidth + 1.0F;
      }

   }

   void calcBool(BooleanSetting setting) {
      float textWidth = this.text.getWidth(setting.name + string_const[3] + setting.enabled);
      if (textWidth > this.maxLength) {
         // 2 pixels of padding, matching the gap drawBoolean leaves after the name.
         this.maxLength = textWidth + 2.0F;
      }

   }

   private void clickNumber(NumberSetting num, int x, int y, int mX, int mY, int bt) {
      // The hit box starts at the end of the name, without the 1-pixel gap used when drawing.
      float sX = x + this.text.getWidth(num.name);
      float eX = x + this.text.getWidth(num.name) + this.text.getWidth(string_const[7] + num.value + string_const[8]);
      if (mX >= sX && mX <= eX && mY >= y && mY <= y + this.text.getHeight()) {
         // Button 0 (left) increases and button 1 (right) decreases. Left Control multiplies the
         // step by ten, as with scrolling.
         if (bt == 0) {
            if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
               num.setValue(num.getValue() + num.increment * 10.0);
            } else {
               num.setValue(num.getValue() + num.increment);
            }
         }
         if (bt == 1) {
            if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
               num.setValue(num.getValue() - num.increment * 10.0);
            } else {
               num.setValue(num.getValue() - num.increment);
            }
         }
      }

   }

   private void clickKeybind(int mX, int mY, int bt) {
      ScaledResolution sr = new ScaledResolution(mc);
      int screenH = sr.getScaledHeight();

      // Any mouse button inside the box starts listening. The button index is ignored.
      if (mX >= 0 && mX <= 40 && mY >= screenH-40 && mY <= screenH) {
         listening = true;
      }
   }

   void clickMode(ModeSetting setting, int x, int y, int mX, int mY, int bt) {
      float sX = x + this.text.getWidth(setting.name);
      float eX = x + this.text.getWidth(setting.name) + this.text.getWidth(setting.getMode());
      if (mX >= sX && mX <= eX && mY >= y && mY <= y + this.text.getHeight()) {
         if (bt == 0) {
            setting.cycle(true);
         }
         if (bt == 1) {
            setting.cycle(false);
         }
      }

   }

   private void clickBoolean(BooleanSetting setting, int x, int y, int mX, int mY) {
      float sX = x + this.text.getWidth(setting.name);
      float eX = x + this.text.getWidth(setting.name) + this.text.getWidth(string_const[6] + setting.enabled);
      if (mX >= sX && mX <= eX && mY >= y && mY <= y + this.text.getHeight()) {
         setting.toggle();
      }
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      ScaledResolution sr = new ScaledResolution(mc);
      int screenW = sr.getScaledWidth();
      int screenH = sr.getScaledHeight();
      // xOff is an int here, so the compound += with getMaxSize truncates each column step to a
      // whole pixel. drawScreen keeps it as a float.
      int xOff = screenW/5+2;
      int yOff = screenH/6+20;

      int vertLift = screenH/6;
      for (int i = 0; i < this.hack.settings.size(); i++) {
         Setting setting = this.hack.settings.get(i);
         this.clickSetting(setting, mouseX, mouseY, mouseButton, xOff, yOff);
         yOff += 12;
         // Uses the same row spacing and wrap rule as drawScreen, so clicks are tested against the
         // drawn grid.
         if (yOff > screenH - vertLift) {
            yOff = screenH/6+20;
            xOff += this.getMaxSize();
         }
      }
      // The keybind box is tested after the settings loop, so a click there can also hit a setting
      // drawn under it.
      this.clickKeybind(mouseX, mouseY, mouseButton);
   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException{

      // While listening, the next key becomes the binding: Escape clears it to KEY_NONE, and any
      // other key is stored. Listening then ends either way.
      if (listening){
         if (keyCode == Keyboard.KEY_ESCAPE){
            hack.setKeyBind(Keyboard.KEY_NONE);
         }else{
            hack.setKeyBind(keyCode);
         }
         listening = false;
      }else{
         // Without calling super, Escape does not close the screen the default way; it opens
         // Client.cgui instead. Other keys are ignored.
         if (keyCode == Keyboard.KEY_ESCAPE){
            mc.displayGuiScreen(Client.cgui);
         }
      }

   }

   /**
    * NoteSetting has no branch here, so notes cannot be clicked.
    */
   private void clickSetting(Setting setting, int mX, int mY, int bt, int x, int y) {
      if (setting instanceof BooleanSetting) {
         this.clickBoolean((BooleanSetting)setting, x, y, mX, mY);
      }

      if (setting instanceof NumberSetting) {
         this.clickNumber((NumberSetting)setting, x, y, mX, mY, bt);
      }

      if (setting instanceof ModeSetting) {
         this.clickMode((ModeSetting)setting, x, y, mX, mY, bt);
      }

   }
}
