package ixdaren.initclt.hack;

import ixdaren.initclt.hack.confog.LegitConfig;
import ixdaren.initclt.hack.confog.UniversoCraftConfig;
import ixdaren.initclt.hack.implementation.combat.AutoClicker;
import ixdaren.initclt.hack.implementation.combat.AutoGap;
import ixdaren.initclt.hack.implementation.combat.KillSults;
import ixdaren.initclt.hack.implementation.player.Censore;
import ixdaren.initclt.hack.implementation.player.Fastplace;
import ixdaren.initclt.hack.implementation.player.SB;
import ixdaren.initclt.hack.implementation.render.ChestESP;
import ixdaren.initclt.hack.implementation.render.ComboDisplay;
import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.render.Hotbar;
import ixdaren.initclt.hack.implementation.render.KeyStrokes;
import ixdaren.initclt.hack.implementation.render.NoHurtCam;
import ixdaren.initclt.hack.implementation.world.HitColor;
import ixdaren.initclt.hack.implementation.world.NoWeather;
import ixdaren.initclt.hack.implementation.world.TimeChanger;
import ixdaren.initclt.hack.implementation.world.TimerHack;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every module of the client, in the order they were registered.
 */
public class ModuleManager {
    public final ArrayList<Hack> moduleList = new ArrayList<>(Arrays.asList(new AutoClicker(), new AutoGap(),
            new KillSults(), new Censore(), new Fastplace(), new SB(), new ChestESP(), new ComboDisplay(),
            new Health(), new Hotbar(), new KeyStrokes(), new NoHurtCam(), new HitColor(), new NoWeather(),
            new TimeChanger(), new TimerHack(), new LegitConfig(), new UniversoCraftConfig()));

    public ArrayList<Hack> getModuleList() {
        return moduleList;
    }

    public ArrayList<Hack> getEnabledModules() {
        ArrayList<Hack> enabled = new ArrayList<>();
        for (Hack hack : moduleList) {
            if (hack.isEnabled()) {
                enabled.add(hack);
            }
        }
        return enabled;
    }

    /** The module whose {@link ModuleInfo} name is the given one, ignoring case; null if there is none. */
    public Hack getModule(String name) {
        for (Hack hack : moduleList) {
            if (hack.getModuleInfo().name().equalsIgnoreCase(name)) {
                return hack;
            }
        }
        return null;
    }
}
