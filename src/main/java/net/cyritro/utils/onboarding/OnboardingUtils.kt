/*
 * Decides whether the digital onboarding should be launched, at most once per process unless the
 * caller forces it. verifyLaunchDigitalOnboarding reads the app config and the current user from
 * their data-model singletons and requires an active onboarding entry. Both the role filter and
 * the tag filter must then pass. On success it sets the shown flag, so later calls return false
 * until setOnboardingAsShown(false) is called or forceToShow is passed.
 */
package net.cyritro.utils.onboarding

import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.OnBoardingInfo
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.utils.logs.AppLog

class OnboardingUtils {

    companion object {
        private const val TAG = "OnboardingUtils"

        private var mInstance: OnboardingUtils? = null

        /**
         * Creates one shared instance on the first call and returns it afterwards, so the shown
         * flag lasts as long as the process.
         */
        fun getInstance(): OnboardingUtils {
            if (mInstance == null) {
                mInstance = OnboardingUtils()
            }
            return mInstance!!
        }
    }

    private var onboardingShownInThisExecution = false

    /**
     * An onboarding with no roles accepts every user; otherwise the user's role must equal one of
     * them ignoring case, e.g. "STUDENT" matches "student". An exception on one role is logged and
     * the loop moves on to the next.
     */
    private fun checkRoles(oInfo: OnBoardingInfo, uInfo: UserInfoResponse): Boolean {
        if (oInfo.hasRoles()) {
            val oRoles = oInfo.roles!!
            for (role in oRoles) {
                try {
                    if (uInfo.role.equals(role, ignoreCase = true)) {
                        return true
                    }
                } catch (e: Exception) {
                    AppLog.e(TAG, "checkRoles: Se ha producido un error -> " + e.message)
                }
            }
            return false
        }
        return true
    }

    /**
     * Passes when no tags are configured; otherwise a tag passes if it contains any key of the
     * user's push properties as a substring, e.g. tag "degree_law" matches key "degree". Property
     * values are never compared.
     */
    private fun checkTags(oInfo: OnBoardingInfo, uInfo: UserInfoResponse): Boolean {
        if (oInfo.hasTags()) {
            val oTags = oInfo.tags!!
            for (tag in oTags) {
                try {
                    for (uTag in uInfo.twinpushProperties.entrySet()) {
                        if (tag.contains(uTag.key)) {
                            return true
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e(TAG, "checkTags: Se ha producido un error -> " + e.message)
                }
            }
            return false
        }
        return true
    }

    fun setOnboardingAsShown(shown: Boolean) {
        onboardingShownInThisExecution = shown
    }

    fun verifyLaunchDigitalOnboarding(forceToShow: Boolean): Boolean {
        AppLog.d(TAG, "verifyLaunchDigitalOnboarding")

        val appConfig = AppInfoDataModel.getInstance().appConfig
        val userInfo = UserInfoDataModel.getInstance().userInfo

        // forceToShow bypasses only the once-per-process check; the config, role and tag
        // conditions below still apply.
        if (onboardingShownInThisExecution && !forceToShow) {
            return false
        }
        if (appConfig != null) {
            val onboarding = appConfig.onboarding
            if (onboarding != null && onboarding.active) {
                if (checkRoles(onboarding, userInfo) && checkTags(
                        onboarding,
                        userInfo
                    )
                ) {
                    setOnboardingAsShown(true)
                    return true
                }
            }
        }

        return false
    }
}
