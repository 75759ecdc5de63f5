package net.cyritro.features.qreader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.qreader.activities.mvvm.view.QRCaptureActivity;
import net.cyritro.features.qreader.activities.mvvm.view.QReaderActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * QR presence from Home: the scanner opens, hands back the code it read (the test stands in for the camera and its
 * decoder), and the code is sent to the server, which refuses a code that is no class's presence code and accepts
 * a presence code.
 */
@RunWith(AppSandboxRunner.class)
public class QRPresenceTest {

    @Test
    public void aCodeTheServerDoesNotKnowIsRefusedWithItsMessageThenTheScannedPresenceCodeIsSent() throws Exception {
        QReaderActivity reader = ContentScreens.open("QRPresence", "QRPresence", QReaderActivity.class);
        scan(reader, "https://menu.example/cafeteria"); // a QR that is no class's presence code
        assertEquals(reader.getString(net.cyritro.libuniversiacore.R.string.QR_SEND), word(reader, R.id.btnSendQR));
        assertEquals(reader.getString(net.cyritro.libuniversiacore.R.string.QR_RETRY), word(reader, R.id.btnRetryQR));
        StartFlow.tap(reader.findViewById(R.id.btnSendQR));
        ContentScreens.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && "The QR code is not a presence code".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastDesc)).getText().toString()));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.btnRetryQR).getVisibility());

        StartFlow.tap(reader.findViewById(R.id.btnRetryQR)); // scan again
        scan(reader, "PRESENCE-AULA-101");
        StartFlow.settle(); // a second passes: the send button takes one tap a second
        assertEquals(View.VISIBLE, reader.findViewById(R.id.qrSucessAnimation).getVisibility());
        StartFlow.tap(reader.findViewById(R.id.btnSendQR));
        ContentScreens.await(() -> reader.findViewById(R.id.btnRetryQR).getVisibility() == View.GONE);
        assertEquals(reader.getString(R.string.QR_SENT_MSG), word(reader, R.id.btnSendQR));
        // at night the page turns dark under the words the code and the theme whiten: its title and the result
        QReaderActivity night = BarContrast.atNight(QReaderActivity.class, reader.getIntent());
        android.view.ViewGroup bar = night.findViewById(R.id.tbQrScanner);
        View title = null;
        for (int i = 0; i < bar.getChildCount(); i++) title = bar.getChildAt(i) instanceof TextView ? bar.getChildAt(i) : title;
        for (View text : new View[] {title, night.findViewById(R.id.tvQResult)}) {
            ContentScreens.readsOn(((TextView) text).getCurrentTextColor(), text);
        }
    }

    /** The word a custom button shows. */
    private static String word(QReaderActivity reader, int button) {
        return ((TextView) reader.findViewById(button).findViewById(net.cyritro.libuniversiacore.R.id.tvButtonText)).getText().toString();
    }

    /** The scanner the reader started hands back code, as the camera and its decoder would. */
    private static void scan(QReaderActivity reader, String code) {
        Intent scan = null;
        for (Intent next = Shadows.shadowOf(reader).getNextStartedActivity(); next != null && scan == null; next = Shadows.shadowOf(reader).getNextStartedActivity()) {
            scan = QRCaptureActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()) ? next : null;
        }
        Shadows.shadowOf(reader).receiveResult(scan, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
    }
}
