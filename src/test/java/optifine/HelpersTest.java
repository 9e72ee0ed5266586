package optifine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Game;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;

/** One short call each for the public helpers. */
class HelpersTest {
    @Test
    void reflectionHandlesReadAndWriteFieldsAndFindMethodsConstructorsAndTheF3Flag() throws Exception {
        Minecraft mc = Game.start();
        ReflectorClass minecraft = new ReflectorClass("net.minecraft.client.Minecraft");
        assertSame(mc, new ReflectorField(minecraft, Minecraft.class).getValue());
        assertSame(mc.gameSettings, Reflector.getFieldValue(mc, new ReflectorField(minecraft, GameSettings.class)));
        Game.call(() -> {
            new ReflectorField(minecraft, "renderChunksMany").setValue(mc, false);
            assertFalse(mc.renderChunksMany);
            mc.renderChunksMany = true;
            assertEquals("actionKeyF3", new FieldLocatorActionKeyF3().getField().getName());
            return null;
        });
        assertEquals(2, new ReflectorFields(minecraft, boolean.class, 2).getFieldCount());
        assertEquals(Entity.class, new ReflectorMethod(minecraft, "getRenderViewEntity").getReturnType());
        ReflectorClass range = new ReflectorClass("optifine.RangeInt");
        assertTrue(new ReflectorConstructor(range, new Class[] {int.class, int.class}).exists());
        assertFalse(new ReflectorClass("optifine.NoSuchClass").exists());
    }

    @Test
    void fontPropertiesGiveFloatsOrTheDefault() {
        Properties properties = new Properties();
        properties.setProperty("offsetBold", "0.5");
        assertEquals(0.5F, FontUtils.readFloat(properties, "offsetBold", 1.0F));
        assertEquals(2.0F, FontUtils.readFloat(properties, "missing", 2.0F));
    }

    @Test
    void glVersionPacksItsParts() {
        assertEquals(330, new GlVersion(3, 3, 0).toInt());
        assertEquals(210, new GlVersion(2, 1).toInt());
    }

    @Test
    void colourFaderMovesTowardTheTargetBySecondsPassed() throws Exception {
        CustomColorFader fader = new CustomColorFader();
        assertEquals(0.0, fader.getColor(0, 0, 0).xCoord);
        Thread.sleep(200);
        Vec3 color = fader.getColor(1, 1, 1);
        assertTrue(color.xCoord > 0.1 && color.xCoord < 0.9, "" + color.xCoord);
        Thread.sleep(1100);
        assertEquals(1.0, fader.getColor(1, 1, 1).zCoord);
    }

    @Test
    void fullCubeModelHasOneQuadAFaceWithTheSprite() throws Exception {
        Game.start();
        IBakedModel model = Game.call(() -> BlockModelUtils.makeModelCube("blocks/stone", 3));
        for (EnumFacing facing : EnumFacing.values()) {
            List<BakedQuad> quads = model.getFaceQuads(facing);
            assertEquals(1, quads.size());
            assertSame(facing, quads.get(0).getFace());
            assertEquals(3, quads.get(0).getTintIndex());
        }
    }

    @Test
    void renderEnvironmentReadsTheBlockAndKnowsBreakingQuads() throws Exception {
        Minecraft mc = Game.start();
        BlockPos pos = new BlockPos(5, 0, 5);
        RenderEnv env = Game.call(() -> RenderEnv.getInstance(mc.theWorld, mc.theWorld.getBlockState(pos), pos));
        assertEquals(9, env.getBlockId());
        assertEquals(0, env.getMetadata());
        assertEquals(12, env.getQuadBounds().length);
        assertTrue(env.isBreakingAnimation(Arrays.asList(new BreakingFour(new int[28], -1, EnumFacing.UP))));
        RenderInfoLazy lazy = new RenderInfoLazy();
        lazy.setRenderChunk(new RenderChunk());
        assertSame(lazy.getRenderInfo(), lazy.getRenderInfo());
        assertSame(lazy.getRenderChunk(), lazy.getRenderInfo().renderChunk);
    }

    @Test
    void cachesAndLists() {
        CacheLocalByte cache = new CacheLocalByte(2, 2, 2);
        cache.setOffset(10, 0, 10);
        assertEquals(-1, cache.get(11, 1, 10));
        cache.setLast((byte) 7);
        assertEquals(7, cache.get(11, 1, 10));
        IntArray ints = new IntArray(8);
        ints.put(new int[] {1, 2});
        ints.put(5, 9);
        assertEquals(6, ints.getLimit());
        assertSame(IntegerCache.valueOf(100), IntegerCache.valueOf(100));
        CompactArrayList list = new CompactArrayList(2, 0.5F);
        for (Object element : new Object[] {"a", null, null, "b"}) {
            list.add(element);
        }
        list.compact();
        assertEquals(2, list.size());
        assertEquals("b", list.get(1));
        assertEquals(-1, MathUtils.getAverage(new int[] {-1, -2}));
        assertFalse(new ModelPlayerItem().isChild);
        List<GuiButton> buttons = Arrays.asList(new GuiButton(1, 0, 0, "a"), new GuiButton(2, 0, 20, "b"));
        assertEquals(2, GuiScreenOF.getSelectedButton(buttons, 199, 20).id);
        assertNull(GuiScreenOF.getSelectedButton(buttons, 200, 20));
    }

    @Test
    void rangesHoldTheirBounds() {
        RangeListInt ranges = new RangeListInt();
        ranges.addRange(new RangeInt(9, 5));
        ranges.addRange(new RangeInt(20, 20));
        assertEquals(2, ranges.getCountRanges());
        assertEquals(5, ranges.getRange(0).getMin());
        assertTrue(ranges.isInRange(20));
        assertFalse(ranges.isInRange(10));
    }

    @Test
    void matchesByBlockMetadataSpriteAndBiome() throws Exception {
        Minecraft mc = Game.start();
        BlockStateBase water = (BlockStateBase) mc.theWorld.getBlockState(new BlockPos(4, 0, 4));
        MatchBlock[] waterOnly = {new MatchBlock(8, null), new MatchBlock(9, new int[] {0})};
        assertTrue(Matches.block(water, waterOnly));
        assertFalse(Matches.block(9, 1, waterOnly));
        assertTrue(Matches.blockId(8, waterOnly));
        assertFalse(Matches.block(water, new MatchBlock[0]));
        TextureAtlasSprite sprite = mc.getTextureMapBlocks().getAtlasSprite("a");
        assertTrue(Matches.sprite(sprite, new TextureAtlasSprite[] {sprite}));
        assertFalse(Matches.sprite(sprite, new TextureAtlasSprite[] {new TextureAtlasSprite("a")}));
        BiomeGenBase biome = new BiomeGenBase();
        assertTrue(Matches.biome(biome, new BiomeGenBase[] {biome}));
    }

    @Test
    void jsonReadsFieldsWithDefaultsAndArrays() {
        JsonObject json = JsonParser.parseString("{\"on\":true,\"scale\":2.5,\"name\":\"x\",\"rgb\":[1,2,3]}").getAsJsonObject();
        assertTrue(Json.getBoolean(json, "on", false));
        assertEquals(2.5F, Json.getFloat(json, "scale", 0));
        assertEquals("x", Json.getString(json, "name"));
        assertEquals("d", Json.getString(json, "none", "d"));
        assertArrayEquals(new int[] {1, 2, 3}, Json.parseIntArray(json.get("rgb"), 3));
        assertArrayEquals(new float[] {1, 2, 3}, Json.parseFloatArray(json.get("rgb"), 3));
    }
}
