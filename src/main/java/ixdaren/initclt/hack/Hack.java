package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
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
import ixdaren.initclt.setting.Setting;

import java.util.ArrayList;

import me.coconut.open.jlb.lang.Obj;

/**
 * A module: its {@link ModuleInfo}, on or off, a key bind that toggles it, its settings in the order they
 * were made, and a listener for every event; {@link ixdaren.initclt.event.EventHandler} calls the listeners.
 */
public abstract class Hack extends Obj implements MCInstances {
    public final ArrayList<Setting> settings = new ArrayList<>();
    private final ModuleInfo moduleInfo = getClass().getAnnotation(ModuleInfo.class);
    private boolean enabled = moduleInfo.enabled();
    private int keyBind;

    public ModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Turns the module on or off and says so, unless it stays silent when notifying. */
    public void toggleModule() {
        enabled = !enabled;
        if (!isInvisibleWhenNotificating()) {
            registerNotification(moduleInfo.name() + (enabled ? " on" : " off"));
        }
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public int getKeyBind() {
        return keyBind;
    }

    public void setKeyBind(int keyBind) {
        this.keyBind = keyBind;
    }

    /** The setting whose name, without its spaces, is the given one, ignoring case; null if there is none. */
    public Setting getSettingAlternative(String name) {
        for (Setting setting : settings) {
            if (name.equalsIgnoreCase(setting.getName().replace(" ", ""))) {
                return setting;
            }
        }
        return null;
    }

    /** Hidden modules are left out of the module list on the HUD. */
    public boolean isHidden() {
        return false;
    }

    public boolean isInvisibleWhenNotificating() {
        return false;
    }

    protected void registerNotification(String text) {
        Client.INSTANCE.getNotificationManager().registerNotification(text);
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }

    /** Every module, on or off, once a tick. */
    public void onUpdateAlways() {
    }

    public void onChatSent(EventChat event) {
    }

    public void onReceiveChat(EventReceiveChat event) {
    }

    public void onRender2DEvent(Render2DEvent event) {
    }

    public void onRender3DEvent(Render3DEvent event) {
    }

    public void onBlur(BlurEvent event) {
    }

    public void onFadingOutline(FadingOutlineEvent event) {
    }

    public void onShader3DEvent(Shader3DEvent event) {
    }

    public void onPreBlur(PreBlurEvent event) {
    }

    public void onPacketReceive(PacketReceiveEvent event) {
    }

    public void onPacketSend(PacketSendEvent event) {
    }

    public void onPreMotion(PreMotionEvent event) {
    }

    public void onPostMotion(PostMotionEvent event) {
    }

    public void onKey(KeyEvent event) {
    }

    public void onStrafe(StrafeEvent event) {
    }

    public void onCanPlaceBlockEvent(CanPlaceBlockEvent event) {
    }

    public void onBlockBreak(BlockBreakEvent event) {
    }

    public void onAttackEvent(AttackEvent event) {
    }

    public void onMoveButton(MoveButtonEvent event) {
    }

    public void onMove(MoveEvent event) {
    }

    public void onWorldChanged(WorldChangedEvent event) {
    }

    public void onUpdate(UpdateEvent event) {
    }

    public void onPostUpdate(PostUpdateEvent event) {
    }

    public void onBlockCollide(BlockCollideEvent event) {
    }

    public void onTeleportEvent(TeleportEvent event) {
    }

    public void onLeftClick(LeftClickEvent event) {
    }

    public void onRightClick(RightClickEvent event) {
    }
}
