/*
 * Converts a firmware download start request to and from a fixed twelve-byte payload: a 32-bit
 * firmware size in the default byte order, then an eight-byte US-ASCII file name. Decoding wraps a
 * rejected name as an input error. Encoding checks the written length, so a name with the wrong
 * byte count fails instead of producing a malformed request.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateStartRequest;

import java.nio.charset.Charset;

import lombok.SneakyThrows;

public class SbtCmdStartDownloadRequestCodec 
          extends AbstractFixedSizeDataCodec<SbtDeviceFwUpdateStartRequest> {
	
	public static final int ENC_DATA_SIZE = 12;
	private static final int FILE_NAME_DATA_SIZE = 8;
	private static final Charset FILE_NAME_CHARSET = Charset.forName("US-ASCII");
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	public SbtCmdStartDownloadRequestCodec() {
		super(ENC_DATA_SIZE);
	}

	@Override
	@SneakyThrows
	public final SbtDeviceFwUpdateStartRequest doDecode(final IByteArrDecoder decoder) {
		final long firmwareSize = decoder.readUInt32(BYTE_ORDER);
		final SbtDeviceFirmwareInfo firmwareInfo;
		try {
			// Reads exactly eight bytes; any IllegalArgumentException from reading or from the
			// name constructor becomes an input error.
			final String fmName = decoder.readString(FILE_NAME_DATA_SIZE, FILE_NAME_CHARSET);
			firmwareInfo = new SbtDeviceFirmwareInfo(fmName);
		} catch (IllegalArgumentException e) {
			throw new InvalidInputException("invalid file name", e);
		}
		return new SbtDeviceFwUpdateStartRequest(firmwareInfo, firmwareSize);
	}

	@Override
	@SneakyThrows
	public final void doEncode(final SbtDeviceFwUpdateStartRequest obj, 
			                final IByteArrEncoder enc) {
		enc.addUInt32(obj.getFirmwareSize(), BYTE_ORDER);
		enc.addString(obj.getFirmwareInfo().getValue(), FILE_NAME_CHARSET);

		// The length here is the four size bytes plus the name; for example, a six-character name
		// gives 10 rather than 12, and the request is refused.
		if(enc.getLength() != ENC_DATA_SIZE) {
			throw new InvalidInputException("invalid file name");
		}
	}
}
