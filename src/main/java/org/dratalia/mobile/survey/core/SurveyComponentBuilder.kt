/*
 * Creates the survey module's component builder, whose preferences come from field injection run
 * in the constructor, so modulePreferences can be read as soon as build returns.
 */
package org.dratalia.mobile.survey.core

import android.content.Context
import com.altevel.core.util.SigmaComponentBuilder
import javax.inject.Inject
import org.dratalia.mobile.survey.data.SurveyModuleConfiguration
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences
import org.dratalia.mobile.survey.ui.Injectors

class SurveyComponentBuilder(context: Context):
    SigmaComponentBuilder<SurveyModuleConfiguration>() {

    /**
     * Lateinit and set only by the injection in init; reading it earlier throws.
     */
    @Inject internal lateinit var preferences: SurveyPreferences

    init {
        Injectors.inject(context, this)
    }

    override val modulePreferences: SurveyPreferences
        get() = preferences

    companion object {
        fun build(context: Context) = SurveyComponentBuilder(context)
    }
}
