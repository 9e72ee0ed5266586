package ixdaren.initclt.event;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EventHandler {
    private static int[] intConstants;
    private static String[] stringConstants;

    private static void initInts() {
        intConstants = new int[2];
        intConstants[0] = (114 + 7 - 12 + 20 ^ 25 + 62 - 16 + 94) & (0x12 ^ 0x2a ^ (0xb1 ^ 0xad) ^ -" ".length());
        intConstants[1] = " ".length();
    }
    private static void initStrings() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptString("dA==", "ZLege");
    }
    // Base64-decodes the input and XORs each char with the repeating key.
    private static String decryptString(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        char[] chars;
        int i;
        int keyIndex;
        for (chars = decoded.toCharArray(), keyIndex = (i = intConstants[0]); isLessThan(i, chars.length); ++i) {
            sb.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static int compareFloats(final float n, final float n2) {
        return (n < n2) ? (-" ".length()) : ((n == n2) ? "".length() : " ".length());
    }

    private static boolean isFalse(final int n) {
        return n == 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    public static void handle(final Event event) {
        if (isTrue(event instanceof EventChat ? 1 : 0)) {
            final String message = ((EventChat)event).getMessage();
            if (isTrue(message.startsWith(EventHandler.stringConstants[EventHandler.intConstants["".length()]]) ? 1 : 0)) {
                final String substring = message.substring(EventHandler.intConstants[" ".length()]);
                event.setCancelled(" ".length() != 0);
                Client.INSTANCE.cmdManager.callCommand(substring);
            }
            else {
                final Iterator<Hack> iterator = Client.INSTANCE.moduleManager.getEnabledModules().iterator();
                "".length();
                if (" ".length() <= -" ".length()) {
                    return;
                }
                while (!isFalse(iterator.hasNext() ? 1 : 0)) {
                    iterator.next().onChatSent((EventChat)event);
                }
            }
        }
        if (isTrue(event instanceof EventReceiveChat ? 1 : 0)) {
            final Iterator<Hack> iterator2 = Client.INSTANCE.moduleManager.getEnabledModules().iterator();
            "".length();
            if (" ".length() == 0) {
                return;
            }
            while (!isFalse(iterator2.hasNext() ? 1 : 0)) {
                iterator2.next().onReceiveChat((EventReceiveChat)event);
            }
        }
        final Minecraft mc = Minecraft.getMinecraft();
        EntityPlayer entityPlayer = null;
        final ArrayList<Hack> moduleList = Client.INSTANCE.moduleManager.moduleList;
        if (isTrue(event instanceof Render2DEvent ? 1 : 0)) {
            final Render2DEvent render2DEvent = (Render2DEvent)event;
            RenderUtil.delta2DFrameTime = (System.currentTimeMillis() - RenderUtil.last2DFrame) / 10.0f;
            RenderUtil.last2DFrame = System.currentTimeMillis();
            final Iterator<Hack> iterator3 = moduleList.iterator();
            "".length();
            if ((160 + 31 - 133 + 109 ^ 79 + 45 - 24 + 63) == "   ".length()) {
                return;
            }
            while (!isFalse(iterator3.hasNext() ? 1 : 0)) {
                final Hack hack2 = iterator3.next();
                if (isTrue(hack2.isEnabled() ? 1 : 0)) {
                    hack2.onRender2DEvent(render2DEvent);
                }
            }
        }
        else if (isTrue(event instanceof Render3DEvent ? 1 : 0)) {
            final Render3DEvent render3DEvent = (Render3DEvent)event;
            RenderUtil.delta3DFrameTime = (System.currentTimeMillis() - RenderUtil.last3DFrame) / 10.0f;
            RenderUtil.last3DFrame = System.currentTimeMillis();
            final Iterator<Hack> iterator4 = moduleList.iterator();
            "".length();
            if (" ".length() != " ".length()) {
                return;
            }
            while (!isFalse(iterator4.hasNext() ? 1 : 0)) {
                final Hack hack3 = iterator4.next();
                if (isTrue(hack3.isEnabled() ? 1 : 0)) {
                    hack3.onRender3DEvent(render3DEvent);
                }
            }
        }
        else if (isTrue(event instanceof BlurEvent ? 1 : 0)) {
            final BlurEvent blurEvent = (BlurEvent)event;
            final Iterator<Hack> iterator5 = moduleList.iterator();
            "".length();
            if (null != null) {
                return;
            }
            while (!isFalse(iterator5.hasNext() ? 1 : 0)) {
                final Hack hack4 = iterator5.next();
                if (isTrue(hack4.isEnabled() ? 1 : 0)) {
                    hack4.onBlur(blurEvent);
                }
            }
        }
        else if (isTrue(event instanceof FadingOutlineEvent ? 1 : 0)) {
            final FadingOutlineEvent fadingOutlineEvent = (FadingOutlineEvent)event;
            final Iterator<Hack> iterator6 = moduleList.iterator();
            "".length();
            if ("  ".length() == 0) {
                return;
            }
            while (!isFalse(iterator6.hasNext() ? 1 : 0)) {
                final Hack hack5 = iterator6.next();
                if (isTrue(hack5.isEnabled() ? 1 : 0)) {
                    hack5.onFadingOutline(fadingOutlineEvent);
                }
            }
        }
        else if (isTrue(event instanceof Shader3DEvent ? 1 : 0)) {
            final Shader3DEvent shader3DEvent = (Shader3DEvent)event;
            final Iterator<Hack> iterator7 = moduleList.iterator();
            "".length();
            if ("  ".length() < -" ".length()) {
                return;
            }
            while (!isFalse(iterator7.hasNext() ? 1 : 0)) {
                final Hack hack6 = iterator7.next();
                if (isTrue(hack6.isEnabled() ? 1 : 0)) {
                    hack6.onShader3DEvent(shader3DEvent);
                }
            }
        }
        else if (isTrue(event instanceof PreBlurEvent ? 1 : 0)) {
            final PreBlurEvent preBlurEvent = (PreBlurEvent)event;
            final Iterator<Hack> iterator8 = moduleList.iterator();
            "".length();
            if (-"  ".length() > 0) {
                return;
            }
            while (!isFalse(iterator8.hasNext() ? 1 : 0)) {
                final Hack hack7 = iterator8.next();
                if (isTrue(hack7.isEnabled() ? 1 : 0)) {
                    hack7.onPreBlur(preBlurEvent);
                }
            }
        }
        else if (isTrue(event instanceof PacketReceiveEvent ? 1 : 0)) {
            final PacketReceiveEvent packetReceiveEvent = (PacketReceiveEvent)event;
            final Iterator<Hack> iterator9 = moduleList.iterator();
            "".length();
            if (null != null) {
                return;
            }
            while (!isFalse(iterator9.hasNext() ? 1 : 0)) {
                final Hack hack8 = iterator9.next();
                if (isTrue(hack8.isEnabled() ? 1 : 0)) {
                    hack8.onPacketReceive(packetReceiveEvent);
                }
            }
        }
        else if (isTrue(event instanceof PacketSendEvent ? 1 : 0)) {
            final PacketSendEvent packetSendEvent = (PacketSendEvent)event;
            final Iterator<Hack> iterator10 = moduleList.iterator();
            "".length();
            if (null != null) {
                return;
            }
            while (!isFalse(iterator10.hasNext() ? 1 : 0)) {
                final Hack hack9 = iterator10.next();
                if (isTrue(hack9.isEnabled() ? 1 : 0)) {
                    hack9.onPacketSend(packetSendEvent);
                }
            }
        }
        else if (isTrue(event instanceof PostMotionEvent ? 1 : 0)) {
            final PostMotionEvent postMotionEvent = (PostMotionEvent)event;
            if (isEqual(mc.thePlayer.ticksExisted, EventHandler.intConstants[" ".length()])) {
                PlayerUtil.worldChanges += EventHandler.intConstants[" ".length()];
            }
            mc.thePlayer.getDistance(mc.thePlayer.lastTickPosX, mc.thePlayer.posY, mc.thePlayer.lastTickPosZ);
            if (!isNonPositive(compareFloats(mc.thePlayer.getHealth(), 0.0f))) {
                final Iterator<Hack> iterator11 = moduleList.iterator();
                "".length();
                if (-" ".length() > " ".length()) {
                    return;
                }
                while (!isFalse(iterator11.hasNext() ? 1 : 0)) {
                    final Hack hack10 = iterator11.next();
                    if (isTrue(hack10.isEnabled() ? 1 : 0)) {
                        hack10.onPostMotion(postMotionEvent);
                    }
                }
            }
        }
        else {
            if (isTrue(event instanceof PreMotionEvent ? 1 : 0)) {
                final PreMotionEvent preMotionEvent = (PreMotionEvent)event;
                if (isEqual(mc.thePlayer.ticksExisted, EventHandler.intConstants[" ".length()])) {
                    PlayerUtil.serverResponses.clear();
                    PlayerUtil.sentEmail = ("".length() != 0);
                }
                final Iterator<Hack> iterator12 = moduleList.iterator();
                "".length();
                if (((0x1A ^ 0x3E) & ~(0x25 ^ 0x1)) < ((0x29 ^ 0x4A) & ~(0x5A ^ 0x39))) {
                    return;
                }
                while (!isFalse(iterator12.hasNext() ? 1 : 0)) {
                    final Hack hack11 = iterator12.next();
                    if (isTrue(hack11.isEnabled() ? 1 : 0)) {
                        hack11.onPreMotion(preMotionEvent);
                    }
                    hack11.onUpdateAlways();
                }
                return;
            }
            if (isTrue(event instanceof KeyEvent ? 1 : 0)) {
                final KeyEvent keyEvent = (KeyEvent)event;
                final Iterator<Hack> iterator13 = moduleList.iterator();
                "".length();
                if (" ".length() != " ".length()) {
                    return;
                }
                while (!isFalse(iterator13.hasNext() ? 1 : 0)) {
                    final Hack hack12 = iterator13.next();
                    if (isTrue(hack12.isEnabled() ? 1 : 0)) {
                        hack12.onKey(keyEvent);
                    }
                    if (isEqual(hack12.getKeyBind(), keyEvent.getKey())) {
                        hack12.toggleModule();
                        "".length();
                    }
                }
            }
            else if (isTrue(event instanceof StrafeEvent ? 1 : 0)) {
                final StrafeEvent strafeEvent = (StrafeEvent)event;
                final Iterator<Hack> iterator14 = moduleList.iterator();
                "".length();
                if (" ".length() == 0) {
                    return;
                }
                while (!isFalse(iterator14.hasNext() ? 1 : 0)) {
                    final Hack hack13 = iterator14.next();
                    if (isTrue(hack13.isEnabled() ? 1 : 0)) {
                        hack13.onStrafe(strafeEvent);
                    }
                }
            }
            else if (isTrue(event instanceof CanPlaceBlockEvent ? 1 : 0)) {
                final CanPlaceBlockEvent canPlaceBlockEvent = (CanPlaceBlockEvent)event;
                final Iterator<Hack> iterator15 = moduleList.iterator();
                "".length();
                if (((0xAC ^ 0xB9) & ~(0x56 ^ 0x43)) > 0) {
                    return;
                }
                while (!isFalse(iterator15.hasNext() ? 1 : 0)) {
                    final Hack hack14 = iterator15.next();
                    if (isTrue(hack14.isEnabled() ? 1 : 0)) {
                        hack14.onCanPlaceBlockEvent(canPlaceBlockEvent);
                    }
                }
            }
            else if (isTrue(event instanceof BlockBreakEvent ? 1 : 0)) {
                final BlockBreakEvent blockBreakEvent = (BlockBreakEvent)event;
                final Iterator<Hack> iterator16 = moduleList.iterator();
                "".length();
                if ((0x5A ^ 0x5E) < 0) {
                    return;
                }
                while (!isFalse(iterator16.hasNext() ? 1 : 0)) {
                    final Hack hack15 = iterator16.next();
                    if (isTrue(hack15.isEnabled() ? 1 : 0)) {
                        hack15.onBlockBreak(blockBreakEvent);
                    }
                }
            }
            else if (isTrue(event instanceof AttackEvent ? 1 : 0)) {
                final AttackEvent attackEvent = (AttackEvent)event;
                final Entity target = attackEvent.getTarget();
                if (isTrue(target instanceof EntityPlayer ? 1 : 0)) {
                    entityPlayer = (EntityPlayer)target;
                }
                final Iterator<Hack> iterator17 = moduleList.iterator();
                "".length();
                if ("   ".length() == 0) {
                    return;
                }
                while (!isFalse(iterator17.hasNext() ? 1 : 0)) {
                    final Hack hack16 = iterator17.next();
                    if (isTrue(hack16.isEnabled() ? 1 : 0)) {
                        hack16.onAttackEvent(attackEvent);
                    }
                }
            }
            else if (isTrue(event instanceof MoveButtonEvent ? 1 : 0)) {
                final MoveButtonEvent moveButtonEvent = (MoveButtonEvent)event;
                final Iterator<Hack> iterator18 = moduleList.iterator();
                "".length();
                if (null != null) {
                    return;
                }
                while (!isFalse(iterator18.hasNext() ? 1 : 0)) {
                    final Hack hack17 = iterator18.next();
                    if (isTrue(hack17.isEnabled() ? 1 : 0)) {
                        hack17.onMoveButton(moveButtonEvent);
                    }
                }
            }
            else if (isTrue(event instanceof MoveEvent ? 1 : 0)) {
                final MoveEvent moveEvent = (MoveEvent)event;
                final Iterator<Hack> iterator19 = moduleList.iterator();
                "".length();
                if ((0x39 ^ 0x3D) <= -" ".length()) {
                    return;
                }
                while (!isFalse(iterator19.hasNext() ? 1 : 0)) {
                    final Hack hack18 = iterator19.next();
                    if (isTrue(hack18.isEnabled() ? 1 : 0)) {
                        hack18.onMove(moveEvent);
                    }
                }
            }
            else if (isTrue(event instanceof WorldChangedEvent ? 1 : 0)) {
                final WorldChangedEvent worldChangedEvent = (WorldChangedEvent)event;
                final Iterator<Hack> iterator20 = moduleList.iterator();
                "".length();
                if (null != null) {
                    return;
                }
                while (!isFalse(iterator20.hasNext() ? 1 : 0)) {
                    final Hack hack19 = iterator20.next();
                    if (isTrue(hack19.isEnabled() ? 1 : 0)) {
                        hack19.onWorldChanged(worldChangedEvent);
                    }
                }
            }
            else if (isTrue(event instanceof UpdateEvent ? 1 : 0)) {
                final UpdateEvent updateEvent = (UpdateEvent)event;
                final Iterator<Hack> iterator21 = moduleList.iterator();
                "".length();
                if ("   ".length() < "  ".length()) {
                    return;
                }
                while (!isFalse(iterator21.hasNext() ? 1 : 0)) {
                    final Hack hack20 = iterator21.next();
                    if (isTrue(hack20.isEnabled() ? 1 : 0)) {
                        hack20.onUpdate(updateEvent);
                    }
                }
            }
            else if (isTrue(event instanceof PostUpdateEvent ? 1 : 0)) {
                final PostUpdateEvent postUpdateEvent = (PostUpdateEvent)event;
                final Iterator<Hack> iterator22 = moduleList.iterator();
                "".length();
                if (((0x63 ^ 0x6D) & ~(0x7D ^ 0x73)) < 0) {
                    return;
                }
                while (!isFalse(iterator22.hasNext() ? 1 : 0)) {
                    final Hack hack21 = iterator22.next();
                    if (isTrue(hack21.isEnabled() ? 1 : 0)) {
                        hack21.onPostUpdate(postUpdateEvent);
                    }
                }
            }
            else if (isTrue(event instanceof BlockCollideEvent ? 1 : 0)) {
                final BlockCollideEvent blockCollideEvent = (BlockCollideEvent)event;
                final Iterator<Hack> iterator23 = moduleList.iterator();
                "".length();
                if ("   ".length() < "   ".length()) {
                    return;
                }
                while (!isFalse(iterator23.hasNext() ? 1 : 0)) {
                    final Hack hack22 = iterator23.next();
                    if (isTrue(hack22.isEnabled() ? 1 : 0)) {
                        hack22.onBlockCollide(blockCollideEvent);
                    }
                }
            }
            else if (isTrue(event instanceof TeleportEvent ? 1 : 0)) {
                final TeleportEvent teleportEvent = (TeleportEvent)event;
                final Iterator<Hack> iterator24 = moduleList.iterator();
                "".length();
                if (" ".length() == 0) {
                    return;
                }
                while (!isFalse(iterator24.hasNext() ? 1 : 0)) {
                    final Hack hack23 = iterator24.next();
                    if (isTrue(hack23.isEnabled() ? 1 : 0)) {
                        hack23.onTeleportEvent(teleportEvent);
                    }
                }
            }
            else if (isTrue(event instanceof LeftClickEvent ? 1 : 0)) {
                final Iterator<Hack> iterator25 = moduleList.iterator();
                "".length();
                if (" ".length() >= (0xC0 ^ 0xBE ^ (0x5C ^ 0x26))) {
                    return;
                }
                while (!isFalse(iterator25.hasNext() ? 1 : 0)) {
                    final Hack hack24 = iterator25.next();
                    if (isTrue(hack24.isEnabled() ? 1 : 0)) {
                        hack24.onLeftClick((LeftClickEvent)event);
                    }
                }
            }
            else if (isTrue(event instanceof RightClickEvent ? 1 : 0)) {
                final Iterator<Hack> iterator26 = moduleList.iterator();
                "".length();
                if (-"  ".length() >= 0) {
                    return;
                }
                while (!isFalse(iterator26.hasNext() ? 1 : 0)) {
                    final Hack hack25 = iterator26.next();
                    if (isTrue(hack25.isEnabled() ? 1 : 0)) {
                        hack25.onRightClick((RightClickEvent)event);
                    }
                }
            }
        }
    }
    static {
        initInts();
        initStrings();
    }
}
