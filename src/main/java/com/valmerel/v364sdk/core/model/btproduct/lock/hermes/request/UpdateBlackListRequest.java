/*
 * Request with a signature and an array of BlackListEntry values.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.model.BlackListEntry;

public class UpdateBlackListRequest extends HermesRequest {

    private BlackListEntry[] blackListEntries;

    /**
     * Stores the caller's array reference as given, and getBlackListEntries returns that same
     * reference, so later changes to the array show through.
     */
    public UpdateBlackListRequest(String signature, BlackListEntry[] blackListEntries) {
        super(signature);
        this.blackListEntries = blackListEntries;
    }

    public BlackListEntry[] getBlackListEntries() {
        return blackListEntries;
    }
}
