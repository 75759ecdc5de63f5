package com.valmerel.iclc.io.ifb;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * IfbRawFile structure class.
 */
public class IfbRawFile extends AbstractComplexPojo {

    ///////////////////////////////////////////////////////////////////////////
    // Variables
    ///////////////////////////////////////////////////////////////////////////

    private final String[] comments;

    /**
     * Kept by reference; getFwData hands out this same object.
     */
    private final UBytes fwData;

    ///////////////////////////////////////////////////////////////////////////
    // Initialization
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * @param fwData firmware data
     * @throws IllegalArgumentException if argument is null
     */
    public IfbRawFile(final UBytes fwData)
            throws IllegalArgumentException {

        // An empty array, never null, so getComments always returns an array and hasComments is
        // false.
        this(fwData, new String[]{});
    }

    /**
     * Constructor.
     * @param fwData firmware data
     * @param commentLines data comment lines
     * @throws IllegalArgumentException if arguments are null.
     */
    public IfbRawFile(final UBytes fwData, final String[] commentLines)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(fwData);
        ArgUtils.assertArrayNotNull(commentLines);

        this.fwData = fwData;
        // Copied so later changes to the caller's array do not alter this file; the strings
        // themselves are shared, as they are immutable.
        this.comments = commentLines.clone();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessors
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Accessor.
     * @return all file comments, or empty array if no comments exist.
     */
    public String[] getComments() {
        // A fresh copy on every call, so changing the returned array leaves the stored comments
        // untouched.
        return this.comments.clone();
    }

    /**
     * Accessor.
     * @return decoded firmware data
     */
    public UBytes getFwData() {
        return this.fwData;
    }

    /**
     * Accessor.
     * @return flag indicating whether comment data {@link #getComments()} exists
     */
    public boolean hasComments() {
        return this.comments.length > 0;
    }
}
