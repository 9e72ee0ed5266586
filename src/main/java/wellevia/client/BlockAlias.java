package wellevia.client;

import java.util.LinkedHashSet;
import java.util.Set;

import optifine.MatchBlock;

/** An alias block id that stands for the blocks (with their metadata) it matches. */
public class BlockAlias {
    private final int blockId;
    private final MatchBlock[] matchBlocks;

    public BlockAlias(int blockId, MatchBlock[] matchBlocks) {
        this.blockId = blockId;
        this.matchBlocks = matchBlocks;
    }

    public int getBlockId() {
        return blockId;
    }

    public boolean matches(int id, int metadata) {
        for (MatchBlock matchBlock : matchBlocks) {
            if (matchBlock.matches(id, metadata)) {
                return true;
            }
        }
        return false;
    }

    /** The ids of the matched blocks, each once. */
    public int[] getMatchBlockIds() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (MatchBlock matchBlock : matchBlocks) {
            ids.add(matchBlock.getBlockId());
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }
}
