package net.cyritro.features.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The session revoked on the backend: Home's next home_info call gets 401, and the app logs out with the session-expired message. */
@RunWith(AppSandboxRunner.class)
public class SessionExpiredTest {

    @Test
    public void a401FromHomeLogsOutWithTheSessionExpiredMessage() throws Exception {
        HomeActivity home = StartFlow.login();
        endSessionElsewhere();
        home.recreate(); // a configuration change: Home starts again and asks home_info
        StartFlow.follow(home, PublicInfoActivity.class);
        assertEquals(home.getString(R.string.SESSION_EXPIRED),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastDesc)).getText().toString());
    }

    /** The app's session ended on the backend, as another device's logout with its token ends it. */
    static void endSessionElsewhere() throws java.io.IOException {
        java.net.HttpURLConnection revoke = (java.net.HttpURLConnection) new java.net.URL(StartFlow.server().baseUrl() + "/api/v7/logout").openConnection();
        revoke.setDoOutput(true);
        revoke.setRequestProperty("Content-Type", "application/json");
        revoke.getOutputStream().write(("{\"accessToken\":\"" + AppCrueCryptedPrefs.getInstance().getLastStoredToken() + "\"}").getBytes());
        assertEquals(200, revoke.getResponseCode());
    }
}
