/*
 * Represents a major.minor.build version whose parts are each checked as unsigned 16-bit values,
 * with 0xffff marking a part as unknown. The two-argument constructor sets build to unknown.
 * compareTo walks the parts from major to build and returns at the first difference. toString
 * prints unknown parts as ??, so major 1, minor 2 with no build reads v1.2.??.
 */
package com.valmerel.io.csr.core.model.info;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class CsrVersionInfo extends AbstractSimplePojo
implements Comparable<CsrVersionInfo> {
    
    /**
     * This is also the largest value assertUInt16 lets through, so a part given as 65535 is
     * indistinguishable from an unknown part.
     */
    public static final int UNKNOWN_VALUE = 0xffff;

    private final int major;
    private final int minor;
    private final int build;

    public CsrVersionInfo(int major, int minor)
    throws IllegalArgumentException {
        this(major, minor, UNKNOWN_VALUE);
    }

    public CsrVersionInfo(int major, int minor, int build)
    throws IllegalArgumentException {
        
        ArgUtils.assertUInt16(major);
        ArgUtils.assertUInt16(minor);
        ArgUtils.assertUInt16(build);

        this.major = major;
        this.minor = minor;
        this.build = build;
    }

    //------------------------------------------------------------------------------------------ //
    // Comparable Impl.
    //------------------------------------------------------------------------------------------ //

    @Override
    public int compareTo(CsrVersionInfo other) {
        // A null argument ranks below every instance, so this side compares as greater.
        if (other == null) {
            return 1;
        }
         
        int majorCompR = doCompareVersionPart(this.major, other.major);
        if (majorCompR != 0) {
            return majorCompR;
        }
        
        int minorCompR = doCompareVersionPart(this.minor, other.minor);
        if (minorCompR != 0) {
            return minorCompR;
        }
        
        return doCompareVersionPart(this.build, other.build);
    }
    
    /**
     * Unknown ranks below any known value, the reverse of its numeric size: comparing 3 with
     * 0xffff gives 1, 0xffff with 3 gives -1, and two unknowns are equal through the first check.
     * So v1.2.?? sorts before v1.2.7, and known pairs fall back to plain numeric order.
     */
    private int doCompareVersionPart(int valA, int valB) {
        if (valA == valB) {
            return 0;
        }
           
        if (valB == UNKNOWN_VALUE) {
            return 1;
        }
        
        if (valA == UNKNOWN_VALUE) {
            return -1;
        }
        
        return (valA < valB) ? -1 : 1;
    }
    
    //------------------------------------------------------------------------------------------ //
    // Getter
    //------------------------------------------------------------------------------------------ //

    public int getBuild() {
        return build;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    //------------------------------------------------------------------------------------------ //
    // Object Impl.
    //------------------------------------------------------------------------------------------ //

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder("v");

        if (this.major != UNKNOWN_VALUE) {
            builder.append(this.major);
        } else {
            builder.append("??");
        }

        builder.append(".");

        if (this.minor != UNKNOWN_VALUE) {
            builder.append(this.minor);
        } else {
            builder.append("??");
        }

        builder.append(".");

        if (this.build != UNKNOWN_VALUE) {
            builder.append(this.build);
        } else {
            builder.append("??");
        }

        return builder.toString();
    }

}
