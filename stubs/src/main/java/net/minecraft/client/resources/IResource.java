// Stand-in for the host game's interface IResource: an open resource.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream getInputStream();
}
