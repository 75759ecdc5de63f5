/*
 * Supplies SurveyDetailDao by passing the SurveyDB from dbProvider to
 * RoomModule.provideSurveyDetailDao. It follows the same path as the SurveyDao factory and shares
 * the database dependency with it. The DAO is created per get() unless a wrapping provider caches
 * it, and a null result is rejected.
 */
package org.dratalia.mobile.survey.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.db.SurveyDB;
import org.dratalia.mobile.survey.data.db.SurveyDetailDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideSurveyDetailDaoFactory implements Factory<SurveyDetailDao> {
  private final RoomModule module;

  private final Provider<SurveyDB> dbProvider;

  public RoomModule_ProvideSurveyDetailDaoFactory(RoomModule module,
      Provider<SurveyDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SurveyDetailDao get() {
    // The database is resolved here, at request time, not when the factory is created.
    return provideSurveyDetailDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideSurveyDetailDaoFactory create(RoomModule module,
      Provider<SurveyDB> dbProvider) {
    return new RoomModule_ProvideSurveyDetailDaoFactory(module, dbProvider);
  }

  public static SurveyDetailDao provideSurveyDetailDao(RoomModule instance, SurveyDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyDetailDao(db));
  }
}
