package ixdaren.initclt;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.impl.Friend;
import ixdaren.initclt.command.impl.Help;
import ixdaren.initclt.command.impl.Info;
import ixdaren.initclt.command.impl.Panic;
import ixdaren.initclt.command.impl.RuleAdd;
import ixdaren.initclt.command.impl.Say;
import ixdaren.initclt.command.impl.Toggle;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleManager;
import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.hud.feather.screen.ClickGui;
import ixdaren.initclt.notification.NotificationManager;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

/**
 * The client: its name and colours, and its managers, made at start-up.
 */
public class Client {
    public static final Client INSTANCE = new Client();
    public static final String CLIENT_NAME = "Initclt";
    public static final String VERSION = "1.0";
    public static final String WEBSITE = "initclt.invalid";
    public static final String PRICE = "free";
    /** The kind of build; the main menu's title says whether it is a release. */
    public static final String RELEASE = "release";
    /** What the menus draw behind themselves: the background texture. */
    public static final String DISPLAY = "texture";
    /** The file in the client's folder that {@link #loadConfig()} reads. */
    public static final String CONFIG = "config.txt";
    public static int CLIENT_THEME_COLOR = new Color(71, 148, 253).getRGB();
    public static int BACKGROUND = 0x90000000;
    public static final ResourceLocation backgroundTexture = new ResourceLocation("initclt", "background.png");
    /** The screen that a module's settings screen goes back to: the click GUI, which Right Shift opens in game. */
    public static GuiScreen cgui;
    /** A newer version the client was told of, shown once by the main menu; null when there is none. */
    public static String badVersion;
    /** While set, the in-game overlay shows none of the client's HUD. */
    public static boolean broken;

    public ModuleManager moduleManager;
    public NotificationManager notificationManager;
    public CommandManager cmdManager;
    /** The players that {@code .friend} adds and removes. */
    private final List<String> friends = new ArrayList<>();

    /** The host calls it once, when the game has started and before its first screen. */
    public void start() {
        notificationManager = new NotificationManager();
        moduleManager = new ModuleManager();
        cmdManager = new CommandManager();
        CommandManager.COMMANDS = new Command[] {new Friend(), new Help(), new Info(), new Panic(), new RuleAdd(),
                new Say(), new Toggle()};
        cgui = new ClickGui();
    }

    public List<String> getFriends() {
        return friends;
    }

    /** The lines of the changes of this version, as the main menu shows them. */
    public static String[] getChangelog() {
        return GuiCMenu.changelog;
    }

    /** Saves the theme colour in the client's folder. */
    public static void saveColor() {
        FileUtil.saveFile("color.txt", true, String.valueOf(CLIENT_THEME_COLOR));
    }

    /** Saves the background colour of the client's panels in the client's folder. */
    public static void saveBG() {
        FileUtil.saveFile("background.txt", true, String.valueOf(BACKGROUND));
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /** Shows a line of the client's in the player's chat; there is no chat without a player. */
    public static void addChatMessage(Object message) {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.thePlayer != null) {
            mc.thePlayer.addChatMessage("[" + CLIENT_NAME + "] " + message);
        }
    }

    /**
     * Applies {@link #CONFIG}: a line a module, {@code NAME:on|off:KEY:VALUE:...}, the values in the order of the
     * module's settings (true or false, a number, a mode's index; anything for a note).
     */
    public void loadConfig() {
        for (String line : FileUtil.loadFile(CONFIG).split("\n")) {
            String[] parts = line.trim().split(":");
            Hack hack = moduleManager.getModule(parts[0]);
            if (hack == null || parts.length < 3) {
                continue;
            }
            if (hack.isEnabled() != parts[1].equals("on")) {
                hack.toggleModule();
            }
            hack.setKeyBind(Integer.parseInt(parts[2]));
            for (int i = 3; i < parts.length && i - 3 < hack.settings.size(); i++) {
                Setting setting = hack.settings.get(i - 3);
                if (setting instanceof BooleanSetting) {
                    ((BooleanSetting) setting).setEnabled(Boolean.parseBoolean(parts[i]));
                } else if (setting instanceof NumberSetting) {
                    ((NumberSetting) setting).setValue(Double.parseDouble(parts[i]));
                } else if (setting instanceof ModeSetting) {
                    ((ModeSetting) setting).setIndex(Integer.parseInt(parts[i]));
                }
            }
        }
    }
}
