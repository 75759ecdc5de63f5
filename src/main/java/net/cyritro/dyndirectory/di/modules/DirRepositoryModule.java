/*
 * Binds the directory's repository and its repository factory, one of each per component, because
 * both are @Singleton.
 */
package net.cyritro.dyndirectory.di.modules;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import net.cyritro.dyndirectory.di.factories.DirRepositoryFactory;
import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository;

@Module
public class DirRepositoryModule {

    @Provides
    @Singleton
    DirRepository provideDirectoryRepository() {
        return DirRepository.newInstance();
    }

    @Provides
    @Singleton
    DirRepositoryFactory provideDirRepositoryFactory() {
        // The new factory injects itself from Directory's component in its own constructor.
        return new DirRepositoryFactory();
    }
}
