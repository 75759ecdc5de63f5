/*
 * Keeps the survey module's logout flag in preferences inherited from SigmaModulePreferences, and
 * wipes the cached survey data when the module is cleaned; configureModule ignores its
 * configuration.
 */
package org.dratalia.mobile.survey.data.preferences

import android.content.Context
import com.altevel.core.data.preferences.SigmaModulePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dratalia.mobile.survey.data.SurveyModuleConfiguration
import org.dratalia.mobile.survey.data.db.SurveyDao
import org.dratalia.mobile.survey.data.db.SurveyDetailDao

class SurveyPreferences(
    context: Context?,
    private val surveyDao: SurveyDao?,
    private val surveyDetailDao: SurveyDetailDao?
) : SigmaModulePreferences<SurveyModuleConfiguration>(context) {

    override fun configureModule(configuration: SurveyModuleConfiguration) {

    }

    override fun cleanModule() {

        // The deletes run on an IO coroutine that is not awaited, so logout is already true when
        // cleanModule returns even while rows may remain; a null DAO is skipped.
        CoroutineScope(Dispatchers.IO).launch {
            surveyDao?.removeAll()
            surveyDetailDao?.removeAll()
            surveyDetailDao?.removeAllSaved()
        }

        logout = true
    }

    /**
     * Reads as true when the key has never been written.
     */
    var logout: Boolean
        get() = getBoolean(PREFERENCES_LOGOUT, true)
        set(logout) {
            putBoolean(PREFERENCES_LOGOUT, logout)
        }

    companion object {
        private const val PREFERENCES_LOGOUT = "logout"
    }
}
