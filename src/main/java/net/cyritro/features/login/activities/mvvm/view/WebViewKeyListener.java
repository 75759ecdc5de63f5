/*
 * Key listener shared by both web-view screens. Action 0 casts the activity to
 * LoginWebViewActivity and any other value casts it to LogoutWebViewActivity. It returns that
 * screen's back-key result, so true consumes the event.
 */
package net.cyritro.features.login.activities.mvvm.view;

import android.view.KeyEvent;
import android.view.View;

import net.cyritro.features.base.BaseActivity;

public final class WebViewKeyListener implements View.OnKeyListener {
    public final int action;
    public final BaseActivity activity;

    public WebViewKeyListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The action must match the activity passed in, or the cast throws ClassCastException.
        switch (action) {
            case 0:
                return LoginWebViewActivity.onBackKey((LoginWebViewActivity) activity, v, keyCode, event);
            default:
                return LogoutWebViewActivity.onBackKey((LogoutWebViewActivity) activity, v, keyCode, event);
        }
    }
}
