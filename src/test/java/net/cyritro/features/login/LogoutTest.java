/*
 * Drives a logged-in session out through Home's close-session button and its confirmation alert,
 * then checks both the screen change and the server's side. The access token is read before the
 * logout so it can be sent again afterwards in a raw HTTP POST to user_info, where a 401 shows the
 * server no longer accepts it.
 */
package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.time.Duration;

/** From Home: the side menu's close-session button, its alert, the backend logout, back to public info. */
@RunWith(AppSandboxRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromTheSideMenuGoesBackToPublicInfo() throws Exception {
        HomeActivity home = StartFlow.login();
        // Read before the tap so the same token can be replayed once the session is closed.
        String session = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        StartFlow.tap(home.findViewById(R.id.btnCloseSession));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the reveal animation, then the alert
        AppCrueAlert alert = (AppCrueAlert) home.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        // On a display 1080 px wide, for example, the title must be wider than 540 px to pass.
        int title = alert.requireView().findViewById(R.id.txtTitle).getWidth(); // the title reads on a line or two, not a letter or two
        assertTrue("the alert's title is " + title + " px wide", title > home.getResources().getDisplayMetrics().widthPixels / 2);
        StartFlow.tap(alert.requireView().findViewById(R.id.btnOk));
        StartFlow.follow(home, PublicInfoActivity.class);
        assertEquals(401, userInfoStatus(session)); // the backend ended the session
    }

    /**
     * Returns the status user_info answers for the token; getResponseCode sends the JSON body
     * written below and waits for the reply.
     */
    private static int userInfoStatus(String accessToken) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(StartFlow.server().baseUrl() + "/api/v7_8/user_info").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = http.getOutputStream()) {
            out.write(("{\"accessToken\":\"" + accessToken + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return http.getResponseCode();
    }
}
