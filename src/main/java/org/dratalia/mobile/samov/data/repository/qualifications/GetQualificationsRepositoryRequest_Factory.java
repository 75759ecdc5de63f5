/*
 * Supplies GetQualificationsRepositoryRequest instances to dependency injection from a single
 * SamovServiceApi provider. Each get() reads the provider and passes the result to newInstance,
 * which always constructs a new request object; create is a static shortcut for the constructor.
 */
package org.dratalia.mobile.samov.data.repository.qualifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.api.SamovServiceApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetQualificationsRepositoryRequest_Factory implements Factory<GetQualificationsRepositoryRequest> {
  private final Provider<SamovServiceApi> samovServiceApiProvider;

  public GetQualificationsRepositoryRequest_Factory(
      Provider<SamovServiceApi> samovServiceApiProvider) {
    this.samovServiceApiProvider = samovServiceApiProvider;
  }

  @Override
  public GetQualificationsRepositoryRequest get() {
    // The API provider is consulted on each call, not when the factory is built.
    return newInstance(samovServiceApiProvider.get());
  }

  public static GetQualificationsRepositoryRequest_Factory create(
      Provider<SamovServiceApi> samovServiceApiProvider) {
    return new GetQualificationsRepositoryRequest_Factory(samovServiceApiProvider);
  }

  public static GetQualificationsRepositoryRequest newInstance(SamovServiceApi samovServiceApi) {
    return new GetQualificationsRepositoryRequest(samovServiceApi);
  }
}
