/*
 * Writes EtViewModelFactory's view model map field. injectMembers takes a map from its held
 * provider on each call. The static injectMMapViewModels assigns a given map directly, and the
 * component uses it with its own freshly built map.
 */
package net.cyritro.libuniversiaet.di.factories;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EtViewModelFactory_MembersInjector implements MembersInjector<EtViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mMapViewModelsProvider;

  public EtViewModelFactory_MembersInjector(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mMapViewModelsProvider) {
    this.mMapViewModelsProvider = mMapViewModelsProvider;
  }

  public static MembersInjector<EtViewModelFactory> create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mMapViewModelsProvider) {
    return new EtViewModelFactory_MembersInjector(mMapViewModelsProvider);
  }

  @Override
  public void injectMembers(EtViewModelFactory instance) {
    // Calls get on the provider every time, so each injection may store a different map object.
    injectMMapViewModels(instance, mMapViewModelsProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.libuniversiaet.di.factories.EtViewModelFactory.mMapViewModels")
  public static void injectMMapViewModels(EtViewModelFactory instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> mMapViewModels) {
    // Replaces any map already in the field, with no null check on the argument.
    instance.mMapViewModels = mMapViewModels;
  }
}
