/*
 * Provides app-wide helpers and preference objects to the survey component. Scoped bindings are
 * created once per component, and the unscoped ones are created on every request.
 */
package org.dratalia.mobile.survey.di

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.util.AppExecutors
import com.altevel.core.util.LocaleService
import dagger.Module
import dagger.Provides
import org.dratalia.mobile.survey.data.SurveyModuleConfiguration
import org.dratalia.mobile.survey.data.db.SurveyDao
import org.dratalia.mobile.survey.data.db.SurveyDetailDao
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences

@Module
class AppModule {

    @Provides
    @SurveyScope
    fun provideAppExecutor(): AppExecutors {
        // A single executor set is shared across the component because of the scope.
        return AppExecutors()
    }

    @Provides
    fun provideAssets(app: Application): AssetManager {
        return app.assets
    }

    @Provides
    @SurveyScope
    fun provideLocaleService(context: Context, prefs: SigmaModulePreferences<SurveyModuleConfiguration>): LocaleService {
        return LocaleService(context, prefs)
    }

    /**
     * Unscoped, so each injection site gets a new SurveyPreferences wired to the Room DAOs from
     * RoomModule.
     */
    @Provides
    fun providePreferences(context: Context,
                           surveyDao: SurveyDao,
                           surveyDetailDao: SurveyDetailDao)
            : SurveyPreferences {
        return SurveyPreferences(context, surveyDao, surveyDetailDao)
    }

    @Provides
    fun provideResources(app: Application): Resources {
        return app.resources
    }

    /**
     * Exposes SurveyPreferences as the generic SigmaModulePreferences type. Because this binding
     * is scoped, LocaleService and every other consumer of that type share one instance, separate
     * from the instances providePreferences creates.
     */
    @Provides
    @SurveyScope
    fun provideSigmaPreferences(preferences: SurveyPreferences): SigmaModulePreferences<SurveyModuleConfiguration> {
        return preferences
    }
}
