/*
 * Converts a PIN change request for a bluetooth user to and from a TLV with tag 17. The value of
 * that TLV is itself a list of nested TLVs. decode fixes the user type from the outer tag, then
 * decodeElements fills the ID builder and the request builder from the nested elements, and the ID
 * is built last. encode checks that the user type is bluetooth, has encodeElements produce the
 * nested elements, and joins them into the outer value. Both directions share one array codec and
 * one PIN codec per instance.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserChangePinRequest;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

import java.util.ArrayList;

public class SbtUserChangePinRequestTlvCodec extends AbstractSimpleDataCodecSupport
                                                   implements ISbtModelTlvCodec<SbtUserChangePinRequest> {
    /**
     * Splits a value into its nested TLV elements on decode and joins elements into bytes on
     * encode.
     */
    public final SbtTlvArrayCodec tlvArrayCodec = new SbtTlvArrayCodec();
    /**
     * Converts the old and new extra PINs between their object and byte forms.
     */
    public final SbtUserExtraPinBcdCodec extraPinCodec = new SbtUserExtraPinBcdCodec();

    @Override
    public SbtUserChangePinRequest decode(final SbtTlv tlv) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(tlv);

        final int tag = tlv.getTag();
        switch (tag) {
            // Tag 17 is the only tag accepted. It sets the user type to BLUETOOTH before any
            // element is read, so the ID's type comes from the outer tag and never from the
            // payload.
            case 17: {
                final SbtUserType userType = SbtUserType.BLUETOOTH;
                final SbtUserId.Builder idBuilder = new SbtUserId.Builder();
                idBuilder.setType(userType);
                final SbtUserChangePinRequest.Builder builder = new SbtUserChangePinRequest.Builder();
                try {
                    // The ID is built only after every element has been read, because the UUID
                    // arrives as one of the nested elements.
                    decodeElements(tlv.getValue(), idBuilder, builder);
                    builder.setId(idBuilder.build());
                    return builder.build();
                }
                catch (final CodecException | IllegalStateException e) {
                    // Rewraps both decoding failures and builder state errors as
                    // InvalidInputException, so callers see a single exception type for bad input.
                    throw new InvalidInputException("invalid value - " + e.getMessage(), e);
                }
            }
            default: {
                throw new InvalidInputException("unsupported tag: " + tag);
            }
        }
    }

    @Override
    public SbtTlv encode(final SbtUserChangePinRequest object) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(object);
        try {
            final SbtUserType userType = object.getId().getType();
            final int tag;
            // only bluetooth users (type value 1) can change their PIN
            switch (userType.getValue()) {
                case 1: {
                    tag = 17;
                    break;
                }
                default: {
                    throw new InvalidInputException("unsupported user ID type: " + userType);
                }
            }

            // Elements are encoded first and then joined into a single value, which becomes the
            // payload of the outer tag 17 TLV.
            final SbtTlv[] elements = encodeElements(object);
            final UBytes data = UBytes.create(tlvArrayCodec.encode(elements));
            return new SbtTlv(tag, data);
        }
        catch (final RuntimeException e) {
            throw new CodecException("internal encoding error", e);
        }
    }

    @Override
    public boolean canDecode(final SbtTlv tlv) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlv);
        // Must match the single tag that decode accepts, so canDecode returns true exactly when
        // decode can get past its tag switch.
        return 17 == tlv.getTag();
    }

    /**
     * Reads the nested elements in whatever order they arrive. Tag 1 sets the UUID on the ID
     * builder, tag 5 sets the new PIN and tag 6 sets the old PIN. If a tag repeats, its setter is
     * simply called again.
     */
    public final void decodeElements(final UBytes valueData,
                                     final SbtUserId.Builder idBuilder,
                                     final SbtUserChangePinRequest.Builder builder) throws CodecException {
        final SbtTlv[] elements = tlvArrayCodec.decode(valueData);

        for (int i = 0; i < elements.length; i++) {
            final SbtTlv element = elements[i];
            try {
                final int tag = element.getTag();
                // unknown tags are ignored
                switch (tag) {
                    case 1: {
                        idBuilder.setUuid(new SbtUserUuid(element.getValue()));
                        break;
                    }
                    case 5: {
                        builder.setExtraPinNew(extraPinCodec.decode(element.getValue()));
                        break;
                    }
                    case 6: {
                        builder.setExtraPinOld(extraPinCodec.decode(element.getValue()));
                        break;
                    }
                }
            }
            catch (final CodecException | RuntimeException e) {
                // The error message names the element's tag and its index in the list, so a
                // malformed PIN can be traced to its position in the payload.
                final String msg = "failed to decode element, tag: " + HexStringUtils.uint8ToHexString(element.getTag())
                                                                     + ", index: " + i;
                throw new InvalidInputException(msg, e);
            }
        }
    }

    /**
     * Emits exactly three elements in a fixed order: UUID (1), old PIN (6), then new PIN (5). The
     * ID and both PINs are read with no presence checks.
     */
    public final SbtTlv[] encodeElements(final SbtUserChangePinRequest object) throws CodecException {
        final ArrayList<SbtTlv> tlvList = new ArrayList<>();

        final SbtUserId id = object.getId();
        tlvList.add(new SbtTlv(1, id.getUuid().getData()));

        final SbtUserExtraPin currentExtraPin = object.getExtraPinOld();
        tlvList.add(new SbtTlv(6,
                               UBytes.createUnsafe(extraPinCodec.encode(currentExtraPin))));

        final SbtUserExtraPin newExtraPin = object.getExtraPinNew();
        tlvList.add(new SbtTlv(5,
                               UBytes.createUnsafe(extraPinCodec.encode(newExtraPin))));

        return tlvList.toArray(new SbtTlv[tlvList.size()]);
    }
}
