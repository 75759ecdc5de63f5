/*
 * Sets up every screen that extends it. The first onCreate builds one Room database that all
 * instances share through a static field. onCreate also calls Et.getInstance when Et reports a
 * component, and lets content draw under a transparent status bar. Subclasses call
 * setUpWindowInsets to keep a layout above the system bars. They call showLoader to show or hide a
 * loading dialog, which is created on first use. onPause and onStop both hide that dialog.
 */
package net.cyritro.libuniversiaet.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.Room;

import net.cyritro.libuniversiaet.Et;
import net.cyritro.libuniversiaet.db.EtDatabase;
import net.cyritro.libuniversiaet.utils.EtLoader;

public class EtBaseActivity extends AppCompatActivity {

    private static final String TAG = EtBaseActivity.class.getSimpleName();

    public static final String RESIDENCE_SELECTED_KEY = "RESIDENCE_DETAIL_KEY";
    public static final String USER_DATA = "USER_DATA";

    /**
     * Static, so every activity uses the same database. It stays null until the first onCreate
     * builds it.
     */
    protected static EtDatabase etDatabase;

    private EtLoader mEtEtLoader;

    public static EtDatabase getEtDatabase() {
        return etDatabase;
    }

    public static WindowInsetsCompat applyBottomMargin(View view, WindowInsetsCompat insets) {
        return setBottomMarginFromInsets(view, insets);
    }

    private void initActivity() { mEtEtLoader = null; }

    /**
     * The layout params must be MarginLayoutParams, or the cast throws ClassCastException. For
     * example, a 48 px bottom system-bar inset gives a bottom margin of 48 px. Returning CONSUMED
     * stops the insets from being sent on to child views.
     */
    private static WindowInsetsCompat setBottomMarginFromInsets(View v, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        mlp.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        v.setLayoutParams(mlp);
        return WindowInsetsCompat.CONSUMED;
    }

    public int dpToPx(int dp) {
        // Uses the system display metrics and rounds to the nearest pixel. For example, 16 dp at
        // density 2.0 gives 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the database only once, so a later activity reuses the instance created first.
        if (etDatabase == null) {
            etDatabase = Room.databaseBuilder(getApplicationContext(), EtDatabase.class, "et-database").build();
        }
        initActivity();
        if (Et.getEtComponent() != null) {
            Et.getInstance(this);
        }
        // These flags let the content extend under the status bar. The transparent colour below
        // then lets that content show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onPause() {
        // Hides the loader before the activity leaves the foreground.
        showLoader(false);
        super.onPause();
    }

    @Override
    public void onStop() {
        showLoader(false);
        super.onStop();
    }

    public void setUpWindowInsets(RelativeLayout relativeLayout) {
        ViewCompat.setOnApplyWindowInsetsListener(relativeLayout, (v, insets) -> {
            insets = applyBottomMargin(v, insets);
            return insets;
        });
    }

    public void showLoader(boolean show) {
        try {
            // The dialog is created on the first call, even one that only asks to hide it.
            if (mEtEtLoader == null) {
                mEtEtLoader = new EtLoader(this);
            }
            if (show) {
                // Showing is skipped once the activity is finishing or destroyed, and cancelling
                // once it is destroyed, since its window may already be gone.
                if (!mEtEtLoader.isShowing() && !isFinishing() && !isDestroyed()) {
                    mEtEtLoader.show();
                }
            } else {
                if (mEtEtLoader.isShowing() && !isDestroyed()) {
                    mEtEtLoader.cancel();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
