/*
 * Wraps an unsigned 32-bit capability mask and answers, one flag at a time, whether a feature bit
 * is set. Each FLAG_INDEX constant is a bit position. Each query passes the stored mask and its
 * index to BitUtils.isBitSet. Positions 0 through 10 are named, and any other bits stay in the
 * value without an accessor that reads them.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;

public class SbtDeviceCapabilities extends AbstractSimplePojo {

    /**
     * The indices run 0 to 10 with no gaps or repeats, which makes eleven flags. Adding a flag
     * means a new index here plus a query method below.
     */
    public static final int FLAG_INDEX_PIN_CAPABILITY = 0;
    public static final int FLAG_INDEX_RFID_CAPABILITY = 1;
    public static final int FLAG_INDEX_PRELOADER_CAPABILITY = 2;
    public static final int FLAG_INDEX_PRIVACY_CAPABILITY = 3;
    public static final int FLAG_INDEX_PASSAGE_MODE_CAPABILITY = 4;
    public static final int FLAG_INDEX_TLV_LOGIN_CAPABILITY = 5;
    public static final int FLAG_INDEX_INVITATION_CAPABILITY = 6;
    public static final int FLAG_INDEX_DOOR_STATUS_CAPABILITY = 7;
    public static final int FLAG_INDEX_FINGERPRINT_CAPABILITY = 8;
    public static final int FLAG_INDEX_ENTER_DOWNLOAD_MODE_CAPABILITY = 9;
    public static final int FLAG_INDEX_TLV_FW_DOWNLOAD_INFO_CAPABILITY = 10;

    /**
     * The mask is kept as a long so the full unsigned 32-bit range fits; in an int, a mask with
     * the top bit set would turn negative.
     */
    private final long value;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceCapabilities(long value) {
        // The mask must pass assertUInt32 before it is stored. Bits that no flag names are not
        // cleared, so getValue returns the mask exactly as given.
        ArgUtils.assertUInt32(value);
        this.value = value;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public long getValue() {
        return value;
    }

    /**
     * Each query reads only the final mask, so call order does not matter and the answer for one
     * instance never changes.
     */
    public boolean isDoorStatusCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_DOOR_STATUS_CAPABILITY);
    }

    public boolean isEnterDownloadModeCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_ENTER_DOWNLOAD_MODE_CAPABILITY);
    }

    public boolean isFingerprintCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_FINGERPRINT_CAPABILITY);
    }

    public boolean isInvitationCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_INVITATION_CAPABILITY);
    }

    public boolean isPassageModeCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_PASSAGE_MODE_CAPABILITY);
    }

    public boolean isPinCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_PIN_CAPABILITY);
    }

    public boolean isPreloaderCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_PRELOADER_CAPABILITY);
    }

    public boolean isPrivacyCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_PRIVACY_CAPABILITY);
    }

    public boolean isRfidCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_RFID_CAPABILITY);
    }

    public boolean isTlvFwDownloadInfoCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_TLV_FW_DOWNLOAD_INFO_CAPABILITY);
    }

    public boolean isTlvLoginCapability() {
        return BitUtils.isBitSet(value, FLAG_INDEX_TLV_LOGIN_CAPABILITY);
    }

}
