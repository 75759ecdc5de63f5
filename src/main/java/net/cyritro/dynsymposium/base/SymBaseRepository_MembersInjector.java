/*
 * Writes the context and the Symposium API qualified as "ApiServicesSymposiumSecured" into a
 * SymBaseRepository's package-private fields. injectMembers asks each provider once per call,
 * context first, then the API. The static inject methods let a caller set one field alone.
 */
package net.cyritro.dynsymposium.base;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Named;
import javax.inject.Provider;
import net.cyritro.dynsymposium.network.api.SymposiumAPI;

public final class SymBaseRepository_MembersInjector implements MembersInjector<SymBaseRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SymposiumAPI> symposiumAPIProvider;

  public SymBaseRepository_MembersInjector(Provider<Context> contextProvider, Provider<SymposiumAPI> symposiumAPIProvider) {
    this.contextProvider = contextProvider;
    this.symposiumAPIProvider = symposiumAPIProvider;
  }

  public static MembersInjector<SymBaseRepository> create(Provider<Context> contextProvider, Provider<SymposiumAPI> symposiumAPIProvider) {
    return new SymBaseRepository_MembersInjector(contextProvider, symposiumAPIProvider);
  }

  /**
   * Overwrites both fields on each call; if the API provider throws, the context has already been
   * written.
   */
  @Override
  public void injectMembers(SymBaseRepository instance) {
    injectContext(instance, contextProvider.get());
    injectSymposiumAPI(instance, symposiumAPIProvider.get());
  }

  public static void injectContext(SymBaseRepository instance, Context context) {
    instance.context = context;
  }

  public static void injectSymposiumAPI(SymBaseRepository instance, @Named("ApiServicesSymposiumSecured") SymposiumAPI symposiumAPI) {
    instance.symposiumAPI = symposiumAPI;
  }
}
