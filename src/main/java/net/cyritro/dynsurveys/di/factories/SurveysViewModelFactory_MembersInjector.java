/*
 * Writes a class-to-ViewModel-provider map into a SurveysViewModelFactory. It does this either by
 * pulling from a stored map provider in injectMembers or directly through the static method, which
 * the component calls with a fresh map.
 */
package net.cyritro.dynsurveys.di.factories;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveysViewModelFactory_MembersInjector implements MembersInjector<SurveysViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  public SurveysViewModelFactory_MembersInjector(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  public static MembersInjector<SurveysViewModelFactory> create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    return new SurveysViewModelFactory_MembersInjector(viewModelMapProvider);
  }

  @Override
  public void injectMembers(SurveysViewModelFactory instance) {
    // The map is fetched from the provider at injection time, not when this injector is created.
    injectMMapViewModels(instance, viewModelMapProvider.get());
  }

  public static void injectMMapViewModels(SurveysViewModelFactory instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> mMapViewModels) {
    // A direct field write that overwrites any map already present.
    instance.viewModelMap = mMapViewModels;
  }
}
