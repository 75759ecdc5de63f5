package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginWebViewActivity;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** From the app's start: the external login page hands its token to the login screen, which lands on Home. */
@RunWith(AppSandboxRunner.class)
public class ExternalLoginTest {

    @Test
    public void theExternalLoginPagesTokenLandsOnHome() throws Exception {
        // the university's settings ask for the login page in a web view
        com.google.gson.JsonObject settings = StartFlow.server().appSettings();
        settings.getAsJsonObject("remoteConfig").addProperty("externalLogin", true);
        settings.addProperty("externalLoginByWebview", true);
        StartFlow.prepare();
        Activity publicInfo = StartFlow.openPublicInfo();
        StartFlow.tap(publicInfo.findViewById(R.id.accessBtn));
        Activity page = StartFlow.follow(publicInfo, LoginWebViewActivity.class);
        // the user signs in on the page; the web view then finishes loading the page the form redirects to
        WebView webView = page.findViewById(R.id.loginWebView);
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, StartFlow.server().baseUrl() + signInOnThePage());
        assertTrue(StartFlow.follow(page, HomeActivity.class) instanceof HomeActivity);
        assertTrue(AppCrueCryptedPrefs.getInstance().getLastStoredToken() != null);
    }

    /** The stand-in login page's form, posted as the browser does; returns where it redirects (with the token). */
    private static String signInOnThePage() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/api/v7/init_login").openConnection();
        http.setRequestMethod("POST");
        http.setInstanceFollowRedirects(false);
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write("email=student%40example.com&password=secret1".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, http.getResponseCode());
        return http.getHeaderField("Location");
    }
}
