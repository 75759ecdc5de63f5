package net.cyritro.libuniversiacore;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a paginated request: the block (page number, from 1) and the rows per block.
 */
public class PaginationParams {

    @SerializedName("block")
    private int block;

    @SerializedName("rows")
    private int rows;

    public PaginationParams(int block, int rows) {
        this.block = block;
        this.rows = rows;
    }

    public int getBlock() {
        return block;
    }

    public int getRows() {
        return rows;
    }
}
