/*
 * Holds one cached news row: the regkey, the serialized news text and a cached timestamp, read and
 * written by NewsDataCacheDao through the accessors below.
 */
package net.cyritro.db;

public class NewsDataCache {
    /**
     * All three fields are public and may be null; the no-argument constructor leaves them null
     * until set.
     */
    public String mRegKey;
    public String mSerializedNews;
    public Long mNewsCachedTimestamp;

    public NewsDataCache(String mRegKey, String mSerializedNews, Long mNewsCachedTimestamp) {
        this.mRegKey = mRegKey;
        this.mSerializedNews = mSerializedNews;
        this.mNewsCachedTimestamp = mNewsCachedTimestamp;
    }

    public NewsDataCache() {
    }

    public Long getMNewsCachedTimestamp() {
        return mNewsCachedTimestamp;
    }

    public String getMRegKey() {
        return mRegKey;
    }

    public String getMSerializedNews() {
        return mSerializedNews;
    }

    public void setMNewsCachedTimestamp(Long mNewsCachedTimestamp) {
        this.mNewsCachedTimestamp = mNewsCachedTimestamp;
    }

    public void setMRegKey(String mRegKey) {
        this.mRegKey = mRegKey;
    }

    public void setMSerializedNews(String mSerializedNews) {
        this.mSerializedNews = mSerializedNews;
    }
}
