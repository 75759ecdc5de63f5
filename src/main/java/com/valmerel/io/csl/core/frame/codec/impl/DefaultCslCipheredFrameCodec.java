/*
 * Converts between raw bytes and a CslCipheredFrame made of a fixed-size header, an optional
 * payload and a trailing signature, without decrypting or verifying the signature. Decoding reads
 * exactly headerCodec.getEncodedSize() bytes and lets the header codec parse them. It then uses
 * the parsed payload size to cut out the payload and treats every remaining byte as signature.
 * Encoding checks the frame's raw header bytes and payload length against its parsed header, then
 * writes the three raw parts back to back.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslCipheredFrameHeader;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameHeaderCodec;
import com.valmerel.io.csl.core.frame.codec.exception.UnsupportedCslFrameTypeException;
import com.valmerel.io.csl.core.frame.codec.exception.UnsupportedCslFrameVersionException;

import java.util.Arrays;

public class DefaultCslCipheredFrameCodec extends AbstractStrictDataCodec<CslCipheredFrame> implements ICslCipheredFrameCodec
{
	/**
	 * When true (the default), doEncode re-encodes the parsed header and rejects the frame if the
	 * result differs from the stored raw header bytes; when false, the stored bytes are written
	 * unchecked.
	 */
	private boolean										checkEncodedHeader	= true;
	private final ICslCipheredFrameHeaderCodec	headerCodec;

	public DefaultCslCipheredFrameCodec(ICslCipheredFrameHeaderCodec headerCodec) throws IllegalArgumentException
	{
		super();
		ArgUtils.assertNotNull(headerCodec);
		this.headerCodec = headerCodec;
	}

	@Override
	public ICslCipheredFrameHeaderCodec getHeaderCodec()
	{
		return headerCodec;
	}

	@Override
	public final CslCipheredFrame doDecode(IByteArrDecoder decoder)
	{
		try
		{
			final CslCipheredFrameHeader header;
			final UBytes headerData;
			final UBytes payloadData;
			final UBytes signatureData;
			final int headerSize = headerCodec.getEncodedSize();
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, headerSize);
			// The raw header bytes are kept alongside the parsed header, so doEncode can write
			// them back unchanged and DefaultCslFrameCodec can include them in the signature
			// check.
			headerData = decoder.readUBytes(headerSize);
			try
			{
				// Header parsing failures become InvalidInputException; only unexpected runtime
				// errors are reported as an internal CodecException.
				header = headerCodec.decode(headerData);
			}
			catch(UnsupportedCslFrameTypeException | UnsupportedCslFrameVersionException e)
			{
				throw new InvalidInputException(e);
			}
			catch(CodecException e)
			{
				throw new InvalidInputException("invalid header: " + headerData, e);
			}
			catch(RuntimeException e)
			{
				throw new CodecException("internal error while decoding header", e);
			}
			int remaining = decoder.getRemaining();
			// A zero payload size reads nothing and yields UBytes.EMPTY, so a frame decoded here
			// has a non-null payload.
			if( header.getPayloadSize() > 0 )
			{
				if(header.getPayloadSize() > remaining)
				{
					throw new IncompleteInputDataException("incomplete payload - ", header.getPayloadSize(), remaining);
				}
				payloadData = decoder.readUBytes(header.getPayloadSize());
			}
			else
			{
				payloadData = UBytes.EMPTY;
			}
			remaining = decoder.getRemaining();
			// The signature length is stored nowhere, so all bytes after the payload are taken as
			// signature and the decoder must hold exactly one frame. Example: with an 8-byte
			// header declaring a payload of 20 and 30 bytes of input, 20 bytes become payload and
			// the last 2 the signature; any extra trailing bytes would become part of the
			// signature.
			signatureData = decoder.readUBytes(remaining);
			return new CslCipheredFrame(header, headerData, payloadData, signatureData);
		}
		catch(Throwable t)
		{
			// sneakyThrow is declared to return RuntimeException only so this line compiles as a
			// throw; it rethrows t unchanged, checked or not.
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void doEncode(CslCipheredFrame value, IByteArrEncoder encoder)
	{
		try
		{
			final CslCipheredFrameHeader header;
			final AbstractBytes headerData;
			final UBytes payloadData;
			final UBytes signatureData;
			header = value.getHeader();

			int dataSize = value.getHeaderDataSize();
			if(dataSize != headerCodec.getEncodedSize())
			{
				throw new InvalidInputException("invalid header data size - exp: " + headerCodec.getEncodedSize() + "; got: " + dataSize);
			}

			headerData = value.getHeaderData();
			if( checkEncodedHeader )
			{
				byte[] encodedHeaderData = headerCodec.encode(header);
				if( ! Arrays.equals(encodedHeaderData, headerData.toArray()) )
				{
					throw new InvalidInputException("header encoding mismatch");
				}
			}


			// doDecode relies on the header's payload size to split payload from signature, so a
			// mismatch here would produce bytes that decode differently.
			if(value.getPayloadDataSize() != header.getPayloadSize())
			{
				throw new InvalidInputException("payload length mismatch - exp: " + header.getPayloadSize() + "; got: " + value.getPayloadDataSize());
			}
			payloadData = value.getPayloadData();
			signatureData = value.getSignatureData();
			encoder.addByteArr(headerData);
			encoder.addByteArr(payloadData);
			// The signature is written as stored; it is neither recomputed nor checked here.
			encoder.addByteArr(signatureData);
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	@Override
	public CslProtocolVersion getSupportedProtocolVersion()
	{
		return headerCodec.getSupportedProtocolVersion();
	}

	public boolean isCheckEncodedHeader()
	{
		return checkEncodedHeader;
	}

	public void setCheckEncodedHeader(boolean checkEncodedHeader)
	{
		this.checkEncodedHeader = checkEncodedHeader;
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
