/*
 * Fills a NoticesRepository's dependencies: two network interfaces and a context go into fields
 * inherited from the base repository, and then a second context goes in through the repository's
 * own setter. The providers are stored once at construction and each is asked for a value on every
 * injectMembers call, so each injection uses whatever the providers yield at that moment.
 */
package net.cyritro.features.notices.activities.mvvm.repository;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.cyritro.base.repository.BaseRepository_MembersInjector;
import net.cyritro.network.api.AppCrueInterface;

@QualifierMetadata
@DaggerGenerated
public final class NoticesRepository_MembersInjector implements MembersInjector<NoticesRepository> {
    private final Provider<Context> mContextProvider;
    private final Provider<AppCrueInterface> mAPICrueNetworkSecuredProvider;
    private final Provider<AppCrueInterface> mAPICrueNetworkUnSecuredProvider;
    /**
     * A provider separate from mContextProvider feeds only the setter, so the two contexts may
     * come from different bindings.
     */
    private final Provider<Context> setContextProvider;

    public NoticesRepository_MembersInjector(Provider<AppCrueInterface> mAPICrueNetworkSecuredProvider, Provider<AppCrueInterface> mAPICrueNetworkUnSecuredProvider, Provider<Context> mContextProvider, Provider<Context> setContextProvider) {
        this.mAPICrueNetworkSecuredProvider = mAPICrueNetworkSecuredProvider;
        this.mAPICrueNetworkUnSecuredProvider = mAPICrueNetworkUnSecuredProvider;
        this.mContextProvider = mContextProvider;
        this.setContextProvider = setContextProvider;
    }

    /**
     * Static factory that builds the injector with the same four providers, in the same order as
     * the constructor.
     */
    public static MembersInjector<NoticesRepository> create(Provider<AppCrueInterface> mAPICrueNetworkSecuredProvider, Provider<AppCrueInterface> mAPICrueNetworkUnSecuredProvider, Provider<Context> mContextProvider, Provider<Context> setContextProvider) {
        return new NoticesRepository_MembersInjector(mAPICrueNetworkSecuredProvider, mAPICrueNetworkUnSecuredProvider, mContextProvider, setContextProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NoticesRepository noticesRepository) {
        BaseRepository_MembersInjector.injectMAPICrueNetworkSecured(noticesRepository, this.mAPICrueNetworkSecuredProvider.get());
        BaseRepository_MembersInjector.injectMAPICrueNetworkUnSecured(noticesRepository, this.mAPICrueNetworkUnSecuredProvider.get());
        BaseRepository_MembersInjector.injectMContext(noticesRepository, this.mContextProvider.get());
        injectSetMContext(noticesRepository, this.setContextProvider.get());
    }

    /**
     * Goes through the setter instead of writing the field directly, so whatever setMContext does
     * runs on injection.
     */
    public static void injectSetMContext(NoticesRepository noticesRepository, Context context) {
        noticesRepository.setMContext(context);
    }
}
