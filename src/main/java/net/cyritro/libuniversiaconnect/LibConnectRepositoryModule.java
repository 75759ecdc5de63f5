/*
 * Module that puts the repository into a map keyed by LibConnectBaseRepository.class, the key
 * LibConnect looks up in RepositoryFactory.providers to get its LoginRepository; the factory is a
 * singleton.
 */
package net.cyritro.libuniversiaconnect;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
class LibConnectRepositoryModule {

    public LibConnectRepositoryModule() {}

    @Provides
    @IntoMap
    @ClassKey(LibConnectBaseRepository.class)
    @Singleton
    public LibConnectBaseRepository provideLoginRepo(){
        return new LoginRepository();
    }

    @Provides
    @Singleton
    public RepositoryFactory providesRepositoryFactory(){
        return new RepositoryFactory();
    }

}
