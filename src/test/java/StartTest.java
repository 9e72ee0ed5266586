import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.client.Minecraft;

class StartTest {
    @Test
    void startEntersTheWorldAndRendersUntilShutDown() throws Exception {
        Minecraft mc = Game.start();
        assertTrue(mc.theWorld.playerEntities.contains(mc.thePlayer));
        assertNull(mc.currentScreen);
        long frames = mc.frames;
        Game.waitFor(() -> mc.frames > frames + 10);
        assertTrue(Game.stop());
    }
}
