package com.solravex.tesalocklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** TESA account jobs against the stand-in TESA service: register and verify, get the keys, delete a site, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TesaAccountTest {
    private static final String EMAIL = "student@example.edu";
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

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

    private static <T> T await(AtomicReference<T> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    private String mailedCode() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/tesa/mailbox?email=" + EMAIL).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("code");
        }
    }

    @Test
    public void registersGetsKeysDeletesSiteAndLogsOut() throws Exception {
        TESALockLib.saveToken(context, "fcm-device-1");
        assertFalse(TESALockLib.amILoggedIn(context));

        AtomicReference<Boolean> sent = new AtomicReference<>();
        TESALockLib.sendVerificationRequestCode(EMAIL, sent::set);
        assertTrue(await(sent));

        AtomicReference<Boolean> wrong = new AtomicReference<>();
        TESALockLib.requestEmailVerification(context, EMAIL, "000000x", 0, wrong::set);
        assertFalse(await(wrong));
        assertFalse(TESALockLib.amILoggedIn(context));

        AtomicReference<Boolean> verified = new AtomicReference<>();
        TESALockLib.requestEmailVerification(context, EMAIL, mailedCode(), 0, verified::set);
        assertTrue(await(verified));
        assertTrue(TESALockLib.amILoggedIn(context));
        assertEquals(EMAIL, TESALockLib.getLoggedUserEmail(context));

        AtomicReference<String> refreshed = new AtomicReference<>();
        TESALockLib.refreshCardsRemotely(context, new TESALockLib.onRefreshCardsRemotely() {
            @Override public void onRefresh() { refreshed.set("ok"); }
            @Override public void onError(String error) { refreshed.set("error " + error); }
        });
        assertEquals("ok", await(refreshed));
        ArrayList<SiteCard> cards = TESALockLib.getAvailableCards(context);
        assertEquals(2, cards.size());

        TESALockLib.deleteSite(context, cards.get(0));
        assertEquals(1, TESALockLib.getAvailableCards(context).size());

        AtomicReference<Boolean> loggedOut = new AtomicReference<>();
        TESALockLib.logout(context, loggedOut::set);
        assertTrue(await(loggedOut));
        assertFalse(TESALockLib.amILoggedIn(context));
        assertEquals(0, TESALockLib.getAvailableCards(context).size());
    }
}
