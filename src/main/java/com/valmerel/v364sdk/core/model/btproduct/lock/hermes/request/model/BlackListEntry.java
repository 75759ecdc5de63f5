/*
 * Holds the four integers of one blacklist entry; they are set only by the constructor and, with
 * no setters, only read through the getters afterwards.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.model;

public class BlackListEntry {
    private int credentialId;
    private int copy;
    private int validityEnd;
    private int updateIdx;


    public BlackListEntry(int credentialId, int copy, int validityEnd, int updateIdx) {
        this.credentialId = credentialId;
        this.copy = copy;
        this.validityEnd = validityEnd;
        this.updateIdx = updateIdx;
    }


    public int getCopy() {
        return copy;
    }

    public int getCredentialId() {
        return credentialId;
    }

    public int getUpdateIdx() {
        return updateIdx;
    }

    public int getValidityEnd() {
        return validityEnd;
    }


}
