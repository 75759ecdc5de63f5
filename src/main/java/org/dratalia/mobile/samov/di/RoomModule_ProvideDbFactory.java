/*
 * Supplies the Room database to Dagger: get asks appProvider for the Application and passes it,
 * with the module, to provideDb, which calls RoomModule.provideDb and rejects a null result. Each
 * get call repeats this. The scope metadata here is empty, so whether one database is reused
 * depends on how the component wraps this factory.
 */
package org.dratalia.mobile.samov.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.db.SamovDB;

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
public final class RoomModule_ProvideDbFactory implements Factory<SamovDB> {
  private final RoomModule module;

  private final Provider<Application> appProvider;

  public RoomModule_ProvideDbFactory(RoomModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SamovDB get() {
    return provideDb(module, appProvider.get());
  }

  public static RoomModule_ProvideDbFactory create(RoomModule module,
      Provider<Application> appProvider) {
    return new RoomModule_ProvideDbFactory(module, appProvider);
  }

  public static SamovDB provideDb(RoomModule instance, Application app) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing database
    // fails at injection time instead of later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDb(app));
  }
}
