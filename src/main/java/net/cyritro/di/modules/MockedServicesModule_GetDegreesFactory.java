/*
 * Builds a CoursesResponse from the degrees_data raw resource, so it yields the same response type
 * as the courses factory but from different bundled JSON. get and the static getDegrees share this
 * path, and create wraps the constructor.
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
import net.cyritro.network.responses.CoursesResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetDegreesFactory implements Factory<CoursesResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetDegreesFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public CoursesResponse get() {
    return getDegrees(module);
  }

  public static MockedServicesModule_GetDegreesFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetDegreesFactory(module);
  }

  public static CoursesResponse getDegrees(MockedServicesModule instance) {
    // Nothing is cached: a new Gson parses a fresh read on each call. Gson throws on malformed
    // JSON, and a null result causes checkNotNullFromProvides to throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.degrees_data),
            CoursesResponse.class));
  }
}
