package net.cyritro.libuniversiaet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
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

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** From the app's start, the previewPdf destination as a navigable list hands it on: the document is downloaded from the server and its preview shown. */
@RunWith(RobolectricTestRunner.class)
public class EtPdfPreviewTest {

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

        // the loader stays until the downloaded file is rendered (Robolectric has no PDF renderer: the screen then shows its fallback page)
        StartFlow.await(() -> !preview.findViewById(R.id.imgLoaderPdfPreviewEt).isShown());
        File[] cached = preview.getCacheDir().listFiles((dir, name) -> name.startsWith("temp_pdf_ET_booking"));
        assertEquals(1, cached.length);
        try (InputStream served = EtPdfPreviewTest.class.getResourceAsStream("/data/et_files/residence_rules.pdf")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(cached[0].toPath()));
        }
    }
}
