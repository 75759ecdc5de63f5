/*
 * Root Dagger graph for the Samov module, scoped by SamovScope and drawing shared objects from
 * CoreComponent. Its builder needs the Application, a Context and the CoreComponent before
 * build(). The bound instances feed modules such as AppModule, ApiRestModule and RoomModule. The
 * graph injects the activity, both fragments and SamovComponentBuilder directly, and the Android
 * injection modules wire the injectors declared in ActivityModule.
 */
package org.dratalia.mobile.samov.di

import android.app.Application
import android.content.Context
import com.altevel.core.di.CoreComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import org.dratalia.mobile.samov.core.SamovComponentBuilder
import org.dratalia.mobile.samov.ui.SamovActivity
import org.dratalia.mobile.samov.ui.home.HomeSamovFragment
import org.dratalia.mobile.samov.ui.qualification.QualificationFragment

@SamovScope
@Suppress("unused")
@Component(
        dependencies = [CoreComponent::class],
        modules = [
            AndroidSupportInjectionModule::class,
            AndroidInjectionModule::class,
            ViewModelModule::class,
            ActivityModule::class,
            AppModule::class,
            ApiRestModule::class,
            RoomModule::class
        ]
)
interface SamovComponent {

    fun inject(activity: SamovActivity)

    fun inject(builder: SamovComponentBuilder)

    fun inject(fragment: HomeSamovFragment)
    /**
     * Returns the Context bound through the builder's withContext.
     */
    fun context(): Context
    fun inject(fragment: QualificationFragment)


    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun withContext(context: Context): Builder

        // Declares the component dependency rather than binding an instance, so CoreComponent's
        // provision methods become available to this graph.
        fun coreComponent(coreComponent: CoreComponent): Builder

        fun build(): SamovComponent
    }
}
