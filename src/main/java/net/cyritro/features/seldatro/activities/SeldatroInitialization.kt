/*
 * Sets up the Seldatro commons library for the current user. initSeldatro registers a login
 * provider with the user's identity and token, a type-face provider and a resources manager with
 * colours and locale, then enables a fixed set of features, with enrolment following
 * Configuration. The shared instance from getInstance holds the colours and locale given to
 * setSeldatroData, which the resources manager reads on each call and printParams logs.
 * checkEnrollment separately decides whether to hand the caller a launch bundle carrying
 * INIT_SELDATRO.
 */
package net.cyritro.features.seldatro.activities

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.core.interfaces.ILoginProvider
import es.seldatro.android.commons.core.interfaces.IResources
import net.cyritro.AppCrueApplication
import net.cyritro.base.Commons
import net.cyritro.base.implementations.TypeFaceProviderImp
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog

class SeldatroInitialization {
    /**
     * Both colours stay 0 until setSeldatroData runs, so printParams would then log "000000".
     */
    private var mColorPrimary              = 0
    private var mColorPrimaryDark          = 0
    /**
     * The resources manager's getLanguage returns this on each call, and it is logged under
     * LOCALE_KEY; null passes through unchanged.
     */
    var locale: String? = null
    var isEnrollmentShown  = false

    /**
     * Runs after initSeldatroEnvironment, so these features are enabled even when the URL was
     * empty and no providers were registered.
     */
    private fun iniCommonsSeldatro() {
        AppLog.d(TAG, "iniCommonsSeldatro: ")

        Commons.enableAssistance()
        Commons.enableSaltoAccessCtrl()
        Commons.enableElatecBLE()
        Commons.enableQrActivation()
        Commons.enableIseoAccessCtrl()
        Commons.enableIseoAccessCtrl()

        // This is the same Configuration flag that checkEnrollment reads, so both agree on whether
        // enrolment is on.
        if (Configuration.getInstance().isEnrollmentActivated){
            Commons.enableEnrolment()
        } else {
            Commons.disableEnrolment()
        }
    }

    private fun initSeldatroEnvironment(userInfoResponse: UserInfoResponse, initToken: String) {
        AppLog.d(TAG, "initSeldatroEnvironment: ")

        val appConfig = AppInfoDataModel.getInstance().appConfig
        // A missing service entry or tuiUrl becomes the empty string, which takes the error branch
        // below and leaves the login and resources providers unregistered.
        var seldatroUrl = appConfig.thirdPartyServices.seldatroService?.tuiUrl ?: ""
        if (seldatroUrl.isNotEmpty()) {
            // Both providers go to CommonsBase, and the parameters are logged only after they are
            // registered.
            setSeldatroLoginProvider(userInfoResponse, seldatroUrl, initToken)
            setSeldatroResourcesManager()
            printParams(userInfoResponse, seldatroUrl, initToken)
        } else {
            AppLog.e(TAG, "SeldatroUrl is null or empty and cant be inicializated")
        }
    }

    /**
     * Display Seldatro params (debug)
     */
    private fun printParams(userInfoResponse: UserInfoResponse, urlSeldatro:String, initToken: String) {
        val seldatro = Bundle()
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six upper-case hex digits,
        // so 0xFF3F51B5 becomes "3F51B5" and 0x0000FF becomes "0000FF".
        val hexColor1 = String.format("%06X", 0xFFFFFF and mColorPrimary)
        seldatro.putString(COLOR_PRIMARY_KEY, hexColor1)
        val hexColor2 = String.format("%06X", 0xFFFFFF and mColorPrimaryDark)
        seldatro.putString(COLOR_PRIMARY_DARK_KEY, hexColor2)
        seldatro.putString(LOCALE_KEY, locale)
        // The token is masked so that it never reaches the logs
        seldatro.putString(INIT_TOKEN_KEY, "***")
        seldatro.putString(FIRST_NAME_KEY, userInfoResponse.firstName)
        seldatro.putString(URL_SELDATRO_KEY, urlSeldatro)
        seldatro.putString(ID_KEY, userInfoResponse.id.toString())
        seldatro.putString(EMAIL_KEY, userInfoResponse.email)
        seldatro.putString(DNI_KEY, userInfoResponse.dni)
        seldatro.putString(NIA_KEY, userInfoResponse.nia)
        seldatro.putString(ROLE_KEY, userInfoResponse.role)

        AppLog.i(TAG, "***** Seldatro open params *****")
        // iterate through values
        for (key in seldatro.keySet()) {
            val value = seldatro[key]
            AppLog.i(TAG,key+ " --> "+value)
        }
        AppLog.i(TAG, "***********************************")
    }

    /** Seldatro graphic customization */
    private fun setSeldatroResourcesManager() {
        AppLog.d(TAG, "setSeldatroResourcesManager: ")

        CommonsBase.setTypeFaceProvider(TypeFaceProviderImp())

        // Only the colours and the language come from this object; every other getter returns
        // null.
        var seldatroResourceManager: IResources = object : IResources {
            override fun getColorPrimary(): Int {
                // These getters read the fields at call time, so a later setSeldatroData changes what
                // the registered manager returns.
                return mColorPrimary
            }

            override fun getColorSecundary(): Int {
               return mColorPrimaryDark
            }

            override fun getGradientFromUniversityColors(): GradientDrawable? {
                return null
            }

            override fun getHeaderLogin(): String? {
                return null
            }

            override fun getHeaderPublic(): String? {
                return null
            }

            override fun getHeaderSectionsPublic(): String? {
                return null
            }

            override fun getHelpPublic(): String? {
                return null
            }

            override fun getHotNewsPublic(): String? {
                return null
            }

            override fun getLanguage(): String? {
                return locale
            }

            override fun getProspectStudentsPublic(): String? {
                return null
            }

            override fun getServiceDepartmentPublic(): String? {
                return null
            }

            override fun getUniversityLogo(): String? {
                return null
            }

            override fun getUniversityStudyPublic(): String? {
                return null
            }

            override fun getYourUniversityPublic(): String? {
                return null
            }
        }

        CommonsBase.setResourcesManager(seldatroResourceManager)
    }

    /**
     * Handle enrollment events
     */
    fun checkEnrollment(listener: SeldatroEnrollListener) {
        AppLog.d(TAG, "checkEnrollment: ")

        val appCrueApplication = AppCrueApplication.getAppInstance()

        val userInfoDataModel = UserInfoDataModel.getInstance()

        // When no user info is loaded yet, it is refreshed from the cache before being read below.
        if (userInfoDataModel.userInfo == null) {
            appCrueApplication.refreshAppInfoAndUserInfoFromCache(false, true)
        }

        val userInfoResponse: UserInfoResponse = userInfoDataModel.userInfo

        // A launch bundle is offered only when enrolment is activated and the user's status is
        // exactly 0; a null or any other status offers nothing.
        if (Configuration.getInstance().isEnrollmentActivated ) {
                val status = userInfoResponse.status
                if (status != null) {
                    if (status == 0) {
                        val seldatro = Bundle()
                        // The byte is a placeholder value, because SeldatroActivity checks only for
                        // the key.
                        seldatro.putByte(SeldatroActivity.INIT_SELDATRO, 0)

                        listener.onEnabled( seldatro)
                    }
                }
        } else {
            // If the user does not have enrollment enabled or SELDATRO is not activated, an alert is sent, but do nothing
            AppCrueFirebaseCrashlyticsLogger.getInstance().logMessage(
                    TAG, "CheckEnrollment: IS ACTIVATED? " + Configuration.getInstance()
                    .isEnrollmentActivated + "... IS USER INFO NULL? false")
        }

        // This is reached on every path, so when onEnabled was called the listener then receives
        // onDisabled as well, in that order.
        listener.onDisabled()
    }

    /**
     * The environment step runs first and the feature flags second; an empty URL stops only the
     * first step.
     */
    fun initSeldatro(userInfoResponse: UserInfoResponse, initToken: String) {
        AppLog.d(TAG, "initSeldatro: ")

        initSeldatroEnvironment(userInfoResponse, initToken)
        iniCommonsSeldatro()
    }

    /**
     * These values feed both the resources manager and printParams, so set them before initSeldatro
     * for the log to show them.
     */
    fun setSeldatroData(colorPrimary: Int, colorPrimaryDark: Int, locale: String?) {
        mColorPrimary = colorPrimary
        mColorPrimaryDark = colorPrimaryDark
        this.locale = locale
    }

    /**
     * checkEnrollment calls onEnabled with the launch bundle when enrolment applies and always
     * ends with onDisabled.
     */
    interface SeldatroEnrollListener {
        fun onEnabled(launchParameters: Bundle?)
        fun onDisabled()
    }

    companion object {
        const val TAG = "SeldatroInitialization"

        //SELDATRO KEYS ... DO NOT MODIFY
        const val URL_SELDATRO_KEY = "SeldatroUrl"
        const val INIT_TOKEN_KEY = "InitToken"
        const val COLOR_PRIMARY_KEY = "ColorPrimary"
        const val COLOR_PRIMARY_DARK_KEY = "ColorPrimaryDark"
        const val LOCALE_KEY = "Locale"
        const val FIRST_NAME_KEY = "FirstName"
        const val ID_KEY = "ID"
        const val EMAIL_KEY = "Email"
        const val DNI_KEY = "Dni"
        const val NIA_KEY = "Nia"
        const val ROLE_KEY = "Role"

        @Volatile private var instance: SeldatroInitialization? = null

        /**
         * The provider captures this response object, the URL and the token as given; unlike the
         * resources manager it does not see later setSeldatroData calls, so a new user or token
         * needs another initSeldatro.
         */
        private fun setSeldatroLoginProvider(userInfoResponse: UserInfoResponse, initUrl: String, token: String) {
            AppLog.d(TAG, "setLoginProvider: ")

            CommonsBase.setLoginProvider(object : ILoginProvider {
                override fun getExtenalServerUrl(idServer: Int): String {
                    var result = ""
                    // Only server id 1 maps to the Seldatro URL; any other id gets the empty
                    // string.
                    if (idServer == 1) { result = initUrl
                        AppLog.i(TAG, "getExternalServerUrl: Seldatro Url:$result")

                    }
                    return result
                }

                override fun getNia(): String {
                    return userInfoResponse.nia
                }

                override fun getRoles(): String {
                    return userInfoResponse.role
                }

                override fun getToken(): String {
                    return token
                }

                override fun getUserDocument(): String {
                    return userInfoResponse.dni
                }

                override fun getUserEmail(): String {
                    return userInfoResponse.email
                }

                override fun getUserId(): String {
                    return userInfoResponse.id.toString()
                }

                override fun getUserName(): String {
                    return userInfoResponse.firstName
                }
            })
        }

        /**
         * The unlocked check skips the lock once the instance exists, and the second check inside
         * synchronized stops two threads that both saw null from creating two instances.
         */
        fun getInstance(): SeldatroInitialization {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance =
                            SeldatroInitialization()
                    }
                }
            }
            // The field cannot be null here because the block above assigns it whenever it was
            // null.
            return instance!!
        }
    }
}
