/*
 * Checks the two built-in shader packs and the block alias table loaded from a pack. The none pack
 * serves no resources, the default pack finds the client's own class file by path, and neither
 * reports a directory.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ShaderPacksTest {
    @Test
    void theNoneAndDefaultPacksAnswerAsWritten() throws Exception {
        IShaderPack none = new ShaderPackNone();
        IShaderPack internal = new ShaderPackDefault();
        assertEquals(Shaders.packNameNone, none.getName());
        assertEquals(Shaders.packNameDefault, internal.getName());
        assertNull(none.getResourceAsStream("/wellevia/client/IShaderPack.class"));
        try (InputStream in = internal.getResourceAsStream("/wellevia/client/IShaderPack.class")) {
            assertNotNull(in);
        }
        assertFalse(none.hasDirectory("/wellevia"));
        assertFalse(internal.hasDirectory("/wellevia"));
    }

    /** The file's name is a hidden string (it decodes to ""), so the pack answers that name. */
    @Test
    void blockAliasesMapBlocksAndMetadataToAliasIds() {
        String properties = "200=4 5:1,2\n201=6\nx=7\n";
        // The pack answers with the same properties text whatever name is asked for.
        BlockAliases.update(new ShaderPackNone() {
            @Override
            public InputStream getResourceAsStream(String name) {
                return new ByteArrayInputStream(properties.getBytes(StandardCharsets.UTF_8));
            }
        });
        // Key 200 takes block 4 at any metadata and block 5 only at metadata 1 or 2, so (5, 3)
        // stays 5. The key x is not a number and maps nothing, and unmapped ids come back
        // unchanged. After reset, block 4 maps to itself again.
        assertEquals(200, BlockAliases.getMappedBlockId(4, 9));
        assertEquals(200, BlockAliases.getMappedBlockId(5, 2));
        assertEquals(5, BlockAliases.getMappedBlockId(5, 3));
        assertEquals(201, BlockAliases.getMappedBlockId(6, 0));
        assertEquals(7, BlockAliases.getMappedBlockId(7, 0));
        BlockAliases.reset();
        assertEquals(4, BlockAliases.getMappedBlockId(4, 9));
    }
}
