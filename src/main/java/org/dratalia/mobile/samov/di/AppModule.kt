/*
 * Provides app-level objects for SamovComponent. Executors and the locale service are created once
 * per component, while preferences and Android resource handles are unscoped. SamovPreferences is
 * served both as itself and as SigmaModulePreferences<SamovModuleConfiguration>, the form
 * LocaleService takes.
 */
package org.dratalia.mobile.samov.di

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.util.AppExecutors
import com.altevel.core.util.LocaleService
import dagger.Module
import dagger.Provides
import org.dratalia.mobile.samov.data.SamovModuleConfiguration
import org.dratalia.mobile.samov.data.db.SamovDao
import org.dratalia.mobile.samov.data.preferences.SamovPreferences

@Module
@Suppress("unused")
internal class AppModule {

    @Provides
    @SamovScope
    fun provideAppExecutor() = AppExecutors()

    @Provides
    @SamovScope
    fun provideLocaleService(
            context: Context,
            prefs: SigmaModulePreferences<SamovModuleConfiguration>
    ) = LocaleService(context, prefs)

    /**
     * Unscoped, so each injection builds a new SamovPreferences over the same context and DAO.
     */
    @Provides
    fun providePreferences(context: Context, samovDao: SamovDao) =
            SamovPreferences(context, samovDao)

    /**
     * Hands out a SamovPreferences under the generic core type; since both providers are unscoped,
     * each request gets a fresh object.
     */
    @Provides
    fun provideSigmaPreferences(preferences: SamovPreferences): SigmaModulePreferences<SamovModuleConfiguration> =
            preferences

    @Provides
    fun provideAssets(app: Application): AssetManager = app.assets

    @Provides
    fun provideResources(app: Application): Resources = app.resources
}
