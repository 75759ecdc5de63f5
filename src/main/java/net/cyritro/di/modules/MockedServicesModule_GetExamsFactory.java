/*
 * Builds an ExamsResponse from bundled JSON. get, or the static getExams, reads the exams_data raw
 * resource through the module's context and lets Gson map it onto ExamsResponse. create only wraps
 * the constructor.
 */
package net.cyritro.di.modules;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.R;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.ExamsResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetExamsFactory implements Factory<ExamsResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetExamsFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public ExamsResponse get() {
    return getExams(module);
  }

  public static MockedServicesModule_GetExamsFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetExamsFactory(module);
  }

  public static ExamsResponse getExams(MockedServicesModule instance) {
    // No result is kept between calls, so each one rereads and reparses the file. Gson throws on
    // malformed JSON, and a null parse makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.exams_data),
            ExamsResponse.class));
  }
}
