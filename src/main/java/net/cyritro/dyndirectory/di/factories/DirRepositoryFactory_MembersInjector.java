/*
 * Writes the given map directly into DirRepositoryFactory.repositoryMap, so that field has to stay
 * visible within this package.
 */
package net.cyritro.dyndirectory.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository;

public final class DirRepositoryFactory_MembersInjector {
  public static void injectMMapRepositories(DirRepositoryFactory instance, Map<Class<? extends ViewModel>, Provider<DirRepository>> mMapRepositories) {
    instance.repositoryMap = mMapRepositories;
  }
}
