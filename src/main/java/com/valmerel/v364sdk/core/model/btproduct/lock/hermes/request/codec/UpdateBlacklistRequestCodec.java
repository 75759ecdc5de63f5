/*
 * Encodes a blacklist update as the optional signature followed by a two-element array: an array
 * of entries, each written as credential id, copy and validity end, and a one-entry map from key 6
 * to the update index of the last entry. The request must carry between 1 and 20 entries;
 * otherwise LockCodecException is thrown and no bytes are returned.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateBlackListRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.model.BlackListEntry;

import java.io.IOException;

public class UpdateBlacklistRequestCodec extends HermesRequestCodec {

    private static final int LOCK_BLACKLIST_ENTRY_FIELD = 3;
    /**
     * Public upper bound on entries per request, checked before any entry is written.
     */
    public static final int MAX_BLACKLIST_ENTRIES = 20;
    private static final int BLACKLIST_ID = 6;

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);


        if (hermesRequest instanceof UpdateBlackListRequest) {

            UpdateBlackListRequest request = (UpdateBlackListRequest) hermesRequest;

            try {

                messagePacker.packArrayHeader(2);
                BlackListEntry[] blackListEntries = request.getBlackListEntries();
                // These checks throw LockCodecException straight out of the try, since the catch
                // handles only IOException; the header already written is dropped along with the
                // packer.
                if (blackListEntries.length > MAX_BLACKLIST_ENTRIES) {
                    throw new LockCodecException("Black list entries are more then " + MAX_BLACKLIST_ENTRIES);
                }
                if (blackListEntries.length == 0) {
                    throw new LockCodecException("Black list entries are empty");
                }

                // write black list entries
                messagePacker.packArrayHeader(blackListEntries.length);

                for (BlackListEntry entry: blackListEntries) {
                    messagePacker.packArrayHeader(LOCK_BLACKLIST_ENTRY_FIELD);
                    messagePacker.packInt(entry.getCredentialId());
                    messagePacker.packInt(entry.getCopy());
                    messagePacker.packInt(entry.getValidityEnd());
                }

                messagePacker.packMapHeader(1);

                messagePacker.packInt(BLACKLIST_ID);

                // Only the last entry's update index is sent: for entries with indexes 4, 7 and 9
                // the map value is 9. The empty check above keeps this index from being -1.
                messagePacker.packInt(blackListEntries[blackListEntries.length - 1].getUpdateIdx());

                messagePacker.close();

            } catch (IOException e) {
                throw new LockCodecException(e.getMessage());
            }

        }
        else {
            throw new IllegalArgumentException("Hermes request type not correct");
        }

        return messagePacker.toByteArray();
    }

}
