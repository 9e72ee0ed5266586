package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(category = Category.RENDER, description = "Modifies the look of your hotbar", name = "Hotbar")
public class Hotbar extends Hack {

	@Override
	public boolean isHidden() {
		return intConstants[0] != 0;
	}

	private static int[] intConstants;
	private static void initIntConstants() {
		intConstants = new int[1];
		intConstants[0] = " ".length();
	}
	static {
		initIntConstants();
	}
}
