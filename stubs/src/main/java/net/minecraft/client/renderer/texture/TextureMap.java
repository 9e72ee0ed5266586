// Stand-in for the host game's class TextureMap: the blocks' texture atlas, one sprite a name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

public class TextureMap {
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite getAtlasSprite(String iconName) {
        // An unknown name gets a new sprite here, where the game's gives its missing sprite.
        return sprites.computeIfAbsent(iconName, TextureAtlasSprite::new);
    }
}
