/*
 * Dagger helper that sets BaseModuleActivity's progressBarViewModel field. It keeps no providers,
 * so the caller supplies the view model; the class exposes only this static method.
 */
package com.altevel.core.ui;

import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseModuleActivity_MembersInjector {
  private BaseModuleActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.altevel.core.ui.BaseModuleActivity.progressBarViewModel")
  public static void injectProgressBarViewModel(BaseModuleActivity instance,
      ProgressBarViewModel progressBarViewModel) {
    instance.progressBarViewModel = progressBarViewModel;
  }
}
