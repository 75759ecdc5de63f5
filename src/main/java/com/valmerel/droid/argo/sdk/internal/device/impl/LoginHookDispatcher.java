/*
 * Serves as the after-login hook for three login task types; afterLogin passes the stored device
 * to one of three static SbtArgoDevice methods, chosen by the integer id fixed at construction.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

public final class LoginHookDispatcher implements
  SbtArgoTaskLoginBtUser.PostExecutionHook,
  SbtArgoTaskLoginBtUserWithOptions.PostExecutionHook,
  SbtArgoTaskLoginPassword.PostExecutionHook {

  public final int hookId;
  public final SbtArgoDevice device;

  public LoginHookDispatcher(final SbtArgoDevice device, final int hookId) {

    super();

    this.hookId = hookId;
    this.device = device;
  }

  @Override
  public void afterLogin() {

    final SbtArgoDevice device = this.device;

    // Ids 0 and 2 both run tryPostMasterLogin; any id other than 0, 1 or 2 falls to
    // retryPostMasterLogin.
    switch (this.hookId) {

      case 0:
        SbtArgoDevice.tryPostMasterLogin(device);
        break;

      case 1:
        SbtArgoDevice.invokePostMasterLogin(device);
        break;

      case 2:
        SbtArgoDevice.tryPostMasterLogin(device);
        break;

      default:
        SbtArgoDevice.retryPostMasterLogin(device);

    }

  }

}
