/*
 * Builds a CoursesResponse from bundled JSON. get, or the static getCourses, reads the
 * courses_data raw resource through the module's context and hands the text to Gson for parsing.
 * create only wraps the constructor.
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
public final class MockedServicesModule_GetCoursesFactory implements Factory<CoursesResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetCoursesFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public CoursesResponse get() {
    return getCourses(module);
  }

  public static MockedServicesModule_GetCoursesFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetCoursesFactory(module);
  }

  public static CoursesResponse getCourses(MockedServicesModule instance) {
    // The binding is unscoped, and every call here rereads and reparses the file with a fresh
    // Gson. Gson throws on malformed JSON, and a null parse result makes the not-null check throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.courses_data),
            CoursesResponse.class));
  }
}
