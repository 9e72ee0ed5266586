package optifine;

import net.minecraft.util.BlockPos;

/** A block position that can be moved, so that a loop needs only one. */
public class BlockPosM extends BlockPos {
    private int mx;
    private int my;
    private int mz;

    public BlockPosM(int x, int y, int z) {
        super(0, 0, 0);
        setXyz(x, y, z);
    }

    public void setXyz(int x, int y, int z) {
        this.mx = x;
        this.my = y;
        this.mz = z;
    }

    @Override
    public int getX() {
        return mx;
    }

    @Override
    public int getY() {
        return my;
    }

    @Override
    public int getZ() {
        return mz;
    }
}
