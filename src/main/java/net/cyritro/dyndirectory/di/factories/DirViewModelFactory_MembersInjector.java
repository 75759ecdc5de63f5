/*
 * Sets DirViewModelFactory.viewModelMap directly, so that field must stay accessible in this
 * package.
 */
package net.cyritro.dyndirectory.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class DirViewModelFactory_MembersInjector {
  public static void injectMMapViewModels(DirViewModelFactory instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> mMapViewModels) {
    instance.viewModelMap = mMapViewModels;
  }
}
