/*
 * Turns a hex string into an array of blacklist entries by reading MessagePack: an outer array
 * whose elements are each a four-integer array, read in order as credential id, copy, validity end
 * and update index. An outer count of 0 gives an empty array. Any element with a different field
 * count aborts the whole decode with LockCodecException, and unpacker I/O errors are rethrown as
 * that same exception carrying only the message.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.Utility;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.model.BlackListEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class BlackListEntryCodec {
	
	/**
	 * Field count each inner array must declare; it includes the update index, one more than the
	 * three fields UpdateBlacklistRequestCodec writes per entry.
	 */
	private static final int ATLAS_BLACKLIST_ENTRY_FIELD = 4;

	public BlackListEntry[] decode(String bleAtlasDataRawString) throws LockCodecException {

		try {
			byte[] blacklistEntry = Utility.hexToByteArray(bleAtlasDataRawString);
			MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(blacklistEntry);
			List<BlackListEntry> entries = new ArrayList<BlackListEntry>();
			int entriesArray = unpacker.unpackArrayHeader();
			for (int i = 0; i<entriesArray;i++) {
				int numOfElements = unpacker.unpackArrayHeader();
				if (numOfElements != ATLAS_BLACKLIST_ENTRY_FIELD) {
					throw new LockCodecException("blacklistEntry field num is not correct");
				}
				int credentialId = unpacker.unpackInt();
				int copy = unpacker.unpackInt();
				int validityEnd = unpacker.unpackInt();
				int updateIdx = unpacker.unpackInt();

				entries.add(new BlackListEntry(credentialId, copy, validityEnd, updateIdx));
			}
			unpacker.close();

			return entries.toArray(new BlackListEntry[entriesArray]);

		} catch (IOException e) {
			throw new LockCodecException(e.getMessage());
		}
	}
}
