/*
 * Supplies SamovServiceApi from the shared core Retrofit setup, built with the app context and
 * Samov preferences; SamovScope keeps one instance per SamovComponent.
 */
package org.dratalia.mobile.samov.di

import android.content.Context
import com.altevel.core.di.modules.CoreModule
import dagger.Module
import dagger.Provides
import org.dratalia.mobile.samov.data.api.SamovServiceApi
import org.dratalia.mobile.samov.data.preferences.SamovPreferences

@Module
class ApiRestModule {

    @SamovScope
    @Provides
    fun provideLoginService(
            context: Context,
            preferences: SamovPreferences
    ): SamovServiceApi {
        return CoreModule.provideRetrofit(context, preferences).create(SamovServiceApi::class.java)
    }
}
