/*
 * Loads promotions, first from the database cache when it is enabled and fresh, otherwise from the
 * network through Retrofit, and reports the result through PromotionsListener. The live call is
 * held on the companion singleton from newInstance, so cancelPromotionsCall stops whichever
 * request was started last. Successful responses grouped as "all" are written back to the cache,
 * and every successful body also stores its access token.
 */
package net.cyritro.features.promotions.fragments.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.db.DatabaseManager
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.PromotionsRequest
import net.cyritro.network.responses.PromotionsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.net.HttpURLConnection

class PromotionsRepository : BaseRepository() {
    private var mCall: Call<PromotionsResponse>? = null


    interface PromotionsListener {
        fun onPromotionsReceived(promotions: PromotionsResponse?)
        fun onPromotionsCacheRead(promosCached: PromotionsResponse?)
        fun onPromotionsError(error: Int?)
    }

    /**
     * Cancels and then clears the call, so a later cancel does nothing and the next getPromotions
     * starts a new one.
     */
    fun cancelPromotionsCall() {
        if (mInstance?.mCall != null) {
            mInstance?.mCall?.cancel()
            mInstance?.mCall = null
        }
    }

    fun getPromotions(pagControl: PaginationController?,
                      listener: PromotionsListener?,
                      vararg customRequest: PromotionsRequest) {

        // The first custom request wins and any extra ones are ignored; with none, the shared
        // default request from RequestManager is used and then changed in place by the paging
        // values below.
        val request: PromotionsRequest = customRequest.takeIf { it.isNotEmpty() }?.get(0)
                ?: RequestManager.getInstance().promotionsRequest

        pagControl?.let {
            request.page = it.page
            request.perPage = it.rowsPerPage
        }



        // The call is stored on the singleton, so newInstance must already have run; its cache key
        // is then taken from this call.
        mInstance?.mCall = apiCrueNetwork.getPromotions(request)

        val dbPrimaryKey = getCacheRequestPrimaryKey(mInstance?.mCall)

        // A timeout of zero or less turns cache reads off and always goes to the service.
        if (AppCrueApplication.appInstance.appDatabaseCacheTimeout > 0) {
                if (retrieveDataFromCache(listener, dbPrimaryKey)) {
                    return
                }
            }

        // groupBy is passed on because only "all" responses are written to the cache.
        retrieveDataFromService(listener, dbPrimaryKey, request.groupBy)
    }

    /**
     * Returns true only when a cached entry exists, is fresh or forced, and a listener is there to
     * receive it. Example: cacheTimestamp 10000, timeout 60000, now 40000 gives 70000 > 40000, so
     * it is a hit and the log shows 30 seconds left.
     */
    private fun retrieveDataFromCache(listener: PromotionsListener?, dbPrimaryKey: String): Boolean {
        val dbPromosResponse: DatabaseManager.PromotionsDataObject? = AppCrueApplication.appInstance.dbManager.getPromotions(dbPrimaryKey)
        dbPromosResponse?.let {
            dbPromosResponse.hasPromotions()
            val cacheValidMarginTime: Long = it.cacheTimestamp + AppCrueApplication.appInstance.appDatabaseCacheTimeout
            // The force flag overrides expiry once and is reset right after, even when there is no
            // listener and the method goes on to return false.
            if (AppCrueApplication.appInstance.dbManager.isForceCache || cacheValidMarginTime > System.currentTimeMillis()) {
                AppCrueApplication.appInstance.dbManager.isForceCache = false
                listener?.let { itListener ->
                    val dbForceCache: Long = it.cacheTimestamp + AppCrueApplication.appInstance.appDatabaseCacheTimeout - System.currentTimeMillis()
                    // A forced hit on an expired entry gives a negative remainder, which is logged
                    // as 0.
                    AppLog.i(TAG, "getNews: Time to reload news from service -> " + (if (dbForceCache >= 0) dbForceCache / 1000 else 0) + " seconds!")
                    itListener.onPromotionsCacheRead(it.promotions)
                    return true
                }
            }
        }
        return false
    }

    private fun retrieveDataFromService(listener: PromotionsListener?,
                                        dbPrimaryKey: String,
                                        groupBy: String?) {

        mInstance?.mCall?.enqueue(object : Callback<PromotionsResponse> {
            override fun onResponse(call: Call<PromotionsResponse>,
                                    response: Response<PromotionsResponse>) {

                // With no listener the response is dropped entirely: nothing is cached and no
                // token is saved.
                listener?.let {itListener ->
                    if(response.code() == HttpURLConnection.HTTP_OK) {
                        // A null body skips caching and the token save, and the listener then
                        // receives null.
                        val promos = response.body()?.also { itResponse ->
                                    if (groupBy == "all") {
                                        AppCrueApplication.appInstance.dbManager.setPromotions(itResponse, dbPrimaryKey)
                                    }
                                    AppCrueCryptedPrefs.getInstance().saveBackendToken(itResponse.accessToken)
                                }
                        itListener.onPromotionsReceived(promos)
                    } else {
                        call.cancel()
                        itListener.onPromotionsError(response.code())
                    }
                }
            }

            // Transport failures are reported as -1 so they can be told apart from real HTTP
            // status codes.
            override fun onFailure(call: Call<PromotionsResponse>, t: Throwable) {
                clearPendingNotifications()
                AppLog.e(TAG, "onFailure: " + t.message)
                listener?.onPromotionsError(-1)
            }
        })
    }

    companion object {
        private val TAG = PromotionsRepository::class.java.simpleName
        private var mInstance: PromotionsRepository? = null
        /**
         * Creates the instance on the first call and returns the same one after that.
         */
        fun newInstance(): PromotionsRepository? {
            if (mInstance == null) {
                mInstance = PromotionsRepository()
            }
            return mInstance
        }
    }

    init {
        AppLog.d(TAG, "PromotionsRepository: ")
    }
}
