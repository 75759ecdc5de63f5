package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Wraps a protocol version number in the range 1 to 7. Only versions 1 and 2 have named constants,
 * but 3 to 7 can still be constructed.
 */
public class CslProtocolVersion
    extends AbstractSimplePojo
    implements Comparable<CslProtocolVersion> {

    public static final int VALUE_PROTOCOL_VERSION_1 = 0x01;
    public static final int VALUE_PROTOCOL_VERSION_2 = 0x02;

    public static final int VALUE_MIN = VALUE_PROTOCOL_VERSION_1;
    public static final int VALUE_MAX = 0x07;

    public static final CslProtocolVersion PROTOCOL_VERSION_1 = new CslProtocolVersion(VALUE_PROTOCOL_VERSION_1);
    public static final CslProtocolVersion PROTOCOL_VERSION_2 = new CslProtocolVersion(VALUE_PROTOCOL_VERSION_2);

    private final int value;


    /**
     * Instantiates a protocol version wrapper with passed value.
     * @param value the protocol version
     * @throws IllegalArgumentException if value is lesser than {@link #VALUE_MIN} or greater than {@link #VALUE_MAX}
     *         i.e. actually: valid values are from 1 to 7.
     */
    public CslProtocolVersion(int value)
        throws IllegalArgumentException {
        super();

        ArgUtils.assertInRange(value, VALUE_MIN, VALUE_MAX);

        this.value = value;
    }


    @Override
    public int compareTo(CslProtocolVersion other) {
        // A null argument ranks below every version.
        if(other == null) {
            return 1;
        }

        if(this.value == other.value) {
            return 0;
        }

        // Equal values have already returned, so at this point <= behaves like <.
        return this.value <= other.value ? -1 : 1;
    }


    public int getValue() {
        return this.value;
    }
}
