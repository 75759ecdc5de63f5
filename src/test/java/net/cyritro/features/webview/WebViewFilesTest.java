package net.cyritro.features.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.Gson;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** A web view widget's page takes a file the user picks, and its download goes to the system's download manager; dark mode is on (switched on in Settings): the note saying so reads on its bar. */
@RunWith(AppSandboxRunner.class)
public class WebViewFilesTest {

    @Test
    public void thePageUploadsAPickedFileAndDownloadsToTheDownloadManager() throws Exception {
        HomeActivity home = net.cyritro.features.settings.SettingsScreens.darkHome();
        String page = StartFlow.server().baseUrl() + "/api/v7/init_login/done";
        NavigationManager.navigateToDestiny(home, new Gson().fromJson("{\"destinyType\":\"webview\",\"keyName\":\"campus\",\"title\":\"Campus\",\"url\":\"" + page + "\"}", BaseItem.class));
        WebViewActivity web = (WebViewActivity) StartFlow.follow(home, WebViewActivity.class);
        WebView webView = web.findViewById(R.id.webView);
        ShadowWebView view = Shadows.shadowOf(webView);
        StartFlow.await(() -> page.equals(view.getLastLoadedUrl()));

        // the page's file input asks the web view for a file, as the browser engine does
        Uri[][] chosen = new Uri[1][];
        view.getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, null);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Uri file = Uri.parse("content://media/external/file/17");
        Shadows.shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);

        // the page asks for the microphone: the app asks the user for it, and the user's yes grants the page's request
        String[][] granted = new String[1][];
        view.getWebChromeClient().onPermissionRequest(new android.webkit.PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(page); }
            public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = resources; }
            public void deny() { granted[0] = new String[0]; }
        });
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(web).getLastRequestedPermission();
        assertArrayEquals(new String[]{android.Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE}, granted[0]);

        // a link of the page answers with a file
        view.getDownloadListener().onDownloadStart(page, "", "attachment; filename=timetable.pdf", "application/pdf", 1024);
        DownloadManager.Request request = Shadows.shadowOf((DownloadManager) web.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(page, Shadows.shadowOf(request).getUri().toString());
        assertEquals("timetable.pdf", Shadows.shadowOf(request).getDestination().getLastPathSegment());
        // the note that it downloads, at night, reads on its blue bar
        StartFlow.settle();
        android.widget.TextView note = web.findViewById(com.google.android.material.R.id.snackbar_text);
        net.cyritro.features.ContentScreens.readsOn(note.getCurrentTextColor(), note);
    }
}
