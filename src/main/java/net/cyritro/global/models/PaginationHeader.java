/*
 * Carries the total item count and items-per-page values taken from response headers, whose names
 * are the two constants, both kept as raw strings.
 */
package net.cyritro.global.models;

public class PaginationHeader {
    /**
     * Key for getting total items on headers
     */
    public static final String TOTAL_ITEMS_KEY = "Total";

    /**
     * Key for getting items per page on headers
     */
    public static final String PER_PAGE_KEY = "Per-Page";

    private String mTotalItems;
    private String mItemsPerPage;

    /**
     * The first argument is stored as the total item count, and getTotalPages and setTotalPages
     * read and write that same field.
     */
    public PaginationHeader(String totalPages, String itemsPerPage) {
        this.mTotalItems = totalPages;
        this.mItemsPerPage = itemsPerPage;
    }

    public String getItemsPerPage() {
        return mItemsPerPage;
    }

    public String getTotalPages() {
        return mTotalItems;
    }

    public void setItemsPerPage(String itemsPerPage) {
        this.mItemsPerPage = itemsPerPage;
    }

    public void setTotalPages(String totalPages) {
        this.mTotalItems = totalPages;
    }
}
