/*
 * Dagger factory for ProgressBarViewModel, which has no dependencies. create returns one shared
 * factory held lazily in InstanceHolder, while get and newInstance build a new view model on every
 * call.
 */
package com.altevel.core.ui.common.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProgressBarViewModel_Factory implements Factory<ProgressBarViewModel> {
  @Override
  public ProgressBarViewModel get() {
    return newInstance();
  }

  public static ProgressBarViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressBarViewModel newInstance() {
    return new ProgressBarViewModel();
  }

  private static final class InstanceHolder {
    private static final ProgressBarViewModel_Factory INSTANCE = new ProgressBarViewModel_Factory();
  }
}
