/*
 * Wires the module graph. The constructor wraps one factory per dependency in DoubleCheck, so each
 * module method runs at most once and its result is reused after that. The inject methods copy
 * those cached values into repositories, repository factories and context holders, whose own
 * constructors call them. Every object filled here therefore shares the same Context and the same
 * two LoginApi instances.
 */
package net.cyritro.libuniversiaconnect;

import android.content.Context;

import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;

public final class LoginComponentImpl implements LoginComponent {

    public Provider loginRepoProvider;
    public Provider contextProvider;
    public Provider apiNotSecuredProvider;
    public Provider apiProvider;
    public Provider repositoryFactoryProvider;

    @SuppressWarnings("unchecked")
    public void initialize(
            final LibConnectNetworkModule libConnectNetworkModule,
            final LibConnectContextAppModule libConnectContextAppModule,
            final LibConnectRepositoryModule libConnectRepositoryModule) {
        // The order of these five assignments does not matter, because DoubleCheck providers call
        // their factory lazily on the first get.
        this.loginRepoProvider =
                DoubleCheck.provider(
                        new LoginRepositoryFactory(libConnectRepositoryModule));
        this.contextProvider =
                DoubleCheck.provider(new ContextFactory(libConnectContextAppModule));
        this.apiNotSecuredProvider =
                DoubleCheck.provider(new LoginApiNotSecuredFactory(libConnectNetworkModule));
        this.apiProvider =
                DoubleCheck.provider(new LoginApiFactory(libConnectNetworkModule));
        this.repositoryFactoryProvider =
                DoubleCheck.provider(new RepositoryFactoryProvider(libConnectRepositoryModule));
    }

    public LoginComponentImpl(
            LibConnectNetworkModule libConnectNetworkModule,
            LibConnectContextAppModule libConnectContextAppModule,
            LibConnectRepositoryModule libConnectRepositoryModule) {
        initialize(libConnectNetworkModule, libConnectContextAppModule, libConnectRepositoryModule);
    }

    /**
     * securedApi takes the apiProvider value and notSecuredApi takes the apiNotSecuredProvider
     * value; the first call to each provider triggers its module method.
     */
    public void injectLoginRepository(LibConnectBaseRepository repository) {
        LoginRepositoryMembersInjector.injectSecuredApi(repository, apiProvider.get());
        LoginRepositoryMembersInjector.injectNotSecuredApi(repository, apiNotSecuredProvider.get());
        repository.context = (Context) contextProvider.get();

    }

    /**
     * The map holds one immutable entry, keyed by LibConnectBaseRepository.class, whose value is
     * the cached provider rather than a repository, so each lookup yields the same repository.
     */
    public void injectRepositoryFactory(RepositoryFactory repositoryFactory) {
        repositoryFactory.providers =
                Collections.singletonMap(LibConnectBaseRepository.class, loginRepoProvider);
        repositoryFactory.context = (Context) contextProvider.get();
    }


    public void injectContextHolder(ContextHolder contextHolder) {
        contextHolder.context = (Context) contextProvider.get();
    }



}
