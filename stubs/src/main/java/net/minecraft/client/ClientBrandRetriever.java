// Stand-in for the host game's class ClientBrandRetriever: the client's brand.
package net.minecraft.client;

public class ClientBrandRetriever {
    public static String getClientModName() {
        return "vanilla";
    }
}
