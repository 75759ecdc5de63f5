/*
 * Defines the survey dependency graph. It takes the bindings exposed by CoreComponent, combines
 * the listed modules under SurveyScope, and offers members injection for the activity, the
 * fragments and the component builder, which Injectors calls.
 */
package org.dratalia.mobile.survey.di

import android.app.Application
import android.content.Context
import com.altevel.core.di.CoreComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import org.dratalia.mobile.survey.core.SurveyComponentBuilder
import org.dratalia.mobile.survey.ui.SurveyActivity
import org.dratalia.mobile.survey.ui.detail.QuestionFragment
import org.dratalia.mobile.survey.ui.detail.SurveyDetailFragment
import org.dratalia.mobile.survey.ui.home.SurveyFragment

@Component(dependencies = [CoreComponent::class],
        modules = [AndroidSupportInjectionModule::class,
            AndroidInjectionModule::class,
            (ViewModelModule::class),
            ActivityModule::class,
            (AppModule::class),
            (ApiRestModule::class),
            (RoomModule::class)]
)
@SurveyScope
interface SurveyComponent {

    /**
     * Exposes the Context bound through withContext, which Injectors sets to the application
     * context.
     */
    fun context(): Context

    /**
     * build() needs application, withContext and coreComponent all set first. Dagger's generated
     * builder throws IllegalStateException if any of them is missing.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun withContext(context: Context): Builder

        fun coreComponent(coreComponent: CoreComponent): Builder

        fun build(): SurveyComponent

    }

    fun inject(componentBuilder: SurveyComponentBuilder)

    fun inject(activity: SurveyActivity)

    fun inject(fragment: SurveyFragment)

    fun inject(fragment: SurveyDetailFragment)

    fun inject(fragment: QuestionFragment)
}
