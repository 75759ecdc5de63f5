/*
 * Fetches a page of promotions for a caller, answering from the local database cache while a
 * stored entry is still fresh and otherwise enqueueing a network call whose successful body is
 * written back to that cache. getPromotions builds the request, stores the pending call on the
 * shared singleton, derives the cache key from that call, then tries loadFromCache before falling
 * back to enqueueNetworkCall. cancelPromotionsCall cancels whatever call the singleton currently
 * holds. Results and failures reach the caller only through the PromotionsListener callbacks.
 */
package com.caltemex.features.promotions.fragments.mvvm.repository;

import androidx.annotation.NonNull;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.db.DatabaseManager;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.PromotionsRequest;
import com.caltemex.network.responses.PromotionsResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.libuniversiacore.PaginationController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionsRepository extends BaseRepository {
    private static PromotionsRepository instance = null;
    private Call<PromotionsResponse> call;

    public PromotionsRepository() {
        AppLog.d("PromotionsRepository",
                "PromotionsRepository: ");
    }

    public static PromotionsRepository newInstance() {
        if (instance == null) {
            instance = new PromotionsRepository();
        }
        return instance;
    }

    public interface PromotionsListener {
        void onPromotionsReceived(PromotionsResponse response);

        void onPromotionsCacheRead(PromotionsResponse promotions);

        void onPromotionsError(Integer code);
    }

    /**
     * Only the first vararg request is used; with none, a fresh request comes from RequestManager.
     * When a pagination controller is given, its page parameters are copied into the request
     * before the call is built.
     */
    public void getPromotions(
            PaginationController paginationController,
            final PromotionsListener listener,
            PromotionsRequest... params) {

        PromotionsRequest request;
        if (params != null && params.length > 0) {
            request = params[0];
        } else {
            request = RequestManager.getInstance().getRequest(PromotionsRequest.class);
        }

        if (paginationController != null) {
            request.setPaginationParams(paginationController.getPagination());
        }

        // Makes sure instance is non-null before instance.call is written below, which matters for
        // a repository made with the public constructor instead of newInstance.
        if (instance == null) {
            instance = this;
        }
        // The pending call is kept on the shared singleton instance
        instance.call = getAPICrueNetwork().getPromotions(request);
        // The key is derived from the prepared call, so it must be computed after the call is
        // built with its final request.
        final String cacheKey = getCacheRequestPrimaryKey(instance.call);

        // A timeout of zero or less skips cache reads entirely, although successful network
        // results are still written to the cache.
        if (AppCrueApplication.getAppInstance().getAppDatabaseCacheTimeout() > 0 &&
                loadFromCache(listener, cacheKey)) {
            return;
        }
        enqueueNetworkCall(listener, cacheKey);
    }

    /**
     * Returns true only when a cached entry was handed to the listener; false makes the caller go
     * to the network. With a null listener it returns false even for a usable entry, and the
     * force-cache flag is still cleared.
     */
    private boolean loadFromCache(final PromotionsListener listener, String cacheKey) {
        DatabaseManager.PromotionsDataObject databasePromotions =
                AppCrueApplication.getAppInstance().getDBManager().getPromotions(cacheKey);

        // The size check passes for any list, so an empty cached list still counts as a hit.
        if (databasePromotions != null
                && databasePromotions.getPromotions() != null
                && databasePromotions.getPromotions().getPromotions() != null
                && databasePromotions.getPromotions().getPromotions().getPromotionList() != null
                && databasePromotions.getPromotions().getPromotions().getPromotionList().size() >= 0) {

            // Usable when force-cache is on or the entry is younger than the timeout. Example:
            // stored at 10000 ms, timeout 60000 ms and now 40000 ms gives 70000 > 40000, so the
            // cache answers.
            if (AppCrueApplication.getAppInstance().getDBManager().isForceCache() ||
                    databasePromotions.getCacheTimestamp() +
                            AppCrueApplication.getAppInstance().getAppDatabaseCacheTimeout() > System.currentTimeMillis()) {
                // The force flag is used up by this one read, so the next request goes back to the
                // normal age check.
                AppCrueApplication.getAppInstance().getDBManager().setForceCache(false);
                if (listener != null) {
                    // Computed in milliseconds and then converted: with the example above, 70000 -
                    // 40000 = 30000 ms, which logs 30 seconds. A negative value only appears when
                    // force-cache lets a stale entry through, and it is clamped to 0.
                    long secondsLeft =
                            (databasePromotions.getCacheTimestamp() +
                                    AppCrueApplication.getAppInstance().getAppDatabaseCacheTimeout() - System.currentTimeMillis());
                    if (secondsLeft < 0) {
                        secondsLeft = 0;
                    } else {
                        secondsLeft /= 1000;
                    }
                    AppLog.i("PromotionsRepository",
                            "getNews: Time to reload news from service -> " +
                                    secondsLeft + " seconds!!");
                    listener.onPromotionsCacheRead(databasePromotions.getPromotions());
                    return true;
                }
            }
        }
        return false;
    }

    private void enqueueNetworkCall(final PromotionsListener listener, final String cacheKey) {
        instance.call.enqueue(new Callback<PromotionsResponse>() {
            @Override
            public void onResponse(@NonNull Call<PromotionsResponse> call,
                                   @NonNull Response<PromotionsResponse> response) {

                // With no listener, the response is dropped without being cached.
                if (listener == null) {
                    return;
                }

                // Only HTTP 200 counts as success; any other code, including other 2xx codes,
                // takes the error path.
                if (response.code() == 200) {
                    PromotionsResponse promotions = response.body();

                    // A null body is not cached, but the listener still receives null.
                    if (promotions != null) {
                        AppCrueApplication.getAppInstance().getDBManager().setPromotions(promotions, cacheKey);
                        // A successful response also carries the backend token, which is saved
                        // again on every fetch.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(promotions.getAccessToken());
                    }

                    listener.onPromotionsReceived(promotions);

                } else {
                    call.cancel();
                    listener.onPromotionsError(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PromotionsResponse> call, @NonNull Throwable t) {
                // Transport errors reach the listener as the code -1, separate from real HTTP
                // codes.
                clearPendingNotifications();
                AppLog.e("PromotionsRepository", "onFailure: " + t.getMessage());
                if (listener != null) {
                    listener.onPromotionsError(-1);
                }
            }
        });
    }

    /**
     * Clears the stored reference after cancelling, so a second cancel does nothing until the next
     * getPromotions.
     */
    public void cancelPromotionsCall() {
        Call<PromotionsResponse> pendingCall = instance.call;
        if (pendingCall != null) {
            pendingCall.cancel();
            instance.call = null;
        }
    }
}
