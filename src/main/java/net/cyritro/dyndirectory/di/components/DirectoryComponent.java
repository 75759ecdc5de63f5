/*
 * Declares the directory module's singleton-scoped Dagger graph, built from the four modules, with
 * one injectDeps overload for each class whose @Inject fields it fills. Directory builds it once,
 * and injected classes call injectDeps(this) on themselves. @Singleton bindings give one object
 * per component, while unscoped ones such as the ViewModel binding give a new object per request.
 */
package net.cyritro.dyndirectory.di.components;

import javax.inject.Singleton;

import dagger.Component;
import net.cyritro.dyndirectory.base.DirBaseActivity;
import net.cyritro.dyndirectory.di.factories.DirRepositoryFactory;
import net.cyritro.dyndirectory.di.factories.DirViewModelFactory;
import net.cyritro.dyndirectory.di.modules.DirContextAppModule;
import net.cyritro.dyndirectory.di.modules.DirNetworkModule;
import net.cyritro.dyndirectory.di.modules.DirRepositoryModule;
import net.cyritro.dyndirectory.di.modules.DirViewModelModule;
import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity;
import net.cyritro.dyndirectory.ui.activities.mvvm.viewmodel.DirViewModel;

@Singleton
@Component(modules = {DirNetworkModule.class, DirViewModelModule.class, DirRepositoryModule.class, DirContextAppModule.class})
public interface DirectoryComponent {
    void injectDeps(DirBaseActivity activity);

    void injectDeps(DirViewModelFactory factory);

    void injectDeps(DirRepositoryFactory factory);

    void injectDeps(DirSearchActivity activity);

    void injectDeps(DirViewModel viewModel);

    void injectDeps(DirRepository repository);
}
