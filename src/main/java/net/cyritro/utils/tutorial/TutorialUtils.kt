/*
 * Tracks whether the tutorial still needs showing during this process. Callers ask
 * mustShowTutorial and then mark it with setTutorialAsShown, since the query never sets the flag
 * itself.
 */
package net.cyritro.utils.tutorial

import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.utils.logs.AppLog

public class TutorialUtils {
    companion object {
        private const val TAG = "TutorialUtils"

        private var mInstance: TutorialUtils? = null

        fun getInstance(): TutorialUtils {
            if (mInstance == null) {
                mInstance = TutorialUtils()
            }
            return mInstance!!
        }
     }

    private var tutorialShownInThisExecution = false

    /**
     * True only when the app config lists tutorials and the flag has not been set yet.
     */
    public fun mustShowTutorial(): Boolean {
        AppLog.d(TAG, "mustShowTutorial")

        val appConfig = AppInfoDataModel.getInstance().appConfig
        return appConfig.hasTutorials() && !tutorialShownInThisExecution
    }

    fun setTutorialAsShown(shown: Boolean) {
        tutorialShownInThisExecution = shown
    }
}
