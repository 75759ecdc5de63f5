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
    }
}
