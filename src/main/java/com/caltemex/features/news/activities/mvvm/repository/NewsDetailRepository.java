/*
 * Fetches one news item through Retrofit and reports the outcome to a NewsDataListener.
 * getNewsById chooses the private endpoint (with the stored token) or the public endpoint based on
 * the item type, keeps the call in mNewsCall and enqueues it; cancelNewCall cancels and clears
 * that call. A 200 response with a body goes to onNewReceived. Any other HTTP code goes to
 * onNewError with that code, while a network failure or an unmatched type goes to onNewError with
 * -1. The constructor injects dependencies from the app component before any request is made.
 */
package com.caltemex.features.news.activities.mvvm.repository;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.global.models.News;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.net.HttpURLConnection;

import net.cyritro.libuniversiacore.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailRepository extends BaseRepository {

    // -------------------------------------------------------------------------------------------------------
    // Vars and objects
    // -------------------------------------------------------------------------------------------------------

    private Call<News> mNewsCall;

    // -------------------------------------------------------------------------------------------------------
    // Callbacks View Model
    // -------------------------------------------------------------------------------------------------------

    public interface NewsDataListener {
        /**
         * Called with a non-null body, and only for HTTP 200.
         */
        void onNewReceived(News news);

        /**
         * Receives the HTTP status code, or -1 when no response arrived or the type matched no
         * endpoint.
         */
        void onNewError(Integer errorCode);
    }


    // -----------------------------------------------------------------------------
    // Life cycle methods
    // ---------------------------------------------------------------------------------------------------------

    public static NewsDetailRepository newInstance() {
        return new NewsDetailRepository();
    }

    public NewsDetailRepository() {

        // Dependencies are injected only when the app component exists. Otherwise the error is
        // logged and the app restarts when an application instance exists.
        if (AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null) {
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        } else {
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            if (AppCrueApplication.getAppInstance() != null) {
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------

    public void cancelNewCall() {

        // The null check lets cancelNewCall be called repeatedly; clearing the field makes later
        // calls do nothing until a new request starts.
        if (mNewsCall != null) {
            mNewsCall.cancel();
            mNewsCall = null;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Get News by Id
    // -----------------------------------------------------------------------------------------------------------------

    public void getNewsById(int itemId, String type, NewsDataListener newsDataListener) {

        // The private endpoint is used only when a token is stored and the type is private. A
        // private type with no token, like any other type, matches neither branch and the listener
        // gets -1.
        // type must be non-null.
        if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()) && (type.equals("news_video_private") || type.equals("news_private"))) {

            // Example: news_private with a stored token comes here, while news_public goes to the
            // public branch even when a token is stored.
            mNewsCall = getAPICrueNetwork().getNewByIdPost(itemId, AppCrueCryptedPrefs.getInstance().getLastStoredToken());

            mNewsCall.enqueue(new Callback<News>() {
                @Override
                public void onResponse(Call<News> call, Response<News> response) {
                    // A 200 response with a null body is reported as error 200.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        newsDataListener.onNewReceived(response.body());
                    } else {
                        newsDataListener.onNewError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<News> call, Throwable t) {
                    // Network failures and cancellation both arrive in onFailure, so a call
                    // cancelled through cancelNewCall also reports -1.
                    AppLog.e("NewsDetailRepository", "onFailure: " + t.getMessage());
                    newsDataListener.onNewError(-1);
                }
            });

        } else if (type.equals("news_video_public") || type.equals("news_public")) {

            // The public endpoint receives only the id; no token is sent.
            mNewsCall = getAPICrueNetwork().getPublicNewsById(itemId);

            mNewsCall.enqueue(new Callback<News>() {
                @Override
                public void onResponse(Call<News> call, Response<News> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        newsDataListener.onNewReceived(response.body());
                    } else {
                        newsDataListener.onNewError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<News> call, Throwable t) {
                    AppLog.e("NewsDetailRepository", "onFailure: " + t.getMessage());
                    newsDataListener.onNewError(-1);
                }
            });
        } else {
            // Reported synchronously, before getNewsById returns, unlike the two enqueued
            // branches.
            newsDataListener.onNewError(-1);
        }
    }
}
