package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack
{
    private static int[] flags = new int[1];
	public ShaderPackNone()
	{
	}

	/**
	 * Nothing to close for this pack
	 */
	public void close()
	{
	}

	/**
	 * This pack has no resources
	 * @param name the resource name
	 */
	public InputStream getResourceAsStream(String name)
	{
		return null;
	}

	/**
	 * This pack reports no directories
	 */
	public boolean hasDirectory(String name)
	{
		return flags[0] != 0;
	}

	public String getName()
	{
		return Shaders.packNameNone;
	}
	
	private static void initFlags() {
        int i = -1;
        flags[++i] = (18 ^ 125 ^ 105 ^ 19) & (2 ^ 5 ^ 147 ^ 129 ^ -1);
    }
	
	static {
        initFlags();
    }

}
