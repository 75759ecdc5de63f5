/*
 * Opens the Sigma screen for the "SAMOV" module. When the launching intent carries a base item,
 * its name is copied into the extras under "nameKey" and the module is shown. The same extras are
 * then logged as an "openScreen" event.
 */
package net.cyritro.features.sigma.marks.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;

import net.cyritro.R;
import net.cyritro.features.sigma.base.SigmaBaseActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.global.BaseAnalytics;

/**
 * Screen that shows the Sigma marks module
 */
public class SigmaMarksActivity extends SigmaBaseActivity {

    public static final String TAG = "SigmaMarksActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sigma_marks_activity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("mBaseInfoItem")) {
                BaseItem service = extras.getParcelable("mBaseInfoItem");
                // This runs before logAnalytics at the end of onCreate, so the logged event
                // carries the item's name.
                extras.putString("nameKey", service.getName());
                showModule("SAMOV");
            }
        }
        logAnalytics(extras);
    }

    @Override
    public void logAnalytics(@NonNull Bundle bundle, @NonNull String... values) {
        BaseAnalytics.Companion.getInstance(this).logEvent("openScreen", bundle);
    }
}
