package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The external login: public info's access button opens the university's page in the browser, whose redirect to the
 * app's return link (its own id as scheme) resolves to the login screen, which takes the token from the link. The app
 * identifies the device by its TwinPush registration (no Firebase token: Google Play services are absent here).
 */
@RunWith(AppSandboxRunner.class)
public class ExternalLoginTest {

    @Test
    public void thePagesTokenLandsOnHome() throws Exception {
        JsonObject info = JsonParser.parseString(send(StartFlow.server().baseUrl() + "/api/v8_2/app_info?appIdentifier=ucomillas&appVersion=7.21.3", null)).getAsJsonObject();
        info.getAsJsonObject("remoteConfig").addProperty("externalLogin", true);
        info.getAsJsonObject("thirdPartyServices").add("twinpushService", JsonParser.parseString("{\"appId\":\"tp-appcrue\",\"token\":\"tp-key-local\"}"));
        JsonObject setting = new JsonObject();
        setting.add("remoteConfig", info.get("remoteConfig"));
        setting.add("thirdPartyServices", info.get("thirdPartyServices"));
        System.setProperty("standin.appInfo", setting.toString());

        StartFlow.prepare();
        Activity publicInfo = StartFlow.openPublicInfo();
        StartFlow.tap(publicInfo.findViewById(R.id.accessBtn));
        Intent browser = Shadows.shadowOf(publicInfo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // the user signs in on the page; its redirect comes back to the app with the token
        String redirect = send(browser.getDataString(), "email=staff%40example.com&password=secret3");
        // the browser opens the link with the activity the system resolves it to
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = publicInfo.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        Activity login = Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity.class), link).setup().get();
        assertTrue(StartFlow.follow(login, HomeActivity.class) instanceof HomeActivity);
        assertEquals("staff@example.com", UserInfoDataModel.getInstance().getUserInfo().getEmail());
    }

    /** A GET of url's body, or the form posted to it as the page posts it, answered by the redirect's absolute address. */
    private static String send(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form == null) {
            return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
        http.setRequestMethod("POST");
        http.setInstanceFollowRedirects(false);
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, http.getResponseCode());
        return URI.create(url).resolve(http.getHeaderField("Location")).toString();
    }
}
