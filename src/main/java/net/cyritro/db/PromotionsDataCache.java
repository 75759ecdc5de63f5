/*
 * Holds the serialized promotions and a cached timestamp for one regkey, persisted by
 * PromotionsDataCacheDao through the M-prefixed accessors.
 */
package net.cyritro.db;

public class PromotionsDataCache {
    public String mRegKey;
    public String mSerializedPromos;
    public Long mPromotionsCachedTimestamp;

    /**
     * Any argument may be null; the empty constructor below leaves all three fields null until a
     * setter runs.
     */
    public PromotionsDataCache(String mRegKey, String mSerializedPromos, Long mPromotionsCachedTimestamp) {
        this.mRegKey = mRegKey;
        this.mSerializedPromos = mSerializedPromos;
        this.mPromotionsCachedTimestamp = mPromotionsCachedTimestamp;
    }

    public PromotionsDataCache() {
    }

    /**
     * Each field has two accessor pairs: the M-prefixed ones the DAO calls, and unprefixed aliases
     * such as getRegKey and setSerializedPromos. Both pairs read and write the same public field,
     * so a value set through one is seen through the other.
     */
    public Long getMPromotionsCachedTimestamp() {
        return mPromotionsCachedTimestamp;
    }

    public String getMRegKey() {
        return mRegKey;
    }

    public String getMSerializedPromos() {
        return mSerializedPromos;
    }

    public Long getPromotionsCachedTimestamp() {
        return mPromotionsCachedTimestamp;
    }

    public String getRegKey() {
        return mRegKey;
    }

    public String getSerializedPromos() {
        return mSerializedPromos;
    }

    public void setMPromotionsCachedTimestamp(Long mPromotionsCachedTimestamp) {
        this.mPromotionsCachedTimestamp = mPromotionsCachedTimestamp;
    }

    public void setMRegKey(String mRegKey) {
        this.mRegKey = mRegKey;
    }

    public void setMSerializedPromos(String mSerializedPromos) {
        this.mSerializedPromos = mSerializedPromos;
    }

    public void setPromotionsCachedTimestamp(Long promotionsCachedTimestamp) {
        this.mPromotionsCachedTimestamp = promotionsCachedTimestamp;
    }

    public void setRegKey(String mRegKey) {
        this.mRegKey = mRegKey;
    }

    public void setSerializedPromos(String serializedPromos) {
        this.mSerializedPromos = serializedPromos;
    }
}
