/*
 * Sends a scanned QR payload, together with the stored user information, to the server and reports
 * the outcome through a listener, showing toasts along the way. sendQRCode first runs
 * checkQRPublicPart and then stops on the same condition. After that it builds the request through
 * RequestManager and enqueues it. A 200 reply is parsed for a message. Any other code goes to
 * checkResponseErrorBody, which tries to parse an ApiError, and a transport failure reports -1.
 * newInstance returns a fresh object each time, so the pending call and its cancellation belong to
 * that instance alone.
 */
package net.cyritro.features.qreader.activities.mvvm.repository

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.ApiError
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.QRCodeRequest
import net.cyritro.ucomillas.R
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QRCodeRepository : BaseRepository() {

    companion object {
        const val TAG = "QRCodeRepository"

        fun newInstance(): QRCodeRepository{
            return QRCodeRepository()
        }
    }

    /**
     * Only the latest request is kept; a second sendQRCode overwrites the reference without
     * cancelling the earlier call.
     */
    private var mCall: Call<String>? = null


    /**
     * onError receives an HTTP code, 422 for the local no-data case or -1 for a transport failure;
     * onApiError receives the parsed error body.
     */
    interface QRCodeListener{
        fun onSuccess(success: String?, resultCode: Int?)
        fun onError(error: String?, httpCode: Int?)
        fun onApiError(apiError: ApiError?)
    }

    class QResponse{

        @SerializedName("message")
        var message: String? = null
        @SerializedName("accessToken")
        var accessToken: String? = null
    }

    /** ********************************************************************************************
     *                               Public Methods
     * *********************************************************************************************/
    private fun checkQRPublicPart(userinfoDM: UserInfoDataModel, ctx: Context, qrData: String, listener: QRCodeListener) {
        // Si los datos son nulos y el usuario está en la parte pública
        if ("" == qrData || userinfoDM.getUserInfo() == null) {
            // This only reports the 422 error and returns nothing; sendQRCode stops on the same
            // condition before building the request.
            AppLog.e(TAG,"sendQRCode:  Trying to scan QR with no user data present... ¿Are you in public part?")
            NavigationManager.showCustomToast(ctx,ctx.getString(R.string.QR_NO_DATA), Toast.LENGTH_LONG)
            listener.onError("no data", 422)
        }
    }

    private fun checkResponseErrorBody(context: Context, response: Response<String>, listener: QRCodeListener) {

        // errorBody().string() consumes the body, so it can be read once. Malformed JSON lands in
        // the catch, which shows a toast and calls onError with the HTTP code. A body with no
        // content makes Gson return null, which is passed on as onApiError(null).
        if (response.errorBody() != null && !StringUtils.isEmptyOrNull(response.errorBody().toString())) {
            try {
                val gson = Gson()
                val apiError = gson.fromJson(
                    response.errorBody()?.string(),
                    ApiError::class.java
                )
                listener.onApiError(apiError)
            } catch (ex: java.lang.Exception) {
                AppLog.e(
                    TAG,
                    "checkResponseErrorBody: " + ex.message
                )

                NavigationManager.showCustomToast(context, context.getString(R.string.NO_INTERNET_ERROR), Toast.LENGTH_LONG)
                listener.onError(context.getString(R.string.OTHER_ERROR), response.code())
            }
        } else {
            // With no error body, the user sees a generic toast. For example, a 500 reply gives
            // onError(OTHER_ERROR text, 500).
            NavigationManager.showCustomToast(context, context.getString(R.string.OTHER_ERROR), Toast.LENGTH_LONG)
            listener.onError(context.getString(R.string.OTHER_ERROR), response.code())
        }

    }

    fun cancelQRCodeCall() {
        if (mCall != null) { // If there is a call
            mCall?.cancel()
            mCall = null
        }
    }

    fun sendQRCode(context: Context, qrData: String,
        widgetId: Int, listener: QRCodeListener
    ) {
        val qrCodeRequest: QRCodeRequest

        val userinfoDM: UserInfoDataModel = UserInfoDataModel.getInstance()
        checkQRPublicPart(userinfoDM, context, qrData, listener)
        // Both conditions must pass before a request is built: qrData must be non-empty and user
        // info must be present. With an empty qrData, the listener gets a single onError("no
        // data", 422) and no network call is made.
        if ("" == qrData || userinfoDM.getUserInfo() == null) return

        // Procesa la peticion
        qrCodeRequest = RequestManager.getInstance().getQRCodeRequest()
        // User info was present when the check above ran.
        qrCodeRequest.FullFillRequest(userinfoDM.getUserInfo(), qrData, widgetId)

        // generate network call.
        mCall = getAPICrueNetwork().postQRCode(qrCodeRequest)
        //Enqueue the call
        if(mCall != null) {
            mCall?.enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    AppLog.d(TAG, "onResponse code: " + response.code())
                    // Only 200 counts as success. A body such as {"message":"ok"} yields
                    // onSuccess("ok", 200), while an empty body or message yields onSuccess with
                    // an empty message.
                    if (response.code() == 200) {
                        val qResponse: QResponse
                        val gson = Gson()
                        var msg = ""
                        if (!StringUtils.isEmptyOrNull(response.body())) {
                            qResponse =
                                gson.fromJson(response.body(),
                                    QResponse::class.java)
                            if(!StringUtils.isEmptyOrNull(qResponse.message))
                                msg = qResponse.message.toString()
                        }
                        listener.onSuccess(msg, response.code())
                    } else {
                        checkResponseErrorBody(context, response, listener)
                    }
                    // This runs after every response, including 200, and logs at error level: a
                    // 404 gets its own message, and any other code logs the whole response.
                    checkNotFoundError(response)
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    AppLog.d(TAG, "onFailure: " + t.message)
                        // A transport failure shows a toast and reports the throwable's message
                        // with code -1.
                        NavigationManager.showCustomToast(context,context.getString(R.string.OTHER_ERROR), Toast.LENGTH_LONG)
                    listener.onError(t.message, -1)
                }

                private fun checkNotFoundError(response: Response<String>) {
                    if (response.code() == 404) {
                        AppLog.e(
                            TAG,
                            "No se encontró el recurso solicitado en el servicio web: HTTP-" + response.code()
                        )
                    } else {
                        AppLog.e(
                            TAG,
                            "Error onResponse: $response"
                        )
                    }
                }
            })
        }


    }

}
