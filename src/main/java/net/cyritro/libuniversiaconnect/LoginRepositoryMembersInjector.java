/*
 * Static helpers that set the two LoginApi fields of a LibConnectBaseRepository from plain
 * Objects, casting inside. A wrong instance type fails with ClassCastException, and a null API is
 * stored as is.
 */
package net.cyritro.libuniversiaconnect;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class LoginRepositoryMembersInjector implements MembersInjector {
    // Called by LoginComponentImpl.injectLoginRepository with the value from its apiProvider.
    @InjectedFieldSignature("net.cyritro.libuniversiaconnect.LibConnectBaseRepository.mAPISecured")
    @Named("ApiServicesLoginNotSecured")
    public static void injectSecuredApi(Object instance, Object securedApi) {
        ((LibConnectBaseRepository) instance).securedApi = (LoginApi) securedApi;
    }

    @InjectedFieldSignature("net.cyritro.libuniversiaconnect.LibConnectBaseRepository.mAPINotSecured")
    @Named("ApiServicesLoginSecured")
    public static void injectNotSecuredApi(Object instance, Object notSecuredApi) {
        ((LibConnectBaseRepository) instance).notSecuredApi = (LoginApi) notSecuredApi;
    }
}
