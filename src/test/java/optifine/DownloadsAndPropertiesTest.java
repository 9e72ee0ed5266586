/*
 * Checks the network helpers and two texture-rule readers. A loopback HTTP server records each
 * request; a GET returns the body, while the POST, the upload thread, the pipeline and the
 * download thread each fail before sending, so the server sees only one request. The cape image is
 * padded to a larger size, plain quads check the natural texture turns, and hand-built rules
 * choose a mob skin.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

class DownloadsAndPropertiesTest {
    /** What the code prints to stdout while the action runs. */
    private static String printed(Runnable action) {
        // The old stream is kept and restored in finally, so stdout comes back even when the
        // action fails.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    void getAndPostAgainstALoopbackServer() throws Exception {
        Game.start();
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request's method and path are recorded so the test can tell which calls reached
            // the server.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.txt";
            assertEquals("hello", new String(HttpUtils.get(url), StandardCharsets.UTF_8));
            // The POST's method name is hidden: HttpURLConnection refuses it before connecting.
            assertThrows(ProtocolException.class, () -> HttpUtils.post(url, Map.of("X-Test", "1"), new byte[] {1}));
            CompletableFuture<Throwable> uploaded = new CompletableFuture<>();
            FileUploadThread upload = new FileUploadThread(url, null, new byte[] {1},
                    (u, content, e) -> uploaded.complete(e));
            upload.start();
            assertInstanceOf(ProtocolException.class, uploaded.get(10, TimeUnit.SECONDS));
            // The pipeline's sender cannot start: its charset name is hidden.
            assertThrows(ExceptionInInitializerError.class, () -> HttpPipeline.get(url, Minecraft.getMinecraft().getProxy()));
            CompletableFuture<Throwable> died = new CompletableFuture<>();
            List<String> downloaded = new ArrayList<>();
            FileDownloadThread download = new FileDownloadThread(url, (u, bytes, e) -> downloaded.add(u));
            // The download thread is expected to die with an error instead of calling back, so the
            // uncaught handler catches it.
            download.setUncaughtExceptionHandler((t, e) -> died.complete(e));
            download.start();
            assertInstanceOf(NoClassDefFoundError.class, died.get(10, TimeUnit.SECONDS));
            assertTrue(downloaded.isEmpty());
            // Only the first GET reached the server; all later calls failed before connecting.
            assertEquals(List.of("GET /file.txt"), seen);
        } finally {
            server.stop(0);
        }
    }

    @Test
    void versionCheckAndCapeDownloadMeetTheirHiddenAddresses() throws Exception {
        Minecraft mc = Game.start();
        // run is called directly on the test thread so that its printed output can be captured.
        String log = printed(() -> new VersionCheckThread().run());
        assertTrue(log.contains("java.net.MalformedURLException"), log);
        assertNull(Config.newRelease);

        AbstractClientPlayer player = new AbstractClientPlayer(mc.theWorld, "Alex");
        CapeUtils.downloadCape(player);
        // The cape's address and texture name are built from hidden strings that decode to null.
        ThreadDownloadImageData cape = (ThreadDownloadImageData) mc.getTextureManager()
                .getTexture(new ResourceLocation("nullnullAlex"));
        // imageFound stays null until the download finishes and then tells whether an image was
        // read.
        Game.waitFor(() -> cape.imageFound != null);
        assertFalse(cape.imageFound);

        BufferedImage small = new BufferedImage(22, 17, BufferedImage.TYPE_INT_RGB);
        small.setRGB(21, 16, 0xFF0000);
        BufferedImage parsed = CapeUtils.parseCape(small);
        // A 22 by 17 cape fits on 64 by 32, while a 100 by 20 one gives 128 by 64, keeping the
        // two-to-one shape.
        assertEquals(64, parsed.getWidth());
        assertEquals(32, parsed.getHeight());
        // The red pixel gains full alpha, and a spot outside the source stays 0, fully
        // transparent.
        assertEquals(0xFFFF0000, parsed.getRGB(21, 16));
        assertEquals(0, parsed.getRGB(30, 20));
        BufferedImage wide = CapeUtils.parseCape(new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB));
        assertEquals(128, wide.getWidth());
        assertEquals(64, wide.getHeight());
    }

    private static int[] cornerUVs(BakedQuad quad) {
        // Each vertex takes 7 ints; ints 4 and 5 hold u and v as float bits, cast to int since
        // only 0 and 1 are used.
        int[] data = quad.getVertexData();
        int[] uvs = new int[8];
        for (int i = 0; i < 4; i++) {
            uvs[i * 2] = (int) Float.intBitsToFloat(data[i * 7 + 4]);
            uvs[i * 2 + 1] = (int) Float.intBitsToFloat(data[i * 7 + 5]);
        }
        return uvs;
    }

    private static BakedQuad quad(float maxU) {
        // Corners run (0,0), (0,1), (maxU,1), (maxU,0); a maxU of 1 spans the whole sprite.
        float[][] uvs = {{0, 0}, {0, 1}, {maxU, 1}, {maxU, 0}};
        int[] data = new int[28];
        for (int i = 0; i < 4; i++) {
            // Vertex i's first int holds i as float bits, so positions can be compared before and
            // after a turn.
            data[i * 7] = Float.floatToRawIntBits(i);
            data[i * 7 + 4] = Float.floatToRawIntBits(uvs[i][0]);
            data[i * 7 + 5] = Float.floatToRawIntBits(uvs[i][1]);
        }
        // The tint index is -1, the face is up, and the sprite is named stone.
        return new BakedQuad(data, -1, EnumFacing.UP, new TextureAtlasSprite("stone"));
    }

    @Test
    void naturalPropertiesTurnAndFlipAFullSpriteQuad() {
        // "4F" matches none of the hidden type names, and the warning's hidden prefix is null.
        assertThrows(NullPointerException.class, () -> new NaturalProperties("4F"));
        // The one type name that decodes to a string at all is the empty one: turned twice and flipped.
        NaturalProperties natural = new NaturalProperties("");
        assertTrue(natural.isValid());
        BakedQuad full = quad(1);
        BakedQuad turned = natural.getQuad(full, 1, false);
        // With a turn of 1 each corner takes the u and v of the next: (0,1), (1,1), (1,0), (0,0).
        assertArrayEquals(new int[] {0, 1, 1, 1, 1, 0, 0, 0}, cornerUVs(turned));
        BakedQuad flipped = natural.getQuad(full, 1, true);
        // Flipping also mirrors u to 1 - u: (1,1), (0,1), (0,0), (1,0).
        assertArrayEquals(new int[] {1, 1, 0, 1, 0, 0, 1, 0}, cornerUVs(flipped));
        // Int 7 is the second vertex's first int, so the positions are left as they were.
        assertEquals(full.getVertexData()[7], flipped.getVertexData()[7]);
        // A second call with the same quad and flags returns the very same object.
        assertSame(flipped, natural.getQuad(full, 1, true));
        assertSame(full, natural.getQuad(full, 0, false));
        BakedQuad part = quad(0.5F);
        // A quad that spans only half the sprite comes back unchanged, even with a turn and flip.
        assertSame(part, natural.getQuad(part, 1, true));
    }

    private static EntityLiving mob(BiomeGenBase biome, int y, int randomId) throws Exception {
        // Biome, position and random id are set directly on a mob in the running game's world.
        EntityLiving mob = new EntityLiving(Game.start().theWorld);
        mob.spawnBiome = biome;
        mob.spawnPosition = new BlockPos(0, y, 0);
        mob.randomMobsId = randomId;
        return mob;
    }

    @Test
    void randomMobsRulesPickASkinByBiomeHeightAndRandomId() throws Exception {
        String path = "mcpatcher/mob/creeper.properties";
        Properties props = new PropertiesOrdered();
        // Rule 1: skins 2 and 3 weighted 1 to 3, desert, heights 0 to 63. Rule 2: skins 1 and 2
        // with three weights, one known and one unknown biome, and a height that is not a number.
        props.load(new StringReader("skins.1=2 3\nweights.1=1 3\nbiomes.1=Desert\nheights.1=0-63\n"
                + "skins.2=1 2\nweights.2=1 1 1\nbiomes.2=Plains Nowhere\nheights.2=x\n"));
        ResourceLocation base = new ResourceLocation("textures/entity/creeper/creeper.png");
        // The rules' key prefixes are hidden: the file's rules are not found.
        RandomMobsProperties mobs = new RandomMobsProperties(props, path, base);
        assertEquals("creeper", mobs.name);
        assertEquals(0, mobs.rules.length);
        props.setProperty("1", "2");
        assertThrows(NullPointerException.class, () -> new RandomMobsProperties(props, path, base));

        // The rules as the file gives them, through the parser's calls that the properties make.
        ConnectedParser parser = new ConnectedParser("creeper");
        RandomMobsRule[] rules = new RandomMobsRule[2];
        String warnings = printed(() -> {
            for (int i = 1; i <= 2; i++) {
                rules[i - 1] = new RandomMobsRule(base, parser.parseIntList(props.getProperty("skins." + i)),
                        parser.parseIntList(props.getProperty("weights." + i)),
                        parser.parseBiomes(props.getProperty("biomes." + i)),
                        parser.parseRangeListInt(props.getProperty("heights." + i)));
            }
            // The parsed rules replace those that the constructor did not find, and the set must
            // then count as valid.
            mobs.rules = rules;
            assertTrue(mobs.isValid(path));
        });
        // The unknown biome and the bad height each print a warning, and validation prints the
        // path after a WARN tag.
        assertTrue(warnings.contains("Biome not found: Nowhere"), warnings);
        assertTrue(warnings.contains("Invalid number or range: x"), warnings);
        assertTrue(warnings.contains("[WARN] " + path + System.lineSeparator()), warnings);

        ResourceLocation skin2 = new ResourceLocation("mcpatcher/mob/creeper/creeper2.png");
        ResourceLocation skin3 = new ResourceLocation("mcpatcher/mob/creeper/creeper3.png");
        // With weights 1 and 3 on skins 2 and 3, id 4 gives skin 2 and id 5 gives skin 3.
        assertEquals(skin2.toString(), mobs.getTextureLocation(base, mob(BiomeGenBase.desert, 30, 4)).toString());
        assertEquals(skin3.toString(), mobs.getTextureLocation(base, mob(BiomeGenBase.desert, 30, 5)).toString());
        // A desert mob at height 100 meets no rule: it is outside rule 1's 0 to 63, and rule 2
        // covers plains only.
        assertSame(base, mobs.getTextureLocation(base, mob(BiomeGenBase.desert, 100, 5)));
        // On plains at height 100, rule 2 applies despite its unreadable height; id 2 yields the
        // base texture and id 3 yields skin 2.
        assertSame(base, mobs.getTextureLocation(base, mob(BiomeGenBase.plains, 100, 2)));
        assertEquals(skin2.toString(), mobs.getTextureLocation(base, mob(BiomeGenBase.plains, 100, 3)).toString());
        // Forest is in neither rule's biomes, so the base comes back.
        assertSame(base, mobs.getTextureLocation(base, mob(BiomeGenBase.forest, 30, 3)));

        RandomMobsRule missing = new RandomMobsRule(new ResourceLocation("textures/creeper.png"), new int[] {2}, null,
                null, null);
        // A rule built on another base texture, with skin 2 and no other lists, must fail
        // validation.
        assertFalse(missing.isValid(path));
    }
}
