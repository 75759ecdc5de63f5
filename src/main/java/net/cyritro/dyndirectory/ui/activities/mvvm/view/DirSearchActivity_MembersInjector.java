/*
 * Stores the given DirViewModelFactory directly in the search activity's viewModelFactory field.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.view;

import net.cyritro.dyndirectory.di.factories.DirViewModelFactory;

public final class DirSearchActivity_MembersInjector {
  public static void injectMViewModelsFactory(DirSearchActivity instance, DirViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
