/*
 * Wraps three backend requests about a single promotion (subscribing to it, fetching it and
 * fetching its button URL), each enqueued asynchronously through the network service from
 * BaseRepository and reported through one of the nested listener interfaces. Each method keeps its
 * in-flight Call in a field so that cancelPromoCalls can cancel all three at once. The fetch
 * methods read the last stored backend token from the encrypted prefs, and a successful
 * subscription overwrites that token, so subscribing changes what later fetches send. Errors carry
 * the HTTP code, or -1 when there was no response, no id or no token.
 */
package net.cyritro.features.promotions.activities.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.Promotion
import net.cyritro.network.responses.PromoButtonUrlResponse
import net.cyritro.network.responses.TokensResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromotionsDetailRepository : BaseRepository() {

    private val TAG = "PromoDetailRepository"

    /**
     * Dependencies are injected at construction; when the app component is null the repository is
     * not injected, and the app is restarted after logging.
     */
    init {
        if (AppCrueApplication.appInstance.appComponent != null) {
            AppCrueApplication.appInstance.appComponent?.injectDeps(this)
        } else {
            AppLog.e(TAG, "Error Appinstance Component is null? : " + AppCrueApplication.appInstance.appComponent)
            AppCrueApplication.appInstance.restartApp()
        }
    }

    /**
     * Each field holds only the latest call of its kind; a new request of the same kind replaces
     * the reference, so cancelPromoCalls reaches just that latest one.
     */
    private var mCallSubscribePromo: Call<TokensResponse>? = null
    private var mCallGetPromo: Call<Promotion>? = null
    private var mCallGetPromoBtnUrl: Call<PromoButtonUrlResponse>? = null

    companion object {
        fun newInstance(): PromotionsDetailRepository {
            return PromotionsDetailRepository()
        }
    }

    fun postPromoSubscription(idPromo: Int,
                              buttonPosition: Int,
                              token: String?,
                              callback: OnPromoSubscriptionResponse) {

        // The button position goes to the API as a string, so position 2 is sent as "2".
        mCallSubscribePromo = getAPICrueNetwork().postSubscribePromos(idPromo,buttonPosition.toString(),token)
        mCallSubscribePromo?.enqueue(object: Callback<TokensResponse>{
            override fun onResponse(call: Call<TokensResponse>, response: Response<TokensResponse>) {
                // Only status 200 with a non-null body counts as success; any other code, such as
                // 204 or 401, is passed unchanged to onError.
                if (response.code() == 200 && response.body() != null) {
                    val commResponse = response.body()
                    // The returned access token is stored before the caller hears of success, so
                    // requests the callback starts will read the new token.
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(commResponse?.accessToken)
                    callback.onResponse()
                }
                else {
                    callback.onError(response.code())
                }
            }

            // A network failure or a cancelled call has no HTTP status, so -1 is reported in its
            // place.
            override fun onFailure(call: Call<TokensResponse>, t: Throwable) {
                AppLog.e(TAG, t.message)
                callback.onError(-1)
            }

        })

    }

    /**
     * Cancels and clears whichever calls are still referenced; calling it again does nothing
     * because the fields are then null.
     */
    fun cancelPromoCalls() {
        if (mCallSubscribePromo != null) {
            mCallSubscribePromo?.cancel()
            mCallSubscribePromo = null
        }

        if (mCallGetPromo != null) {
            mCallGetPromo?.cancel()
            mCallGetPromo = null
        }

        if (mCallGetPromoBtnUrl != null) {
            mCallGetPromoBtnUrl?.cancel()
            mCallGetPromoBtnUrl = null
        }
    }

    fun getPromoById(idPromo: Int?, callback: PromosDataListener) {
        if (idPromo != null) {
            // The token is read at request time, so a token saved by an earlier subscription is
            // the one sent here.
            val backendToken: String? = AppCrueCryptedPrefs.getInstance().getLastStoredToken()

            mCallGetPromo = getAPICrueNetwork().getPromoById(idPromo, backendToken)

            // The call is only enqueued when the token is non-null and non-empty; otherwise -1 is
            // reported at once and no request is made.
            if (backendToken?.isNotEmpty() == true) {
                mCallGetPromo?.enqueue(object: Callback<Promotion>{
                    override fun onResponse(call: Call<Promotion>, response: Response<Promotion>) {
                        if (response.code() == 200 && response.body() != null) {
                            callback.onPromoReceived(response.body())
                        }
                        else {
                            callback.onPromoError(response.code())
                        }
                    }

                    override fun onFailure(call: Call<Promotion>, t: Throwable) {
                        AppLog.e(TAG, t.message)
                        callback.onPromoError(-1)
                    }
                })
            } else {
                callback.onPromoError(-1)
            }
        }
        else {
            // A null id gives -1, the same code as a missing token or a network failure, so the
            // listener sees these cases alike.
            callback.onPromoError(-1)
        }
    }

    /**
     * Follows the same token check and error codes as getPromoById, but reports through
     * PromosButtonUrlListener.
     */
    fun getPromoButtonUrl(idPromo: Int?, callback: PromosButtonUrlListener) {
        if (idPromo != null) {
            val backendToken: String? = AppCrueCryptedPrefs.getInstance().getLastStoredToken()

            mCallGetPromoBtnUrl = getAPICrueNetwork().getPromoButtonUrl(idPromo, backendToken)

            if (backendToken?.isNotEmpty() == true) {
                mCallGetPromoBtnUrl?.enqueue(object: Callback<PromoButtonUrlResponse>{
                    override fun onResponse(call: Call<PromoButtonUrlResponse>, response: Response<PromoButtonUrlResponse>) {
                        if (response.code() == 200 && response.body() != null) {
                            callback.onPromosButtonUrlReceived(response.body())
                        }
                        else {
                            callback.onPromosButtonUrlError(response.code())
                        }
                    }

                    override fun onFailure(call: Call<PromoButtonUrlResponse>, t: Throwable) {
                        AppLog.e(TAG, t.message)
                        callback.onPromosButtonUrlError(-1)
                    }

                })
            } else {
                callback.onPromosButtonUrlError(-1)
            }
        }
        else {
            callback.onPromosButtonUrlError(-1)
        }
    }

    /**
     * Retrofit's enqueue delivers these callbacks on the Android main thread, so implementers may
     * update views directly.
     */
    interface OnPromoSubscriptionResponse {
        fun onResponse()
        fun onError(error: Int)
    }

    interface PromosDataListener {
        fun onPromoReceived(promotion: Promotion?)
        fun onPromoError(error: Int)
    }

    interface PromosButtonUrlListener {
        fun onPromosButtonUrlReceived(promoButtonUrlResponse: PromoButtonUrlResponse?)
        fun onPromosButtonUrlError(error: Int)
    }
}
