/*
 * Dagger members injector for PromotionsWidgetFragment, holding the single Context binding.
 * create() wraps a Provider, and injectMembers() asks it for a Context each time a fragment is
 * injected. The static injectMContext() writes the field directly, so mContext must stay visible
 * to this package. It can also be called alone to set the field without a provider.
 */
package net.cyritro.features.promotions.fragments.mvvm.view;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PromotionsWidgetFragment_MembersInjector implements MembersInjector<PromotionsWidgetFragment> {
  private final Provider<Context> mContextProvider;

  public PromotionsWidgetFragment_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PromotionsWidgetFragment> create(
      Provider<Context> mContextProvider) {
    return new PromotionsWidgetFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(
      PromotionsWidgetFragment instance) {
    // get() is called at each injection rather than once at construction. Scoping of the Context
    // binding therefore decides whether fragments share an instance.
    injectMContext(instance, mContextProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment.mContext")
  public static void injectMContext(
      PromotionsWidgetFragment instance,
      Context mContext) {
    instance.mContext = mContext;
  }
}
