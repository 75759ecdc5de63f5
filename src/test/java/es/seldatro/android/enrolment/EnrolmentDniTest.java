package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.widget.EditText;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.enrolment.ui.EnrolmentDialogActivity;
import es.seldatro.android.enrolment.ui.EnrolmentDniActivity;
import es.seldatro.android.enrolment.utils.ImagePicker;

import net.cyritro.base.Commons;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

import standin.devices.DnieCardStandIn;
import standin.server.StandInServer;

/** The DNIe photo job: the CAN typed in enrolment's dialog, the card read over NFC (PACE, secure messaging, DG2), the JPEG 2000 photo decoded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = DnieCardStandIn.ShadowDnieIsoDep.class)
public class EnrolmentDniTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stop() {
        SeldatroHost.logout();
        server.stop();
    }

    private EnrolmentDniActivity openWithCan(String can) throws Exception {
        server = StandInServer.start(0);
        SeldatroHost.login(server, context);
        Commons.enableEnrolment();
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ImagePicker.setGalleryEnabled(false);
        ImagePicker.setCameraEnabled(false);
        ImagePicker.setDNIEnabled(true);
        Intent dniIntent = ImagePicker.getPickImageIntent(context).getParcelableExtra(Intent.EXTRA_INTENT);
        EnrolmentDniActivity reader = Robolectric.buildActivity(EnrolmentDniActivity.class, dniIntent).setup().get();

        ShadowActivity.IntentForResult canRequest = shadowOf(reader).getNextStartedActivityForResult();
        EnrolmentDialogActivity dialog = Robolectric.buildActivity(EnrolmentDialogActivity.class, canRequest.intent).setup().get();
        ((EditText) dialog.findViewById(R.id.editTextInput)).setText(can);
        dialog.findViewById(R.id.buttonAceptar).performClick();
        shadowOf(reader).receiveResult(canRequest.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        return reader;
    }

    @Test
    public void readsTheHolderPhotoWithTheCan() throws Exception {
        DnieCardStandIn card = new DnieCardStandIn("123456", "secreto1", 60, 80);
        EnrolmentDniActivity reader = openWithCan("123456");

        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(card.tag());

        assertTrue(reader.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        ImagePicker.Result photo = ImagePicker.getImageFromResult(context, Activity.RESULT_OK, shadowOf(reader).getResultIntent());
        assertNotNull(photo);
        Bitmap bitmap = photo.getBitmap();
        assertEquals(60, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
    }

    @Test
    public void aWrongCanAsksForTheCanAgain() throws Exception {
        DnieCardStandIn card = new DnieCardStandIn("123456", "secreto1", 60, 80);
        EnrolmentDniActivity reader = openWithCan("654321");

        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(card.tag());

        assertEquals(1, card.getPaceRuns());
        Intent error = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(EnrolmentDialogActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(context.getString(R.string.activity_enrollment_dialog_dni_message_can_error), error.getStringExtra("DIALOG_ABOVE_TEXT"));
    }
}
