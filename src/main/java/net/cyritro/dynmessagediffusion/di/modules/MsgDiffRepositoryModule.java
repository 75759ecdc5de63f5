/*
 * Provides the repository and its factory, each a singleton of the component. Both are made with
 * new and take no constructor arguments, so any dependencies they have come through injectDeps.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffRepositoryFactory;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.repository.MessageDiffusionRepository;

@Module
public class MsgDiffRepositoryModule {
    @Provides
    @Singleton
    MessageDiffusionRepository provideEventsRepo() {
        return new MessageDiffusionRepository();
    }

    @Provides
    @Singleton
    MsgDiffRepositoryFactory providesRepositoryFactory() {
        return new MsgDiffRepositoryFactory();
    }
}
