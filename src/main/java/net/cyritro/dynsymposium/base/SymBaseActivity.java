package net.cyritro.dynsymposium.base;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.FeaturesDataProvider;

/**
 * Base activity of the symposium module: hands the app's secured HTTP client to the module before
 * its screens make their calls.
 */
public class SymBaseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Symposium symposium = Symposium.getInstance(this);
        if (symposium.getOkHttpRes() == null) {
            symposium.setOkHttpRes(FeaturesDataProvider.getInstance().getSecuredHttpClient());
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Code and resources of an on-demand module are reachable once installed here.
        SplitCompat.installActivity(this);
    }
}
