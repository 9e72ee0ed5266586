// Stand-in for the host game's class GuiIngame: the overlay in a world, its chat lines and scoreboard sidebar, and the client's 2D pass.
package net.minecraft.client.gui;

import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.implementation.player.SB;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    protected final Minecraft mc;
    /** The chat lines shown to the player, oldest first. */
    public final List<String> chatLines = new CopyOnWriteArrayList<>();

    public GuiIngame(Minecraft mcIn) {
        this.mc = mcIn;
    }

    /** Shows a chat line; the host also logs it. */
    public void printChatMessage(String text) {
        chatLines.add(text);
        System.out.println("[CHAT] " + text);
    }

    /**
     * Unlike the host, this stub draws only the sidebar: no hotbar, crosshair or chat.
     */
    public void renderGameOverlay(float partialTicks) {
        ScaledResolution resolution = new ScaledResolution(mc);
        List<String> sidebar = mc.theWorld.scoreboardSidebar;
        if (sidebar != null) {
            mc.guarded(() -> {
                int y = resolution.getScaledHeight() / 2;
                for (String line : sidebar) {
                    String shown = SB.spoof(line);
                    mc.fontRendererObj.drawString(shown, resolution.getScaledWidth() - 2
                            - mc.fontRendererObj.getStringWidth(shown), y += mc.fontRendererObj.FONT_HEIGHT, 0xFFFFFF);
                }
            });
        }
        Minecraft.post(new Render2DEvent(partialTicks, resolution));
    }
}
