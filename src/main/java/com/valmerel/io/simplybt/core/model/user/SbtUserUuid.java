package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Unmodifiable byte array of user UUID in format according to {@code tlv_access_id_t}.
 * <p>
 * The class allows for conversions between representations that do not require separate classes.<br>
 * The supported conversions include:<br>
 * - {@link #fromBtUuidHexString(String)} : HEX <-> UUID unsafe<br>
 * - {@link #toFingerprintUuidHexString(SbtUserUuid)} : HEX <->  UUID safe<br>
 * - {@link #toInvitationCode(SbtUserUuid)}: I-Code safe <-> UUID safe<br>
 * - {@link #toPinDigits(SbtUserUuid)}: PIN digits <-> UUID safe<br>
 * - {@link #toRfidIseoNumber(SbtUserUuid)} : RFID ISEO number Uint32 <-> UUID safe<br>
 * - {@link #fromRfidGenericUid(SbtRfidUid)} : RFID generic UID <-> UUID unsafe<br>
 * - {@link #createBtUuidLegacyInfo(SbtUserUuid)}: UUID safe -> info string<br>
 * <p>
 * See {@link #DATA_SIZE_MIN} {@link #DATA_SIZE_MAX} fields.
 * <br>
 * <br>
 */
public class SbtUserUuid extends AbstractSimplePojo {

	/**
	 * Name of the charset used for invitation codes.
	 */
	public static final String INIVITATION_CHARSET_NAME = "UTF-8";

	/**
	 * The value of this constant is set to {@value} .
	 */
	public static final int RFID_ISEO_USER_DATA_SIZE = 0x4;

	/**
	 * The value of this constant is set to {@value} .
	 */
	public static final int RFID_GENERIC_USER_DATA_SIZE_MAX = 0x10;

	/**
	 * The value of this constant is set to {@value} .
	 */
	public static final int RFID_GENERIC_USER_DATA_SIZE_MIN = 0x1;

	/**
	 * The value of this constant is set to {@value} .
	 */
	public static final int FINGERPRINT_USER_DATA_SIZE = 0x4;
	
	/**
	 * The value of this constant is set to {@value} .
	 */
	public static final int ACCOUNT_USER_DATA_SIZE = 0x10;

	/**
	 * The value of this constant is set to {@value} .
	 */
	public static final int BT_USER_DATA_SIZE = 0x10;
	
	/**
	 * The value of this constant is set to {@value} .
	 */
	public static final int PIN_USER_DATA_SIZE = 0x7;

	/**
	 * unsafe all-zero array of maximum size.
	 */
	public static final SbtUserUuid DEFAULT = new SbtUserUuid(UBytes.createUnsafe(new byte[RFID_GENERIC_USER_DATA_SIZE_MAX]));

	/**
	 * Minimum size of byte array representing user UUID, set to {@value} .
	 */
	public static final int DATA_SIZE_MIN = RFID_GENERIC_USER_DATA_SIZE_MIN;

	/**
	 * Maximum size of byte array representing user UUID, set to {@value} .
	 */
	public static final int DATA_SIZE_MAX = RFID_GENERIC_USER_DATA_SIZE_MAX;

	/**
	 * Source positions in the 16-byte Bluetooth UUID, in output order. Output byte 0 comes from
	 * source byte 2, byte 1 from source byte 0, and so on. All indices must stay below 16.
	 */
	private static final int[] INFO_BT_UUID_INIDCES = { 2, 0, 6, 8, 4, 3, 10, 9 };

	/**
	 * The array index equals the digit value, which both PIN conversions rely on.
	 */
	private static char[] PIN_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

	/**
	 * Used for both encoding and decoding the ISEO number. Changing it on one side only breaks the
	 * round trip.
	 */
	private static EByteOrder RFID_ISEO_BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	private static Charset INVITATION_CHARSET = Charset.forName(INIVITATION_CHARSET_NAME);

	/**
	 * 7 bytes at two digits per byte allow at most 14 PIN digits.
	 */
	private static final int PIN_MAX_CHARS = PIN_USER_DATA_SIZE * 2;

	private static final byte PIN_CHARS_PER_BYTE = 2;

	/**
	 * Fills unused PIN bytes. It also marks an unmatched character in fromPinDigits, since no
	 * digit maps to 0xFF.
	 */
	private static final byte PIN_UUID_PADDING_BYTE = (byte) 0xFF;

	/**
	 * Returns data byte array as unsigned array.
	 * <p>
	 * The property is safe, so mutator can be without defensive copy.
	 */
	private final UBytes data;


	/**
	 * The method simplifies creating user UUID object from RFID ISEO number.<br>
	 * The number is coded according to {@link #RFID_ISEO_BYTE_ORDER}.
	 *
	 * @param source
	 *            ISEO number as decimal string.
	 * @throws IllegalArgumentException
	 *             thrown when function argument is invalid
	 */
	public static SbtUserUuid fromRfidIseoNumber(final String source) throws IllegalArgumentException {
		ArgUtils.assertNotNull(source);
		try {
			final long value;
			// Empty or non-numeric text throws NumberFormatException, rewrapped below. A leading
			// sign parses, but negative values then fail the 32-bit check.
			value = Long.parseLong(source);
			return fromRfidIseoNumber(value);

		} catch (final NumberFormatException exc) {
			throw new IllegalArgumentException("invalid digit string", exc);
		}
	}

	/**
	 * The method simplifies creating user UUID object from RFID ISEO number.<br>
	 * The number is coded according to {@link #RFID_ISEO_BYTE_ORDER}.
	 *
	 * @throws IllegalArgumentException
	 *             thrown when function argument is invalid
	 */
	public static SbtUserUuid fromRfidIseoNumber(final long value) throws IllegalArgumentException {
		// Accepts 0..4294967295 and always produces exactly 4 bytes.
		ArgUtils.assertUInt32(value);

		final IByteArrEncoder encoder;
		encoder = new DefaultByteArrEncoder(RFID_ISEO_USER_DATA_SIZE);
		encoder.addUInt32(value, RFID_ISEO_BYTE_ORDER);
		final SbtUserUuid result = new SbtUserUuid(encoder.getUBytesArr());
		return result;
	}

	/**
	 * @throws IllegalArgumentException
	 *             thrown when {@link UBytes} length is below 1 or greater than 16
	 */
	public SbtUserUuid(final UBytes value) throws IllegalArgumentException {
		ArgUtils.assertNotNull(value);
		// 1..16 bytes, the same bounds as DATA_SIZE_MIN and DATA_SIZE_MAX. The given UBytes is
		// stored as is.
		ArgUtils.assertInRange(value.length(), 1, 16);
		this.data = value;
	}

	/**
	 * The method generates reference for uuid string from provided user UUID pojo.<br>
	 * The method is specific for BT user type.<br>
	 * Some bytes are reordered.
	 */
	public static String createBtUuidLegacyInfo(final SbtUserUuid sbtUserUuidHex) throws IllegalArgumentException {
		ArgUtils.assertNotNull(sbtUserUuidHex);

		final int refDataSize;
		refDataSize = INFO_BT_UUID_INIDCES.length;

		final UBytes sourceData;
		sourceData = sbtUserUuidHex.getData();
		// Only a 16-byte Bluetooth UUID is accepted. The result is built from 8 of its bytes.
		if (sourceData.length() != BT_USER_DATA_SIZE) {
			throw new IllegalArgumentException(DeviceUtils.appendLength(sourceData, new StringBuilder("invalid data size: ")));
		}

		final byte[] refData;
		refData = new byte[refDataSize];

		for (int i = 0; i < refDataSize; i += 1) {
			final int nextIndex;
			nextIndex = INFO_BT_UUID_INIDCES[i];
			final int nextValue;
			nextValue = sourceData.get(nextIndex);
			// The cast keeps the low 8 bits of the read value.
			refData[i] = (byte) nextValue;
		}

		final String result;
		result = HexStringUtils.ubyteArrToSimpleHexString(refData);
		return result;
	}

	/**
	 * The method returns hexadecimal string representation of {@code uuid}.
	 */
	public static String toAcctUuidHexString(final SbtUserUuid uuid) {
		ArgUtils.assertNotNull(uuid);
		final UBytes uuidData;
		uuidData = uuid.getData();
		// Only 16-byte account data is accepted; other lengths throw instead of printing.
		if (uuidData.length() != ACCOUNT_USER_DATA_SIZE) {
			throw new IllegalArgumentException(DeviceUtils.appendLength(uuidData, new StringBuilder("invalid data size: ")));
		}
		else {
			final byte[] uuidRaw;
			uuidRaw = uuidData.toArray();
			final String result;
			result = HexStringUtils.ubyteArrToSimpleHexString(uuidRaw);
			return result;
		}
	}

	/**
	 * The method returns hexadecimal string representation of {@code uuid}.
	 */
	public static String toFingerprintUuidHexString(final SbtUserUuid uuid) {
		ArgUtils.assertNotNull(uuid);
		final UBytes uuidData;
		uuidData = uuid.getData();
		// Only 4-byte fingerprint data is accepted.
		if (uuidData.length() != FINGERPRINT_USER_DATA_SIZE) {
			throw new IllegalArgumentException(DeviceUtils.appendLength(uuidData, new StringBuilder("invalid data size: ")));
		}
		else {
			final byte[] uuidRaw;
			uuidRaw = uuidData.toArray();
			final String result;
			result = HexStringUtils.ubyteArrToSimpleHexString(uuidRaw);
			return result;
		}
	}

	/**
	 * The method returns i-code string representation of {@code uuid}.
	 */
	public static String toInvitationCode(final SbtUserUuid uuid) {
		ArgUtils.assertNotNull(uuid);

		final byte[] uuidData;
		// No length check here. Bytes that are not valid UTF-8 decode to replacement characters
		// rather than throwing.
		uuidData = uuid.getData().toArray();
		final Charset uuidCharset;
		uuidCharset = INVITATION_CHARSET;
		final String result;
		result = new String(uuidData, uuidCharset);
		return result;
	}

	/**
	 * The method simplifies creating user UUID object from hexadecimal representation.
	 */
	public static SbtUserUuid fromAcctUuidHexString(final String source) throws IllegalArgumentException {
		ArgUtils.assertNotNull(source);
		final byte[] uuidData;
		uuidData = HexStringUtils.hexStringToByteArr(source, ACCOUNT_USER_DATA_SIZE);
		final SbtUserUuid result;
		result = new SbtUserUuid(UBytes.createUnsafe(uuidData));
		return result;
	}

	/**
	 * The method simplifies creating user UUID object from hexadecimal representation.
	 */
	public static SbtUserUuid fromBtUuidHexString(final String source) throws IllegalArgumentException {
		ArgUtils.assertNotNull(source);
		final byte[] uuidData;
		uuidData = HexStringUtils.hexStringToByteArr(source, BT_USER_DATA_SIZE);
		final SbtUserUuid result;
		result = new SbtUserUuid(UBytes.createUnsafe(uuidData));
		return result;
	}

	/**
	 * The method simplifies creating user UUID object from hexadecimal representation.
	 */
	public static SbtUserUuid fromFingerprintUuidHexString(final String source) throws IllegalArgumentException {
		ArgUtils.assertNotNull(source);
		final byte[] uuidData;
		uuidData = HexStringUtils.hexStringToByteArr(source, FINGERPRINT_USER_DATA_SIZE);
		final SbtUserUuid result;
		result = new SbtUserUuid(UBytes.createUnsafe(uuidData));
		return result;
	}

	/**
	 * The method simplifies creating user UUID object from invitation code.
	 */
	public static SbtUserUuid fromInvitationCode(final SbtUserInvitationCode code) throws IllegalArgumentException {
		ArgUtils.assertNotNull(code);
		final String codeValue;
		final Charset codeCharset;
		codeValue = code.getValue();
		codeCharset = INVITATION_CHARSET;

		final byte[] codeValueData;
		codeValueData = codeValue.getBytes(codeCharset);
		// The limit counts encoded bytes, not characters, so multi-byte characters use up more of
		// the 16. An empty code gives 0 bytes and is rejected by the constructor.
		if (codeValueData.length > BT_USER_DATA_SIZE) {
			throw new IllegalArgumentException("i-code string too long: '" + code.getValue() + "'");
		}

		final SbtUserUuid result;
		result = new SbtUserUuid(UBytes.createUnsafe(codeValueData));
		return result;
	}

	/**
	 * The method simplifies creating user UUID object from pin string digits.
	 */
	public static SbtUserUuid fromPinDigits(final String pinStringDigits) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(pinStringDigits);

		char[] charData = pinStringDigits.toCharArray();
		// At most 14 digits, two per byte in 7 bytes.
		if (charData.length > PIN_MAX_CHARS) {
			throw new IllegalArgumentException("too long: " + charData.length);
		}

		byte[] digitData = new byte[charData.length];
		for (int i = 0; i < charData.length; i++) {
			digitData[i] = PIN_UUID_PADDING_BYTE; // invalid code value
			for (int j = 0; j < PIN_CHARS.length; j++) {
				if (PIN_CHARS[j] == charData[i]) {
					// value matched
					digitData[i] = (byte) j;
					break;
				}
			}
			// The padding value is still set only when no digit matched.
			if (digitData[i] == PIN_UUID_PADDING_BYTE) {
				throw new IllegalArgumentException("invalid character at index: " + i + " - '" + charData[i] + "'");
			}
		}

		// two digits per byte, filled from the end; a missing high digit is 0xF
		byte[] uuidData = new byte[PIN_USER_DATA_SIZE];
		// Leading bytes left at 0xFF read back as the end of the digits in toPinDigits.
		Arrays.fill(uuidData, PIN_UUID_PADDING_BYTE);
		int digitDataIndex = digitData.length - 1;
		// For example, "1234" gives FF FF FF FF FF 12 34. With an odd count, "123" gives FF FF FF
		// FF FF F1 23.
		for (int i = uuidData.length - 1; (i >= 0) && (digitDataIndex >= 0); i--) {
			final byte dLSB = digitData[digitDataIndex];
			digitDataIndex -= 1;
			byte dMSB;
			if (digitDataIndex >= 0) {
				dMSB = digitData[digitDataIndex];

			}
			else {
				dMSB = 0xF;
			}
			digitDataIndex -= 1;
			// Digits are 0..9, so the OR cannot carry into the high nibble. A high nibble of 0xF
			// becomes 0xF0 after the shift.
			uuidData[i] = (byte) (dLSB | (dMSB << 4));
		}

		final SbtUserUuid result;
		result = new SbtUserUuid(UBytes.createUnsafe(uuidData));
		return result;
	}

	/**
	 * The method simplifies creating user UUID object from generic RFID UID.
	 */
	public static SbtUserUuid fromRfidGenericUid(final SbtRfidUid uid) throws IllegalArgumentException {
		ArgUtils.assertNotNull(uid);
		// Same 1..16 byte bounds as the constructor.
		ArgUtils.assertInRange(uid.getData().length(), DATA_SIZE_MIN, DATA_SIZE_MAX);

		final SbtUserUuid result;
		result = new SbtUserUuid(uid.getData());
		return result;
	}

	/**
	 * The method simplifies creating pin string digits from user UUID object.
	 */
	public static String toPinDigits(final SbtUserUuid uuid) {
		ArgUtils.assertNotNull(uuid);

		final UBytes pinStringDigitsData;
		pinStringDigitsData = uuid.getData();
		// Exactly 7 bytes is required, matching what fromPinDigits produces.
		if (pinStringDigitsData.length() != PIN_USER_DATA_SIZE) {
			throw new IllegalArgumentException(DeviceUtils.appendLength(pinStringDigitsData, new StringBuilder("invalid data size: ")));
		}

		final StringBuilder result;
		result = new StringBuilder();

		// digits are read from the end until a non-digit nibble is found
		for (int i = pinStringDigitsData.length(); --i >= 0;) {
			final int dataLSB;
			dataLSB = pinStringDigitsData.get(i);
			if ((dataLSB & 0xF) < PIN_CHARS.length) {
				result.append(PIN_CHARS[dataLSB & 0x0F]);

			}
			else {
				break;
			}
			final int dataMSB;
			// The mask gives 0..15 whether the byte was read signed or unsigned.
			dataMSB = (dataLSB >> 4) & 0x0F;
			if ((dataMSB & 0xF) < PIN_CHARS.length) {
				result.append(PIN_CHARS[dataMSB]);

			}
			else {
				break;
			}
		}

		// Digits were collected from the last one backwards. For example, bytes F1 23 yield "321",
		// which reverses to "123".
		result.reverse();

		return result.toString();
	}


	/**
	 * The method simplifies creating decimal string from RFID ISEO UUID.
	 */
	public static String toRfidIseoNumber(final SbtUserUuid uuid) {
		ArgUtils.assertNotNull(uuid);
		final UBytes uuidData;
		uuidData = uuid.getData();
		// Exactly 4 bytes is required, matching fromRfidIseoNumber.
		if (uuidData.length() != RFID_ISEO_USER_DATA_SIZE) {
			throw new IllegalArgumentException(DeviceUtils.appendLength(uuidData, new StringBuilder("invalid data size: ")));
		}
		else {
			final DefaultByteArrDecoder decoder;
			decoder = new DefaultByteArrDecoder(uuidData);

			final long numberValue;
			numberValue = decoder.readUInt32(RFID_ISEO_BYTE_ORDER);
			final String result;
			// Decimal text in 0..4294967295, which parses back through fromRfidIseoNumber(String).
			result = Long.toString(numberValue);
			return result;
		}
	}

	/**
	 * Returns data byte array as unsigned array.
	 * <p>
	 * The property is safe, so mutator can be without defensive copy.
	 */
	public UBytes getData() {
		// The stored instance is returned without copying here.
		return this.data;
	}

	@Override
	public String toString() {
		return this.data.toString();
	}
}
