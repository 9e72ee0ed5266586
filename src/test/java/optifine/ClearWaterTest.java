/*
 * Switches clear water on the game thread and checks the light opacity of still and flowing water
 * and the columns that the world marks: 3 with the option off and 1 with it on, starting from the
 * current state.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

class ClearWaterTest {
    @Test
    void switchingClearWaterChangesTheWaterOpacityAndMarksTheWaterColumns() throws Exception {
        Minecraft mc = Game.start();
        Game.call(() -> {
            boolean wasOn = mc.gameSettings.ofClearWater;
            int marked = mc.theWorld.markedColumns.size();
            // The value passed is not the new state: each call switches the option, so two calls
            // lead back to the start.
            mc.gameSettings.setOptionValue(GameSettings.Options.CLEAR_WATER, 1);
            assertEquals(wasOn ? 3 : 1, Blocks.water.getLightOpacity());
            assertEquals(wasOn ? 3 : 1, Blocks.flowing_water.getLightOpacity());
            // The world's pool: water at x and z 4 to 7, one block deep.
            List<BlockPos> columns = new ArrayList<>(mc.theWorld.markedColumns.subList(marked, mc.theWorld.markedColumns.size()));
            // Four by four water columns make 16.
            assertEquals(16, columns.size());
            assertTrue(columns.contains(new BlockPos(7, 0, 4)));
            mc.gameSettings.setOptionValue(GameSettings.Options.CLEAR_WATER, 1);
            assertEquals(wasOn ? 1 : 3, Blocks.water.getLightOpacity());
            return null;
        });
    }
}
