/*
 * Holds one SurveyComponent in a companion field and injects survey objects from it. Each inject
 * overload gets the component through commonInject, which builds it on first use and returns the
 * cached one afterwards, and then calls the matching members-injection method. Whichever call
 * comes first fixes the application and context for the life of the process. All later activities
 * and fragments then share its SurveyScope instances.
 */
package org.dratalia.mobile.survey.ui

import android.app.Application
import android.content.Context
import com.altevel.core.di.DaggerCoreComponent
import org.dratalia.mobile.survey.core.SurveyComponentBuilder
import org.dratalia.mobile.survey.di.DaggerSurveyComponent
import org.dratalia.mobile.survey.di.SurveyComponent
import org.dratalia.mobile.survey.ui.detail.QuestionFragment
import org.dratalia.mobile.survey.ui.detail.SurveyDetailFragment
import org.dratalia.mobile.survey.ui.home.SurveyFragment

class Injectors {

    companion object {
        /**
         * Public and mutable. Setting it to null makes the next inject call build a fresh graph
         * with new scoped objects.
         */
        var component: SurveyComponent? = null

        /**
         * The context must be the Application instance itself. The cast throws ClassCastException
         * for an activity or any other context.
         */
        fun inject(context: Context, componentBuilder: SurveyComponentBuilder){
            commonInject(context, context as Application)
                    .inject(componentBuilder)
        }

        fun inject(fragment: SurveyFragment){
            // If the fragment is detached, its activity is null and injection is skipped silently,
            // leaving its injected fields unset.
            fragment.activity?.application?.let { app ->
                commonInject(fragment.requireContext(), app)
                        .inject(fragment)
            }
        }

        fun inject(fragment: SurveyDetailFragment){
            fragment.activity?.application?.let { app ->
                commonInject(fragment.requireContext(), app)
                        .inject(fragment)
            }
        }

        fun inject(fragment: QuestionFragment){
            fragment.activity?.application?.let { app ->
                commonInject(fragment.requireContext(), app)
                        .inject(fragment)
            }
        }

        fun inject(activity: SurveyActivity){
            // The activity is passed as the context, but only its application context is bound if
            // it is the first caller.
            commonInject(activity, activity.application)
                    .inject(activity)
        }

        // Builds the component once and reuses it for every later injection
        private fun commonInject(context: Context, application: Application): SurveyComponent {
            val commonComponent = Injectors.component
            if (commonComponent == null) {
                val newCommonComponent = DaggerSurveyComponent.builder()
                        .coreComponent(DaggerCoreComponent.create())
                        .withContext(context.applicationContext)
                        .application(application)
                        .build()

                Injectors.component = newCommonComponent
                return newCommonComponent
            }
            return commonComponent
        }
    }
}
