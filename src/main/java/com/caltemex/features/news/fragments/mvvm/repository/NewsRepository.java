/*
 * Fetches serialized news content from a local database cache while the entry is fresh, and from
 * the network otherwise. getContentInfo builds the call first, derives the cache key from it and
 * tries the cache. Only on a miss does it check keyName and destinyType and enqueue the call. The
 * call is stored on the shared singleton so cancelNewsCall can abort the request in flight, and
 * results reach the caller through ContentInfoListener.
 */
package com.caltemex.features.news.fragments.mvvm.repository;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.db.DatabaseManager;
import com.caltemex.network.requests.ContentInfoRequest;
import com.caltemex.network.responses.NewsItemResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.net.HttpURLConnection;

import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.PaginationParams;
import net.cyritro.libuniversiacore.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsRepository extends BaseRepository {
    public static final String TAG = "NewsRepository";

    private static NewsRepository instance;

    private Call<String> call;

    public NewsRepository() {}

    /**
     * Creates the shared instance on first use; getContentInfo and cancelNewsCall both act on
     * instance.call.
     */
    public static NewsRepository newInstance() {
        if (instance == null) {
            instance = new NewsRepository();
        }

        return instance;
    }

    /**
     * Cancels and forgets the pending call, if there is one; a second call does nothing because
     * the field has been cleared.
     */
    public void cancelNewsCall() {
        if (instance.call != null) {
            instance.call.cancel();
            instance.call = null;
        }
    }

    @Override
    public void getContentInfo(final ContentInfoListener listener,
                               final String keyName,
                               final String destinyType,
                               int limit,
                               final PaginationController... pagination) {
        // The call must exist before the cache lookup because the cache primary key is derived
        // from it.
        instance.call = buildContentInfoCall(destinyType, keyName, limit, pagination);
        final String primaryKey = getCacheRequestPrimaryKey(instance.call);
        if (!tryLoadFromCache(listener, primaryKey)) {
            // The parameters are checked only on a cache miss. If either is empty, or the network
            // client is missing, the listener gets error code -1 and no request is sent.
            if (getAPICrueNetwork() != null && !StringUtils.isEmptyOrNull(keyName) && !StringUtils.isEmptyOrNull(destinyType)) {
                requestContentInfo(listener, primaryKey);
            } else {
                AppLog.e(TAG, "KeyName or DestinyType are NULL or Empty");

                if (listener != null) {
                    listener.onContentInfoError(-1);
                }
            }
        }
    }

    private Call<String> buildContentInfoCall(String destinyType, String keyName, int limit, PaginationController... pagination) {
        Call<String> call;
        final String user = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // With a stored token the request is a POST carrying a ContentInfoRequest body; without
        // one it is a GET with the parameters passed one by one. Only the first pagination
        // controller is read.
        if (!StringUtils.isEmptyOrNull(user)) {
            final ContentInfoRequest request = new ContentInfoRequest(
                    user,
                    LocaleHelper.getInstance(getContext()).getLanguage(),
                    destinyType,
                    keyName,
                    limit);

            if (pagination != null && pagination.length > 0) {
                request.setPaginationParams(pagination[0].getPagination());
            }

            call = getAPICrueNetwork().postContentInfoSerializedItem(request);
        } else {

            final PaginationParams params = (pagination != null && pagination.length > 0) ? pagination[0].getPagination() : null;

            call = getAPICrueNetwork().getContentInfoSerializedItem(
                    LocaleHelper.getInstance(getContext()).getLanguage(),
                    destinyType,
                    keyName,
                    limit,
                    "exampleuniversity",
                    "7.15.0",
                    (params != null) ? params.getBlock() : null,
                    (params != null) ? params.getRows() : null);
        }
        return call;
    }

    private boolean tryLoadFromCache(final ContentInfoListener listener, final String primaryKey) {
        final DatabaseManager.NewsDataObject newsObj = AppCrueApplication.getAppInstance().getDBManager().getNews(primaryKey);
        // An entry counts only if it holds a non-empty news list; an empty list falls through to
        // the network.
        if (newsObj != null && newsObj.getNews() != null && newsObj.getNews().getNews() != null) {
            if (newsObj.getNews().getNews().isEmpty()) return false;

            final boolean isForceCacheActive = AppCrueApplication.getAppInstance().getDBManager().isForceCache();
            // The cache is fresh while cacheTimestamp plus the app cache timeout is later than
            // now. Example: stored at 1,000,000 ms with a 300,000 ms timeout and now at 1,200,000
            // ms is valid, and the log shows 100 seconds left.
            final boolean validTimeCache = newsObj.getCacheTimestamp() + AppCrueApplication.getAppInstance().getAppDatabaseCacheTimeout() > System.currentTimeMillis();

            boolean useCache = isForceCacheActive || validTimeCache;
            if (useCache) {
                // This hit consumes the force-cache flag, so later lookups depend on the timestamp
                // alone. The flag is cleared even without a listener, and in that case false is
                // returned and the network path runs.
                AppCrueApplication.getAppInstance().getDBManager().setForceCache(false);

                if(listener != null) {
                    final long timeLeft = ((newsObj.getCacheTimestamp() + AppCrueApplication.getAppInstance().getAppDatabaseCacheTimeout()) - System.currentTimeMillis());
                    AppLog.i(TAG, "getNews: Time to reload news from service -> " + ((timeLeft >= 0) ? (timeLeft / 1000) : 0) +" seconds!!");

                    listener.onContentInfoCacheReceived(newsObj.getNewsSerialized());
                    return true;
                }
            }
        }
        return false;
    }

    private void requestContentInfo(final ContentInfoListener listener, final String primaryKey) {
        try {
            instance.call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    if (listener != null) {
                        // The body is parsed and stored under primaryKey before the status is
                        // checked, so this also happens for non-200 responses.
                        final NewsItemResponse news = new Gson().fromJson(response.body(), NewsItemResponse.class);
                        AppCrueApplication.getAppInstance().getDBManager().setNews(news, primaryKey);

                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            listener.onContentInfoReceived(response.body());
                        } else {
                            listener.onContentInfoError(response.code());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    AppLog.e(TAG, "onResponse: " + t.getMessage());
                    // Network failures and exceptions while enqueuing both report -1, the same
                    // code used for missing parameters.
                    if (listener != null) {
                        listener.onContentInfoError(-1);
                    }
                }
            });
        } catch (Exception e) {
            AppLog.e(TAG, "onResponse: " + e.getMessage());
            if (listener != null) {
                listener.onContentInfoError(-1);
            }
        }
    }
}
