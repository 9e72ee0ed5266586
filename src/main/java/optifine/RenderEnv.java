/*
 * Keeps per-thread working state for rendering one block at a time. It holds the block access,
 * state and position, caches the block id, metadata and breaking-animation result, and keeps
 * reusable buffers: quad bounds, bounds bitset, AO face, border flags and colorizer position.
 * getInstance gives each thread one instance, building it on the first call and resetting its
 * per-block fields on later calls. The cached ints use -1 to mean "not yet computed" and are
 * filled on first read from the current state.
 */
package optifine;

import java.util.BitSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

public class RenderEnv
{
    private int metadata = constants[0];
    /**
     * Made lazily at (0, 0, 0) and kept across resets, so every call on this instance gets the
     * same mutable object.
     */
    private BlockPosM colorizerBlockPosM;
    private int blockId = constants[0];
    private boolean[] borderFlags;
    private IBlockState blockState;
    /**
     * Holds one of three values: -1 not yet known, 1 breaking quads, 0 ordinary quads.
     */
    private int breakingAnimation;
    private BitSet boundsFlags;
    private float[] quadBounds;
    private BlockModelRenderer.AmbientOcclusionFace aoFace;
    private IBlockAccess blockAccess;
    private BlockPos blockPos;
    /**
     * Filled by the static block as {-1, 2, 3, 0, 1, 4}.
     */
    private static int[] constants;
    /**
     * Each thread gets its own RenderEnv, so instances are never shared between threads.
     */
    private static ThreadLocal threadLocalInstance;
    private GameSettings gameSettings;
    
    /**
     * Returns the cached id once it is non-negative; otherwise it reads the id from the current
     * state and caches it until the next reset.
     */
    public int getBlockId() {
        if (!isNegative(this.blockId)) {
            return this.blockId;
        }
        // A BlockStateBase supplies its id directly; any other state goes through
        // Block.getIdFromBlock on its block.
        if (!isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
            this.blockId = Block.getIdFromBlock(this.blockState.getBlock());
            "".length();
            if (" ".length() == 0) {
                return (0xC2 ^ 0x81 ^ (0x3B ^ 0x1A) ^ -" ".length()) & (0x26 ^ 0x35 ^ (0x78 ^ 0x6B) ^ -" ".length());
            }
        }
        else {
            final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
            this.blockId = blockStateBase.getBlockId();
        }
        return this.blockId;
    }
    
    /**
     * Only the three cached ints and the bounds flags are cleared; quad bounds, AO face, border
     * flags and colorizer position keep their old contents for the next block.
     */
    private void reset(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.metadata = RenderEnv.constants[0];
        this.blockId = RenderEnv.constants[0];
        this.breakingAnimation = RenderEnv.constants[0];
        this.boundsFlags.clear();
    }
    
    /**
     * Same lazy scheme as getBlockId: a negative cache means compute from the state, then keep the
     * value until reset.
     */
    public int getMetadata() {
        if (!isNegative(this.metadata)) {
            return this.metadata;
        }
        if (!isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
            this.metadata = this.blockState.getBlock().getMetaFromState(this.blockState);
            "".length();
            if (-" ".length() >= "   ".length()) {
                return (0x6C ^ 0x20) & ~(0x50 ^ 0x4C);
            }
        }
        else {
            final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
            this.metadata = blockStateBase.getMetadata();
        }
        return this.metadata;
    }
    
    public IBlockState getBlockState() {
        return this.blockState;
    }
    
    public BlockPosM getColorizerBlockPosM() {
        if (isNull(this.colorizerBlockPosM)) {
            this.colorizerBlockPosM = new BlockPosM(RenderEnv.constants[3], RenderEnv.constants[3], RenderEnv.constants[3]);
        }
        return this.colorizerBlockPosM;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Private, so instances come only from getInstance.
     */
    private RenderEnv(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.breakingAnimation = constants[0];
        // One pair of floats per facing: 6 facings times 2 gives 12 entries.
        this.quadBounds = new float[EnumFacing.values().length * RenderEnv.constants[1]];
        // Sized for 3 bits up front; the BitSet still grows if a higher bit is set.
        this.boundsFlags = new BitSet(RenderEnv.constants[2]);
        this.aoFace = new BlockModelRenderer.AmbientOcclusionFace();
        this.colorizerBlockPosM = null;
        this.borderFlags = null;
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.gameSettings = Config.getGameSettings();
    }
    
    // index 0 holds -1, which marks a cached value as not yet computed
    private static void initConstants() {
        (RenderEnv.constants = new int[6])[0] = -" ".length();
        RenderEnv.constants[1] = "  ".length();
        RenderEnv.constants[2] = "   ".length();
        RenderEnv.constants[3] = 0;
        RenderEnv.constants[4] = " ".length();
        RenderEnv.constants[5] = 4;
    }
    
    public BitSet getBoundsFlags() {
        return this.boundsFlags;
    }
    
    public float[] getQuadBounds() {
        return this.quadBounds;
    }
    
    public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
        return this.aoFace;
    }
    
    /**
     * Four flags, made on first request and reused for later blocks without clearing.
     */
    public boolean[] getBorderFlags() {
        if (isNull(this.borderFlags)) {
            this.borderFlags = new boolean[RenderEnv.constants[5]];
        }
        return this.borderFlags;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Decides only while the state is unknown and the list has elements, judging by the first quad
     * alone. An empty list leaves it at -1 and returns false. Once set, later calls return the
     * cached answer whatever list is passed.
     */
    public boolean isBreakingAnimation(final List list) {
        if (isNegative(this.breakingAnimation) && isPositive(list.size())) {
            if (isNonZero((list.get(RenderEnv.constants[3]) instanceof BreakingFour) ? 1 : 0)) {
                this.breakingAnimation = RenderEnv.constants[4];
                "".length();
                if (-"  ".length() > 0) {
                    return false;
                }
            }
            else {
                this.breakingAnimation = RenderEnv.constants[3];
            }
        }
        return isEqual(this.breakingAnimation, RenderEnv.constants[4]) && RenderEnv.constants[4] != 0;
    }
    
    /**
     * The returned object is reused on the same thread, so a later getInstance call overwrites its
     * block, position and caches.
     */
    public static RenderEnv getInstance(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        RenderEnv instance = (RenderEnv)threadLocalInstance.get();
        if (isNull(instance)) {
            instance = new RenderEnv(blockAccess, blockState, blockPos);
            threadLocalInstance.set(instance);
            "".length();
            if (((55 + 43 - 5 + 41 ^ 96 + 64 - 101 + 82) & (103 + 133 - 226 + 139 ^ 102 + 5 - -2 + 45 ^ -" ".length())) < 0) {
                return null;
            }
        }
        else {
            instance.reset(blockAccess, blockState, blockPos);
        }
        return instance;
    }
    
    /**
     * Reads the cache without deciding, so it returns false while the state is still -1.
     */
    public boolean isBreakingAnimation() {
        return isEqual(this.breakingAnimation, RenderEnv.constants[4]) && RenderEnv.constants[4] != 0;
    }
    
    static {
        // Must run before any instance exists, since the field initializers read constants[0].
        initConstants();
        RenderEnv.threadLocalInstance = new ThreadLocal();
    }
    
    /**
     * Per-quad form of the same check: a BreakingFour quad fixes the state at 1, and any other
     * quad fixes it at 0.
     */
    public boolean isBreakingAnimation(final BakedQuad bakedQuad) {
        if (isNegative(this.breakingAnimation)) {
            if (isNonZero((bakedQuad instanceof BreakingFour) ? 1 : 0)) {
                this.breakingAnimation = RenderEnv.constants[4];
                "".length();
                if (-"  ".length() > 0) {
                    return false;
                }
            }
            else {
                this.breakingAnimation = RenderEnv.constants[3];
            }
        }
        return isEqual(this.breakingAnimation, RenderEnv.constants[4]) && RenderEnv.constants[4] != 0;
    }
}
