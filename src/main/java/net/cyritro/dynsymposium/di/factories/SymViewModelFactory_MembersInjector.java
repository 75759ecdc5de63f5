/*
 * Sets the viewModelMap field of a SymViewModelFactory from the map provider it was built with.
 * injectMembers fetches the map and hands it to the static injectViewModelMap, which writes it
 * straight into the package-visible field; create only wraps a provider.
 */
package net.cyritro.dynsymposium.di.factories;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;


public final class SymViewModelFactory_MembersInjector implements MembersInjector<SymViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  public SymViewModelFactory_MembersInjector(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  public static MembersInjector<SymViewModelFactory> create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    return new SymViewModelFactory_MembersInjector(viewModelMapProvider);
  }

  @Override
  public void injectMembers(SymViewModelFactory instance) {
    // Each injection asks the provider again; the values stay providers, so view models are built
    // only when create runs.
    injectViewModelMap(instance, viewModelMapProvider.get());
  }

  public static void injectViewModelMap(SymViewModelFactory instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    instance.viewModelMap = viewModelMap;
  }
}
