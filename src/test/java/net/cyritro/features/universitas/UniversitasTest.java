package net.cyritro.features.universitas;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.universitas.activities.mvvm.view.UniversitasActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Universitas from Home: the widget's settings fetched from the server, then the app's module entry, which in this
 * build tells the user that the Universitas module is not configured, and the screen closes.
 */
@RunWith(AppSandboxRunner.class)
public class UniversitasTest {

    @Test
    public void fetchesTheWidgetAndOpensTheModule() throws Exception {
        UniversitasActivity universitas = ContentScreens.open("universitasxxi", "uxxi", UniversitasActivity.class);
        ContentScreens.await(universitas::isFinishing);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toastDesc);
        assertEquals("openUniversitasModule: Universitas is not configured", message.getText().toString());
    }
}
