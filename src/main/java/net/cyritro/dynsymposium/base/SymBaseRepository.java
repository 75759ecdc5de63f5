package net.cyritro.dynsymposium.base;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import net.cyritro.dynsymposium.network.api.SymposiumAPI;

/**
 * Base of the symposium repositories: the module's context and its Symposium API, injected by the
 * subclasses' constructors.
 */
public class SymBaseRepository {

    @Inject
    Context context;

    @Inject
    @Named("ApiServicesSymposiumSecured")
    SymposiumAPI symposiumAPI;

    public Context getContext() {
        return context;
    }

    public SymposiumAPI getSymposiumNetwork() {
        return symposiumAPI;
    }
}
