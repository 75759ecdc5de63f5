/*
 * Binds each symposium view model into a map keyed by its class for SymViewModelFactory, and
 * provides that factory as a singleton.
 */
package net.cyritro.dynsymposium.di.modules;

import androidx.lifecycle.ViewModel;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;
import net.cyritro.dynsymposium.di.scopes.SymViewModelKey;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel.SymEventsViewModel;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel.SymAttendancesListViewModel;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel.SymEventsListViewModel;

@Module
public class SymViewModelModule {

    /**
     * Unscoped, so every provider call returns a new view model; ViewModelProvider only asks the
     * factory when its store holds none.
     */
    @Provides
    @IntoMap
    @SymViewModelKey(SymEventsViewModel.class)
    public ViewModel provideEventsViewModel() {
        return new SymEventsViewModel();
    }

    @Provides
    @IntoMap
    @SymViewModelKey(SymEventsListViewModel.class)
    public ViewModel provideEventsListViewModel() {
        return new SymEventsListViewModel();
    }

    @Provides
    @IntoMap
    @SymViewModelKey(SymAttendancesListViewModel.class)
    public ViewModel provideAttendancesListViewModel() {
        return new SymAttendancesListViewModel();
    }

    /**
     * The constructor injects the new factory's map through Symposium's component.
     */
    @Provides
    @Singleton
    public SymViewModelFactory providesFactoryVM() {
        return new SymViewModelFactory();
    }
}
