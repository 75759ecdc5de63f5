/*
 * Holds one pending notification in serialized string form under a regkey, stored by
 * NotificationPendingCacheDao in a two-column table.
 */
package net.cyritro.db;

public class NotificationPendingCache {

    public String mRegKey;
    public String mPendingNotificationSerialized;

    /**
     * Either field may be null; the empty constructor below leaves both null.
     */
    public NotificationPendingCache(String mRegKey, String mPendingNotificationSerialized) {
        this.mRegKey = mRegKey;
        this.mPendingNotificationSerialized = mPendingNotificationSerialized;
    }

    public NotificationPendingCache() {
    }

    /**
     * getMPendingNotification, getPendingNotification and getMPendingNotificationSerialized all
     * return the same field, and the three matching setters all write it. Any of them can be used
     * interchangeably; the DAO uses the Serialized pair.
     */
    public String getMPendingNotification() {
        return mPendingNotificationSerialized;
    }

    /**
     * Get notification in serialized form
     *
     * @return Serialized notification
     */
    public String getMPendingNotificationSerialized() {
        return mPendingNotificationSerialized;
    }

    public String getMRegKey() {
        return mRegKey;
    }

    public String getPendingNotification() {
        return mPendingNotificationSerialized;
    }

    public void setMPendingNotification(String mPendingNotification) {
        this.mPendingNotificationSerialized = mPendingNotification;
    }

    public void setMPendingNotificationSerialized(String mPendingNotificationSerialized) {
        this.mPendingNotificationSerialized = mPendingNotificationSerialized;
    }

    public void setMRegKey(String mRegKey) {
        this.mRegKey = mRegKey;
    }

    public void setPendingNotification(String pendingNotification) {
        this.mPendingNotificationSerialized = pendingNotification;
    }


}
