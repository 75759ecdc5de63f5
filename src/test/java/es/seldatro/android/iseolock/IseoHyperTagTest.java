/*
 * A HyperTag lookup is driven from an NFC intent. The activity is built from an NDEF_DISCOVERED
 * intent holding a single URI record, and JagoIseoSDK is built on it with the server as domain, a
 * bearer token and a read callback. jagoToken gets that token in two hops: it logs the host in,
 * trades the login provider's token for a card-server session through logint, and then uses that
 * session as bearer on userSecurityData to read accessToken. The test polls until either callback
 * fires or 10 seconds pass.
 */
package es.seldatro.android.iseolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.commons.core.CommonsBase;
import it.evverel.modules.jagosdk.JagoIseoSDK;
import it.evverel.modules.jagosdk.callback.HyperTagReadCallback;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.service.rest.dto.SmartLockResponseDTO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** ISEO HyperTag: the SDK, opened from an NFC HyperTag, looks up the lock the tag names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IseoHyperTagTest {
    private StandInServer server;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        SeldatroHost.logout();
        server.stop();
    }

    /**
     * The bearer header and JSON body are sent only when non-null. setDoOutput must precede
     * getOutputStream. A status of 400 or above makes getInputStream throw, so a failed call ends
     * the test there.
     */
    private String call(String method, String path, String bearer, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (bearer != null) connection.setRequestProperty("authorization", "Bearer " + bearer);
        if (json != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The Jago token the ISEO module gets for the card server's session of the logged-in user. */
    private String jagoToken() throws Exception {
        // The host login runs before the login provider's token is read on the next line.
        SeldatroHost.login(server, context);
        String session = new JSONObject(call("POST", "/seldatro/tui/api/v6/logint/", null,
                "{\"userId\":\"1001\",\"externalToken\":\"" + CommonsBase.getLoginProvider().getToken() + "\"}")).getString("token");
        // The session token from logint is the bearer here, and the answer's accessToken becomes
        // the SDK's bearer token.
        return new JSONObject(call("GET", "/seldatro/iseo/api/v1/userSecurityData", session, null)).getString("accessToken");
    }

    @Test
    public void findsTheLockOfTheTag() throws Exception {
        // The tag carries a single URI record with a hyperTagId query parameter, and the test
        // expects the lock AR-00071 for it.
        NdefMessage tag = new NdefMessage(NdefRecord.createUri("https://tag.example/open?hyperTagId=HT-4F2A"));
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{tag});
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        AtomicReference<SmartLockResponseDTO> lock = new AtomicReference<>();
        AtomicReference<JagoException> failure = new AtomicReference<>();

        // The test calls nothing on the SDK after build(); the loop below only waits for the
        // callback to set one of the two references.
        new JagoIseoSDK.Builder().setActivity(activity).setDomainUrl(server.baseUrl() + "/").setBearerToken(jagoToken())
                .setHyperTagReadCallback(new HyperTagReadCallback() {
                    @Override public void onResponse(SmartLockResponseDTO response) { lock.set(response); }
                    @Override public void onFailure(JagoException exception) { failure.set(exception); }
                }).build();
        long end = System.currentTimeMillis() + 10000;
        // Idling the main looper delivers posted callbacks, and the sleep gives the network
        // threads time. The loop stops on a lock, a failure, or the 10-second deadline.
        while (lock.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Failure is checked first so that a failed lookup is reported as such, before lock.get()
        // could be null on the next line.
        assertNull(failure.get());
        assertEquals("AR-00071", lock.get().getSerialNumber());
        assertEquals("Aula 1.01", lock.get().getName());
    }
}
