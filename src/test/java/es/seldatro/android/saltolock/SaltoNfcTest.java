package es.seldatro.android.saltolock;

import static es.seldatro.android.saltolock.SaltoFromHome.INSTALLATION;
import static es.seldatro.android.saltolock.SaltoFromHome.audits;
import static es.seldatro.android.saltolock.SaltoFromHome.lastAuditAfter;
import static es.seldatro.android.saltolock.SaltoFromHome.openSalto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.oblevex.justinmobile.sdk.hce.JustinHceService;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import org.json.JSONObject;
import net.cyritro.AppSandboxRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import net.cyritro.StartFlow;

import standin.devices.SaltoReaderStandIn;

/** Opening over NFC, from the app's salto destination: the lock's NFC reader opens the door with the card the SDK's HCE service emulates (ISO 7816 and JustIN protocol layers); the audit trail reaches the server. */
@RunWith(AppSandboxRunner.class)
public class SaltoNfcTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensOverNfcWhenTheReaderReadsTheCard() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        SaltoFromHome.prepare();
        SaltoActivity salto = openSalto();
        int before = audits().length();

        JustinHceService card = Robolectric.buildService(JustinHceService.class).create().get();
        SaltoReaderStandIn reader = new SaltoReaderStandIn(INSTALLATION);
        // the screen sets up card emulation in the background: the reader keeps trying until the card answers
        StartFlow.await(() -> reader.tap(card));
        JSONObject audit = lastAuditAfter(before);
        assertEquals(1, reader.getOpenings());
        assertEquals("OK", audit.optString("result"));
        assertEquals("2", audit.optString("code"));
    }
}
