/*
 * Gives EventsViewModel its Context by passing a value from the held provider to the view model's
 * setter. The provider is queried once for each injectMembers call, so the instance's context is
 * whatever the provider returns at that moment.
 */
package net.cyritro.features.events.fragments.mvvm.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EventsViewModel_MembersInjector implements MembersInjector<EventsViewModel> {
  private final Provider<Context> contextProvider;

  public EventsViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<EventsViewModel> create(Provider<Context> contextProvider) {
    return new EventsViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(EventsViewModel instance) {
    injectSetMContext(instance, contextProvider.get());
  }

  public static void injectSetMContext(EventsViewModel instance, Context mContext) {
    instance.setMContext(mContext);
  }
}
