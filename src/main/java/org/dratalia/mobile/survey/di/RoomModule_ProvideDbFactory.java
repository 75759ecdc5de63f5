/*
 * Supplies the SurveyDB instance by handing the Application from appProvider to
 * RoomModule.provideDb. The Application is resolved only inside get(), on each call. The factory
 * does no caching, so every get() asks the module for a database unless a wrapping provider scopes
 * it.
 */
package org.dratalia.mobile.survey.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.db.SurveyDB;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideDbFactory implements Factory<SurveyDB> {
  private final RoomModule module;

  private final Provider<Application> appProvider;

  public RoomModule_ProvideDbFactory(RoomModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SurveyDB get() {
    return provideDb(module, appProvider.get());
  }

  public static RoomModule_ProvideDbFactory create(RoomModule module,
      Provider<Application> appProvider) {
    return new RoomModule_ProvideDbFactory(module, appProvider);
  }

  public static SurveyDB provideDb(RoomModule instance, Application app) {
    // Throws NullPointerException if the module method returns null, so a missing database fails
    // here rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDb(app));
  }
}
