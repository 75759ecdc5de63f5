/*
 * Supplies the SamovDao by resolving a SamovDB through dbProvider and passing it to
 * RoomModule.provideSamovDao. A database must therefore be obtainable before any DAO can be built.
 * The static create and provideSamovDao let a component either build the factory or call the
 * module directly, and a null DAO from the module is rejected.
 */
package org.dratalia.mobile.samov.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.db.SamovDB;
import org.dratalia.mobile.samov.data.db.SamovDao;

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
public final class RoomModule_ProvideSamovDaoFactory implements Factory<SamovDao> {
  private final RoomModule module;

  private final Provider<SamovDB> dbProvider;

  public RoomModule_ProvideSamovDaoFactory(RoomModule module, Provider<SamovDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SamovDao get() {
    // dbProvider is resolved on every call, so whether the same database backs each DAO depends on
    // the provider that was passed in.
    return provideSamovDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideSamovDaoFactory create(RoomModule module,
      Provider<SamovDB> dbProvider) {
    return new RoomModule_ProvideSamovDaoFactory(module, dbProvider);
  }

  public static SamovDao provideSamovDao(RoomModule instance, SamovDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSamovDao(db));
  }
}
