/*
 * Lets one Observer class serve two callbacks. The constructor stores an integer selector and
 * three captured objects. Each onChanged call casts those captures and the observed value to the
 * types its target method needs, and passes the value as the last argument.
 */
package net.cyritro.features.base;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginCallback;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;

// Forwards observed values to a CoreActivity or LoginActivity handler, chosen by switchKind.
public final class ObserverDispatcher implements Observer {
  public final int switchKind;

  public final Object firstCapture;

  public final Object secondCapture;

  public final Object thirdCapture;

  public ObserverDispatcher(Object firstCapture, int switchKind, Object secondCapture,
      Object thirdCapture) {
    this.switchKind = switchKind;
    this.firstCapture = firstCapture;
    this.secondCapture = secondCapture;
    this.thirdCapture = thirdCapture;
  }

  @Override
  public final void onChanged(Object value) {
    switch(switchKind) {
      // Kind 0 treats the value as disclaimer info and calls the static CoreActivity method. Every
      // other kind calls onUniversityTokenSuccess on the LoginActivity held in firstCapture, with
      // the value as a String.
      case 0: CoreActivity.showPromotionPrivacyDisclaimer((String) firstCapture, (AlertDisclaimerFragment) secondCapture, (FragmentManager) thirdCapture, (LibConnectDisclaimersInfoResponse) value); break;
      default: ((LoginActivity) firstCapture).onUniversityTokenSuccess((UserInfoResponse) secondCapture, (LoginCallback[]) thirdCapture, (String) value); break;
    }
  }
}
