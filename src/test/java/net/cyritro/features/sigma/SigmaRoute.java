package net.cyritro.features.sigma;

import android.app.Activity;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A student who signed in before starts the app from the launcher, reaches Home, and opens a Sigma destination from it. */
final class SigmaRoute {

    private SigmaRoute() {
    }

    static <T extends Activity> T open(String destinyType, Class<T> module) throws Exception {
        StartFlow.prepare();
        // the app's storage set up again as at its start, now that the device keystore is there (Robolectric creates the app before the test installs it)
        AppCrueCryptedPrefs.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        // the session a previous sign-in left in the app's encrypted preferences
        AppCrueCryptedPrefs.getInstance().saveBackendToken(signIn("student@example.com", "secret1"));
        HomeActivity home = (HomeActivity) StartFlow.follow(Robolectric.buildActivity(StartActivity.class).setup().get(), HomeActivity.class);
        NavigationManager.navigateToDestiny(home, new BaseItem("sigma", "Sigma", destinyType));
        return module.cast(StartFlow.follow(home, module));
    }

    private static String signIn(String email, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/api/v7/tokens").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("accessToken").getAsString();
    }
}
