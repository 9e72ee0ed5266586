import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.client.Minecraft;

/** Last of the test classes (junit-platform.properties orders them): it shuts the one game of the JVM down. */
@Order(Integer.MAX_VALUE)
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
