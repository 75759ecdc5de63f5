/*
 * Binds one repository per view model into a map keyed by view model class, which is the map
 * SymRepositoryFactory receives. It also provides that factory itself as a singleton.
 */
package net.cyritro.dynsymposium.di.modules;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import net.cyritro.dynsymposium.base.SymBaseRepository;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;
import net.cyritro.dynsymposium.di.scopes.SymViewModelKey;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.repository.SymEventsRepository;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel.SymEventsViewModel;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.repository.SymAttendancesListRepository;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel.SymAttendancesListViewModel;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.repository.SymEventsListRepository;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel.SymEventsListViewModel;

@Module
public class SymRepositoryModule {

    /**
     * SymViewModelKey's class becomes the map key; the method is unscoped, so each lookup of this
     * entry calls newInstance again.
     */
    @Provides
    @IntoMap
    @SymViewModelKey(SymEventsViewModel.class)
    public SymBaseRepository provideEventsRepository() {
        return SymEventsRepository.newInstance();
    }

    @Provides
    @IntoMap
    @SymViewModelKey(SymEventsListViewModel.class)
    public SymBaseRepository provideEventsListRepository() {
        return SymEventsListRepository.newInstance();
    }

    @Provides
    @IntoMap
    @SymViewModelKey(SymAttendancesListViewModel.class)
    public SymBaseRepository provideAttendancesListRepository() {
        return SymAttendancesListRepository.newInstance();
    }

    /**
     * One factory per component: its constructor calls back into the component to inject its own
     * map, so the component must be reachable through Symposium by the time this runs.
     */
    @Provides
    @Singleton
    public SymRepositoryFactory providesRepositoryFactory() {
        return new SymRepositoryFactory();
    }
}
