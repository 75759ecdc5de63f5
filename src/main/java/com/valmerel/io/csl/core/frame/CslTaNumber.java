package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Wraps a 16-bit transaction number in the range 0 to 65535. SESSION_REQUEST is 0x0001, not MIN,
 * and SESSION_FIN is the same value as MAX.
 */
public class CslTaNumber
    extends AbstractSimplePojo
    implements Comparable<CslTaNumber> {

    public static final int VALUE_MIN = 0x0000;
    public static final int VALUE_MAX = 0xffff;

    public static final int VALUE_SESSION_REQUEST = 0x0001;
    public static final int VALUE_SESSION_FIN = 0xffff;

    public static final CslTaNumber MIN = new CslTaNumber(VALUE_MIN);
    public static final CslTaNumber MAX = new CslTaNumber(VALUE_MAX);

    public static final CslTaNumber SESSION_REQUEST = new CslTaNumber(VALUE_SESSION_REQUEST);
    public static final CslTaNumber SESSION_FIN = new CslTaNumber(VALUE_SESSION_FIN);

    private final int value;


    /**
     * Instantiates a TA number wrapper with passed value.
     * @param value the TA number value
     * @throws IllegalArgumentException if value is lesser than {@link #VALUE_MIN} or greater than {@link #VALUE_MAX} (i.e. actually: valid values are from 0 to 65535).
     */
    public CslTaNumber(int value)
        throws IllegalArgumentException {
        super();

        ArgUtils.assertInRange(value, VALUE_MIN, VALUE_MAX);

        this.value = value;
    }


    /**
     * Returns the successor object of this one
     * @return the successor object of this one
     * @throws IllegalStateException if this object has no successor itself
     */
    public CslTaNumber getSuccessor()
        throws IllegalStateException {
        // 0xffff has no successor, so the counter never wraps back to 0.
        if(!this.hasSuccessor()) {
            throw new IllegalStateException("no succ. TA number");
        }

        // The successor of 0xfffe is 0xffff, which equals SESSION_FIN.
        return new CslTaNumber(this.value + 1);
    }

    public int getValue() {
        return this.value;
    }

    public boolean hasSuccessor() {
        return this.value < VALUE_MAX;
    }


    @Override
    public int compareTo(CslTaNumber other) {
        // A null argument ranks below every TA number.
        if(other == null) {
            return 1;
        }

        if(this.value == other.value) {
            return 0;
        }

        return this.value <= other.value ? -1 : 1;
    }
}
