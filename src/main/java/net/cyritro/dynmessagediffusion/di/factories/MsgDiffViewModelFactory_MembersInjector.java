/*
 * Assigns the view model map straight into the factory's package-visible field during injection.
 */
package net.cyritro.dynmessagediffusion.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class MsgDiffViewModelFactory_MembersInjector {
  public static void injectMMapViewModels(MsgDiffViewModelFactory instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> mMapViewModels) {
    instance.mMapViewModels = mMapViewModels;
  }
}
