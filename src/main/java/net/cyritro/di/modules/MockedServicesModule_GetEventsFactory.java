/*
 * Builds an EventsResponse from bundled JSON. get, or the static getEvents, reads the events_data
 * raw resource using the module's context and parses it with Gson into EventsResponse. create is a
 * static shorthand for the constructor.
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
import net.cyritro.network.responses.EventsResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetEventsFactory implements Factory<EventsResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetEventsFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public EventsResponse get() {
    return getEvents(module);
  }

  public static MockedServicesModule_GetEventsFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetEventsFactory(module);
  }

  public static EventsResponse getEvents(MockedServicesModule instance) {
    // The resource is read and parsed again with a new Gson on every request. Malformed JSON makes
    // Gson throw, and a null parse result makes the check throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.events_data),
            EventsResponse.class));
  }
}
