/*
 * Declares the application-wide Dagger component. It is a singleton-scoped graph built from the
 * network, context and view-model modules. It fills fields of the listed app objects and creates
 * fragment-level subcomponents.
 */
package net.cyritro.di.components;

import dagger.Component;

import javax.inject.Singleton;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.di.modules.ContextAppModule;
import net.cyritro.di.modules.FragmentModule;
import net.cyritro.di.modules.NetworkModule;
import net.cyritro.di.modules.ViewModelModule;
import net.cyritro.di.subcomponents.FragmentComponent;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import net.cyritro.network.interceptors.ResponseInterceptor;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.pushes.twinpush.SetPropertiesThread;

/**
 * Singleton scope makes each scoped binding in this graph one shared instance for the life of a
 * single component.
 */
@Singleton
@Component(modules = {
        NetworkModule.class,
        ContextAppModule.class,
        ViewModelModule.class
})
public interface AppComponent {

    void injectDeps(NavigationManager target);

    void injectDeps(ResponseInterceptor target);

    void injectDeps(RequestManager target);

    void injectDeps(PromotionsWidgetFragment target);

    void injectDeps(BaseRepository target);

    void injectDeps(BaseActivity target);

    void injectDeps(FeaturesDataProvider target);

    void injectDeps(SetPropertiesThread target);

    // Each call creates a child graph bound to the given module, and that graph can still reach
    // this component's bindings.
    FragmentComponent newFragmentComponent(FragmentModule module);

}
