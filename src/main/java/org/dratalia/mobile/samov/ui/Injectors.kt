/*
 * Builds a new samov component for each call and uses it to fill the @Inject members of the
 * activity, the two fragments or the component builder passed in. Each call also creates a new
 * core component. Nothing is cached between calls.
 */
package org.dratalia.mobile.samov.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import com.altevel.core.di.CoreComponent
import com.altevel.core.di.DaggerCoreComponent
import org.dratalia.mobile.samov.core.SamovComponentBuilder
import org.dratalia.mobile.samov.di.DaggerSamovComponent
import org.dratalia.mobile.samov.di.SamovComponent
import org.dratalia.mobile.samov.ui.home.HomeSamovFragment
import org.dratalia.mobile.samov.ui.qualification.QualificationFragment

internal class Injectors {

    companion object {

        /**
         * The context must be the Application itself, because any other Context makes the cast
         * throw ClassCastException.
         */
        fun inject(context: Context, componentBuilder: SamovComponentBuilder) {
            commonInject(context, context as Application).inject(componentBuilder)
        }

        fun inject(fragment: HomeSamovFragment) {
            // When the fragment has no activity, or its activity has no application, the chain
            // yields null and nothing is injected. In that case requireContext is never reached.
            fragment.activity?.application?.let {
                val context = fragment.requireContext()
                commonInject(context, it).inject(fragment)
            }
        }

        fun inject(fragment: QualificationFragment) {
            fragment.activity?.application?.let {
                val context = fragment.requireContext()
                commonInject(context, it).inject(fragment)
            }
        }

        fun inject(activity: SamovActivity) {
            val application = activity.application
            commonInject(activity, application).inject(activity)
        }

        /**
         * Supplies the component's dependencies: a newly created core component, the given context
         * and the application.
         */
        private fun commonInject(context: Context, application: Application): SamovComponent {
            return DaggerSamovComponent.builder()
                .coreComponent(DaggerCoreComponent.create())
                .withContext(context)
                .application(application)
                .build()
        }
    }
}
