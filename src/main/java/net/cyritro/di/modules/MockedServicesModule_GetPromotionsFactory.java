/*
 * Builds a PromotionsResponse from bundled JSON. get, or the static getPromotions, reads the
 * promotions_data raw resource via the module's context field and hands the text to Gson for
 * mapping onto PromotionsResponse. create wraps the constructor.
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
import net.cyritro.network.responses.PromotionsResponse;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockedServicesModule_GetPromotionsFactory implements Factory<PromotionsResponse> {
  private final MockedServicesModule module;

  public MockedServicesModule_GetPromotionsFactory(MockedServicesModule module) {
    this.module = module;
  }

  @Override
  public PromotionsResponse get() {
    return getPromotions(module);
  }

  public static MockedServicesModule_GetPromotionsFactory create(MockedServicesModule module) {
    return new MockedServicesModule_GetPromotionsFactory(module);
  }

  public static PromotionsResponse getPromotions(MockedServicesModule instance) {
    // The binding is unscoped and this method keeps no state, so the file is read and parsed anew
    // each time. Gson throws on malformed input, and a null result makes the not-null check throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(new Gson()
        .fromJson(StringUtils.readFileFromRawDirectory(instance.context, R.raw.promotions_data),
            PromotionsResponse.class));
  }
}
