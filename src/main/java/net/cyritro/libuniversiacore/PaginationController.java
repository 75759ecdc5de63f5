package net.cyritro.libuniversiacore;

/**
 * Keeps the block (page) a paginated list asks for next and whether the list is complete.
 */
public class PaginationController {

    private final int mInitialBlock;
    private final int mRows;
    private int mBlock;
    private boolean mFullFilled = false;

    public PaginationController(int block, int rows) {
        mInitialBlock = block;
        mBlock = block;
        mRows = rows;
    }

    public void setBlock(int block) {
        mBlock = block;
    }

    public PaginationParams getPagination() {
        return new PaginationParams(mBlock, mRows);
    }

    public boolean isFullFilled() {
        return mFullFilled;
    }

    public void setFullFilled(boolean fullFilled) {
        mFullFilled = fullFilled;
    }

    /**
     * With an argument, goes back to the first block and marks the list as not complete.
     */
    public PaginationController withRestart(Boolean... restart) {
        if (restart != null && restart.length > 0 && Boolean.TRUE.equals(restart[0])) {
            mBlock = mInitialBlock;
            mFullFilled = false;
        }
        return this;
    }
}
