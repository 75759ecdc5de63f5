package com.valmerel.iclc.io.ifb;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * IfbContentTypeCode class.
 */
public class IfbContentTypeCode extends AbstractSimplePojo implements Comparable<IfbContentTypeCode>{

    /**
     * INVALID content type value.
     */
    public static final int VALUE_INVALID = 0xFF;

    /**
     * PRELOADER content type value.
     */
    public static final int VALUE_PRELOADER = 1;

    /**
     * BOOTLOADER content type value.
     */
    public static final int VALUE_BOOTLOADER = 2;

    /**
     * APPLICATION content type value.
     */
    public static final int VALUE_APPLICATION = 3;

    /**
     * INVALID IFB file content type constant.
     */
    public static final IfbContentTypeCode INVALID = new IfbContentTypeCode(VALUE_INVALID);

    /**
     * PRELOADER IFB file content type constant.
     */
    public static final IfbContentTypeCode PRELOADER = new IfbContentTypeCode(VALUE_PRELOADER);

    /**
     * BOOTLOADER IFB file content type constant.
     */
    public static final IfbContentTypeCode BOOTLOADER = new IfbContentTypeCode(VALUE_BOOTLOADER);

    /**
     * APPLICATION IFB file content type constant.
     */
    public static final IfbContentTypeCode APPLICATION = new IfbContentTypeCode(VALUE_APPLICATION);

    ///////////////////////////////////////////////////////////////////////////
    // Inherited methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(final IfbContentTypeCode other) {
        // A null argument sorts before every code, so this returns 1 instead of throwing.
        if (null == other) {
            return 1;
        }

        final int a = this.value;
        final int b = other.value;

        if (a == b) {
            return 0;
        }

        // Orders by numeric value and returns only -1, 0 or 1, so INVALID (0xFF) sorts after
        // PRELOADER, BOOTLOADER and APPLICATION.
        return (a <= b) ? -1 : 1;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Variables
    ///////////////////////////////////////////////////////////////////////////

    private final int value;

    ///////////////////////////////////////////////////////////////////////////
    // Initialization
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * @param value content type value, must be an unsigned 8-bit value
     * @throws IllegalArgumentException value is invalid
     */
    public IfbContentTypeCode(final int value)
            throws IllegalArgumentException {

        // Any value from 0 to 255 is accepted, not just the named constants; anything outside
        // throws IllegalArgumentException.
        ArgUtils.assertUInt8(value);

        this.value = value;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessors
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns the value.
     * @return content type value
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Returns whether the object represents a valid IFB file content type.
     * @return boolean flag
     */
    public boolean isValid() {
        // Only a code equal to INVALID counts as not valid, so unnamed values such as 0 or 4 are
        // reported valid. This uses equals, so a separately built 0xFF code is judged by the
        // inherited equality, not by identity.
        return !this.equals(INVALID);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Inherited methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The text form is the hex rendering of the value, not a constant name.
        return HexStringUtils.uint8ToHexString(this.value);
    }
}
