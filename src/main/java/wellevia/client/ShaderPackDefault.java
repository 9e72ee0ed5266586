package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack
{
    private static int[] flags = new int[1];

	public ShaderPackDefault()
	{
	}

	/**
	 * Nothing to close for this pack
	 */
	public void close()
	{
	}

	/**
	 * get named resource as a stream
	 * @param name the resource name
	 */
	public InputStream getResourceAsStream(String name)
	{
		return ShaderPackDefault.class.getResourceAsStream(name);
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
		return Shaders.packNameDefault;
	}
	
	private static void initFlags() {
        int i = -1;
        flags[++i] = (60 ^ 122 ^ 223 ^ 174) & (26 + 85 - 99 + 137 ^ 99 + 80 - 55 + 38 ^ -1);
    }
	
	static {
        initFlags();
    }
}
