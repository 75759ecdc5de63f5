/*
 * Converts a log-read response to and from bytes: a 16-bit entry count, a one-byte more-available
 * flag, then that many log entries packed back to back. Each entry is handed to a nested log-entry
 * codec as a slice of that codec's fixed encoded size. Decoding therefore depends on the nested
 * codec reporting the same size that it writes.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntry;
import com.valmerel.io.simplybt.core.model.log.codec.SbtLogEntryCodec;

import lombok.SneakyThrows;

public class SbtCmdReadLogInfoResponseCodec  
         extends AbstractSimpleDataCodec<SbtLogEntriesReadResponse> {
	
	public static final int MIN_ENC_DATA_SIZE = 3;
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	
	/**
	 * Created once per instance and shared by decode and encode.
	 */
	public final SbtLogEntryCodec logEntryCodec; 

	public SbtCmdReadLogInfoResponseCodec() {
		logEntryCodec = new SbtLogEntryCodec();
	}

	@Override
	@SneakyThrows
	public final SbtLogEntriesReadResponse doDecode(final IByteArrDecoder decoder) {
		// Three bytes cover the count and the flag.
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);
		
		final int logCnt = decoder.readUInt16(BYTE_ORDER);
		final boolean moreLogsAvailable = decoder.readBool();

		final SbtLogEntry[] logEntries;
		// A zero count yields an empty array rather than null, and nothing more is read.
		if(logCnt  == 0) {
			logEntries = new SbtLogEntry[0];
		} else {
			final SbtLogEntryCodec codec =  logEntryCodec;
			final int logEntrySize = codec.getEncodedSize();
			
			// The whole run is checked before any entry is decoded; for example, 4 entries of 10
			// bytes each would need 40 more bytes.
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, logEntrySize * logCnt);
			logEntries = new SbtLogEntry[logCnt];
			
			for(int i = 0; i < logCnt; i++) {
				final byte[] entryData = decoder.readByteArr(logEntrySize); 
				logEntries[i] = codec.decode(entryData);
			}
		}
		
		return new SbtLogEntriesReadResponse(logEntries, moreLogsAvailable);
	}

	@Override
	@SneakyThrows
	public final void doEncode(final SbtLogEntriesReadResponse obj, 
			                final IByteArrEncoder enc) {
		final SbtLogEntry[] logEntries = obj.getEntries();
		// The count is written before the entries so the decoder can size its array before reading
		// them.
		enc.addUInt16(logEntries.length, BYTE_ORDER);
		enc.addBool(obj.isMoreAvailable());
		
		for(int i = 0; i < logEntries.length; i++) { 
			enc.addByteArr(logEntryCodec.encode(logEntries[i])); 
		}
	}
}
