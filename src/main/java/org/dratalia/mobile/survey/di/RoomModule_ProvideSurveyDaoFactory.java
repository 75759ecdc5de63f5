/*
 * Supplies SurveyDao by passing a SurveyDB from dbProvider to RoomModule.provideSurveyDao. The
 * database provider is called only when get() runs, so building this factory does not open the
 * database. A null DAO from the module fails fast in checkNotNullFromProvides.
 */
package org.dratalia.mobile.survey.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.db.SurveyDB;
import org.dratalia.mobile.survey.data.db.SurveyDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideSurveyDaoFactory implements Factory<SurveyDao> {
  private final RoomModule module;

  private final Provider<SurveyDB> dbProvider;

  public RoomModule_ProvideSurveyDaoFactory(RoomModule module, Provider<SurveyDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SurveyDao get() {
    return provideSurveyDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideSurveyDaoFactory create(RoomModule module,
      Provider<SurveyDB> dbProvider) {
    return new RoomModule_ProvideSurveyDaoFactory(module, dbProvider);
  }

  // Static so a caller that already holds a resolved database can skip the Provider indirection
  // entirely.
  public static SurveyDao provideSurveyDao(RoomModule instance, SurveyDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyDao(db));
  }
}
