/*
 * Full-screen, non-cancelable loading dialog bound to an activity. onCreate shows the loader
 * layout on a transparent, title-less window and installs a key listener; back dismisses the
 * dialog and, 200 ms later on the main thread, forwards the press to the owning activity.
 */
package net.cyritro.libuniversiaet.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import net.cyritro.libuniversiaet.R;

public class EtLoader extends Dialog {
    private Activity activity;

    public EtLoader(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void onBackPressedAction() {
        activity.onBackPressed();
    }

    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Dismissing first means the activity handles back only once the loader is gone.
            dismiss();
            (new Handler(Looper.getMainLooper())).postDelayed(this::onBackPressedAction, 200);
        }

        // Returning true consumes every key, so other keys do nothing while the loader shows.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.et_custom_loader);
        setCancelable(false);
        if (getWindow() != null) {
            WindowManager.LayoutParams wLayoutParams = getWindow().getAttributes();
            getWindow().setAttributes(wLayoutParams);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        setOnKeyListener(this::handleKeyEvent);
    }
}
