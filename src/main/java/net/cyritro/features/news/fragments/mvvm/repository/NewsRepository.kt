/*
 * Gets a page of news, either from the local database cache keyed by the request or from the
 * network service, and reports the result through a NewsListener. getNews builds the Retrofit call
 * first and stores it on the shared singleton. It then derives the cache key from that call. If
 * the cache cannot be used, the same call is enqueued. The companion's mInstance holds both the
 * repository and its pending call, so getNews, retrieveDataFromService and cancelNewsCall all act
 * on that instance's call rather than on this instance's.
 */
package net.cyritro.features.news.fragments.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.db.DatabaseManager
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.network.requests.NewsRequest
import net.cyritro.network.responses.NewsItemResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsRepository : BaseRepository() {

    /**
     * Written and read only through mInstance. It stays null after cancelNewsCall until the next
     * getNews.
     */
    private var mCall: Call<NewsItemResponse>? = null

    /**
     * Retrieve data from cache
     *
     * @param listener Result listener
     * @param dbKey   DB key
     * @return Successful operation flag
     */
    private fun retrieveDataFromCache(
        listener: NewsListener?,
        dbKey: String
    ): Boolean {
        val data: DatabaseManager.NewsDataObject? =
            AppCrueApplication.getAppInstance().dbManager.getNews(dbKey)

        // Returns false when there is no record, the record has no news, the cache has expired and
        // is not forced, or no listener is given. In each of these cases getNews goes on to the
        // network.
        data?.let { arg ->

            if (!arg.hasNews()) return false
            // Use the cache if it is forced or has not expired yet
            if (AppCrueApplication.getAppInstance().dbManager.isForceCache ||
                arg.cacheTimestamp + AppCrueApplication.getAppInstance().appDatabaseCacheTimeout > System.currentTimeMillis()) {
                //If force cache is true we need to set value to false
                AppCrueApplication.getAppInstance().dbManager.isForceCache = false
                //Check if listener assigned
                listener?.let {
                    //Calculate difference to give ms to next reload
                    val tsGap: Long =
                        (arg.cacheTimestamp + AppCrueApplication.getAppInstance().appDatabaseCacheTimeout) - System.currentTimeMillis()
                    // Example: timestamp 1,000,000 ms, timeout 60,000 ms, now 1,030,000 ms gives a
                    // gap of 30,000 ms, logged as 30 seconds. A negative gap, which is only
                    // possible when the cache is forced, is logged as 0.
                    val tsDiffSec: Long = if (tsGap >= 0L) tsGap / 1000 else 0L
                    AppLog.i(
                        TAG,
                        "getNews: Time to reload news from service -> $tsDiffSec seconds!"
                    )
                    // Returning true stops getNews from calling the service.
                    it.onNewsCacheRead(arg.news)
                    return true
                }
            }
            // Reached when the cache has expired and is not forced.
            return false
        }
        return false
    }

    /**
     * Retrieve data from service
     *
     * @param listener Result listener
     * @param dbKey   DB key
     */
    private fun retrieveDataFromService(
        listener: NewsListener?,
        dbKey: String
    ) {
        try {
            // If the call was cancelled and set to null, nothing is enqueued and the listener
            // receives no callback.
            mInstance?.mCall?.let {
                it.enqueue(
                    object : Callback<NewsItemResponse> {
                        override fun onResponse(
                            call: Call<NewsItemResponse>,
                            response: Response<NewsItemResponse>
                        ) {
                            // The body is stored under dbKey before the status check. The status
                            // code only decides which callback runs.
                            listener?.let {
                                AppCrueApplication.getAppInstance().dbManager.setNews(
                                    response.body(),
                                    dbKey
                                )
                            }
                            // Status 200 reports the body. Any other status is passed to
                            // onNewsError as the error code.
                            if (response.code() == 200)
                                listener?.onNewsReceived(response.body())
                            else
                                listener?.onNewsError(response.code())
                        }

                        override fun onFailure(call: Call<NewsItemResponse>, t: Throwable) {
                            AppLog.e(TAG, "onResponse: ${t.message}")
                            // -1 marks a transport failure here, a synchronous exception below,
                            // and a missing network client in getNews.
                            listener?.onNewsError(-1)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Covers exceptions thrown by enqueue itself, such as Retrofit's error when a call has
            // already been executed.
            AppLog.e(TAG, "onResponse: ${e.message}")
            listener?.onNewsError(-1)
        }
    }

    /**
     * Call news service
     *
     * @param pagination Pagination data
     * @return Service call
     */
    private fun getRequestCall(vararg pagination: PaginationController): Call<NewsItemResponse> {
        val newsCall: Call<NewsItemResponse>
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        // With no stored token, the request uses the parameterised endpoint. With a token, the
        // request object is sent instead.
        if (token.isNullOrEmpty()) {
            // Only pagination[0] is read, so callers must pass at least one controller. An empty
            // vararg makes this throw.
            newsCall = getAPICrueNetwork().getNews(
                LocaleHelper.getInstance(context).language,
                "YOUR_UNIVERSITY_ID",
                "7.21.3",
                pagination[0].page,
                pagination[0].rowsPerPage
            )
        } else {
            val request = NewsRequest(token)
            request.page = pagination[0].page
            request.perPage = pagination[0].rowsPerPage
            request.mLocale = LocaleHelper.getInstance(context).language

            newsCall = getAPICrueNetwork().getNews(request)
        }

        return newsCall
    }

    /**
     * Cancel news call
     *
     */
    fun cancelNewsCall() {
        // Clearing the field after cancelling makes any later retrieveDataFromService do nothing
        // until getNews creates a new call.
        mInstance?.mCall?.cancel()
        mInstance?.mCall = null
    }

    /**
     * Get news
     *
     * @param listener   Listener
     * @param pagination Pagination controller
     */
    @Suppress("UNCHECKED_CAST")
    fun getNews(listener: NewsListener, vararg pagination: PaginationController) {
        // Fails immediately with -1 when no network client exists. Otherwise the call is built
        // before checking the cache, because the cache key is derived from that call.
        if (getAPICrueNetwork() == null) {
            listener.onNewsError(-1)
            return
        }
        //Create a new service call
        mInstance?.mCall = getRequestCall(*pagination)

        //Get DB key
        val dbKey = getCacheRequestPrimaryKey(mInstance?.mCall)

        //Try to retrieve news from cache

        if (!retrieveDataFromCache(listener, dbKey)) {
            // Reached only on a cache miss.
            if (getAPICrueNetwork() == null) {
                // Checked again before the service call on a cache miss.
                listener.onNewsError(-1)
                return
            }
            // Call news
            retrieveDataFromService(listener, dbKey)
        }
    }

    interface NewsListener {
        fun onNewsReceived(news: NewsItemResponse?)

        fun onNewsCacheRead(newsCached: NewsItemResponse?)

        /**
         * Receives either an HTTP status code or -1.
         */
        fun onNewsError(error: Int?)
    }

    companion object {
        const val TAG = "NewsRepository"

        /**
         * Holds the one instance whose mCall all methods use, so repositories should come from
         * newInstance.
         */
        private var mInstance: NewsRepository? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun newInstance(): NewsRepository? {
            if (mInstance == null)
                mInstance =
                    NewsRepository()
            return mInstance
        }
    }
}
