/*
 * Converts an SbtUserListsInfo, which holds a user-list size per user kind, to and from an array
 * of TLVs with one count TLV per kind that is present. Each count value is written and read by the
 * shared uInt16Codec. Decoding picks the builder setter from each element's tag, so element order
 * does not matter. Tags it does not handle are skipped, while a null element or a value that fails
 * to decode stops the whole decode. Encoding asks the model which kinds it has and emits one TLV
 * for each through createSizeTlv.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.common.SbtUInt16Codec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserListsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for {@link SbtUserListsInfo} and {@link SbtTlv}.
 */
public class SbtUserListsInfoTlvCodec extends AbstractSimpleDataCodecSupport implements ISbtModelTlvArrCodec<SbtUserListsInfo> {

    /**
     * One instance serves both directions: decode uses it as an ISimpleDataDecoder of Integer, and
     * createSizeTlv uses it to encode.
     */
    public final SbtUInt16Codec uInt16Codec = new SbtUInt16Codec();


    /**
     * Constructor.
     */
    public SbtUserListsInfoTlvCodec() {
        super();
    }


    @Override
    public SbtUserListsInfo decode(final SbtTlv[] encData) throws IllegalArgumentException, CodecException {
        // Only the array itself must be non-null here. An empty array passes the loop untouched
        // and yields whatever the builder produces with no size set.
        ArgUtils.assertNotNull(encData);

        final SbtUserListsInfo.Builder bldr = new SbtUserListsInfo.Builder();
        for (int i = 0; i < encData.length; i++) { // ignore unsupported
            final SbtTlv encElem = encData[i];
            // Null entries are treated as malformed input, unlike unknown tags, which are skipped.
            if (encElem == null) {
                throw new InvalidInputException("'null' elemement at index: " + i);
            }

            try {
                final UBytes value = encElem.getValue();
                // The same codec field is viewed through its decoder interface so every case below
                // decodes the count the same way.
                final ISimpleDataDecoder<Integer> sizeDecoder = uInt16Codec;
                switch (encElem.getTag()) {
                    case SbtUserTlvCodecConstants.TAG_ID_RFID_USER_COUNT: // RFID user count
                        bldr.setRfidUserListSize(sizeDecoder.decode(value));
                        break;
                    case SbtUserTlvCodecConstants.TAG_ID_PIN_USER_COUNT: // PIN user count
                        bldr.setPinUserListSize(sizeDecoder.decode(value));
                        break;
                    case SbtUserTlvCodecConstants.TAG_ID_INV_USER_COUNT: // invitation user count
                        bldr.setInvitationUserListSize(sizeDecoder.decode(value));
                        break;
                    case SbtUserTlvCodecConstants.TAG_ID_FP_USER_COUNT: // fingerprint user count
                        bldr.setFingerprintUserListSize(sizeDecoder.decode(value));
                        break;
                    case SbtUserTlvCodecConstants.TAG_ID_ACCT_USER_COUNT: // account user count
                        bldr.setAccountUserListSize(sizeDecoder.decode(value));
                        break;
                    case SbtUserTlvCodecConstants.TAG_ID_BT_USER_COUNT: // BT user count
                        bldr.setBtUserListSize(sizeDecoder.decode(value));
                        break;
                    // Tags outside the six count tags fall through here. For example,
                    // TAG_ID_SIGNALLING (0xF0) adds nothing to the result.
                    default:
                        // ignore unsupported
                }
            }
            catch (CodecException | RuntimeException exc) {
                // Both codec failures and runtime failures from a value or setter are rewrapped
                // with the tag in hex and the element's index, so the failing entry can be
                // located.
                throw new InvalidInputException("failed to decode element, tag: "
                        + HexStringUtils.uint8ToHexString(encElem.getTag()) + ", index: " + i, exc);
            }
        }

        // build runs outside the per-element try, so a failure here is not wrapped with tag or
        // index.
        return bldr.build();
    }

    @Override
    public SbtTlv[] encode(final SbtUserListsInfo decData) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(decData);

        try {
            // TLVs are added in a fixed order that happens to follow ascending tags: 0x20 RFID,
            // 0x21 BT, 0x22 PIN, 0x23 invitation, 0x24 fingerprint, 0x25 account. With all six
            // present, the output therefore has six entries in that order.
            final List<SbtTlv> tlvList = new ArrayList<>();
            if (decData.hasRfidUserList()) {
                tlvList.add(createSizeTlv(SbtUserTlvCodecConstants.TAG_ID_RFID_USER_COUNT, decData.getRfidUserListSize()));
            }
            if (decData.hasBtUserList()) {
                tlvList.add(createSizeTlv(SbtUserTlvCodecConstants.TAG_ID_BT_USER_COUNT, decData.getBtUserListSize()));
            }
            if (decData.hasPinUserList()) {
                tlvList.add(createSizeTlv(SbtUserTlvCodecConstants.TAG_ID_PIN_USER_COUNT, decData.getPinUserListSize()));
            }
            if (decData.hasInvitationUserList()) {
                tlvList.add(createSizeTlv(SbtUserTlvCodecConstants.TAG_ID_INV_USER_COUNT, decData.getInvitationUserListSize()));
            }
            if (decData.hasFingerprintUserList()) {
                tlvList.add(createSizeTlv(SbtUserTlvCodecConstants.TAG_ID_FP_USER_COUNT, decData.getFingerprintUserListSize()));
            }
            if (decData.hasAccountUserList()) {
                tlvList.add(createSizeTlv(SbtUserTlvCodecConstants.TAG_ID_ACCT_USER_COUNT, decData.getAccountUserListSize()));
            }

            // When no kind is present, the result is a zero-length array, never null.
            return tlvList.isEmpty() ? new SbtTlv[0] :
                    tlvList.toArray(new SbtTlv[tlvList.size()]);
        }
        catch (RuntimeException exc) {
            // Only runtime exceptions are wrapped here. A CodecException from createSizeTlv passes
            // straight out of encode.
            throw new CodecException("internal encoding error", exc);
        }
    }


    /**
     * Builds one count TLV from a tag and a size. The tag is used as given and the size is turned
     * into bytes by uInt16Codec. Any range check on the size is left to that codec, whose
     * CodecException propagates to the caller.
     */
    public final SbtTlv createSizeTlv(final int tag, final int size) throws CodecException {
        return new SbtTlv(tag, UBytes.createUnsafe(uInt16Codec.encode(size)));
    }

}
