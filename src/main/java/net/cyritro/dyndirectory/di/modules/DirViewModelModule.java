/*
 * Binds the directory's view model and its factory. The ViewModel binding is unscoped, so each
 * request makes a new DirViewModel, while the factory is kept once per component.
 */
package net.cyritro.dyndirectory.di.modules;

import androidx.lifecycle.ViewModel;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import net.cyritro.dyndirectory.di.factories.DirViewModelFactory;
import net.cyritro.dyndirectory.ui.activities.mvvm.viewmodel.DirViewModel;

@Module
public class DirViewModelModule {

    @Provides
    ViewModel provideDirectoryViewModel() {
        return new DirViewModel();
    }

    @Provides
    @Singleton
    DirViewModelFactory provideDirViewModelFactory() {
        return new DirViewModelFactory();
    }
}
