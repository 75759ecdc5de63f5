/*
 * Supplies AppExecutors by calling AppModule.provideAppExecutor, which takes no inputs, so the
 * only state the factory holds is the module.
 */
package org.dratalia.mobile.samov.di;

import com.altevel.core.util.AppExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("org.dratalia.mobile.samov.di.SamovScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppExecutorFactory implements Factory<AppExecutors> {
  private final AppModule module;

  public AppModule_ProvideAppExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideAppExecutor(module);
  }

  public static AppModule_ProvideAppExecutorFactory create(AppModule module) {
    return new AppModule_ProvideAppExecutorFactory(module);
  }

  public static AppExecutors provideAppExecutor(AppModule instance) {
    // A null from the module method throws here rather than being returned. Each get calls the
    // module again, and the component wraps this factory in DoubleCheck to keep a single instance.
    return Preconditions.checkNotNullFromProvides(instance.provideAppExecutor());
  }
}
