package net.cyritro.libuniversiaet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.cyritro.StartFlow;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtPdfPreviewActivity;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** From the app's start, the previewPdf destination as a navigable list hands it on: the document is downloaded from the server and its preview shown. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EtPdfPreviewTest.NoPdfRenderer.class)
public class EtPdfPreviewTest {

    /** Robolectric has no PDF renderer (SDK 35's reaches a file descriptor call the JVM lacks): opening fails as on a device that cannot read the file. */
    @Implements(PdfRenderer.class)
    public static class NoPdfRenderer {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            throw new IOException("no PDF renderer under Robolectric");
        }
    }

    @Test
    public void downloadsAndPreviewsTheDocument() throws Exception {
        StartFlow.prepare();
        Activity onboarding = StartFlow.follow(Robolectric.buildActivity(StartActivity.class).setup().get(), OnBoardingActivity.class);
        onboarding.findViewById(R.id.skipOnboarding).performClick();
        AppCompatActivity publicInfo = (AppCompatActivity) StartFlow.follow(onboarding, PublicInfoActivity.class);

        Bundle params = new Bundle();
        params.putString("urlKey", StartFlow.server().baseUrl() + "/api/external/et/files/residence_rules.pdf");
        params.putString("nameKey", "Normas de la residencia");
        NavigationManager.navigateToDestiny(publicInfo, new BaseItem("", "Normas de la residencia", "previewPdf"), params);
        Activity preview = StartFlow.follow(publicInfo, EtPdfPreviewActivity.class);
        assertEquals("Normas de la residencia", ((TextView) preview.findViewById(R.id.tvTbTitle)).getText().toString());

        // the loader stays until the downloaded file is rendered (with no PDF renderer here, the screen then shows its fallback page)
        StartFlow.await(() -> !preview.findViewById(R.id.imgLoaderPdfPreviewEt).isShown());
        File[] cached = preview.getCacheDir().listFiles((dir, name) -> name.startsWith("temp_pdf_ET_booking"));
        assertEquals(1, cached.length);
        try (InputStream served = EtPdfPreviewTest.class.getResourceAsStream("/data/et_files/residence_rules.pdf")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(cached[0].toPath()));
        }
    }

    /** A document the server does not hold (404): the loader goes and the screen shows its fallback page. */
    @Test
    @Config(application = Application.class)
    public void showsTheFallbackPageForADocumentTheServerLacks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EtPdfPreviewActivity.class)
                .putExtra(EtPdfPreviewActivity.WEBVIEW_URL, StartFlow.server().baseUrl() + "/api/external/et/files/missing.pdf")
                .putExtra(EtPdfPreviewActivity.TOOLBAR_TITLE, "Normas de la residencia");
        Activity preview = Robolectric.buildActivity(EtPdfPreviewActivity.class, intent).setup().get();

        StartFlow.await(() -> !preview.findViewById(R.id.imgLoaderPdfPreviewEt).isShown());
        assertEquals("https://www.fallback.example/", shadowOf((WebView) preview.findViewById(R.id.wvEtPdfPreview)).getLastLoadedUrl());
    }
}
