/*
 * Drives TESALockLib through a local HTTP server that starts on a free port before each test and
 * stops after it. signInAndGetKeys is the shared path: save a push token, request a code, reject a
 * wrong one, verify the mailed one, then refresh and fetch two site cards; the delete, logout and
 * door-opening tests build on it. Results arrive through callbacks, so await and the inline loops
 * keep idling Robolectric's main looper until a value shows or time runs out. Other tests check
 * that an unreadable pushed payload, a connection without the lock's seed and a missing firmware
 * file each end in an error.
 */
package com.solravex.tesalocklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.devices.TesaLockStandIn;
import standin.server.StandInServer;

/** TESA account jobs against the stand-in TESA service: register and verify, get the keys, delete a site, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TesaAccountTest {
    private static final String EMAIL = "student@example.com";
    private StandInServer server;
    /**
     * Every library call gets this same application context, so checks like amILoggedIn and
     * getAvailableCards see what earlier calls stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Port 0 lets the server take any free port; its base URL plus /tesa/ then goes into the
     * system property the code under test reads, before each test.
     */
    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("standin.tesaUrl", server.baseUrl() + "/tesa/");
    }

    @After
    public void stopServer() {
        System.clearProperty("standin.tesaUrl");
        server.stop();
    }

    /**
     * Polls for up to ten seconds, running pending main-looper tasks each turn so posted callbacks
     * can fire, then yielding. Null doubles as not yet set: on timeout it returns null and the
     * caller's assertion fails.
     */
    private static <T> T await(AtomicReference<T> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    /**
     * Asks the server's mailbox endpoint for the code it issued to EMAIL and reads the code field
     * of the JSON reply.
     */
    private String mailedCode() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/tesa/mailbox?email=" + EMAIL).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("code");
        }
    }

    /** Registers the device, verifies the mailed code and fetches the user's site cards. */
    private ArrayList<SiteCard> signInAndGetKeys() throws Exception {
        // The token is saved before anything else, and the user must not count as logged in until
        // a code is verified.
        TESALockLib.saveToken(context, "fcm-device-1");
        assertFalse(TESALockLib.amILoggedIn(context));

        AtomicReference<Boolean> sent = new AtomicReference<>();
        TESALockLib.sendVerificationRequestCode(EMAIL, sent::set);
        assertTrue(await(sent));

        AtomicReference<Boolean> wrong = new AtomicReference<>();
        // A wrong code must report false and leave the user logged out, so login follows only a
        // matching code.
        TESALockLib.requestEmailVerification(context, EMAIL, "000000x", 0, wrong::set);
        assertFalse(await(wrong));
        assertFalse(TESALockLib.amILoggedIn(context));

        AtomicReference<Boolean> verified = new AtomicReference<>();
        TESALockLib.requestEmailVerification(context, EMAIL, mailedCode(), 0, verified::set);
        assertTrue(await(verified));
        assertTrue(TESALockLib.amILoggedIn(context));
        assertEquals(EMAIL, TESALockLib.getLoggedUserEmail(context));

        // Both refresh callbacks write one reference so await stops on either; the error text is
        // kept so a failed assertEquals shows it.
        AtomicReference<String> refreshed = new AtomicReference<>();
        TESALockLib.refreshCardsRemotely(context, new TESALockLib.onRefreshCardsRemotely() {
            @Override public void onRefresh() { refreshed.set("ok"); }
            @Override public void onError(String error) { refreshed.set("error " + error); }
        });
        assertEquals("ok", await(refreshed));
        ArrayList<SiteCard> cards = TESALockLib.getAvailableCards(context);
        // Sign-in yields two cards here; the opening test picks the one with site id S-100 from
        // them.
        assertEquals(2, cards.size());
        return cards;
    }

    @Test
    public void registersGetsKeysDeletesSiteAndLogsOut() throws Exception {
        ArrayList<SiteCard> cards = signInAndGetKeys();
        TESALockLib.deleteSite(context, cards.get(0));
        assertEquals(1, TESALockLib.getAvailableCards(context).size());

        AtomicReference<Boolean> loggedOut = new AtomicReference<>();
        // After logout the user is out and the remaining card is gone too, so the count goes from
        // one to zero.
        TESALockLib.logout(context, loggedOut::set);
        assertTrue(await(loggedOut));
        assertFalse(TESALockLib.amILoggedIn(context));
        assertEquals(0, TESALockLib.getAvailableCards(context).size());
    }

    @Test
    public void opensTheDoorOverBluetoothAndReportsTheOpening() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        SiteCard library = null;
        for (SiteCard card : signInAndGetKeys()) if (card.getSiteId().equals("S-100")) library = card;
        TesaLockStandIn lock = new TesaLockStandIn("C4:4F:33:00:01:00", "Biblioteca P1", "00112233445566778899AABBCCDDEEFF");
        lock.advertise(context);

        AtomicReference<TESALockLib.RESULT> result = new AtomicReference<>();
        TESALockLib.getInstance(context).openDoor(context, library, (door, code, message) -> result.set(code));
        // The opening gets up to 30 seconds, three times await's limit, and sleeps 20 ms per turn
        // rather than only yielding.
        long end = System.currentTimeMillis() + 30000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(TESALockLib.RESULT.COMPLETED, result.get());
        assertEquals(1, lock.getOpenings());
        // The lock's opening report reaches the TESA service.
        String reports = "[]";
        // The report may reach the server after COMPLETED, so the openings list is fetched again
        // until it is no longer the empty JSON array, for at most ten seconds past the opening's
        // deadline.
        while (reports.equals("[]") && System.currentTimeMillis() < end + 10000) {
            shadowOf(Looper.getMainLooper()).idle();
            try (InputStream in = new URL(server.baseUrl() + "/tesa/openings").openStream()) {
                reports = new String(in.readAllBytes(), "UTF-8");
            }
        }
        assertEquals("S-100", new org.json.JSONArray(reports).getJSONObject(0).getString("SiteID"));
    }

    @Test
    public void aPushedPayloadThatCannotBeReadIsReportedAsAnError() throws Exception {
        // A separate server on a free port answers every path with one item whose Payload is an
        // empty JSON object, which cannot be read as a card.
        HttpServer tesa = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tesa.createContext("/", exchange -> {
            byte[] body = "[{\"Payload\":\"{}\"}]".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        tesa.start();
        System.setProperty("standin.tesaUrl", "http://127.0.0.1:" + tesa.getAddress().getPort() + "/");
        try {
            TESALockLib.saveToken(context, "fcm-device-1");
            AtomicReference<String> refreshed = new AtomicReference<>();
            TESALockLib.refreshCardsRemotely(context, new TESALockLib.onRefreshCardsRemotely() {
                @Override public void onRefresh() { refreshed.set("ok"); }
                @Override public void onError(String error) { refreshed.set("error"); }
            });
            assertEquals("error", await(refreshed));
        } finally {
            tesa.stop(0);
        }
    }

    @Test
    public void anEncryptionWithoutTheLocksSeedFailsInsteadOfWaitingForever() throws Exception {
        // A ScannedDevice built from null, zero and an empty array gives a connection that never
        // got the lock's seed; encryptClave must throw IllegalStateException rather than wait.
        FutureTask<byte[]> encrypt = new FutureTask<>(() -> new TesaLockConnection(new ScannedDevice(null, 0, new byte[0])).encryptClave(new byte[16]));
        Thread thread = new Thread(encrypt);
        // Daemon, so if encryptClave hangs, the stuck thread can't keep the JVM alive after get
        // gives up.
        thread.setDaemon(true);
        thread.start();
        // A hang shows as TimeoutException, which is not the expected ExecutionException and so
        // fails the test; the cause check then tells the right failure from others.
        ExecutionException failure = assertThrows(ExecutionException.class, () -> encrypt.get(20, TimeUnit.SECONDS));
        assertTrue(failure.getCause() instanceof IllegalStateException);
    }

    @Test
    public void anUnreadableFirmwareFileFailsItsTransfer() {
        FirmwareTransferAction transfer = new FirmwareTransferAction(new ScannedDevice(null, 0, new byte[0]), "/missing/app.gbl");
        assertTrue(assertThrows(IllegalStateException.class, () -> transfer.getTotalAmountOfPackets(23)).getCause() instanceof FileNotFoundException);
    }

    @Test
    public void aDoorOpeningCutShortByALogoutEndsAsFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        SiteCard card = signInAndGetKeys().get(0);
        AtomicReference<TESALockLib.RESULT> result = new AtomicReference<>();
        TESALockLib.getInstance(context).openDoor(context, card, (door, code, message) -> result.set(code));
        AtomicReference<Boolean> loggedOut = new AtomicReference<>();
        TESALockLib.logout(context, loggedOut::set); // while the library still looks for a door
        assertTrue(await(loggedOut));

        // Up to 15 seconds for the cut-short opening to report; it must end as FAILED, not
        // COMPLETED or silence.
        long end = System.currentTimeMillis() + 15000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(TESALockLib.RESULT.FAILED, result.get());
    }
}

