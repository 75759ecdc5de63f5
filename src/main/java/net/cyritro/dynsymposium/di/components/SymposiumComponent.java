/*
 * Declares the one dependency graph of the symposium module, built from the network, context, view
 * model and repository modules. Its injectDeps overloads fill the @Inject fields of objects
 * created outside the graph. Both factories inject themselves through it from their constructors.
 * View models, fragments and activities receive their factories or their context the same way.
 */
package net.cyritro.dynsymposium.di.components;

import javax.inject.Singleton;

import dagger.Component;

import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.base.SymBaseRepository;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;
import net.cyritro.dynsymposium.di.modules.SymContextAppModule;
import net.cyritro.dynsymposium.di.modules.SymRepositoryModule;
import net.cyritro.dynsymposium.di.modules.SymViewModelModule;
import net.cyritro.dynsymposium.di.modules.SymposiumNetworkModule;
import net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view.SymAttendanceActivity;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel.SymEventsViewModel;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.view.SymAttendancesListFragment;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel.SymAttendancesListViewModel;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.view.SymEventsListFragment;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel.SymEventsListViewModel;

/**
 * Singleton scope makes the context and both factories be created once per component instance and
 * shared by every injection.
 */
@Singleton
@Component(modules = {
        SymposiumNetworkModule.class,
        SymContextAppModule.class,
        SymViewModelModule.class,
        SymRepositoryModule.class
})
public interface SymposiumComponent {

    void injectDeps(SymViewModelFactory viewModelFactory);

    void injectDeps(SymRepositoryFactory repositoryFactory);

    void injectDeps(SymBaseRepository repository);

    void injectDeps(SymEventsViewModel viewModel);

    void injectDeps(SymEventsListViewModel viewModel);

    void injectDeps(SymAttendancesListViewModel viewModel);

    void injectDeps(SymEventsListFragment fragment);

    void injectDeps(SymAttendancesListFragment fragment);

    void injectDeps(SymAttendanceActivity activity);

    // Java picks an overload by the argument's static type, and injection through a supertype
    // fills only that type's fields, so a subclass passed here gets none of its own fields set.
    void injectDeps(SymBaseActivity activity);

    void injectDeps(SymBaseFragment fragment);
}
