/*
 * Holds one row of the ChallengesDataCache table: a text key, a text value and a numeric
 * timestamp, all nullable. ChallengesDataCacheDao builds it from cursors through the
 * three-argument constructor and reads it through the getters.
 */
package net.cyritro.db;

public class ChallengesDataCache {

    /**
     * Primary key of the row; the table rejects an insert where it is null.
     */
    public String mRegKey;
    public String mSerializedChallenges;
    public Long mChallengesCachedTimestamp;

    public ChallengesDataCache(String mRegKey, String mSerializedChallenges,
            Long mChallengesCachedTimestamp) {
        this.mRegKey = mRegKey;
        this.mSerializedChallenges = mSerializedChallenges;
        this.mChallengesCachedTimestamp = mChallengesCachedTimestamp;
    }

    public ChallengesDataCache() {
    }

    public Long getMChallengesCachedTimestamp() {
        return this.mChallengesCachedTimestamp;
    }

    public String getMRegKey() {
        return this.mRegKey;
    }

    public String getMSerializedChallenges() {
        return this.mSerializedChallenges;
    }

    public void setMChallengesCachedTimestamp(Long mChallengesCachedTimestamp) {
        this.mChallengesCachedTimestamp = mChallengesCachedTimestamp;
    }

    public void setMRegKey(String mRegKey) {
        this.mRegKey = mRegKey;
    }

    public void setMSerializedChallenges(String mSerializedChallenges) {
        this.mSerializedChallenges = mSerializedChallenges;
    }
}
