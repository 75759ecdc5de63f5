/*
 * Loads the challenge list with a cache-first policy, fetches one challenge by id, and posts
 * answers to a challenge's question, reporting each outcome through the nested listener
 * interfaces. getChallenges fills the request from RequestManager, creates the list call and keeps
 * it in mChallengesCall, then derives the cache key from that call. It asks retrieveDataFromCache
 * first, and retrieveDataFromService enqueues the stored call only when that returns false. A
 * successful network answer is written back to dbManager under the same key, and its access token
 * is saved. cancelChallenges cancels and drops the list call and the answer call held in the two
 * fields.
 */
package net.cyritro.features.challenges.fragments.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.Challenge
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.ChallengeAnswerRequest
import net.cyritro.network.requests.ChallengesRequest
import net.cyritro.network.responses.ChallengesResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChallengesRepository : BaseRepository() {

    /**
     * Set by getChallenges and enqueued later by retrieveDataFromService, so the two must run in
     * that order; cancelChallenges cancels it.
     */
    private var mChallengesCall: Call<ChallengesResponse?>? = null
    /**
     * Holds the most recent answer call from postChallengeAnswer so cancelChallenges can stop it.
     */
    private var mCallAns: Call<String?>? = null

    /**
     * Recupero de la cache de la app la respuesta con la cual popular los retos
     *
     * @param listener   para callbacks.
     * @param idCrueUser clave primaria de los datos para recuperarlos de la cache.
     * @return TRUE si se devolverá la respuesta a través de la cache, de lo contrario FALSE.
     */
    private fun retrieveDataFromCache(
        listener: ChallengesListener?,
        idCrueUser: String
    ): Boolean {
        val app = AppCrueApplication.getAppInstance()

        val result = app?.dbManager?.getChallenges(idCrueUser)
        val challengesResponse = result?.challenges

        // With no stored record, or no response inside it, there is nothing to serve, so the
        // caller falls back to the network.
        if (result == null || challengesResponse == null) {
            return false
        }

        // An entry expires once its timestamp plus the timeout reaches now. For example, an entry
        // stored at 1,000,000 ms with a 300,000 ms timeout is stale from 1,300,000 ms. A pending
        // force-cache flag skips this check and serves the entry anyway.
        if (!app?.dbManager!!.isForceCache() &&
            result.cacheTimestamp + app.appDatabaseCacheTimeout <= System.currentTimeMillis()
        ) {
            return false
        }

        // The force flag is consumed here, so only one read bypasses expiry; it is cleared even
        // when listener is null, and in that case false is still returned and the network is used.
        app.dbManager.setForceCache(false)
        listener?.let {
            var timeLeft =
                result.cacheTimestamp + app.appDatabaseCacheTimeout - System.currentTimeMillis()
            // Converts the remaining lifetime to whole seconds, so 200,500 ms left gives 200; an
            // entry served past its expiry through the force flag logs 0 instead of a negative
            // number.
            timeLeft = if (timeLeft >= 0) timeLeft / 1000 else 0
            AppLog.i(
                TAG,
                "getNews: Time to reload news from service -> $timeLeft seconds!"
            )
            listener.onChallengesCacheRead(challengesResponse)
            return true
        }
        return false
    }

    /**
     * Recupero a través del servicio la respuesta con la cual popular los retos
     *
     * @param listener   para callbacks.
     * @param idCrueUser clave primaria de los datos para recuperarlos de la cache.
     */
    private fun retrieveDataFromService(listener: ChallengesListener, idCrueUser: String) {
        mChallengesCall?.enqueue(object : Callback<ChallengesResponse?> {
            override fun onFailure(call: Call<ChallengesResponse?>, t: Throwable) {
                // Pending notifications are cleared on every outcome of the list request: before
                // the error callback here, and after the listener in onResponse.
                clearPendingNotifications()
                // -1 marks a transport failure with no HTTP status, the same value the other
                // failure paths in this class report.
                listener.onChallengesError(-1, "Error: -1")
            }

            override fun onResponse(
                call: Call<ChallengesResponse?>,
                response: Response<ChallengesResponse?>
            ) {
                val result = response.body()
                val code = response.code()
                // Only a 200 with a body counts as success; a 200 with an empty body is reported
                // as an error carrying code 200.
                if (code == 200 && result != null) {
                    // Persisting under idCrueUser makes this response the next cache hit for the
                    // same key in retrieveDataFromCache.
                    AppCrueApplication.getAppInstance()?.dbManager?.setChallenges(
                        result,
                        idCrueUser
                    )
                    // The token is saved only when the response carries one, so a response without
                    // it leaves the stored token as it was.
                    if (result.accessToken != null) {
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(result.accessToken)
                    }
                    listener.onChallengesReceived(result)
                } else {
                    listener.onChallengesError(response.code(), "Error: " + response.code())
                    call.cancel()
                }
                clearPendingNotifications()
            }
        })
    }

    /**
     * Cancelar todas las llamadas activas al servicio de retos
     */
    fun cancelChallenges() {
        mChallengesCall?.cancel()
        // Both fields are nulled so no cancelled call is kept; calls made by getChallengeById are
        // never stored here and are not affected.
        mChallengesCall = null

        mCallAns?.cancel()
        mCallAns = null

    }

    /**
     * Recuperar un solo reto por su id
     */
    fun getChallengeById(idChallenge: Int, callback: ChallengesDetailListener) {
        try {
            val currentToken: String? =
                AppCrueCryptedPrefs.getInstance().getLastStoredToken()
            // With no stored token, no request is made and the callback receives -1.
            if (!currentToken.isNullOrEmpty()) {
                // This call is not kept in a field, so cancelChallenges cannot stop it and the
                // callback fires whenever it completes.
                getAPICrueNetwork().getChallengeById(idChallenge, currentToken)
                    .enqueue(object : Callback<Challenge> {
                        override fun onFailure(call: Call<Challenge>, t: Throwable) {
                            AppLog.e(TAG, "onFailure: ${t.message}")
                            callback.onChallengeError(-1)
                        }

                        override fun onResponse(
                            call: Call<Challenge>,
                            response: Response<Challenge>
                        ) {
                            // Success needs status 200 and a body; any other status, or a 200
                            // without a body, is reported with the status code.
                            if (response.code() == 200 && response.body() != null) {
                                callback.onChallengeReceived(response.body())
                            } else {
                                callback.onChallengeError(response.code())
                            }
                        }
                    })
            } else {
                callback.onChallengeError(-1)
            }

        } catch (e: Exception) {
            // Any exception while reading the token or building the request is reported as -1,
            // like a transport failure.
            AppLog.e(TAG, "getChallengeById ${e.message}")
            callback.onChallengeError(-1)
        }

    }

    /**
     * Recuperación de la lista de retos.
     *
     * @param listener Para callbacks.
     */
    @JvmSuppressWildcards
    fun getChallenges(pagination: PaginationController?, listener: ChallengesListener) {
        //Request
        var challengesRequest: ChallengesRequest =
            RequestManager.getInstance().challengesRequest

        // With null pagination, the page and perPage values are left as RequestManager supplied
        // them.
        pagination?.let {
            challengesRequest.apply {
                page = it.page
                perPage = it.rowsPerPage
            }

        }
        mChallengesCall = getAPICrueNetwork().getChallenges(challengesRequest)

        //Cache
        val idCrueUser = getCacheRequestPrimaryKey(mChallengesCall)
        // A true result means the listener has already received the cached response, so no network
        // request is sent.
        if (retrieveDataFromCache(listener, idCrueUser!!)) {
            return
        }

        //Service
        retrieveDataFromService(listener, idCrueUser)
    }

    /**
     * Enviar respuesta a pregunta de un reto
     */
    fun postChallengeAnswer(
        challengeId: Int,
        challengeResponseAttributes: ChallengeAnswerRequest.ChallengeResponseAttributes?,
        listener: ChallengesAnswerListener?
    ) {
        //Request
        val challengeAnswerRequest: ChallengeAnswerRequest =
            RequestManager.getInstance().challengeAnswerRequest

        challengeAnswerRequest.apply {
            challengeResponseAttributes.let {
                // The attributes are assigned exactly as given, including null.
                this.challengeResponseAttributes = it
            }

        }
        mCallAns = getAPICrueNetwork().postChallengeAnswer(challengeId, challengeAnswerRequest)
        // The call is stored before it is enqueued, so cancelChallenges can cancel an answer that
        // is still in flight.
        mCallAns?.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                listener?.onAnswerError(-1)
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                // With a null listener the response is ignored; only status 200 counts as
                // accepted, and the status code is passed on in both branches.
                listener?.let {
                    if (response.code() == 200) {
                        listener.onAnswerReceived(response.code())
                    } else {
                        call.cancel()
                        listener.onAnswerError(response.code())

                    }
                }

            }
        })
    }

    /**
     * Callback de carga de datos para el fragment
     */
    interface ChallengesListener {
        /**
         * Cached and fresh results arrive through separate methods so the caller can tell their
         * source apart; error codes are HTTP statuses, or -1 for transport failures.
         */
        fun onChallengesCacheRead(challengesResponse: ChallengesResponse)
        fun onChallengesReceived(challengesResponse: ChallengesResponse)
        fun onChallengesError(code: Int, msg: String?)
    }

    interface ChallengesAnswerListener {
        fun onAnswerError(error: Int?)
        fun onAnswerReceived(code: Int?)
    }

    interface ChallengesDetailListener {
        fun onChallengeError(error: Int?)
        fun onChallengeReceived(challenge: Challenge?)
    }

    companion object {
        const val TAG = "ChallengesRepository"

        /**
         * Creación de un repositorio para la referencia a la invocación al servicio de obtención de retos.
         *
         * @return Repositorio para retos.
         */
        fun newInstance(): ChallengesRepository {
            return ChallengesRepository()
        }
    }
}
