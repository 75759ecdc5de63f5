/*
 * Holds one row of the AppCoreDataCache table: an optional numeric key, two text values and a
 * numeric timestamp, all boxed and nullable so a NULL column reads back as null. AppCoreCacheDao
 * builds it through the four-argument constructor when loading and reads its getters when binding.
 */
package net.cyritro.db;

public class AppCoreCache {

    /**
     * Stays null until insert; the DAO then stores the SQLite row id here.
     */
    public Long id;

    public String appInfo;

    public String userInfo;

    public Long backgroundTimeStamp;

    public AppCoreCache(Long id, String appInfo, String userInfo,
            Long backgroundTimeStamp) {
        this.id = id;
        this.appInfo = appInfo;
        this.userInfo = userInfo;
        this.backgroundTimeStamp = backgroundTimeStamp;
    }

    public AppCoreCache() {
    }

    public String getAppInfo() {
        return this.appInfo;
    }

    public Long getBackgroundTimeStamp() {
        return this.backgroundTimeStamp;
    }

    public Long getId() {
        return this.id;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setBackgroundTimeStamp(Long backgroundTimeStamp) {
        this.backgroundTimeStamp = backgroundTimeStamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
