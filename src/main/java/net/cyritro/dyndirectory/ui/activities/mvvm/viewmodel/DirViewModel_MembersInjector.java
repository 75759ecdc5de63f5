/*
 * Puts the given DirRepositoryFactory straight into the view model's repositoryFactory field.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.viewmodel;

import net.cyritro.dyndirectory.di.factories.DirRepositoryFactory;

public final class DirViewModel_MembersInjector {
  public static void injectMDirectoryRepositoryFactory(DirViewModel instance, DirRepositoryFactory factory) {
    instance.repositoryFactory = factory;
  }
}
