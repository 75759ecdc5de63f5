/*
 * Supplies SamovRepository instances to dependency injection from four providers: app executors,
 * the service API, the DAO and a GetQualificationsRepositoryRequest. get() resolves all four on
 * each call and forwards them to newInstance, which builds a fresh repository; create wraps the
 * providers without resolving any of them.
 */
package org.dratalia.mobile.samov.data.repository.qualifications;

import com.altevel.core.util.AppExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.api.SamovServiceApi;
import org.dratalia.mobile.samov.data.db.SamovDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SamovRepository_Factory implements Factory<SamovRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SamovServiceApi> samovServiceApiProvider;

  private final Provider<SamovDao> samovDaoProvider;

  /**
   * Holds a provider of the request object rather than the request itself, so its construction is
   * deferred until get() runs.
   */
  private final Provider<GetQualificationsRepositoryRequest> getQualificationsRepositoryRequestProvider;

  public SamovRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<SamovServiceApi> samovServiceApiProvider, Provider<SamovDao> samovDaoProvider,
      Provider<GetQualificationsRepositoryRequest> getQualificationsRepositoryRequestProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.samovServiceApiProvider = samovServiceApiProvider;
    this.samovDaoProvider = samovDaoProvider;
    this.getQualificationsRepositoryRequestProvider = getQualificationsRepositoryRequestProvider;
  }

  @Override
  public SamovRepository get() {
    // Java evaluates these arguments left to right, so the executors are resolved first and the
    // request last; if one provider throws, the later ones are never called.
    return newInstance(appExecutorsProvider.get(), samovServiceApiProvider.get(), samovDaoProvider.get(), getQualificationsRepositoryRequestProvider.get());
  }

  public static SamovRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SamovServiceApi> samovServiceApiProvider, Provider<SamovDao> samovDaoProvider,
      Provider<GetQualificationsRepositoryRequest> getQualificationsRepositoryRequestProvider) {
    return new SamovRepository_Factory(appExecutorsProvider, samovServiceApiProvider, samovDaoProvider, getQualificationsRepositoryRequestProvider);
  }

  /**
   * Argument order here must match the SamovRepository constructor exactly.
   */
  public static SamovRepository newInstance(AppExecutors appExecutors,
      SamovServiceApi samovServiceApi, SamovDao samovDao,
      GetQualificationsRepositoryRequest getQualificationsRepositoryRequest) {
    return new SamovRepository(appExecutors, samovServiceApi, samovDao, getQualificationsRepositoryRequest);
  }
}
