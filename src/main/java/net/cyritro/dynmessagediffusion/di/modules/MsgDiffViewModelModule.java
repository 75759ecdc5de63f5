/*
 * Provides the view model and the view model factory. Only the factory is scoped, so each request
 * for ViewModel builds a new MessageDiffusionViewModel.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import androidx.lifecycle.ViewModel;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffViewModelFactory;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel.MessageDiffusionViewModel;

@Module
public class MsgDiffViewModelModule {
    @Provides
    ViewModel provideMessageDiffusionViewModel() {
        // Bound under the plain ViewModel type, not under its own class.
        return new MessageDiffusionViewModel();
    }

    @Provides
    @Singleton
    MsgDiffViewModelFactory providesFactoryVM() {
        return new MsgDiffViewModelFactory();
    }
}
