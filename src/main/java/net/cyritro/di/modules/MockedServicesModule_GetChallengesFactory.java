/*
 * Builds a ChallengesResponse from bundled JSON rather than a live call. get, or the static
 * getChallenges, reads the challenges raw resource through the module's public context field and
 * parses the text with Gson into ChallengesResponse. create is a static shorthand for the
 * constructor.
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
import net.cyritro.network.responses.ChallengesResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetChallengesFactory implements Factory<ChallengesResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetChallengesFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public ChallengesResponse get() {
    return getChallenges(module);
  }

  public static MockedServicesModule_GetChallengesFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetChallengesFactory(module);
  }

  public static ChallengesResponse getChallenges(MockedServicesModule instance) {
    // Each call creates a new Gson and rereads the resource, so nothing is cached. Malformed JSON
    // makes Gson throw, and a null parse result makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.challenges),
            ChallengesResponse.class));
  }
}
