/*
 * Holds one row of event data: a text key, a text value and a numeric timestamp, each nullable, in
 * the same shape as ChallengesDataCache. DaoSession registers it under EventsDataCacheDao.
 */
package net.cyritro.db;

public class EventsDataCache {
    public String mRegKey;

    public String mSerializedEvents;

    public Long mEventsCachedTimestamp;

    /**
     * Arguments go in field order, key first; the no-argument form leaves all three null for
     * setting one at a time.
     */
    public EventsDataCache(String mRegKey, String mSerializedEvents,
            Long mEventsCachedTimestamp) {
        this.mRegKey = mRegKey;
        this.mSerializedEvents = mSerializedEvents;
        this.mEventsCachedTimestamp = mEventsCachedTimestamp;
    }

    public EventsDataCache() {
    }

    public Long getMEventsCachedTimestamp() {
        return this.mEventsCachedTimestamp;
    }

    public String getMRegKey() {
        return this.mRegKey;
    }

    public String getMSerializedEvents() {
        return this.mSerializedEvents;
    }

    public void setMEventsCachedTimestamp(Long mEventsCachedTimestamp) {
        this.mEventsCachedTimestamp = mEventsCachedTimestamp;
    }

    public void setMRegKey(String mRegKey) {
        this.mRegKey = mRegKey;
    }

    public void setMSerializedEvents(String mSerializedEvents) {
        this.mSerializedEvents = mSerializedEvents;
    }
}
