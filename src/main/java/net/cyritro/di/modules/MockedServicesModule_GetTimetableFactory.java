/*
 * Builds a TimetableResponse from bundled JSON. get, or the static getTimetable, reads the raw
 * resource timetables_data, plural unlike the type, through the module's context and parses it
 * with Gson. create is a static shorthand for the constructor.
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
import net.cyritro.network.responses.TimetableResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetTimetableFactory implements Factory<TimetableResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetTimetableFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public TimetableResponse get() {
    return getTimetable(module);
  }

  public static MockedServicesModule_GetTimetableFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetTimetableFactory(module);
  }

  public static TimetableResponse getTimetable(MockedServicesModule instance) {
    // Each request creates a new Gson and rereads the resource, so nothing is cached here.
    // Malformed JSON makes Gson throw, and a null parse result makes checkNotNullFromProvides
    // throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.timetables_data),
            TimetableResponse.class));
  }
}
