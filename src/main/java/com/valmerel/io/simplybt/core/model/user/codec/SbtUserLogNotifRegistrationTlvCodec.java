/*
 * Converts an SbtUserLogNotifRegistration to and from a single TLV tagged TAG_ID_BT_USER_DATA_EXT
 * (0x1B). Its value is a nested TLV array with three sub-TLVs: sub-type (0x00), UUID (0x01) and
 * log-notification slot index (0x0B). decode checks the outer tag, then hands the value to
 * decodeRegistration, which splits it with tlvArrayCodec and collects the sub-TLVs in any order.
 * decodeRegistration requires all three sub-TLVs and always rebuilds the user ID as a Bluetooth
 * user. encode writes the three sub-TLVs in a fixed order and joins them into the outer TLV with
 * the same array codec.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.log.codec.SbtLogNotifSlotIdxCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLogNotifRegistration;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

/**
 * Codec for {@link SbtUserLogNotifRegistration} and {@link SbtTlv}.
 */
public class SbtUserLogNotifRegistrationTlvCodec extends AbstractSimpleDataCodecSupport
        implements ISbtModelTlvCodec<SbtUserLogNotifRegistration> {

    /**
     * Shared by encode and decodeRegistration: it joins the sub-TLVs into the outer value and
     * splits them back out.
     */
    public final SbtTlvArrayCodec tlvArrayCodec = new SbtTlvArrayCodec();

    public final SbtUserSubTypeCodec userSubTypeCodec = new SbtUserSubTypeCodec();

    public final SbtLogNotifSlotIdxCodec logNotifSlotIdxCodec = new SbtLogNotifSlotIdxCodec();


    /**
     * Constructor.
     */
    public SbtUserLogNotifRegistrationTlvCodec() {
        super();
    }

    @Override
    public SbtUserLogNotifRegistration decode(final SbtTlv encData) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(encData);

        // Any other tag is rejected outright rather than ignored, which differs from how unknown
        // sub-TLVs are handled.
        if (SbtUserTlvCodecConstants.TAG_ID_BT_USER_DATA_EXT != encData.getTag()) {
            throw new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(encData.getTag()));
        }

        try {
            return decodeRegistration(encData.getValue());
        }
        catch (CodecException | IllegalStateException exc) {
            // The cause's message is carried into the new one. Runtime exceptions other than
            // IllegalStateException are not caught at this level.
            throw new InvalidInputException("invalid value - " + exc.getMessage(), exc);
        }
    }

    @Override
    public boolean canDecode(final SbtTlv encData) throws IllegalArgumentException {
        ArgUtils.assertNotNull(encData);

        // Uses the same tag test as decode, so callers can probe before decoding. A true result
        // says nothing about whether the value will decode.
        return SbtUserTlvCodecConstants.TAG_ID_BT_USER_DATA_EXT == encData.getTag();
    }

    @Override
    public SbtTlv encode(final SbtUserLogNotifRegistration decData) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(decData);

        try {
            final SbtUserId userId = decData.getUserId();
            // If the user ID has no sub-type, BT_SMARTPHONE is written instead. Decoding that
            // output then yields an ID with a sub-type the original lacked, so the round trip is
            // not exact.
            final SbtTlv subTypeTlv = new SbtTlv(SbtUserTlvCodecConstants.SUB_TAG_ID_SUB_TYPE,
                    UBytes.createUnsafe(userSubTypeCodec.encode(userId.hasSubType() ? userId.getSubType() : SbtUserSubType.BT_SMARTPHONE))); // default subtype assumed !
            final SbtTlv uuidTlv = new SbtTlv(SbtUserTlvCodecConstants.SUB_TAG_ID_UUID,
                    userId.getUuid().getData());
            final SbtLogNotifSlotIdx logNotifSlotIdx = decData.getLogNotifSlotIdx();
            final SbtTlv idxTlv = new SbtTlv(SbtUserTlvCodecConstants.SUB_TAG_ID_LNS_SLOT_IDX,
                    UBytes.createUnsafe(logNotifSlotIdxCodec.encode(logNotifSlotIdx)));

            // The order is fixed as sub-type, UUID, slot index. decodeRegistration does not depend
            // on this order.
            final SbtTlv[] tlvArr = new SbtTlv[3];
            tlvArr[0] = subTypeTlv;
            tlvArr[1] = uuidTlv;
            tlvArr[2] = idxTlv;
            return new SbtTlv(SbtUserTlvCodecConstants.TAG_ID_BT_USER_DATA_EXT,
                    UBytes.create(tlvArrayCodec.encode(tlvArr)));
        }
        catch (RuntimeException exc) {
            // A CodecException raised by one of the inner codecs is not caught here and leaves
            // encode unchanged.
            throw new CodecException("internal encoding error", exc);
        }
    }


    /**
     * Takes only the value bytes of the outer TLV and performs no tag check, so it can be called
     * directly on a nested payload.
     */
    public final SbtUserLogNotifRegistration decodeRegistration(final UBytes data) throws CodecException {
        final SbtTlv[] tlvArr = tlvArrayCodec.decode(data);

        // Null means the sub-TLV has not been seen. If a sub-TLV tag repeats, the later entry
        // simply overwrites the earlier one.
        SbtUserUuid uuid = null;
        SbtUserSubType subType = null;
        SbtLogNotifSlotIdx logNotifSlotIdx = null;
        for (int i = 0; i < tlvArr.length; i++) {
            final SbtTlv tlv = tlvArr[i];
            try {
                switch (tlv.getTag()) {
                    case SbtUserTlvCodecConstants.SUB_TAG_ID_SUB_TYPE:
                        subType = userSubTypeCodec.decode(tlv.getValue());
                        break;
                    case SbtUserTlvCodecConstants.SUB_TAG_ID_UUID:
                        uuid = new SbtUserUuid(tlv.getValue());
                        break;
                    case SbtUserTlvCodecConstants.SUB_TAG_ID_LNS_SLOT_IDX:
                        logNotifSlotIdx = logNotifSlotIdxCodec.decode(tlv.getValue());
                        break;
                    // Unknown sub-tags are skipped, so extra sub-TLVs do not break decoding.
                    default:
                        // ignore unknown sub-TLVs
                }
            }
            catch (CodecException | RuntimeException exc) {
                // Any failure while decoding one sub-TLV is reported with its hex tag and its
                // position in the nested array.
                throw new InvalidInputException("failed to decode element, tag: "
                        + HexStringUtils.uint8ToHexString(tlv.getTag()) + ", index: " + i, exc);
            }
        }

        // The checks run in the order UUID, sub-type, slot index, so input missing all three
        // reports the UUID first. Because an int is concatenated into the message, the tag appears
        // in decimal: a missing slot index (0x0B) reads "11".
        if (null == uuid) {
            throw new InvalidInputException("mandatory sub-TLV missing: " + SbtUserTlvCodecConstants.SUB_TAG_ID_UUID);
        }
        if (null == subType) {
            throw new InvalidInputException("mandatory sub-TLV missing: " + SbtUserTlvCodecConstants.SUB_TAG_ID_SUB_TYPE);
        }
        if (null == logNotifSlotIdx) {
            throw new InvalidInputException("mandatory sub-TLV missing: " + SbtUserTlvCodecConstants.SUB_TAG_ID_LNS_SLOT_IDX);
        }

        // The type is always BLUETOOTH, whatever sub-type value was decoded.
        return new SbtUserLogNotifRegistration(new SbtUserId.Builder()
                .setType(SbtUserType.BLUETOOTH) // Bluetooth user !
                .setSubType(subType)
                .setUuid(uuid)
                .build(),
                logNotifSlotIdx);
    }

}
