// Stand-in for the host game's interface IResourceManager: finds resources by location.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** Throws FileNotFoundException where there is no such resource. */
    IResource getResource(ResourceLocation location) throws IOException;
}
