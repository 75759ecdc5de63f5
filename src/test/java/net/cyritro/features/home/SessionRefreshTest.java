package net.cyritro.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A Home widget whose URL carries the university token, with that token expired: the app renews it before opening the
 * page; once the backend refuses the renewal (the session ended), the app logs out.
 */
@RunWith(AppSandboxRunner.class)
public class SessionRefreshTest {

    @Test
    public void anExpiredTokenIsRenewedBeforeTheLinkOpensARefusedRenewalLogsOut() throws Exception {
        HomeActivity home = StartFlow.login("staff@example.com", "secret3"); // the server's tokens for this user expire at once
        HomeTest.opened(home);
        String expired = UserInfoDataModel.getInstance().getUserInfo().getUniversityToken();
        ViewGroup widgets = (ViewGroup) SignedInStart.await(home, R.id.lyWidgets, v -> ((ViewGroup) v).getChildCount() >= 3);
        View footer = widgets.getChildAt(widgets.getChildCount() - 1); // the library's loans, home_info's footer
        StartFlow.tap(footer.findViewById(R.id.itemFullTextView));
        StartFlow.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent browser = HomeTest.opened(home);
        String renewed = AppCrueCryptedPrefs.getInstance().getUniversityToken();
        assertNotEquals(expired, renewed);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://library.example/loans?token=" + renewed, browser.getDataString());
        // two links checked while the first renewal is still on its way: each gets its own renewal, once
        java.util.List<String> opened = new java.util.ArrayList<>();
        for (String link : new String[]{"a", "b"}) {
            net.cyritro.libuniversiacore.BaseItem item = new net.cyritro.libuniversiacore.BaseItem("", link, "customTab");
            item.setUrl(link + "?token=<token>");
            home.checkSession(item, null, new net.cyritro.features.webview.fragments.interfaces.OnRenewTokenListener() {
                public void onTokenIsValid(net.cyritro.libuniversiacore.BaseItem checked, android.os.Bundle params) { opened.add(link + ":" + checked.getName()); }
                public void onTokenError(String error) { opened.add(error); }
            });
        }
        StartFlow.await(() -> opened.size() >= 2);
        StartFlow.settle();
        java.util.Collections.sort(opened);
        assertEquals(java.util.Arrays.asList("a:a", "b:b"), opened);

        // a page with the token as its bearer, the phone turned while it shows: the page the system rebuilt, back on top,
        // renews the token again before it loads
        String page = StartFlow.server().baseUrl() + "/api/v7/init_login/done";
        net.cyritro.libuniversiacore.BaseItem campus = new com.google.gson.Gson().fromJson("{\"destinyType\":\"webview\",\"keyName\":\"campus\",\"title\":\"Campus\",\"url\":\""
                + page + "\",\"method\":\"BEARER\",\"params\":[{\"name\":\"token\",\"value\":\"<token>\"}]}", net.cyritro.libuniversiacore.BaseItem.class);
        org.robolectric.android.controller.ActivityController<WebViewActivity> turned = org.robolectric.Robolectric.buildActivity(WebViewActivity.class,
                new Intent(home, WebViewActivity.class).putExtra(WebViewActivity.BASE_INFO_ITEM, campus)).setup();
        java.util.function.Supplier<androidx.fragment.app.Fragment> shown = () -> turned.get().getSupportFragmentManager().findFragmentById(net.cyritro.R.id.fragWebViewcontainer);
        java.util.function.Function<androidx.fragment.app.Fragment, org.robolectric.shadows.ShadowWebView> web = f -> f == null || f.getView() == null ? null
                : Shadows.shadowOf((WebView) f.getView().findViewById(R.id.webView));
        StartFlow.await(() -> web.apply(shown.get()) != null && page.equals(web.apply(shown.get()).getLastLoadedUrl()));
        turned.recreate();
        StartFlow.await(() -> web.apply(shown.get()) != null && page.equals(web.apply(shown.get()).getLastLoadedUrl()));
        androidx.fragment.app.Fragment onTop = shown.get();
        String before = web.apply(onTop).getLastAdditionalHttpHeaders().get("Authorization");
        turned.get().getOnBackPressedDispatcher().onBackPressed();
        StartFlow.await(() -> shown.get() != onTop && web.apply(shown.get()) != null && page.equals(web.apply(shown.get()).getLastLoadedUrl()));
        String after = web.apply(shown.get()).getLastAdditionalHttpHeaders().get("Authorization");
        assertEquals("Bearer " + AppCrueCryptedPrefs.getInstance().getUniversityToken(), after);
        assertNotEquals(before, after);
        turned.pause().stop().destroy();

        // the session ended on the backend: the next renewal is refused, and the app logs out
        SessionExpiredTest.endSessionElsewhere();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartFlow.tap(footer.findViewById(R.id.itemFullTextView));
        StartFlow.follow(home, PublicInfoActivity.class);
    }
}
