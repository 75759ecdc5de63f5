package net.cyritro.dyndirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirWebViewActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The directory module's web view screen, opened by name with its three extras after the app's start and login, as a
 * host opens a module's screen (nothing in the module or the app opens it): the page's name in the toolbar, its URL
 * loaded in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryWebViewTest {

    @Test
    public void showsThePageWithItsName() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("student@example.com", "secret1");
        String page = StartFlow.server().baseUrl() + "/api/v7/init_login/done"; // an HTML page the stand-in serves
        Intent open = new Intent(login, DirWebViewActivity.class)
                .putExtra("urlKey", page).putExtra("destKey", "directory").putExtra("nameKey", "Directorio web");
        ActivityController<DirWebViewActivity> opened = Robolectric.buildActivity(DirWebViewActivity.class, open).setup();
        DirWebViewActivity screen = opened.get();
        StartFlow.settle();

        assertEquals("Directorio web", ((Toolbar) screen.findViewById(R.id.tb_directory_webview)).getTitle().toString());
        assertEquals(page, shadowOf((WebView) screen.findViewById(R.id.dirWebView)).getLastLoadedUrl());

        // the phone turned: the page is still shown once, so one back closes the screen
        DirWebViewActivity turned = opened.recreate().get();
        StartFlow.settle();
        turned.onBackPressed();
        assertTrue(turned.isFinishing());
    }
}
