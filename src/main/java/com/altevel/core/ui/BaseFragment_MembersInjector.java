/*
 * Dagger members injector for BaseFragment. It holds one provider per injected field and, in
 * injectMembers, sets appExecutors, viewModelFactory and localeService in that order. The static
 * inject methods take a raw BaseFragment and assign each field directly from another class, so
 * those fields cannot be private.
 */
package com.altevel.core.ui;

import androidx.lifecycle.ViewModelProvider;

import com.altevel.core.util.AppExecutors;
import com.altevel.core.util.LocaleService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseFragment_MembersInjector<AdapterType, FragmentBinding extends androidx.viewbinding.ViewBinding> implements MembersInjector<BaseFragment<AdapterType, FragmentBinding>> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocaleService> localeServiceProvider;

  public BaseFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocaleService> localeServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.localeServiceProvider = localeServiceProvider;
  }

  @Override
  public void injectMembers(BaseFragment<AdapterType, FragmentBinding> instance) {
    // Each provider's get is called on every injection, so whether fragments share an instance
    // depends on how that binding is scoped.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocaleService(instance, localeServiceProvider.get());
  }

  // The annotation names the target field, so Dagger can match this method to it.
  @InjectedFieldSignature("com.altevel.core.ui.BaseFragment.appExecutors")
  public static void injectAppExecutors(BaseFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  @InjectedFieldSignature("com.altevel.core.ui.BaseFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.altevel.core.ui.BaseFragment.localeService")
  public static void injectLocaleService(BaseFragment instance, LocaleService localeService) {
    instance.localeService = localeService;
  }
}
