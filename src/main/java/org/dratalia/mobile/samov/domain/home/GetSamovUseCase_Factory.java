/*
 * Builds GetSamovUseCase instances by taking a SamovRepository from its provider and passing it to
 * the use case constructor. Nothing here keeps an instance, so each get creates a new use case.
 * create wraps a provider into a factory, and newInstance allows construction without one.
 */
package org.dratalia.mobile.samov.domain.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.repository.qualifications.SamovRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetSamovUseCase_Factory implements Factory<GetSamovUseCase> {
  private final Provider<SamovRepository> samovRepositoryProvider;

  public GetSamovUseCase_Factory(Provider<SamovRepository> samovRepositoryProvider) {
    this.samovRepositoryProvider = samovRepositoryProvider;
  }

  @Override
  public GetSamovUseCase get() {
    return newInstance(samovRepositoryProvider.get());
  }

  public static GetSamovUseCase_Factory create(
      Provider<SamovRepository> samovRepositoryProvider) {
    return new GetSamovUseCase_Factory(samovRepositoryProvider);
  }

  // Skips the provider, so a caller that already holds a repository can build the use case
  // directly.
  public static GetSamovUseCase newInstance(SamovRepository samovRepository) {
    return new GetSamovUseCase(samovRepository);
  }
}
