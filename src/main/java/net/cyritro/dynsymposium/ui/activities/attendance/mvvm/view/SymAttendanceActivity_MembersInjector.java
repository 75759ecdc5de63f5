/*
 * Sets the package-visible context field of a SymAttendanceActivity from the graph's Context
 * provider, which is the single instance SymContextAppModule supplies.
 */
package net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SymAttendanceActivity_MembersInjector implements MembersInjector<SymAttendanceActivity> {
  private final Provider<Context> contextProvider;

  public SymAttendanceActivity_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SymAttendanceActivity> create(Provider<Context> contextProvider) {
    return new SymAttendanceActivity_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SymAttendanceActivity instance) {
    // Overwrites any earlier value each time the activity is injected.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SymAttendanceActivity instance, Context context) {
    instance.context = context;
  }
}
