/*
 * Converts a full user record to and from a TLV. The outer tag encodes the user type, one tag for
 * each of six types. The value is a list of nested TLV elements, one per user attribute. decode
 * gets the type from the outer tag, then decodeElements routes each nested element to the ID
 * builder or the user builder through a per-element codec. encode maps the type back to a tag, and
 * encodeElements writes the UUID plus every optional attribute the user has. Nested tags form a
 * separate numbering from outer tags, so 17 or 20 mean different things at each level.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;
import com.valmerel.io.simplybt.core.model.codec.SbtTimestampCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceMacAddressCodec;
import com.valmerel.io.simplybt.core.model.fingerprint.codec.SbtFpTemplateUserDataTlvCodec;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.rfid.codec.SbtRfidUidCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.tp.codec.SbtTimeProfileCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPinOptions;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserPassword;
import com.valmerel.io.simplybt.core.model.user.SbtUserPasswordHash;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;
import com.valmerel.io.simplybt.core.model.vfu.codec.SbtVfuProfileCodec;

import java.util.ArrayList;

public class SbtUserDataTlvCodec extends AbstractSimpleDataCodecSupport implements ISbtModelTlvCodec<SbtUser> {
    /**
     * Component codecs, one for each kind of nested element. Each is created once per instance and
     * shared by decodeElements and encodeElements.
     */
    public final SbtTlvArrayCodec tlvArrayCodec = new SbtTlvArrayCodec();
    public final SbtUserSubTypeCodec subTypeCodec = new SbtUserSubTypeCodec();
    public final SbtUserExtraPinBcdCodec extraPinCodec = new SbtUserExtraPinBcdCodec();
    public final SbtUserExtraPinOptionsCodec extraPinOptionsCodec = new SbtUserExtraPinOptionsCodec();
    public final SbtTimeProfileCodec timeProfileCodec = new SbtTimeProfileCodec();
    public final SbtVfuProfileCodec vfuProfileCodec = new SbtVfuProfileCodec();
    public final SbtTimestampCodec timestampCodec = new SbtTimestampCodec();
    public final SbtUserOptionsCodec optionsCodec = new SbtUserOptionsCodec();
    public final SbtUserOptionsExtCodec optionsExtCodec = new SbtUserOptionsExtCodec();
    public final SbtRfidUidCodec rfidUidCodec = new SbtRfidUidCodec();
    public final SbtFpTemplateUserDataTlvCodec fpTemplateCodec = new SbtFpTemplateUserDataTlvCodec();
    public final SbtUserRcButtonsCodec rcButtonsCodec = new SbtUserRcButtonsCodec();
    public final SbtDeviceMacAddressCodec macAddressCodec = new SbtDeviceMacAddressCodec();

    @Override
    public SbtUser decode(final SbtTlv tlv) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(tlv);

        // This lookup runs outside the try block. An unsupported outer tag therefore fails with
        // its own "unsupported tag" InvalidInputException before any builder exists.
        final SbtUserType userType = userTypeFromTag(tlv.getTag());
        final SbtUserId.Builder idBuilder = new SbtUserId.Builder();
        idBuilder.setType(userType);
        final SbtUser.Builder builder = new SbtUser.Builder();
        try {
            decodeElements(tlv.getValue(), idBuilder, builder);
            // The ID is built only after all elements are read, because the sub type and the UUID
            // arrive as nested elements.
            builder.setId(idBuilder.build());
            return builder.build();
        }
        catch (final CodecException | IllegalStateException e) {
            // Decoding failures and builder state errors are both rewrapped as
            // InvalidInputException carrying the inner message.
            throw new InvalidInputException("invalid value - " + e.getMessage(), e);
        }
    }

    @Override
    public SbtTlv encode(final SbtUser object) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(object);

        try {
            final SbtUserType userType = object.getId().getType();
            final int tag;
            // maps the user type value to its TLV tag
            switch (userType.getValue()) {
                // Example of the mapping: a user whose type value is 3 is written under tag 19,
                // which userTypeFromTag reads back as INVITATION.
                case 1: {
                    tag = 17;
                    break;
                }
                case 4: {
                    tag = 20;
                    break;
                }
                case 0: {
                    tag = 16;
                    break;
                }
                case 3: {
                    tag = 19;
                    break;
                }
                case 2: {
                    tag = 18;
                    break;
                }
                case 5: {
                    tag = 21;
                    break;
                }
                default: {
                    throw new InvalidInputException("unsupported user ID type: " + userType);
                }
            }

            // The nested elements are joined into one value, which becomes the payload of the
            // type-specific outer TLV.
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
        try {
            // Reuses the same tag table as decode, so the two accept exactly the same outer tags:
            // 16 through 21.
            userTypeFromTag(tlv.getTag());
            return true;
        }
        catch (final InvalidInputException e) {
            return false;
        }
    }

    /**
     * Walks the nested elements in any order. Tags 0 and 1 fill the ID builder, and the other
     * known tags each set one field on the user builder. If a tag repeats, its setter is simply
     * called again.
     */
    public final void decodeElements(final UBytes valueData,
                                     final SbtUserId.Builder idBuilder,
                                     final SbtUser.Builder builder) throws CodecException {
        final SbtTlv[] elements = tlvArrayCodec.decode(valueData);

        for (int i = 0; i < elements.length; i++) {
            final SbtTlv element = elements[i];
            try {
                final int tag = element.getTag();
                // unknown tags are ignored
                switch (tag) {
                    case 0: {
                        idBuilder.setSubType(subTypeCodec.decode(element.getValue()));
                        break;
                    }
                    case 1: {
                        idBuilder.setUuid(new SbtUserUuid(element.getValue()));
                        break;
                    }
                    case 2: {
                        builder.setDescription(new SbtUserDescription(element.getValue()));
                        break;
                    }
                    case 3: {
                        builder.setOptions(optionsCodec.decode(element.getValue()));
                        break;
                    }
                    // Nested tag 20 is the extended options element. It has no relation to the
                    // outer tag 20 used for one user type.
                    case 20: {
                        builder.setOptionsExt(optionsExtCodec.decode(element.getValue()));
                        break;
                    }
                    case 4: {
                        builder.setCreationTs(timestampCodec.decode(element.getValue()));
                        break;
                    }
                    case 5: {
                        builder.setExtraPin(extraPinCodec.decode(element.getValue()));
                        break;
                    }
                    case 7: {
                        builder.setExtraPinOptions(extraPinOptionsCodec.decode(element.getValue()));
                        break;
                    }
                    case 16: {
                        builder.setTimeProfile(timeProfileCodec.decode(element.getValue()));
                        break;
                    }
                    case 8: {
                        builder.setVfuProfile(vfuProfileCodec.decode(element.getValue()));
                        break;
                    }
                    case 32: {
                        // Public key data must be exactly 56 bytes, otherwise decoding fails
                        // inside decodePublicKey.
                        builder.setPublicKey(decodePublicKey(element.getValue()));
                        break;
                    }
                    case 9: {
                        // The fingerprint element is decoded in two steps. Its value is first
                        // split into a nested TLV array, and that array is then handed to the
                        // template codec.
                        final SbtTlv[] templates = tlvArrayCodec.decode(element.getValue());
                        builder.setFpTemplateUserData(fpTemplateCodec.decode(templates));
                        break;
                    }
                    // Nested tag 17 holds the RFID UID, which is distinct from the outer tag 17
                    // that marks a bluetooth user.
                    case 17: {
                        builder.setRfidUid(rfidUidCodec.decode(element.getValue()));
                        break;
                    }
                    case 18: {
                        builder.setPassword(new SbtUserPassword(element.getValue()));
                        break;
                    }
                    case 19: {
                        builder.setPasswordHash(new SbtUserPasswordHash(element.getValue()));
                        break;
                    }
                    case 21: {
                        builder.setRcButtons(rcButtonsCodec.decode(element.getValue()));
                        break;
                    }
                    case 22: {
                        builder.setReaderAddress(macAddressCodec.decode(element.getValue()));
                        break;
                    }
                }
            }
            catch (final CodecException | RuntimeException e) {
                // Any element failure, checked or runtime, is reported with the element's tag and
                // index. For example, a bad timestamp in the third element is reported at index 2.
                final String msg = "failed to decode element, tag: " + HexStringUtils.uint8ToHexString(element.getTag())
                                                                     + ", index: " + i;
                throw new InvalidInputException(msg, e);
            }
        }
    }

    /**
     * The UUID is the only element always written. Each other attribute is written only when its
     * has-check is true. The output order is fixed here and differs from the order of
     * decodeElements' cases, which decoding tolerates because it accepts any order.
     */
    public final SbtTlv[] encodeElements(final SbtUser object) throws CodecException {
        final ArrayList<SbtTlv> tlvList = new ArrayList<>();

        final SbtUserId id = object.getId();

        if (id.hasSubType()) {
            final SbtUserSubType subType = id.getSubType();
            tlvList.add(encodeTlv(0, subTypeCodec, subType));
        }
        tlvList.add(new SbtTlv(1, id.getUuid().getData()));

        if (object.hasDescription()) {
            tlvList.add(new SbtTlv(2, object.getDescription().getData()));
        }

        if (object.hasOptions()) {
            // Options are encoded inline rather than through encodeTlv, so a CodecException from
            // optionsCodec reaches the caller without the tag number added.
            tlvList.add(new SbtTlv(3,
                                   UBytes.createUnsafe(optionsCodec.encode(object.getOptions()))));
        }

        if (object.hasCreationTs()) {
            final SbtTimestamp creationTs = object.getCreationTs();
            tlvList.add(encodeTlv(4, timestampCodec, creationTs));
        }

        if (object.hasExtraPin()) {
            final SbtUserExtraPin extraPin = object.getExtraPin();
            tlvList.add(encodeTlv(5, extraPinCodec, extraPin));
        }

        if (object.hasExtraPinOptions()) {
            final SbtUserExtraPinOptions extraPinOptions = object.getExtraPinOptions();
            tlvList.add(encodeTlv(7, extraPinOptionsCodec, extraPinOptions));
        }

        if (object.hasTimeProfile()) {
            tlvList.add(encodeTlv(16, timeProfileCodec, object.getTimeProfile()));
        }

        if (object.hasVfuProfile()) {
            tlvList.add(encodeTlv(8, vfuProfileCodec, object.getVfuProfile()));
        }

        if (object.hasPublicKey()) {
            // The raw key bytes are written as they are; on the read side, decodePublicKey accepts
            // only 56 bytes.
            final UBytes data = object.getPublicKey().getRawKeyData();
            tlvList.add(new SbtTlv(32, data));
        }

        if (object.hasFpTemplateUserData()) {
            // Mirrors the two-step decode: the templates become TLV elements, which the array
            // codec then joins into the value of nested tag 9.
            final SbtTlv[] templateElements = fpTemplateCodec.encode(object.getFpTemplateUserData());
            tlvList.add(encodeTlv(9, tlvArrayCodec, templateElements));
        }

        if (object.hasRfidUid()) {
            tlvList.add(encodeTlv(17, rfidUidCodec, object.getRfidUid()));
        }

        if (object.hasOptionsExt()) {
            tlvList.add(encodeTlv(20, optionsExtCodec, object.getOptionsExt()));
        }

        if (object.hasPassword()) {
            tlvList.add(new SbtTlv(18, object.getPassword().getData()));
        }

        if (object.hasPasswordHash()) {
            tlvList.add(new SbtTlv(19, object.getPasswordHash().getData()));
        }

        if (object.hasRcButtons()) {
            tlvList.add(encodeTlv(21, rcButtonsCodec, object.getRcButtons()));
        }

        if (object.hasReaderAddress()) {
            tlvList.add(encodeTlv(22, macAddressCodec, object.getReaderAddress()));
        }

        return tlvList.toArray(new SbtTlv[tlvList.size()]);
    }

    /**
     * Maps the six outer tags 16 to 21 to user types; any other tag raises InvalidInputException.
     * Both decode and canDecode rely on this method.
     */
    public final SbtUserType userTypeFromTag(final int tag) throws InvalidInputException {
        switch (tag) {
            case 17: {
                return SbtUserType.BLUETOOTH;
            }
            case 20: {
                return SbtUserType.FINGERPRINT;
            }
            case 16: {
                return SbtUserType.RFID;
            }
            case 19: {
                return SbtUserType.INVITATION;
            }
            case 18: {
                return SbtUserType.PIN;
            }
            case 21: {
                return SbtUserType.ACCOUNT;
            }
            default: {
                throw new InvalidInputException("unsupported tag: " + tag);
            }
        }
    }

    /**
     * A CodecException from the encoder is rethrown with the tag number.
     */
    public final SbtTlv encodeTlv(final int tag, final ISimpleDataEncoder codec, final Object value) throws InvalidInputException {
        try {
            final UBytes data = UBytes.createUnsafe(codec.encode(value));
            return new SbtTlv(tag, data);
        }
        catch (final CodecException e) {
            throw new InvalidInputException("failed to encode tag: " + tag, e);
        }
    }

    /**
     * Requires exactly 56 bytes. For example, 40 bytes give IncompleteInputDataException(56, 40),
     * reporting the expected and actual sizes.
     */
    public static SbtPublicKey decodePublicKey(final UBytes data) throws CodecException {
        final int length = data.length();
        if (length == 56) {
            return new SbtPublicKey(data);
        }
        else if (length < 56) {
            throw new IncompleteInputDataException(56, length);
        }
        // Only lengths above 56 reach this line. For example, 60 bytes produce "overfull buffer -
        // total bytes: 60".
        throw new CodecException("overfull buffer - total bytes: " + length);
    }
}
