/*
 * Keeps the app's local caches in a GreenDAO SQLite database and moves response objects in and out
 * of it. Writes serialize an object to JSON with Gson, encrypt it through AppCrueCryptedPrefs and
 * store it in an entity under a registry key; reads load by that key, decrypt, parse and wrap the
 * result in one of the nested data objects. The core cache table holds app info, user info and a
 * background timestamp, and each read or write there uses the first loaded row. The constructor
 * opens the database before any other call, so the session is set first. Most keyed methods work
 * through the session of the manager held by the application instance rather than this object's
 * own field.
 */
package net.cyritro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.network.responses.ChallengesResponse;
import net.cyritro.network.responses.EventsResponse;
import net.cyritro.network.responses.NewsItemResponse;
import net.cyritro.network.responses.PromotionsResponse;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.notifications.NotifPendingInfo;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.ciphers.ContentOutdatedFormatException;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * App internal Database Manager. Stores encrypted caches of app data through GreenDAO.
 */
public class DatabaseManager {

    /**
     * Log tag shared by every AppLog call in this class.
     */
    public static final String TAG = "DataBaseManager";
    /**
     * Cache labels that are prepended to the CACHE_LOG_MSG texts, so each log line names its
     * table, e.g. EVENTS_LOG + CACHE_LOG_MSG_4.
     */
    public static final String CHALLENGES_LOG = "Challenges";
    public static final String EVENTS_LOG = "Events";
    public static final String PROMOS_LOG = "Promotions";
    public static final String NEWS_LOG = "News";
    public static final String NOTIF_PEND_LOG = "Notifications pending";
    /**
     * CACHE_LOG_MSG and CACHE_LOG_MSG_2 wrap the byte length of the stored encrypted string in the
     * get* logs, e.g. "News RETRIEVED ... <1234> bytes!!!!".
     */
    public static final String CACHE_LOG_MSG = " RETRIEVED from database successfully, you saved <";
    public static final String CACHE_LOG_MSG_2 = "> bytes!!!!";
    /**
     * Logged by the clear* methods before they delete anything, so it appears even when the table
     * was already empty.
     */
    public static final String CACHE_LOG_MSG_3 = " CACHE, DELETED in database Successfully!!!!";
    /**
     * Logged by the set* methods only after both the delete and the insert returned without
     * throwing.
     */
    public static final String CACHE_LOG_MSG_4 = " CACHED in database Successfully!!!!";
    /**
     * Logged by the get* methods on a miss, whether the table is empty or only the requested key
     * is absent.
     */
    public static final String CACHE_LOG_MSG_5 = " table IS EMPTY in database";
    /**
     * Previous database name, deleted on initialization
     */
    public static final String OLD_DATABASE_NAME = "appcrue-db";
    /**
     * Version 2 database
     */
    public static final String DATABASE_NAME = "appcrue-dbv2";
    /**
     * Whether cache usage is forced
     */
    private boolean mForceCache = false;

    /**
     * DAO strategy to access to entities holder
     */
    private DaoSession mDaoSession;

    /**
     * Instantiate using application context
     * @param context Application Context
     */
    public DatabaseManager(Context context) {
        // Opening the database here means mDaoSession is assigned before any getter or cache
        // method can run. Every method below depends on it.
        initApplicationDatabase(context);
    }


    /**
     * Get DAO Session instance to access entities methods
     * @return DaoSession Holder of entities
     */
    public DaoSession getDaoSession() {
        // Returns the live session, not a copy. Callers share its identity scope with this
        // manager.
        return mDaoSession;
    }


    /**
     * Sets the force cache flag
     * @param forceCache Enable or disable the flag
     */
    public void setForceCache(boolean forceCache) {
        this.mForceCache = forceCache;
    }

    /**
     * @return Current force cache flag
     */
    public boolean isForceCache() {
        return mForceCache;
    }

    /**
     * Returns epoch milliseconds from the first core cache row. It returns 0 when the session or
     * DAO is missing, when the table is empty, or when the row exists but its timestamp was never
     * set.
     */
    public Long getAppBackgroundTimeStamp () {
        AppLog.d(TAG, "getAppBackgroundTimeStamp");
        // A boxed default of 0 lets every path return a non-null Long.
        Long backTimestamp = 0L;
        if (null != mDaoSession && null != mDaoSession.getAppCoreCacheDao()) {
            if (tableHasData(mDaoSession.getAppCoreCacheDao())) {
                List<AppCoreCache> allCache = mDaoSession.getAppCoreCacheDao()
                        .loadAll();
                // Only the first loaded row is consulted. Any further rows in the table are
                // ignored by every core cache method.
                AppCoreCache cache = allCache.get(0);
                backTimestamp = cache.getBackgroundTimeStamp();
            }
            // Covers a row created by updateUserInfoCache or updateAppInfoCache, where the
            // timestamp column stays null.
            return backTimestamp != null ? backTimestamp : 0L;
        } else {
            AppLog.e(TAG, "getAppBackgroundTimeStamp: DaoSession or CrueDao is null ->backtimestamp " + backTimestamp);
            return backTimestamp;
        }
    }
    /**
     * Stamps the current time on the first core cache row, or inserts a new row if there is none.
     * The constructor deletes all core rows, so the first call after startup always takes the
     * insert branch.
     */
    public void updateAppBackgroundTimeStamp() {
        AppLog.d(TAG, "updateAppBackgroundTimeStamp");
        if (null != mDaoSession && null != mDaoSession.getAppCoreCacheDao()) {
            if (null != mDaoSession.getAppCoreCacheDao() &&
                    tableHasData(mDaoSession.getAppCoreCacheDao())) {
                List<AppCoreCache> allCache = mDaoSession.getAppCoreCacheDao()
                        .loadAll();
                AppCoreCache cache = allCache.get(0);
                // Epoch milliseconds, matching what getAppBackgroundTimeStamp returns. A caller
                // can compute elapsed time as currentTimeMillis() minus the stored value, e.g.
                // 1,000,600,000 - 1,000,000,000 = 600,000 ms.
                cache.setBackgroundTimeStamp(System.currentTimeMillis());
                mDaoSession.getAppCoreCacheDao()
                        .update(cache);

            } else {
                // The new row carries only the timestamp. Its app info and user info stay null, so
                // the getCached* methods return null for it.
                AppCoreCache cache = new AppCoreCache();
                cache.setBackgroundTimeStamp(System.currentTimeMillis());
                mDaoSession.getAppCoreCacheDao()
                        .insertOrReplace(cache);
            }

        } else {
            AppLog.e(TAG, "updateAppBackgroundTimeStamp: DaoSession or CrueDao");
        }
    }

    /**
     * Reads the first core row's appInfo column, decrypts it and parses it with Gson. It returns
     * null when the session is missing, the table is empty, the column is empty or null, or
     * decryption reports an outdated format.
     */
    public AppInfoResponse getCachedAppInfo () {
        AppLog.d(TAG, "getCachedAppInfo");
        AppInfoResponse result = null;
        if (null != mDaoSession && null != mDaoSession.getAppCoreCacheDao()) {
            if (tableHasData(mDaoSession.getAppCoreCacheDao())) {
                List<AppCoreCache> allCache = mDaoSession.getAppCoreCacheDao()
                        .loadAll();
                AppCoreCache cache = allCache.get(0);
                String appInfo = cache.getAppInfo();
                // Skips both a never-set column and the value written by updateAppInfoCache(null),
                // so a cleared entry reads as absent.
                if (!StringUtils.isEmptyOrNull(appInfo)) {
                    String  decrypted = null;
                    try {
                        // ContentOutdatedFormatException signals ciphertext stored in a format the
                        // current cipher no longer accepts.
                        decrypted = AppCrueCryptedPrefs.getInstance().decrypt(appInfo);
                    } catch (ContentOutdatedFormatException e) {
                        AppLog.e(TAG, "getPromotions: DELETING userInfoCacheData CACHE TO RESTORE SUITABLE CIPHERED DATA FORMAT " + e.getMessage());
                        // Wipes the whole core cache table, which also drops user info and the
                        // background timestamp sharing the row. The next update then inserts a
                        // fresh row. decrypted stays null, so null is returned.
                        mDaoSession.getAppCoreCacheDao().deleteAll();
                    }

                    if (null != decrypted) {
                        // Only the cipher exception is caught above. A Gson parse failure here
                        // propagates to the caller.
                        result = new Gson().fromJson(decrypted, AppInfoResponse.class);
                    }
                }
            }
            return result;
        } else {
            AppLog.e(TAG, "getCachedAppInfo: DaoSession or CrueDao is null");
            return null;
        }
    }

    /**
     * Mirrors getCachedAppInfo for the userInfo column. Because both values share one row, an
     * outdated format found here also discards the cached app info.
     */
    public UserInfoResponse getCachedUserInfo () {
        AppLog.d(TAG, "getCachedUserInfo");
        UserInfoResponse result = null;
        if (null != mDaoSession && null != mDaoSession.getAppCoreCacheDao()) {
            if (tableHasData(mDaoSession.getAppCoreCacheDao())) {
                List<AppCoreCache> allCache = mDaoSession.getAppCoreCacheDao()
                        .loadAll();
                AppCoreCache cache = allCache.get(0);
                String userInfo = cache.getUserInfo();
                if (!StringUtils.isEmptyOrNull(userInfo)) {
                    String decrypted = null;
                    try {
                        decrypted = AppCrueCryptedPrefs.getInstance().decrypt(userInfo);
                    } catch (ContentOutdatedFormatException e) {
                        AppLog.e(TAG, "getPromotions: DELETING userInfoCacheData CACHE TO RESTORE SUITABLE CIPHERED DATA FORMAT "+ e.getMessage());
                        mDaoSession.getAppCoreCacheDao().deleteAll();
                    }
                    if (null != decrypted) {
                        result = new Gson().fromJson(decrypted, UserInfoResponse.class);
                    }
                }
            }
            return result;
        } else {
            AppLog.e(TAG, "getCachedUserInfo: DaoSession or CrueDao is null");
            return null;
        }
    }

    /**
     * Empties the core cache. It first clears the session's identity scope so later loads read the
     * database rather than entities still held in memory, then deletes every core row. App info,
     * user info and the background timestamp all go together.
     */
    public void clearAppInfoUserInfoCache () {
        AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
        AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>> clearAppInfoUserInfoCache >>>>>>>>>>>>>>>>>>>>>>>>>>> ");
        AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
        if (mDaoSession != null) {
            mDaoSession.clear();
            if (null != mDaoSession.getAppCoreCacheDao()) {
                mDaoSession.getAppCoreCacheDao().deleteAll();
            }
        }
    }

    /**
     * Deletes every cached challenge entry for all keys, but only when the table has at least one
     * row. The log line above is written either way.
     */
    public void clearChallenges () {
        AppLog.i(TAG, CHALLENGES_LOG + CACHE_LOG_MSG_3);
        // Resolves the application-wide manager. The deletion therefore targets that manager's
        // session, not necessarily this object's mDaoSession.
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao challengesCacheDao = dbManager.getDaoSession().getChallengesDataCacheDao();
        if (tableHasData(challengesCacheDao)) {
            challengesCacheDao.deleteAll();
        }
    }

    /**
     * Same pattern as clearChallenges, applied to the events table.
     */
    public void clearEvents () {
        AppLog.i(TAG, EVENTS_LOG + CACHE_LOG_MSG_3);
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao eventsCacheDao = dbManager.getDaoSession().getEventsDataCacheDao();
        if (tableHasData(eventsCacheDao)) {
            eventsCacheDao.deleteAll();
        }
    }

    /**
     * Same pattern as clearChallenges, applied to the news table.
     */
    public void clearNews () {
        AppLog.i(TAG, NEWS_LOG + CACHE_LOG_MSG_3);
        AbstractDao newsCacheDao = AppCrueApplication.Companion.getAppInstance().getDBManager().getDaoSession().getNewsDataCacheDao();
        if (tableHasData(newsCacheDao)) {
            newsCacheDao.deleteAll();
        }
    }

    /**
     * Unlike the challenge, event and news variants, this checks only that the DAO is non-null.
     * deleteAll on an empty table simply removes nothing.
     */
    public void clearPendingNotification () {
        AppLog.i(TAG, NOTIF_PEND_LOG + CACHE_LOG_MSG_3);
        AbstractDao notifPendingDao = AppCrueApplication.Companion.getAppInstance().getDBManager()
                .getDaoSession().getNotificationPendingCacheDao();
        if (null != notifPendingDao) {
            notifPendingDao.deleteAll();
        }
    }

    /**
     * Clears every promotion entry for all keys. The DAO is typed with a String key, matching the
     * registry keys produced by getRegistryKey.
     */
    public void clearPromotions () {
        AppLog.i(TAG, PROMOS_LOG + " " +CACHE_LOG_MSG_3);
        AbstractDao<PromotionsDataCache,String> promoCacheDao = AppCrueApplication.Companion.getAppInstance().getDBManager()
                .getDaoSession().getPromotionsDataCacheDao();
        if (null != promoCacheDao) {
            promoCacheDao.deleteAll();
        }
    }

    /**
     * Used for updateRequest user data on Cache.
     *
     * @param userInfoResponse UserInfo REST response object
     * @return Whether the cache could be updated
     */
    public boolean updateUserInfoCache (UserInfoResponse userInfoResponse) {
        // Returns false only when the session or DAO is missing. Exceptions thrown by the DAO or
        // cipher propagate instead of producing false.
        AppLog.d(TAG, "updateUserInfoCache");
        boolean isUpdated = false;
        if (null != mDaoSession && null != mDaoSession.getAppCoreCacheDao()) {
            // When a row exists, that row is updated in place, so app info and the background
            // timestamp on it are kept.
            if (tableHasData(mDaoSession.getAppCoreCacheDao())) {
                List<AppCoreCache> allCache = mDaoSession.getAppCoreCacheDao()
                        .loadAll();
                AppCoreCache cache = allCache.get(0);
                if (null == userInfoResponse) {
                    //Cache needs for clean
                    cache.setUserInfo("");
                } else {
                    String response = new Gson().toJson(userInfoResponse, UserInfoResponse.class);
                    // The stored value is ciphertext, so getCachedUserInfo must decrypt it before
                    // Gson can parse it.
                    cache.setUserInfo(AppCrueCryptedPrefs.getInstance().encrypt(response));
                }
                mDaoSession.getAppCoreCacheDao()
                        .update(cache);
                isUpdated = true;
            } else {
                // Empty table: a new row holding only user info is inserted. Unlike the branch
                // above, a null response is not mapped to an empty value here; it is passed
                // straight to Gson.
                AppCoreCache cache = new AppCoreCache();
                String response = new Gson().toJson(userInfoResponse, UserInfoResponse.class);
                cache.setUserInfo(AppCrueCryptedPrefs.getInstance().encrypt(response));
                mDaoSession.getAppCoreCacheDao()
                        .insertOrReplace(cache);
                isUpdated = true;
            }
        } else {
            AppLog.e(TAG, "updateUserInfoCache: CAN'T UPDATE CACHE IN DATABASE");
        }

        return isUpdated;
    }

    /**
     * Used for updateRequest app info data on Cache.
     *
     * @param appInfoResponse AppInfo REST response object
     */
    public void updateAppInfoCache (AppInfoResponse appInfoResponse) {
        // Same row logic as updateUserInfoCache, but it reports nothing. The only failure feedback
        // is the error log when the session or DAO is missing.
        AppLog.d(TAG, "updateAppInfoCache");
        if (null != mDaoSession && null != mDaoSession.getAppCoreCacheDao()) {
            if (tableHasData(mDaoSession.getAppCoreCacheDao())) {
                List<AppCoreCache> allCache = mDaoSession.getAppCoreCacheDao()
                        .loadAll();
                AppCoreCache cache = allCache.get(0);
                if (null == appInfoResponse) {
                    //Cache needs for clean
                    cache.setAppInfo("");
                } else {
                    String response = new Gson().toJson(appInfoResponse, AppInfoResponse.class);
                    cache.setAppInfo(AppCrueCryptedPrefs.getInstance().encrypt(response));
                }
                mDaoSession.getAppCoreCacheDao()
                        .update(cache);

            } else {
                AppCoreCache cache = new AppCoreCache();
                String response = new Gson().toJson(appInfoResponse, AppInfoResponse.class);
                cache.setAppInfo(AppCrueCryptedPrefs.getInstance().encrypt(response));
                mDaoSession.getAppCoreCacheDao()
                        .insertOrReplace(cache);
            }

        } else {
            AppLog.e(TAG, "updateAppInfoCache: CAN'T UPDATE CACHE IN DATABASE");
        }
    }

    /**
     *
     * @param challengesResponse Challenges service response, to save as cache and use when necessary
     * @param params Nullable params to assign a particular key to database entry. Only first parameter will be used
     */
    public void setChallenges(ChallengesResponse challengesResponse, String... params) {
        // The first extra argument replaces the default key entirely. For example,
        // setChallenges(r) stores under "challenge", while setChallenges(r, "u42") stores under
        // "u42". getChallenges must receive the same first argument to find the entry.
        String regKey = getRegistryKey(KeyId.CHALLENGE, params);
        //Create a challenges cache entity
        ChallengesDataCache model = new ChallengesDataCache();
        // Goes through the application's manager, so the write lands in that manager's session.
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao challengesAbsDao = dbManager.getDaoSession().getChallengesDataCacheDao();
        if (null != challengesAbsDao) {
            try {
                model.mRegKey = regKey;
                String response = new Gson().toJson(challengesResponse, ChallengesResponse.class);
                model.mSerializedChallenges = AppCrueCryptedPrefs.getInstance().encrypt(response);
                // Saved with the entry and copied into ChallengesDataObject by getChallenges, so
                // callers can judge how old the cache is.
                model.mChallengesCachedTimestamp = System.currentTimeMillis();
                // Since load and deleteByKey take regKey, it acts as the entity key. Deleting
                // first means the insert never meets an existing row with the same key. The two
                // calls are separate, so if the insert throws, the key is left without an entry.
                challengesAbsDao.deleteByKey(regKey);
                challengesAbsDao.insertInTx(model);
                AppLog.i(TAG, CHALLENGES_LOG + CACHE_LOG_MSG_4);
            } catch (Exception e) {
                // Serialization, encryption and DAO failures are only logged. A caching failure
                // never reaches the caller.
                AppLog.w(TAG, "setChallenges to CACHE: " + e);
            }
        }
    }

    /**
     *
     * @param eventsResponse Events service response, to save as cache and use when necessary
     * @param params Nullable params to assign a particular key to database entry. Only first parameter will be used
     */
    public void setEvents(EventsResponse eventsResponse, String... params) {
        // Default key is "event" unless a first parameter is given. Storage follows the same
        // delete-then-insert replacement as setChallenges.
        String regKey = getRegistryKey(KeyId.EVENT, params);
        //Create an events cache entity
        EventsDataCache model = new EventsDataCache();
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao eventsAbsDao = dbManager.getDaoSession().getEventsDataCacheDao();
        if (null != eventsAbsDao) {
            try {
                model.mRegKey = regKey;
                String response = new Gson().toJson(eventsResponse, EventsResponse.class);
                model.mSerializedEvents = AppCrueCryptedPrefs.getInstance().encrypt(response);
                model.mEventsCachedTimestamp = System.currentTimeMillis();
                eventsAbsDao.deleteByKey(regKey);
                eventsAbsDao.insertInTx(model);
                AppLog.i(TAG, EVENTS_LOG + CACHE_LOG_MSG_4);
            } catch (Exception e) {
                AppLog.w(TAG, "setEvents to CACHE: " + e);
            }
        }

    }

    /**
     *
     * @param promotionsResponse Promotions service response, to save as cache and use when necessary
     * @param params Nullable params to assign a particular key to database entry. Only first parameter will be used
     */
    public void setPromotions(PromotionsResponse promotionsResponse, String... params) {
        // Default key is "promo". The entry replaces any previous one under the same key, with its
        // timestamp set at write time.
        String regKey = getRegistryKey(KeyId.PROMOTION, params);
        //Create a promotions cache entity
        PromotionsDataCache model = new PromotionsDataCache();
        DatabaseManager dbManager = AppCrueApplication.Companion
                .getAppInstance().getDBManager();
        AbstractDao promotionsAbsDao = dbManager.getDaoSession().getPromotionsDataCacheDao();
        if (null != promotionsAbsDao) {
            try {
                model.mRegKey = regKey;
                String response = new Gson().toJson(promotionsResponse, PromotionsResponse.class);
                model.mSerializedPromos = AppCrueCryptedPrefs.getInstance().encrypt(response);
                model.mPromotionsCachedTimestamp = System.currentTimeMillis();
                promotionsAbsDao.deleteByKey(regKey);
                promotionsAbsDao.insertInTx(model);
                AppLog.i(TAG, PROMOS_LOG + CACHE_LOG_MSG_4);
            } catch (Exception e) {
                AppLog.w(TAG, "setPromotions to CACHE: " + e);
            }
        }
    }

    /**
     *
     * @param newsResponse News service response, to save as cache and use when necessary
     * @param params Nullable params to assign a particular key to database entry. Only first parameter will be used
     */
    public void setNews(NewsItemResponse newsResponse, String... params) {
        // Default key is "new". News responses are cached per key, so different first parameters
        // keep separate news entries.
        String regKey = getRegistryKey(KeyId.NEW, params);
        //Create a news cache entity
        NewsDataCache model = new NewsDataCache();
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao newsAbsDao = dbManager.getDaoSession().getNewsDataCacheDao();
        if (null != newsAbsDao) {
            try {
                model.mRegKey = regKey;
                String response = new Gson().toJson(newsResponse, NewsItemResponse.class);
                model.mSerializedNews = AppCrueCryptedPrefs.getInstance().encrypt(response);
                model.mNewsCachedTimestamp = System.currentTimeMillis();
                newsAbsDao.deleteByKey(regKey);
                newsAbsDao.insertInTx(model);
                AppLog.i(TAG, NEWS_LOG + CACHE_LOG_MSG_4);
            } catch (Exception e) {
                AppLog.w(TAG, "setNews to CACHE: " + e);
            }
        }

    }

    /**
     *
     * @param notifPending NotificationsPending response, to save as cache and use when necessary
     * @param params Nullable params to assign a particular key to database entry. Only first parameter will be used
     */
    public void setPendingNotification(NotifPendingInfo notifPending, String... params) {
        // Default key is "notif". Unlike the other set* methods, no timestamp is stored for
        // pending notifications.
        String regKey = getRegistryKey(KeyId.NOTIFICATION, params);
        //Create a pending notification cache entity
        NotificationPendingCache model = new NotificationPendingCache();
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao notifAbsDao = dbManager.getDaoSession().getNotificationPendingCacheDao();
        if (null != notifAbsDao) {
            try {
                model.mRegKey = regKey;
                String notifSerialized = new Gson().toJson(notifPending, NotifPendingInfo.class);
                model.mPendingNotificationSerialized = AppCrueCryptedPrefs.getInstance().encrypt(notifSerialized);
                notifAbsDao.deleteByKey(regKey);
                notifAbsDao.insertInTx(model);
                AppLog.i(TAG, NOTIF_PEND_LOG + CACHE_LOG_MSG_4);
            } catch (Exception e) {
                AppLog.w(TAG, "setPendingNotification to CACHE: " + e);
            }
        }

    }

    /**
     *
     * @param params parameters to build Registry Key
     * @return Cached challenges, or null if not found
     */
    public ChallengesDataObject getChallenges(String... params) {
        // The key must be built with the same first parameter used by setChallenges. With no
        // parameters it looks up "challenge".
        String regKey = getRegistryKey(KeyId.CHALLENGE, params);
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao challengesAbsDao = dbManager.getDaoSession().getChallengesDataCacheDao();
        if (null != challengesAbsDao) {
            // The result object is allocated up front but returned only on a hit. Every miss or
            // error falls through to the final return null.
            ChallengesDataObject result = new ChallengesDataObject();
            try {
                ChallengesDataCache challCache = null;
                // When the table is empty, the keyed load is skipped and the method logs a miss.
                if (tableHasData(challengesAbsDao)) {
                    challCache = (ChallengesDataCache) challengesAbsDao.load(regKey);
                }

                if (challCache != null) {
                    // Both the decrypted JSON and the parsed object are kept, so callers get the
                    // raw text and the typed response.
                    String serial = AppCrueCryptedPrefs.getInstance().decrypt(challCache.mSerializedChallenges);
                    result.setChallengesSerialized(serial);
                    result.setChallenges(new Gson().fromJson(result.getChallengesSerialized(), ChallengesResponse.class));
                    result.setCacheTimestamp(challCache.mChallengesCachedTimestamp);
                    // The logged size is the byte length of the stored encrypted string in the
                    // platform default charset, not of the decrypted JSON.
                    AppLog.i(TAG, CHALLENGES_LOG + CACHE_LOG_MSG + challCache.mSerializedChallenges.getBytes().length + CACHE_LOG_MSG_2);
                    return result;
                } else {
                    AppLog.i(TAG, CHALLENGES_LOG + CACHE_LOG_MSG_5);
                }
            } catch (ContentOutdatedFormatException e) {
                AppLog.e(TAG, "getChallenges: DELETING challenges CACHE TO RESTORE SUITABLE CIPHERED DATA FORMAT " + e.getMessage());
                // An outdated cipher format wipes the entire challenges table for all keys, not
                // just this key, and null is returned.
                challengesAbsDao.deleteAll();
            } catch (Exception e) {
                // Any other failure, such as a parse or cast error, is only logged. The row is
                // kept and null is returned.
                AppLog.w(TAG, "getChallenges from CACHE: " + e);
            }
        }

        return null;
    }

    /**
     *
     * @param params parameters to build Registry Key
     * @return Cached events, or null if not found
     */
    public EventsDataObject getEvents(String... params) {
        // Same lookup as getChallenges with default key "event". An outdated cipher format clears
        // every event entry.
        String regKey = getRegistryKey(KeyId.EVENT, params);
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao eventsAbsDao = dbManager.getDaoSession().getEventsDataCacheDao();
        if (null != eventsAbsDao) {
            EventsDataObject result = new EventsDataObject();
            try {
                EventsDataCache eventsCache = null;
                if (tableHasData(eventsAbsDao)) {
                    eventsCache = (EventsDataCache) eventsAbsDao.load(regKey);
                }

                if (eventsCache != null) {
                    String serial = AppCrueCryptedPrefs.getInstance().decrypt(eventsCache.mSerializedEvents);
                    result.setEventsSerialized(serial);
                    result.setEvents(new Gson().fromJson(result.getEventsSerialized(), EventsResponse.class));
                    result.setCacheTimestamp(eventsCache.mEventsCachedTimestamp);
                    AppLog.i(TAG, EVENTS_LOG + CACHE_LOG_MSG + eventsCache.mSerializedEvents.getBytes().length + CACHE_LOG_MSG_2);
                    return result;
                } else {
                    AppLog.i(TAG, EVENTS_LOG + CACHE_LOG_MSG_5);
                }
            } catch (ContentOutdatedFormatException e) {
                AppLog.e(TAG, "getEvents: DELETING events CACHE TO RESTORE SUITABLE CIPHERED DATA FORMAT " + e.getMessage());
                eventsAbsDao.deleteAll();
            } catch (Exception e) {
                AppLog.w(TAG, "getEvents from CACHE: " + e);
            }
        }

        return null;

    }

    /**
     *
     * @param params parameters to build Registry Key
     * @return Cached news, or null if not found
     */
    public NewsDataObject getNews(String... params) {
        // Same lookup with default key "new". Callers can use hasNews on the result to tell
        // whether any items came back.
        String regKey = getRegistryKey(KeyId.NEW, params);
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao newsAbsDao = dbManager.getDaoSession().getNewsDataCacheDao();
        if (null != newsAbsDao) {
            NewsDataObject result = new NewsDataObject();
            try {
                NewsDataCache newsDataCache = null;
                if (tableHasData(newsAbsDao)) {
                    newsDataCache = (NewsDataCache) newsAbsDao.load(regKey);
                }

                if (newsDataCache != null) {
                    String serial = AppCrueCryptedPrefs.getInstance().decrypt(newsDataCache.mSerializedNews);
                    result.setNewsSerialized(serial);
                    result.setNews(new Gson().fromJson(result.getNewsSerialized(), NewsItemResponse.class));
                    result.setCacheTimestamp(newsDataCache.mNewsCachedTimestamp);
                    AppLog.i(TAG, NEWS_LOG + CACHE_LOG_MSG + newsDataCache.mSerializedNews.getBytes().length + CACHE_LOG_MSG_2);
                    return result;
                } else {
                    AppLog.i(TAG, NEWS_LOG + CACHE_LOG_MSG_5);
                }
            } catch (ContentOutdatedFormatException e) {
                AppLog.e(TAG, "getNews: DELETING NEWS CACHE TO RESTORE SUITABLE CIPHERED DATA FORMAT " + e.getMessage());
                newsAbsDao.deleteAll();
            } catch (Exception e) {
                AppLog.w(TAG, "getNews from CACHE: " + e);
            }
        }


        return null;

    }

    /**
     *
     * @param params parameters to build Registry Key
     * @return Cached pending notification, or null if not found
     */
    public PendingNotificationDataObject getPendingNotification(String... params) {
        String regKey = getRegistryKey(KeyId.NOTIFICATION, params);
        // Unlike the other getters, this uses this instance's own session rather than the
        // application's manager.
        AbstractDao notificationsAbsDao = getDaoSession().getNotificationPendingCacheDao();
        if (null != notificationsAbsDao) {
            PendingNotificationDataObject result = new PendingNotificationDataObject();
            try {
                NotificationPendingCache notifPendingCache = null;
                if (tableHasData(notificationsAbsDao)) {
                    notifPendingCache = (NotificationPendingCache) notificationsAbsDao.load(regKey);
                }

                if (notifPendingCache != null) {
                    String serial = AppCrueCryptedPrefs.getInstance().decrypt(notifPendingCache.mPendingNotificationSerialized);
                    result.setNotifPendingInfoSerialized(serial);
                    // No cache timestamp is set, since notification entries store none and the
                    // data object has no such field.
                    result.setNotifPendingInfo(new Gson().fromJson(result.getNotifPendingInfoSerialized(), NotifPendingInfo.class));
                    AppLog.i(TAG, NOTIF_PEND_LOG + CACHE_LOG_MSG + notifPendingCache.mPendingNotificationSerialized.getBytes().length + CACHE_LOG_MSG_2);
                    return result;
                } else {
                    AppLog.i(TAG, NOTIF_PEND_LOG + CACHE_LOG_MSG_5);
                }
            } catch (ContentOutdatedFormatException e) {
                AppLog.e(TAG, "getPendingNotification: DELETING pendingNotifications CACHE TO RESTORE SUITABLE CIPHERED DATA FORMAT " + e.getMessage());
                notificationsAbsDao.deleteAll();
            } catch (Exception e) {
                AppLog.w(TAG, "getPendingNotification from CACHE: " + e);
            }
        }


        return null;

    }


    /**
     *
     * @param params parameters to build Registry Key
     * @return Cached promotions, or null if not found
     */
    public PromotionsDataObject getPromotions(String... params) {
        // Same lookup with default key "promo". Here an outdated format logs only the exception
        // message before clearing the table.
        String regKey = getRegistryKey(KeyId.PROMOTION, params);
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        AbstractDao promotionsAbsDao = dbManager.getDaoSession().getPromotionsDataCacheDao();
        if (null != promotionsAbsDao) {
            PromotionsDataObject result = new PromotionsDataObject();
            try {
                PromotionsDataCache promoCache = null;
                if (tableHasData(promotionsAbsDao)) {
                    promoCache = (PromotionsDataCache) promotionsAbsDao.load(regKey);
                }

                if (promoCache != null) {
                    String serial = AppCrueCryptedPrefs.getInstance().decrypt(promoCache.mSerializedPromos);
                    result.setPromotionsSerialized(serial);
                    result.setPromotions(new Gson().fromJson(result.getPromotionsSerialized(), PromotionsResponse.class));
                    result.setCacheTimestamp(promoCache.mPromotionsCachedTimestamp);
                    AppLog.i(TAG, PROMOS_LOG + " " +CACHE_LOG_MSG + promoCache.mSerializedPromos.getBytes().length + CACHE_LOG_MSG_2);
                    return result;
                } else {
                    AppLog.i(TAG, PROMOS_LOG + " request not found in DATABASE");
                }
            }  catch (ContentOutdatedFormatException e) {
                AppLog.e(TAG, "getPromotions: " + e.getMessage());
                promotionsAbsDao.deleteAll();
            } catch (Exception e) {
                AppLog.w(TAG, "getPromotions from CACHE: " + e);
            }
        }

        return null;

    }

    /**
     * Holder returned by getChallenges on a hit, carrying the parsed response, its decrypted JSON
     * and the cache time in milliseconds. All fields stay null on an instance that was not filled
     * by a lookup.
     */
    public static class ChallengesDataObject {

        private ChallengesResponse challenges;
        private String challengesSerialized;
        private Long cacheTimestamp;

        public ChallengesDataObject() {
        }

        public ChallengesResponse getChallenges() {
            return challenges;
        }

        public void setChallenges(ChallengesResponse challenges) {
            this.challenges = challenges;
        }

        public String getChallengesSerialized() {
            return challengesSerialized;
        }

        public void setChallengesSerialized(String challengesSerialized) {
            this.challengesSerialized = challengesSerialized;
        }

        public Long getCacheTimestamp() {
            return cacheTimestamp;
        }

        public void setCacheTimestamp(Long cacheTimestamp) {
            this.cacheTimestamp = cacheTimestamp;
        }
    }

    /**
     * Holder returned by getEvents on a hit, with the same three parts: parsed events, their JSON
     * and the cache time.
     */
    public static class EventsDataObject {

        private EventsResponse events;
        private String eventsSerialized;
        private Long cacheTimestamp;

        public EventsDataObject() {
        }

        public EventsResponse getEvents() {
            return events;
        }

        public void setEvents(EventsResponse events) {
            this.events = events;
        }

        public String getEventsSerialized() {
            return eventsSerialized;
        }

        public void setEventsSerialized(String eventsSerialized) {
            this.eventsSerialized = eventsSerialized;
        }

        public Long getCacheTimestamp() {
            return cacheTimestamp;
        }

        public void setCacheTimestamp(Long cacheTimestamp) {
            this.cacheTimestamp = cacheTimestamp;
        }
    }

    /**
     * Holder returned by getNews on a hit, with the parsed response, its JSON and the cache time.
     */
    public static class NewsDataObject {

        private NewsItemResponse news;
        private String newsSerialized;
        private Long cacheTimestamp;

        public NewsDataObject() {
        }

        public NewsItemResponse getNews() {
            return news;
        }

        public void setNews(NewsItemResponse news) {
            this.news = news;
        }

        public String getNewsSerialized() {
            return newsSerialized;
        }

        public void setNewsSerialized(String newsSerialized) {
            this.newsSerialized = newsSerialized;
        }

        public Long getCacheTimestamp() {
            return cacheTimestamp;
        }

        public void setCacheTimestamp(Long cacheTimestamp) {
            this.cacheTimestamp = cacheTimestamp;
        }

        /**
         * True only when the response exists, its list exists and the list has at least one item.
         * Each step is null-checked, so it is safe to call whether or not getNews filled the
         * object.
         */
        public boolean hasNews () {
            return null != news && null != news.getNews() && news.getNews().size() > 0;
        }
    }

    /**
     * Holder returned by getPromotions on a hit, with the parsed response, its JSON and the cache
     * time.
     */
    public static class PromotionsDataObject {

        private PromotionsResponse promotions;
        private String promotionsSerialized;
        private Long cacheTimestamp;

        public PromotionsDataObject() {
        }

        public PromotionsResponse getPromotions() {
            return promotions;
        }

        public void setPromotions(PromotionsResponse promotions) {
            this.promotions = promotions;
        }

        public String getPromotionsSerialized() {
            return promotionsSerialized;
        }

        public void setPromotionsSerialized(String promotionsSerialized) {
            this.promotionsSerialized = promotionsSerialized;
        }

        public Long getCacheTimestamp() {
            return cacheTimestamp;
        }

        public void setCacheTimestamp(Long cacheTimestamp) {
            this.cacheTimestamp = cacheTimestamp;
        }

        /**
         * Walks three levels, response then promotions then list, null-checking each, and requires
         * at least one item. For example, a response whose list is empty yields false.
         */
        public boolean hasPromotions () {
            return null != promotions && null != promotions.getPromotions()
                    && null != promotions.getPromotions().getPromotionList()
                    && promotions.getPromotions().getPromotionList().size()>0;
        }
    }

    /**
     * Holder returned by getPendingNotification. Unlike the other holders it has no cache
     * timestamp, because none is stored for notifications.
     */
    public static class PendingNotificationDataObject {

        private NotifPendingInfo notifPendingInfo;
        private String notifPendingInfoSerialized;

        public PendingNotificationDataObject() {
        }

        public NotifPendingInfo getNotifPendingInfo() {
            return notifPendingInfo;
        }

        public void setNotifPendingInfo(NotifPendingInfo notifPendingInfo) {
            this.notifPendingInfo = notifPendingInfo;
        }

        public String getNotifPendingInfoSerialized() {
            return notifPendingInfoSerialized;
        }

        public void setNotifPendingInfoSerialized(String notifPendingInfoSerialized) {
            this.notifPendingInfoSerialized = notifPendingInfoSerialized;
        }
    }

    /**
     * Picks the cache key: the first extra argument if there is one, otherwise the type's default.
     * For example, (NEW) gives "new", while (NEW, "a", "b") gives "a" and ignores "b". A null
     * array also falls back to the default. A null first element becomes a null key.
     */
    private String getRegistryKey (KeyId keyType, String... params) {
        String key = keyType.getValue();
        if (null != params && params.length > 0) {
            key = params[0];
        }
        return key;
    }
    /**
     * Default registry key for each cache type, used when the caller passes no key parameter.
     */
    public enum KeyId {
        NOTIFICATION ("notif"),
        PROMOTION ("promo"),
        EVENT ("event"),
        NEW ("new"),
        CHALLENGE ("challenge");

        /**
         * Set once by the constructor and read through getValue.
         */
        String value;

        KeyId (String keyId) {
            value = keyId;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Materializes every row of the table just to test for at least one, so its cost grows with
     * table size. The dao must be non-null, or this throws.
     */
    private boolean tableHasData(AbstractDao dao) {
        return dao.loadAll() != null && dao.loadAll().size() > 0;
    }

    /**
     * <p>Open and initialize a database.</p>
     * @param context Application Context
     */
    public void initApplicationDatabase(Context context) {
        // Called from the constructor and public as well. Each call opens a new session and
        // replaces mDaoSession.
        AppLog.d(TAG, "initApplicationDatabase");

        /*
        * Discard the older database
        */
        context.deleteDatabase(OLD_DATABASE_NAME);

        // Opens the current database by name. The null argument selects SQLite's default cursor
        // factory.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME, null);
        // Creates or opens the database file on the calling thread. Any table creation runs during
        // this call.
        SQLiteDatabase appDB = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(appDB);
        // Each new session starts with an empty identity scope. Entities loaded through an earlier
        // session are not shared with it.
        mDaoSession = daoMaster.newSession();
        // Only the core cache table is emptied on startup, so app info, user info and the
        // background timestamp never survive a new manager. The keyed challenge, event, news,
        // promotion and notification caches persist.
        for (AbstractDao dao :  mDaoSession.getAllDaos()) {
            if (dao instanceof AppCoreCacheDao) {
                dao.deleteAll();
            }

        }
    }
}
