/*
 * Fetches one news item by id over Retrofit and reports the result through a listener. The target
 * type and a stored token choose between the private and public endpoints. Only the most recent
 * request is kept, so cancelNewCall can stop it. Construction injects dependencies from the
 * application component, and restarts the app when that component is missing.
 */
package net.cyritro.features.news.activities.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.News
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsDetailRepository() : BaseRepository() {

    /**
     * Holds the in-flight request; each call to getNewsById replaces it, so only the latest can be
     * cancelled.
     */
    private var mCallGetNew: Call<News>? = null

    /**
     * With no component, no dependencies are injected; the app is restarted instead of going on
     * with an unusable repository.
     */
    init {
        if (AppCrueApplication.getAppInstance().appComponent != null) {
            AppCrueApplication.getAppInstance().appComponent?.injectDeps(this)
        } else {
            AppLog.e("DisclaimersViewModel", "Error AppInstance Component is null? : " + (AppCrueApplication.getAppInstance().appComponent == null))

            AppCrueApplication.getAppInstance().restartApp()
        }
    }

    companion object {
        fun newInstance(): NewsDetailRepository {
            return NewsDetailRepository()
        }
    }

    /**
     * The error value is either the HTTP status code of the response or -1 for a failure that
     * produced no response.
     */
    interface NewsDataListener {
        fun onNewReceived(newItem: News?)
        fun onNewError(error: Int?)
    }

    /**
     * A cancelled Retrofit call still reaches onFailure, so the listener then receives -1.
     */
    fun cancelNewCall() {
        mCallGetNew?.cancel()
        mCallGetNew = null
    }


    /**
     * Private target types need a non-empty stored token, and public ones never send one. Any
     * other targetType, or a private type without a token, makes no request and reports an error
     * of -1.
     */
    fun getNewsById(idNew : Int, targetType : String, callback: NewsDataListener ) {

        val lastToken: String? = AppCrueCryptedPrefs.getInstance().lastStoredToken

        // For example, "news_private" with an empty token skips this branch, matches neither
        // public type below, and ends with -1.
        if (!lastToken.isNullOrEmpty() && (targetType == "news_video_private" || targetType == "news_private")) {
            // User logged
            val call = getAPICrueNetwork().getNewByIdPost(idNew, AppCrueCryptedPrefs.getInstance().lastStoredToken)

            mCallGetNew = call

            mCallGetNew?.enqueue(object : Callback<News> {
                override fun onResponse(call: Call<News>, response: Response<News>) {
                   // Both a 200 status and a body are required; a 200 with no body, or a 404, is
                   // reported through onNewError with that code.
                   if (response.code() == 200 && response.body() != null) {

                       callback.onNewReceived(response.body())

                   } else {

                       callback.onNewError(response.code())
                   }

                }

                override fun onFailure(call: Call<News>, t: Throwable) {
                    AppLog.e("NewsDetailRepository", "onFailure: "  + t.message)

                    // Network errors and cancellation both report -1, the same value as an unknown
                    // target type, so a caller cannot tell these cases apart.
                    callback.onNewError(-1)
                }
            })


        } else if (targetType == "news_video_public" || targetType == "news_public" ) {

            //No user logged
              mCallGetNew = getAPICrueNetwork().getPublicNewsById(idNew)
              mCallGetNew?.enqueue(object :  Callback<News> {
                  override fun onResponse(call: Call<News>, response: Response<News>) {

                      if (response.code() == 200 && response.body() != null) {

                          callback.onNewReceived(response.body())

                      } else {

                          callback.onNewError(response.code())
                      }

                  }

                  override fun onFailure(call: Call<News>, t: Throwable) {
                      AppLog.e("NewsDetailRepository", "onFailure: "  + t.message)

                      callback.onNewError(-1)
                  }

              })

        } else {
            // Reached for unknown target types and for private types without a token; no request
            // is made and mCallGetNew keeps its previous value.
            callback.onNewError(-1)
        }



    }


}
