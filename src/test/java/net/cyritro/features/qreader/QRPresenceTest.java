package net.cyritro.features.qreader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.Intents;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.qreader.activities.mvvm.view.QRCaptureActivity;
import net.cyritro.features.qreader.activities.mvvm.view.QReaderActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/**
 * QR presence from Home: the scanner opens, hands back the code it read (the test stands in for the camera and its
 * decoder), and the code is sent to the server, which accepts it.
 */
@RunWith(AppSandboxRunner.class)
public class QRPresenceTest {

    @Test
    public void sendsTheScannedCode() throws Exception {
        QReaderActivity reader = ContentScreens.open("QRPresence", "QRPresence", QReaderActivity.class);
        Intent scan = null;
        for (Intent next = Shadows.shadowOf(reader).getNextStartedActivity(); next != null && scan == null; next = Shadows.shadowOf(reader).getNextStartedActivity()) {
            scan = QRCaptureActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()) ? next : null;
        }
        Shadows.shadowOf(reader).receiveResult(scan, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, "PRESENCE-AULA-101").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.qrSucessAnimation).getVisibility());

        StartFlow.tap(reader.findViewById(R.id.btnSendQR));
        ContentScreens.await(() -> reader.findViewById(R.id.btnRetryQR).getVisibility() == View.GONE);
    }
}
