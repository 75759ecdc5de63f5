/*
 * Supplies the survey REST service by building a Retrofit client through CoreModule and creating
 * the SurveyServiceApi interface from it.
 */
package org.dratalia.mobile.survey.di

import android.content.Context
import com.altevel.core.di.modules.CoreModule
import dagger.Module
import dagger.Provides
import org.dratalia.mobile.survey.data.api.SurveyServiceApi
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences

@Module
class ApiRestModule {
    /**
     * Scoped, so all injections within one SurveyComponent share a single service instance.
     */
    @Provides
    @SurveyScope
    fun providePollService(context: Context, preferences: SurveyPreferences): SurveyServiceApi {
        return CoreModule.provideRetrofit(context, preferences)
                .create(SurveyServiceApi::class.java)
    }
}
