package net.cyritro.features.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.webkit.WebView;

import com.google.gson.Gson;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** A web view widget whose page wants the user's university token as a bearer: the page loads with the token the server issued at login. */
@RunWith(AppSandboxRunner.class)
public class WebViewTokenTest {

    @Test
    public void loadsThePageWithTheUsersTokenAsBearer() throws Exception {
        HomeActivity home = StartFlow.login();
        String page = StartFlow.server().baseUrl() + "/api/v7/init_login/done";
        NavigationManager.navigateToDestiny(home, new Gson().fromJson("{\"destinyType\":\"webview\",\"keyName\":\"campus\",\"title\":\"Campus\",\"url\":\"" + page
                + "\",\"method\":\"BEARER\",\"params\":[{\"name\":\"token\",\"value\":\"<token>\"}]}", BaseItem.class));
        WebViewActivity web = (WebViewActivity) StartFlow.follow(home, WebViewActivity.class);
        assertEquals("Campus", ((android.widget.TextView) ContentScreens.onScreen(web, web.findViewById(R.id.tvWebViewTbTitle))).getText().toString());
        ShadowWebView view = Shadows.shadowOf((WebView) web.findViewById(R.id.webView));
        StartFlow.await(() -> page.equals(view.getLastLoadedUrl()));
        String token = ContentScreens.ask("/api/v7_8/user_info", "{}").get("universityToken").getAsString();
        assertEquals("Bearer " + token, view.getLastAdditionalHttpHeaders().get("Authorization"));
        // a page that wants the token URL-encoded as its bearer
        NavigationManager.navigateToDestiny(home, new Gson().fromJson("{\"destinyType\":\"webview\",\"keyName\":\"campus\",\"title\":\"Campus\",\"url\":\"" + page
                + "\",\"method\":\"BEARER\",\"params\":[{\"name\":\"url_token\",\"value\":\"<url_token>\"}]}", BaseItem.class));
        ShadowWebView encoded = Shadows.shadowOf((WebView) StartFlow.follow(home, WebViewActivity.class).findViewById(R.id.webView));
        StartFlow.await(() -> page.equals(encoded.getLastLoadedUrl()));
        assertEquals("Bearer " + java.net.URLEncoder.encode(token, "UTF-8"), encoded.getLastAdditionalHttpHeaders().get("Authorization"));

        // A custom tab item that asks for the app's token, opened twice: each tab opens its page with the token once.
        BaseItem tab = new Gson().fromJson("{\"destinyType\":\"customTab\",\"keyName\":\"campus\",\"title\":\"Campus\",\"url\":\"" + page
                + "\",\"params\":[{\"name\":\"hasAccessToken\",\"value\":\"true\"}]}", BaseItem.class);
        for (int open = 0; open < 2; open++) {
            NavigationManager.navigateToDestiny(home, tab);
            android.content.Intent[] opened = new android.content.Intent[1];
            StartFlow.await(() -> {
                for (android.content.Intent next = Shadows.shadowOf(home).getNextStartedActivity(); next != null && opened[0] == null; next = Shadows.shadowOf(home).getNextStartedActivity()) {
                    opened[0] = android.content.Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
                }
                return opened[0] != null;
            });
            assertEquals(page + "?appcrue_token=" + AppCrueCryptedPrefs.getInstance().getLastStoredToken(), opened[0].getDataString());
        }
        // the session check answers with its own copy of a tab's item whose link asks for the token: the tab opens it with the token
        BaseItem checked = new BaseItem("campus", "Campus", "customTab", page + "?token=<token>");
        net.cyritro.features.customtab.CustomTabLauncher.getInstance(home).onTokenIsValid(checked, null);
        android.content.Intent tabOpened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(page + "?token=" + token, tabOpened.getDataString());
    }
}
