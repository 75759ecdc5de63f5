/*
 * Opens the Sigma screen for the "ENCUESTAS" module. When the intent extras hold a base item under
 * BASE_INFO_ITEM, its name is added to the extras under "nameKey" and the module is shown. The
 * extras are then logged as an "openScreen" event.
 */
package net.cyritro.features.sigma.surveys.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;

import net.cyritro.R;
import net.cyritro.features.sigma.base.SigmaBaseActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.global.BaseAnalytics;

public class SigmaSurveysActivity extends SigmaBaseActivity {

    public static final String TAG = "SigmaSurveysActivity";

    /**
     * Extra key for the parcelable BaseItem. Its presence decides whether the module is shown at
     * all.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sigma_surveys_activity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(BASE_INFO_ITEM)) {
                BaseItem service = extras.getParcelable(BASE_INFO_ITEM);
                extras.putString("nameKey", service.getName());
                showModule("ENCUESTAS");
            }
        }
        logAnalytics(extras);
    }

    @Override
    public void logAnalytics(@NonNull Bundle bundle, @NonNull String... values) {
        BaseAnalytics.Companion.getInstance(this).logEvent("openScreen", bundle);
    }
}
