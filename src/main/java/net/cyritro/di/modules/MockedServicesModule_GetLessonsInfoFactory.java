/*
 * Builds a LessonsInfoResponse from bundled JSON. get, or the static getLessonsInfo, reads the raw
 * resource classes_data, whose name differs from the response type, through the module's context
 * and parses it with Gson. create is a static shorthand for the constructor.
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
import net.cyritro.network.responses.LessonsInfoResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetLessonsInfoFactory implements Factory<LessonsInfoResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetLessonsInfoFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public LessonsInfoResponse get() {
    return getLessonsInfo(module);
  }

  public static MockedServicesModule_GetLessonsInfoFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetLessonsInfoFactory(module);
  }

  public static LessonsInfoResponse getLessonsInfo(MockedServicesModule instance) {
    // A fresh Gson parses a fresh read on each call, so nothing is cached. Malformed JSON makes
    // Gson throw, and a null parse result makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.classes_data),
            LessonsInfoResponse.class));
  }
}
