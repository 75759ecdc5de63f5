/*
 * Each screen the job reaches is started for a result and never runs by itself. The test builds
 * the started activity from the queued intent, acts on it, and hands its result code and intent
 * back to the opener with receiveResult, so every step depends on the request the step before it
 * queued. The first test follows that chain from Home through enrolment, the DNIe reader and the
 * photo preview. The second test calls ImagePicker directly from a bare activity, using its static
 * source switches.
 */
package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import es.seldatro.android.enrolment.ui.EnrolmentActivity;
import es.seldatro.android.enrolment.ui.EnrolmentDialogActivity;
import es.seldatro.android.enrolment.ui.EnrolmentDniActivity;
import es.seldatro.android.enrolment.utils.ImagePicker;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

import standin.devices.DnieCardStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The DNIe photo job from the app's start: a new user whose photo comes from the DNIe opens the TUI, continues to the
 * photo, and the reader asks the CAN (a wrong one is asked again), reads the card over NFC (PACE, secure messaging,
 * DG2) and hands the JPEG 2000 photo back to enrolment, which shows it. The picker's other sources, the camera and the
 * university photo, leave the app as the device lets them.
 */
@RunWith(AppSandboxRunner.class)
@Config(shadows = DnieCardStandIn.ShadowDnieIsoDep.class)
public class EnrolmentDniTest {

    /**
     * Answers the dialog the activity opened next: the CAN typed in its field, which alone of the mode blocks shows,
     * and its button tapped; without a CAN, a message with no button, left with the toolbar's back arrow.
     */
    private static void answer(android.app.Activity opener, String typed) {
        // Each call takes the oldest queued request, so each answer consumes exactly one dialog.
        // If the opener has not started one yet, request is null and the next line fails.
        ShadowActivity.IntentForResult request = shadowOf(opener).getNextStartedActivityForResult();
        EnrolmentDialogActivity dialog = Robolectric.buildActivity(EnrolmentDialogActivity.class, request.intent).setup().get();
        assertEquals(typed != null, dialog.findViewById(R.id.layoutInputBlock).isShown());
        assertFalse(dialog.findViewById(R.id.layoutTimePicker).isShown() || dialog.findViewById(R.id.layoutListPicker).isShown());
        if (typed != null) {
            EditText can = dialog.findViewById(R.id.editTextInput);
            // The CAN field must show a non-empty hint before it is typed into.
            assertTrue(can.getHint().length() > 0);
            can.setText(typed);
            dialog.findViewById(R.id.buttonAceptar).performClick();
        } else {
            assertFalse(dialog.findViewById(R.id.buttonAceptar).isShown());
            // The back arrow is simulated by passing a menu item with android.R.id.home straight
            // to onOptionsItemSelected, so no toolbar view is involved.
            dialog.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        }
        // The code and intent are read after the click or the back, and returned under the
        // original request intent so the opener can match the result to the dialog it asked for.
        shadowOf(opener).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void readsTheHolderPhotoFromTheDnieWithItsCan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Both the adapter's hardware flag and the NFC system feature are set, since an adapter
        // lookup and a feature check each read a different one.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        DnieCardStandIn card = new DnieCardStandIn("123456", "secreto1", 60, 80);
        HomeActivity home = StartFlow.login("staff@example.com", "secret3"); // a new user, photo from the DNIe (seldatro.json)
        NavigationManager.navigateToDestiny(home, new BaseItem("tuiShortcut"));
        EnrolmentActivity enrolment = (EnrolmentActivity) StartFlow.follow(home, EnrolmentActivity.class);
        View continuar = enrolment.findViewById(R.id.buttonContinuar);
        // Clicking before the welcome layout shows and the button is enabled would start nothing,
        // so the test waits for both.
        StartFlow.await(() -> enrolment.findViewById(R.id.layoutWellcome).getVisibility() == View.VISIBLE && continuar.isEnabled());
        continuar.performClick();

        // Enrolment starts a chooser; the reader's own intent sits in its EXTRA_INTENT and is
        // built directly from there.
        ShadowActivity.IntentForResult picker = shadowOf(enrolment).getNextStartedActivityForResult();
        EnrolmentDniActivity reader = Robolectric.buildActivity(EnrolmentDniActivity.class,
                (Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).setup().get();
        answer(reader, "654321");
        // With the wrong CAN the card read fails. The reader queues a new CAN dialog whose text
        // above carries the CAN error; peek leaves that dialog queued for the next answer.
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(card.tag());
        assertEquals(reader.getString(R.string.activity_enrollment_dialog_dni_message_can_error),
                shadowOf(reader).peekNextStartedActivityForResult().intent.getStringExtra("DIALOG_ABOVE_TEXT"));
        // The error dialog is left by the back arrow. The reader then opens another dialog, which
        // the next line answers with the right CAN.
        answer(reader, null);
        answer(reader, "123456");
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(card.tag());
        // Two PACE runs: one failed with 654321 and one succeeded with 123456.
        assertEquals(2, card.getPaceRuns());

        // The reader's result goes back under the picker's request, and enrolment answers it by
        // opening the preview dialog.
        shadowOf(enrolment).receiveResult(picker.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        Intent shown = shadowOf(enrolment).getNextStartedActivityForResult().intent;
        EnrolmentDialogActivity preview = Robolectric.buildActivity(EnrolmentDialogActivity.class, shown).setup().get();
        Bitmap photo = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageViewIcon)).getDrawable()).getBitmap();
        // the photo and its button on screen, no other mode's block
        assertTrue(preview.findViewById(R.id.imageViewIcon).isShown() && preview.findViewById(R.id.buttonAceptar).isShown());
        assertFalse(preview.findViewById(R.id.layoutInputBlock).isShown() || preview.findViewById(R.id.layoutTimePicker).isShown()
                || preview.findViewById(R.id.layoutListPicker).isShown());
        // 60 by 80 matches the numbers the card was built with, so the preview holds the card's
        // photo rather than some other image.
        assertEquals(60, photo.getWidth());
        assertEquals(80, photo.getHeight());
    }

    @Test
    public void handsTheCameraAndTheUniversityPhotoToOtherAppsThroughTheFileProvider() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The university photo is written as a 20 by 25 PNG, so its size cannot be mistaken for
        // the camera's 30 by 40.
        File university = new File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), EnrolmentActivity.FILENAME_EXTERNAL_PHOTO);
        try (FileOutputStream out = new FileOutputStream(university)) {
            Bitmap.createBitmap(20, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePicker.setGalleryEnabled(false);
        ImagePicker.setDNIEnabled(false);
        ImagePicker.setUniversityEnabled(false);
        ImagePicker.setCameraEnabled(true);
        StrictMode.enableDeathOnFileUriExposure(); // as a device does for an app that targets Android 7 or newer
        try {
            Intent picker = ImagePicker.getPickImageIntent(host);
            host.startActivityForResult(picker, 1);
            Uri output = ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Writing through the content resolver to EXTRA_OUTPUT does what the camera app would
            // do with the URI it was given.
            try (OutputStream out = host.getContentResolver().openOutputStream(output)) { // the camera app's photo
                Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImagePicker.setUniversityEnabled(true);
            ImagePicker.setExternalPhotoPath(university.getAbsolutePath());
            host.startActivityForResult(ImagePicker.getPickImageIntent(host), 1);
        } finally {
            // This runs in finally so that a failure inside the try does not leave the strict
            // policy on for later tests.
            StrictMode.disableDeathOnFileUriExposure();
        }
        // With null data the result comes from the camera. A height of 40 tells the camera's 30 by
        // 40 JPEG apart from the university's 20 by 25 PNG.
        ImagePicker.Result photo = ImagePicker.getImageFromResult(host, Activity.RESULT_OK, null);
        assertEquals(ImagePicker.SOURCE_CAMERA, photo.getOrigen());
        assertEquals(40, photo.getBitmap().getHeight());
    }
}
