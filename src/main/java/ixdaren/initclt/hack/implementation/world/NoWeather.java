/*
 * Removes weather on the client by setting the world's thunder strength and rain strength to zero
 * on every update event.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "AntiWeather", description = "Removes weather", category = Category.WORLD)
public final class NoWeather extends Hack {

	@Override
	public void onUpdate(final UpdateEvent e) {
		mc.theWorld.setThunderStrength(0.0F);
		mc.theWorld.setRainStrength(0.0F);
	}

}
