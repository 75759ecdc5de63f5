/*
 * Reads one log entry from a MessagePack array through the unpacker held by the codec. Each decode
 * call therefore consumes the next array from that same stream, and callers share its read
 * position.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.log.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.log.response.LogResponse;

import java.io.IOException;

import org.msgpack.core.MessageUnpacker;

public class LogResponseCodec 
{
	public final MessageUnpacker unpacker;

	/**
	 * Log response decoder.
	 * @param unpacker decoder,
	 */
	public LogResponseCodec( MessageUnpacker unpacker)
	{
		this.unpacker = unpacker;
	}

	/**
	 * @return log response entry.
	 */
	public LogResponse decode() throws LockCodecException
	{
		try
		{
			int itemsNum = unpacker.unpackArrayHeader();
			// Arrays of six or more items pass. The first six are read as ints, and any further
			// items stay unread in the unpacker.
			if (itemsNum < 6) throw new LockCodecException("Log elements number are not correct");

			LogResponse logResponse = new LogResponse();

			logResponse.setTimestamp(unpacker.unpackInt());
			logResponse.setGateId(unpacker.unpackInt());
			logResponse.setOperation(unpacker.unpackInt());
			logResponse.setResult(unpacker.unpackInt());
			logResponse.setCredentialId(unpacker.unpackInt());
			logResponse.setCopy(unpacker.unpackInt());

			return logResponse;

		} catch (IOException e)
		{
			// I/O failures while unpacking are rethrown as LockCodecException carrying only the
			// original message.
			throw new LockCodecException(e.getMessage());
		}
	}



}
