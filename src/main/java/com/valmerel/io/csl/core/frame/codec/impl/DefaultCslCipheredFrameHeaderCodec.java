/*
 * Reads and writes the fixed 8-byte ciphered frame header. The layout is one flags byte, then
 * three unsigned 16-bit fields in the protocol's default byte order (session ID, payload size, TA
 * number), then a one-byte checksum over the preceding seven bytes. Decoding checks the checksum
 * unless disabled, then the flags, and builds a CslCipheredFrameHeader. Encoding rejects headers
 * of another version, packs the flags and appends the checksum of the bytes written so far. Only
 * the configured protocol version is accepted in either direction.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.csl.core.common.CslCodecConstants;
import com.valmerel.io.csl.core.frame.CslCipheredFrameHeader;
import com.valmerel.io.csl.core.frame.CslFrameHeader;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.ECslFrameType;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameHeaderCodec;
import com.valmerel.io.csl.core.frame.codec.exception.UnsupportedCslFrameTypeException;
import com.valmerel.io.csl.core.frame.codec.exception.UnsupportedCslFrameVersionException;

import java.util.Arrays;

public class DefaultCslCipheredFrameHeaderCodec extends AbstractFixedSizeDataCodec<CslCipheredFrameHeader>
		implements ICslCipheredFrameHeaderCodec
{
	public static final EByteOrder	defaultByteOrder	= CslCodecConstants.DEFAULT_BYTE_ORDER;
	public final IHashBuilder		headerHashBuilder;
	/**
	 * When true, doDecode neither reads nor compares the trailing checksum byte.
	 */
	private boolean					ignoreChecksum		= false;
	public final CslProtocolVersion	protocolVersion;

	public DefaultCslCipheredFrameHeaderCodec(CslProtocolVersion protocolVersion, IHashBuilder headerHashBuilder)
			throws IllegalArgumentException
	{
		// 8 bytes = 1 flags byte + 3 × 2-byte fields + 1 hash byte; the check below requires a
		// one-byte hash so this sum holds.
		super(8);
		ArgUtils.assertNotNull(protocolVersion);
		ArgUtils.assertNotNull(headerHashBuilder);
		this.protocolVersion = protocolVersion;
		if(headerHashBuilder.getHashSize() != 1)
		{
			throw new IllegalArgumentException("invalid hash builder");
		}
		this.headerHashBuilder = headerHashBuilder;
	}

	@Override
	public final CslCipheredFrameHeader doDecode(IByteArrDecoder decoder)
	{
		try
		{
			final int startPos;
			final int sessionIdValue;
			final int payloadDataSize;
			final int taNumberValue;
			final int flagsValue;
			final byte typeValue;
			final boolean isResponse;
			final CslProtocolVersion headerVersion;
			final CslSessionID sessionId;
			final CslTaNumber calledParty;
			final ECslFrameType frameType;
			final CslFrameHeader coreHeader;
			flagsValue = decoder.readUInt8();
			sessionIdValue = decoder.readUInt16(defaultByteOrder);
			payloadDataSize = decoder.readUInt16(defaultByteOrder);
			taNumberValue = decoder.readUInt16(defaultByteOrder);
			if( ! ignoreChecksum )
			{
				// getProcessed gives the bytes read so far (7 when the decode starts at the
				// header); after reset those bytes are read again as the hashed input, and the
				// next single byte is the stored checksum.
				startPos = decoder.getProcessed();
				decoder.reset();
				byte[] expectedData = decoder.readByteArr(startPos);
				byte[] expectedHash = decoder.readByteArr(1);
				byte[] actualHash = headerHashBuilder.create(expectedData);
				// The checksum is compared before any flag is inspected, so a corrupted header
				// surfaces as InvalidChecksumException rather than as a version or type error.
				if( ! Arrays.equals(expectedHash, actualHash) )
				{
					throw new InvalidChecksumException("expected: " + HexStringUtils.ubyteArrToHexString(actualHash) + ", got: " + HexStringUtils.ubyteArrToHexString(expectedHash));
				}
			}
			// Flags layout, lowest bit first: bits 0-2 protocol version, bit 3 response flag, bit
			// 4 reserved and required to be zero, bits 5-7 frame type. Example: 0x49 decodes to
			// version 1, response set, type 2.
			if( BitUtils.isBitSet(flagsValue, 4) )
			{
				throw new InvalidInputException("flags RFU bit set!");
			}
			headerVersion = new CslProtocolVersion(flagsValue & 0x07);
			// Only an exact match with the configured version is accepted; lower and higher
			// versions are both rejected.
			if( headerVersion.compareTo(this.protocolVersion) != 0 )
			{
				throw new UnsupportedCslFrameVersionException(this.protocolVersion, headerVersion);
			}
			isResponse = BitUtils.isBitSet(flagsValue, 3);
			typeValue = (byte) ( (flagsValue >> 5) & 0x07 );
			try
			{
				frameType = ECslFrameType.parse(typeValue);
			}
			catch(IllegalArgumentException e)
			{
				// A type value that ECslFrameType.parse rejects is reported as unsupported rather
				// than as malformed input.
				throw new UnsupportedCslFrameTypeException(typeValue);
			}
			try
			{
				sessionId = new CslSessionID(sessionIdValue);
				calledParty = new CslTaNumber(taNumberValue);
				coreHeader = new CslFrameHeader(isResponse, frameType, sessionId, calledParty);
				return new CslCipheredFrameHeader(coreHeader, headerVersion, payloadDataSize);
			}
			catch(IllegalArgumentException e)
			{
				throw new InvalidInputException("invalid value: " + e.getMessage(), e);
			}
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void doEncode(CslCipheredFrameHeader value, IByteArrEncoder encoder)
	{
		try
		{
			final int flagsValue;
			final int sessionIdValue;
			final int payloadSize;
			final int taNumberValue;
			final byte[] hash;
			final CslProtocolVersion headerVersion;
			final ECslFrameType frameType;
			headerVersion = value.getProtocolVersion();
			if( ! protocolVersion.equals(headerVersion) )
			{
				throw new InvalidInputException("unsupported header version: " + value);
			}
			// Bit 4 stays zero, matching the reserved-bit check in doDecode. Example: version 1,
			// response, type 2 gives 0x01 | 0x08 | (2 << 5 = 0x40) = 0x49.
			flagsValue = ( (value.getProtocolVersion().getValue() & 0x07) | 0x00) | (value.isResponse() ? 1 << 3 : 0);
			frameType = value.getType();
			if(frameType == null)
			{
				throw new InvalidInputException("no frame type set");
			}
			encoder.addUInt8( (flagsValue | ( (frameType.getValue() & 0x07) << 5)) & 0xFF );
			sessionIdValue = value.getSessionId().getValue();
			encoder.addUInt16(sessionIdValue, defaultByteOrder);
			payloadSize = value.getPayloadSize();
			// The payload size is written as uint16, which is why DefaultCslFrameCodec caps its
			// computed payload limit at 65535.
			encoder.addUInt16(payloadSize, defaultByteOrder);
			taNumberValue = value.getTaNumber().getValue();
			encoder.addUInt16(taNumberValue, defaultByteOrder);
			// getBytes returns everything this encoder holds, which is the seven header bytes when
			// it starts empty, so the checksum covers exactly what doDecode re-reads.
			hash = headerHashBuilder.create(encoder.getBytes());
			if( (hash == null) || (hash.length != 1) )
			{
				throw new CodecException("internal error: unexpected hash");
			}
			encoder.addByteArr(hash);
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	@Override
	public IHashBuilder getHeaderHashBuilder()
	{
		return headerHashBuilder;
	}

	@Override
	public CslProtocolVersion getSupportedProtocolVersion()
	{
		return protocolVersion;
	}

	public boolean isIgnoreChecksum()
	{
		return ignoreChecksum;
	}

	public void setIgnoreChecksum(boolean ignoreChecksum)
	{
		this.ignoreChecksum = ignoreChecksum;
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
