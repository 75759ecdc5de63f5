/*
 * Tracks a page cursor for paged loading. Each getPage call returns the current page and advances
 * it, and withRestart rewinds to the constructor's start page and clears the full flag.
 */
package net.cyritro.utils.global;

public class PaginationController {

    private int mPage = 1;
    private int mRowsPerPage = 6;
    private int mPageInitial = 1;
    private boolean mFullFilled = false;

    public PaginationController() {
    }

    public PaginationController(int page, int rowsPerPage) {
        this.mPage = page;
        mPageInitial = page;
        this.mRowsPerPage = rowsPerPage;
    }

    /**
     * Post-increment: starting from page 1, successive calls return 1, 2, 3.
     */
    public int getPage() {
        return mPage++;
    }

    public int getRowsPerPage() {
        return mRowsPerPage;
    }

    public boolean isFullFilled() {
        return mFullFilled;
    }

    public void setFullFilled(boolean fullFilled) {
        mFullFilled = fullFilled;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.mRowsPerPage = rowsPerPage;
    }

    /**
     * Resets only when at least one argument is passed, so withRestart() with none changes
     * nothing.
     */
    public PaginationController withRestart(Boolean... value) {
        if (value != null && value.length > 0) {
            mPage = mPageInitial;
            mFullFilled = false;
        }
        return this;
    }
}
