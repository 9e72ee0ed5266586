package optifine;

import net.minecraft.client.settings.GameSettings;

/** A control that stands for a game option. */
public interface IOptionControl {
    GameSettings.Options getOption();
}
