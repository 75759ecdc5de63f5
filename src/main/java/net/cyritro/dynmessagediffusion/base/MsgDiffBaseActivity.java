/*
 * Sets up the message diffusion screens that extend it. In attachBaseContext it installs the
 * feature split for the activity with SplitCompat. In onCreate it configures MessageDiffusion with
 * FeaturesDataProvider's secured client while the module is not yet configured.
 */
package net.cyritro.dynmessagediffusion.base;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.dynmessagediffusion.MessageDiffusion;
import net.cyritro.dynmessagediffusion.MsgDiffInterface;

import okhttp3.OkHttpClient;

/**
 * Base of the module's screens: configures the module with the app's secured client the first time
 * one of them opens.
 */
public class MsgDiffBaseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first activity to pass through here becomes the context the module's component is
        // built with.
        MessageDiffusion messageDiffusion = MessageDiffusion.getInstance(this);
        if (!messageDiffusion.isConfigured()) {
            // configure calls getOkHttp once, right away. If that returns null, the module stays
            // unconfigured, launchComponentView logs it, and the next screen tries again.
            messageDiffusion.getComponentIfz().configure(new MsgDiffInterface() {
                @Override
                public OkHttpClient getOkHttp() {
                    return FeaturesDataProvider.getInstance().getSecuredHttpClient();
                }
            }).launchComponentView();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity load code and resources from the module's split; this needs the base
        // context to be attached first.
        SplitCompat.installActivity(this);
    }
}
