/*
 * Builds its objects from four modules: the network API, the app context, the view model with its
 * factory, and the repository with its factory. Every provided object except the view model is a
 * singleton of the component, so the two factories are shared within one component. Each
 * injectDeps overload fills the @Inject fields of its argument. The two factories call theirs from
 * their own constructors, and the activity calls its overload in onCreate.
 */
package net.cyritro.dynmessagediffusion.di.components;

import javax.inject.Singleton;

import dagger.Component;
import net.cyritro.dynmessagediffusion.base.MsgDiffBaseRepository;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffRepositoryFactory;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffViewModelFactory;
import net.cyritro.dynmessagediffusion.di.modules.ContextAppModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffNetworkModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffRepositoryModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffViewModelModule;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel.MessageDiffusionViewModel;

/**
 * Dagger component of the message diffusion module; DaggerMessageDiffusionComponent implements it.
 */
@Singleton
@Component(modules = {MsgDiffNetworkModule.class, ContextAppModule.class, MsgDiffViewModelModule.class, MsgDiffRepositoryModule.class})
public interface MessageDiffusionComponent {
    void injectDeps(MsgDiffViewModelFactory factory);

    void injectDeps(MsgDiffRepositoryFactory factory);

    void injectDeps(MessageDiffusionActivity activity);

    void injectDeps(MessageDiffusionViewModel viewModel);

    void injectDeps(MsgDiffBaseRepository repository);
}
