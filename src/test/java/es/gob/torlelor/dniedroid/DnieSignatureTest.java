/*
 * Robolectric tests of the card library's signing and its NFC reading status fragment, with the
 * IsoDep shadow named in Config. Each signing test loads a KeyStore through Loader.init and signs
 * with JCA on a worker thread, because the chooser returns the picked index and the PIN prompt
 * must be answered first, both on the main thread. Meanwhile the test thread idles the main
 * looper, finds each new dialog with awaitDialog and fills it in. The signature is then verified
 * against the public key of the card's certificate.
 */
package es.gob.torlelor.dniedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import es.dniedroidfnmt.R;
import es.gob.torlelor.dniedroid.gui.CertificateUI;
import es.gob.torlelor.dniedroid.gui.fragment.NFCCommunicationFragment;
import es.gob.torlelor.dniedroid.help.Loader;
import es.gob.torlelor.dniedroid.nfc.NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import standin.devices.DnieCardStandIn;

/** Signing with the DNIe's keys as the library offers them: the store from Loader, the certificate chosen in its dialog, the PIN asked in its dialog (again, with the tries left, after a wrong one), the signature made by the card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = DnieCardStandIn.ShadowDnieIsoDep.class)
public class DnieSignatureTest {
    /**
     * Fixed bytes, so signer and verifier hash the same input.
     */
    private static final byte[] DOCUMENT = "solicitud de tarjeta".getBytes(StandardCharsets.UTF_8);

    /**
     * Polls up to ten seconds for a showing dialog other than previous, which is how a PIN prompt
     * shown again is told from the one just answered. If the worker already ended, get rethrows
     * its failure at once instead of waiting out the timeout.
     */
    private static AlertDialog awaitDialog(AlertDialog previous, Future<?> work) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (work.isDone()) {
                work.get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != previous && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void signsWithTheChosenCertificateAfterThePinAsksAgainAfterAWrongOne() throws Exception {
        // The first code given to the card matches the one Loader.init uses, and the second value
        // is the PIN accepted below.
        DnieCardStandIn card = new DnieCardStandIn("123456", "secreto1", 60, 80);
        Activity activity = Robolectric.setupActivity(Activity.class);
        KeyStore store = Loader.init("123456", card.tag()).getKeyStore();
        List<String> aliases = Collections.list(store.aliases());
        // Certificates follow alias order, so the index the chooser returns maps straight back to
        // an alias.
        X509Certificate[] certificates = new X509Certificate[aliases.size()];
        for (int i = 0; i < certificates.length; i++) {
            certificates[i] = (X509Certificate) store.getCertificate(aliases.get(i));
        }
        CertificateUI chooser = new CertificateUI(activity);

        ExecutorService worker = Executors.newSingleThreadExecutor();
        // The cast makes this a Callable, which may throw signing's checked exceptions and yields
        // the signature bytes.
        Future<byte[]> signature = worker.submit((Callable<byte[]>) () -> {
            String alias = aliases.get(chooser.showCertificateSelectionDialog(certificates));
            Signature signer = Signature.getInstance("SHA256withECDSA");
            // The key is taken with no password; the PIN comes from the dialog instead.
            signer.initSign((PrivateKey) store.getKey(alias, null));
            signer.update(DOCUMENT);
            return signer.sign();
        });

        AlertDialog choice = awaitDialog(null, signature);
        ListView list = choice.findViewById(R.id.certificateList);
        int signing = aliases.indexOf("CertFirmaDigital");
        // Clicking the list item at CertFirmaDigital's index through the adapter, as a tap would,
        // picks that certificate.
        list.performItemClick(list.getAdapter().getView(signing, null, list), signing, signing);

        // The next new dialog is the PIN prompt, first answered with a wrong PIN.
        AlertDialog wrongPin = awaitDialog(choice, signature);
        ((EditText) wrongPin.findViewById(R.id.password_edit)).setText("secreto2");
        wrongPin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AlertDialog pin = awaitDialog(wrongPin, signature);
        // The prompt shown again must state the tries left.
        assertTrue(shadowOf(pin).getMessage().toString().contains("quedan 2 intentos"));
        ((EditText) pin.findViewById(R.id.password_edit)).setText("secreto1");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper for up to ten seconds while the worker finishes, so anything
        // posted there can run.
        while (!signature.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Signature verifier = Signature.getInstance("SHA256withECDSA", "SunEC");
        verifier.initVerify(card.certificate("CertFirmaDigital").getPublicKey());
        verifier.update(DOCUMENT);
        // One second is enough since the worker has already been waited for; a failure or timeout
        // fails the test.
        assertTrue(verifier.verify(signature.get(1, TimeUnit.SECONDS)));
        worker.shutdown();
    }

    /** SHA-384 on the card's P-256 key: the digest is cut to the curve order's 32 bytes before the card signs it (this document's digest starts with 0x99). */
    @Test
    public void signsASha384DigestCutToTheCurveOrder() throws Exception {
        DnieCardStandIn card = new DnieCardStandIn("123456", "secreto1", 60, 80);
        Activity activity = Robolectric.setupActivity(Activity.class);
        KeyStore store = Loader.init("123456", card.tag()).getKeyStore();
        // The chooser object is created with the activity though no chooser is shown, since the
        // alias is fixed.
        new CertificateUI(activity);

        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<byte[]> signature = worker.submit((Callable<byte[]>) () -> {
            Signature signer = Signature.getInstance("SHA384withECDSA");
            signer.initSign((PrivateKey) store.getKey("CertFirmaDigital", null));
            signer.update(DOCUMENT);
            return signer.sign();
        });
        // Only the PIN prompt appears, answered right the first time.
        AlertDialog pin = awaitDialog(null, signature);
        ((EditText) pin.findViewById(R.id.password_edit)).setText("secreto1");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (!signature.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Signature verifier = Signature.getInstance("SHA384withECDSA", "SunEC");
        verifier.initVerify(card.certificate("CertFirmaDigital").getPublicKey());
        verifier.update(DOCUMENT);
        assertTrue(verifier.verify(signature.get(1, TimeUnit.SECONDS)));
        worker.shutdown();
    }

    /** The reading status shown with its progress bar, then hidden when the read ends: the bar goes with the texts and the card icon. */
    @Test
    public void hidesTheProgressBarWithTheStatusWhenTheReadEnds() {
        // NFC hardware and the NFC system feature are both marked present before the fragment is
        // added.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NFCCommunicationFragment status = new NFCCommunicationFragment();
        // commitNow attaches the fragment at once, so requireView works on the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, status).commitNow();
        // Idling lets whatever updateInfo posted run before visibility is checked.
        status.updateInfo(NFC_callback_notify.NFC_TASK_INIT);
        shadowOf(Looper.getMainLooper()).idle();
        // The bar is looked up once and checked again after the finish notice, so that same view
        // must end up hidden.
        View bar = status.requireView().findViewById(R.id.progressRead);
        assertTrue(bar.isShown());

        status.updateInfo(NFC_callback_notify.NFC_TASK_FINISHED);
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing hides the title text and the bar alike.
        assertEquals(View.GONE, status.requireView().findViewById(R.id.nfcCommTitle).getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
    }
}
