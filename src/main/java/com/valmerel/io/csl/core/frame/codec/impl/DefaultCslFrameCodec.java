/*
 * Turns a CslCipheredFrame into a CslFrame and back. Decoding checks the protocol version and the
 * declared payload length, then decodes the payload with the payload codec and verifies the
 * signature over the header bytes followed by the payload bytes. Encoding encodes the payload,
 * builds and encodes the ciphered header with the configured version and payload length, and signs
 * header plus payload. The four injected collaborators must be non-null. The ciphered header codec
 * is used only for encoding and size calculation; decoding uses the frame's already parsed header.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslCipheredFrameHeader;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslFrameHeader;
import com.valmerel.io.csl.core.frame.CslFramePayload;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameHeaderCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFramePayloadCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.exception.CslInvalidFramePayloadDataException;
import com.valmerel.io.csl.core.frame.codec.exception.UnsupportedCslFrameVersionException;

public class DefaultCslFrameCodec implements ICslFrameCodec
{
	/**
	 * When true, decodeFrame skips signature verification; version and payload length are still
	 * checked.
	 */
	private boolean									ignoreChecksum	= false;
	private final ICslCipheredFrameHeaderCodec		cipheredHeaderCodec;
	private final ICslFramePayloadCodec				payloadCodec;
	private final CslProtocolVersion				protocolVersion;
	private final ICslFrameSignatureHashBuilder	signatureHashBuilder;

	@Override
	public CslFrame decode(CslCipheredFrame value) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(value);
		try
		{
			return decodeFrame(value);
		}
		catch(RuntimeException e)
		{
			// Checked exceptions from decodeFrame pass through as they are; only runtime
			// exceptions are wrapped as an internal CodecException.
			throw new CodecException("internal error", e);
		}
	}

	@Override
	public CslCipheredFrame encode(CslFrame value) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(value);
		try
		{
			return encodeFrame(value);
		}
		catch(RuntimeException e)
		{
			throw new CodecException("internal error", e);
		}
	}

	public DefaultCslFrameCodec(CslProtocolVersion protocolVersion,
			ICslCipheredFrameHeaderCodec cipheredHeaderCodec,
			ICslFramePayloadCodec payloadCodec,
			ICslFrameSignatureHashBuilder signatureHashBuilder)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(protocolVersion);
		ArgUtils.assertNotNull(payloadCodec);
		ArgUtils.assertNotNull(cipheredHeaderCodec);
		ArgUtils.assertNotNull(signatureHashBuilder);
		this.protocolVersion = protocolVersion;
		this.cipheredHeaderCodec = cipheredHeaderCodec;
		this.signatureHashBuilder = signatureHashBuilder;
		this.payloadCodec = payloadCodec;
	}

	private void doVerifyFrameSignature(
		UBytes headerData, UBytes payloadData, UBytes signatureData
	) throws CodecException
	{
		UBytes targetData;
		// A null header or signature cannot be verified and is reported as incomplete input; a
		// null payload is allowed and contributes no bytes.
		if(signatureData == null || headerData == null)
		{
			throw new IncompleteInputException("unable to verify hash");
		}
		final IByteArrEncoder encoder = new DefaultByteArrEncoder();
		encoder.addByteArr(headerData);;
		if(payloadData != null)
		{
			encoder.addByteArr(payloadData);
		}
		targetData = encoder.getUBytesArr();
		// The signed data is the header bytes followed directly by the payload bytes, the same
		// concatenation encodeFrame signs.
		signatureHashBuilder.verify(targetData, signatureData);
	}

	public final CslFrame decodeFrame(CslCipheredFrame frame)
	{
		try
		{
			final CslCipheredFrameHeader cipheredHeader;
			final UBytes headerData;
			final UBytes payloadRawData;
			final UBytes signatureData;
			final CslFramePayload payload;
			cipheredHeader = frame.getHeader();
			if(cipheredHeader == null)
			{
				throw new IncompleteInputDataException("missing header");
			}
			if(! protocolVersion.equals(cipheredHeader.getProtocolVersion()) )
			{
				throw new UnsupportedCslFrameVersionException(protocolVersion, cipheredHeader.getProtocolVersion());
			}
			headerData = frame.getHeaderData();
			payloadRawData = frame.getPayloadData();
			signatureData = frame.getSignatureData();
			{
				// A null payload counts as length 0, so it is accepted only when the header
				// declares payload size 0.
				int payloadRawDataCount = payloadRawData == null ? 0 : payloadRawData.length();
				int size = cipheredHeader.getPayloadSize();
				if(size != payloadRawDataCount)
				{
					throw new InvalidInputException(
						"payload data length mismatch - header:" + size + "; got: " + payloadRawDataCount
					);
				}
			}
			try
			{
				// The payload is decoded before the signature is verified, so a payload that fails
				// to decode is reported as CslInvalidFramePayloadDataException whether or not its
				// signature matches.
				payload = (payloadRawData != null ?
						payloadCodec.decode(payloadRawData) : null);
			}
			catch(CodecException e)
			{
				throw new CslInvalidFramePayloadDataException(e);
			}
			if( ! ignoreChecksum )
			{
				doVerifyFrameSignature(headerData, payloadRawData, signatureData);
			}

			// Only the core header is carried over; the ciphered header's version and payload size
			// are not part of the decoded frame.
			return new CslFrame(cipheredHeader.getCoreHeader(), payload);
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public final CslCipheredFrame encodeFrame(CslFrame frame)
	{
		try
		{
			final UBytes payloadData;
			final UBytes signatureData;
			final CslFrameHeader coreHeader;
			coreHeader = frame.getHeader();
			if(coreHeader == null)
			{
				throw new InvalidInputException("missing header");
			}
			CslFramePayload payload = frame.getPayload();
			final CslCipheredFrameHeader cipheredHeader;
			final UBytes headerData;
			if(payload != null)
			{
				try
				{
					payloadData = UBytes.createUnsafe(payloadCodec.encode(payload));
				}
				catch (CodecException e)
				{
					throw new InvalidInputException("invalid payload", e);
				}
			}
			else
			{
				// A missing payload stays null rather than empty, and the header then declares
				// payload size 0.
				payloadData = null;
			}
			int size = payloadData == null ? 0 : payloadData.length();
			final IByteArrEncoder encoder = new DefaultByteArrEncoder();
			// The header takes this codec's configured protocol version and the encoded payload
			// length.
			cipheredHeader = new CslCipheredFrameHeader(coreHeader, protocolVersion, size);
			try
			{
				headerData = UBytes.createUnsafe(cipheredHeaderCodec.encode(cipheredHeader));
			}
			catch(CodecException e)
			{
				throw new InvalidInputException("invalid header: " + coreHeader, e);
			}
			encoder.addByteArr(headerData);
			if(payloadData != null)
			{
				encoder.addByteArr(payloadData);
			}
			// The signature covers the encoded header followed by the encoded payload, matching
			// doVerifyFrameSignature.
			signatureData = signatureHashBuilder.create(encoder.getUBytesArr());
			if(signatureData == null)
			{
				throw new CodecException("internal error: unexpected hash");
			}
			return new CslCipheredFrame(cipheredHeader, headerData, payloadData, signatureData);
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	@Override
	public int calcMaxRawPayloadDataSize(int maxFrameDataSize) throws IllegalArgumentException
	{
		// Works inward from the frame size: subtract the fixed header size, cap at 65535, then let
		// the signature builder and the payload codec each reduce it further. Example: 1000 with
		// an 8-byte header leaves 992 before those steps; 70000 leaves 69992, capped to 65535; 5
		// gives -3 and is rejected.
		ArgUtils.assertUIntNotZero(maxFrameDataSize);
		int frameOH = cipheredHeaderCodec.getEncodedSize();
		int result = (maxFrameDataSize - frameOH);
		if(result < 0)
		{
			throw new IllegalArgumentException("min frame data size underrun - exp(min): " + frameOH + "; got: " + maxFrameDataSize);
		}
		// the payload size is encoded as uint16 in the header
		if(result > 65535)
		{
			result = 65535;
		}
		result = signatureHashBuilder.calcMaxPayloadDataSize(result);
		if(result < 0)
		{
			throw new IllegalArgumentException("min frame data size underrun: " + maxFrameDataSize);
		}
		result = payloadCodec.calcMaxRawPayloadDataSize(result);
		if(result < 0)
		{
			throw new IllegalArgumentException("min frame data size underrun: " + maxFrameDataSize);
		}
		return result;
	}

	@Override
	public ICslCipheredFrameHeaderCodec getHeaderCodec()
	{
		return cipheredHeaderCodec;
	}

	@Override
	public ICslFramePayloadCodec getPayloadCodec()
	{
		return payloadCodec;
	}

	@Override
	public ICslFrameSignatureHashBuilder getSignatureHashBuilder()
	{
		return signatureHashBuilder;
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
