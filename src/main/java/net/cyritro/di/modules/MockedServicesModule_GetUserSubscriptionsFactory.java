/*
 * Builds a UserSubscriptionsResponse from bundled JSON. get, or the static getUserSubscriptions,
 * reads the user_subscriptions_data raw resource through the module's context and parses it with
 * Gson into that type. create is a static shorthand for the constructor.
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
import net.cyritro.network.responses.UserSubscriptionsResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetUserSubscriptionsFactory implements Factory<UserSubscriptionsResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetUserSubscriptionsFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public UserSubscriptionsResponse get() {
    return getUserSubscriptions(module);
  }

  public static MockedServicesModule_GetUserSubscriptionsFactory create(
      MockedServicesModule module) {
    return new MockedServicesModule_GetUserSubscriptionsFactory(module);
  }

  public static UserSubscriptionsResponse getUserSubscriptions(MockedServicesModule instance) {
    // Nothing is cached between calls: a fresh read goes through a new Gson every time. Malformed
    // JSON makes Gson throw, and a null parse result makes the not-null check throw
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.user_subscriptions_data),
            UserSubscriptionsResponse.class));
  }
}
