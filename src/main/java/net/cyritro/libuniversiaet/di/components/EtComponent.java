/*
 * Declares the injection entry points of the library's graph, built from the network, view model
 * and repository modules. Each overload takes an object created elsewhere and fills its injected
 * fields.
 */
package net.cyritro.libuniversiaet.di.components;

import dagger.Component;

import javax.inject.Singleton;

import net.cyritro.libuniversiaet.base.EtBaseActivity;
import net.cyritro.libuniversiaet.base.EtBaseRepository;
import net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory;
import net.cyritro.libuniversiaet.di.factories.EtViewModelFactory;
import net.cyritro.libuniversiaet.di.modules.EtNetworkModule;
import net.cyritro.libuniversiaet.di.modules.EtRepositoryModule;
import net.cyritro.libuniversiaet.di.modules.EtViewModelModule;
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtResidencesViewModel;
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtSendBookingViewModel;

@Singleton
@Component(modules = {EtNetworkModule.class, EtViewModelModule.class, EtRepositoryModule.class})
public interface EtComponent {

    // The overload is chosen from the argument's static type at compile time, so a repository
    // subclass goes through the EtBaseRepository overload.
    void injectDeps(EtBaseActivity etBaseActivity);
    void injectDeps(EtViewModelFactory etViewModelFactory);
    void injectDeps(EtRepositoryFactory etRepositoryFactory);
    void injectDeps(EtResidencesViewModel etResidencesViewModel);
    void injectDeps(EtSendBookingViewModel etSendBookingViewModel);
    void injectDeps(EtBaseRepository etBaseRepository);
}
