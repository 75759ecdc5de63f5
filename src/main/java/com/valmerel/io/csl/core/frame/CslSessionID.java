package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Wraps a 16-bit session ID. The two end values are reserved: 0x0000 marks a session request and
 * 0xffff marks broadcast data.
 */
public class CslSessionID
    extends AbstractSimplePojo
    implements Comparable<CslSessionID> {

    public static final int VALUE_MIN = 0x0000;
    public static final int VALUE_MAX = 0xffff;

    public static final int VALUE_SESSION_REQUEST = 0x0000;
    public static final int VALUE_BROADCAST_DATA = 0xffff;

    /**
     * DEFAULT has the same value as BROADCAST_DATA (0xffff).
     */
    public static final CslSessionID DEFAULT = new CslSessionID(VALUE_BROADCAST_DATA);

    public static final CslSessionID SESSION_REQUEST = new CslSessionID(VALUE_SESSION_REQUEST);
    public static final CslSessionID BROADCAST_DATA = new CslSessionID(VALUE_BROADCAST_DATA);

    private final int value;


    /**
     * Instantiates a session ID wrapper with passed value.
     * @param value the session ID value
     * @throws IllegalArgumentException if value is lesser than {@link #VALUE_MIN} or greater than {@link #VALUE_MAX} (i.e. actually: valid values are from 0 to 65535).
     */
    public CslSessionID(int value)
        throws IllegalArgumentException {
        super();

        // All 65536 values are accepted, including the two reserved ones.
        ArgUtils.assertInRange(value, VALUE_MIN, VALUE_MAX);

        this.value = value;
    }


    @Override
    public int compareTo(CslSessionID other) {
        // A null argument ranks below every session ID.
        if(other == null) {
            return 1;
        }

        if(this.value == other.value) {
            return 0;
        }

        return this.value <= other.value ? -1 : 1;
    }


    public int getValue() {
        return this.value;
    }


    /**
     * @return whether specified session ID value is equal to the reserved "broadcast data" session ID (<tt>true</tt>) or not (<tt>false</tt>)
     */
    public boolean isBroadcastDataId() {
        return this.value == VALUE_BROADCAST_DATA;
    }

    /**
     * @return whether specified session ID value is neither equal to the reserved "session request" session ID, nor equal to the reserved "broadcast data" session ID (<tt>true</tt>) or not (<tt>false</tt>)
     */
    public boolean isSecure() {
        // True only for 0x0001 through 0xfffe, because both reserved end values count as not
        // secure.
        return !(this.isSessionRequestId() || this.isBroadcastDataId());
    }

    /**
     * @return whether specified session ID value is equal to the reserved "session request" session ID (<tt>true</tt>) or not (<tt>false</tt>)
     */
    public boolean isSessionRequestId() {
        return this.value == VALUE_SESSION_REQUEST;
    }
}
