// Stand-in for the host game's class ModelBase: an entity model.
package net.minecraft.client.model;

public class ModelBase {
    public boolean isChild = true;
}
