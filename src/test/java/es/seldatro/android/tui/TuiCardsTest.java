package es.seldatro.android.tui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.tui.hce.TUIService;
import es.seldatro.android.tui.network.helpers.ValidityHelper;
import es.seldatro.android.tui.network.objects.Code;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;
import es.seldatro.android.tui.network.task.CodeTask;
import es.seldatro.android.tui.network.task.LoadCardsTask;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.utils.DeviceFactory;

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
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** University card jobs: TUI login with the host's token, card download and storage (with the HCE file), one-time code; the stored card presented over NFC. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TuiCardsTest {
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        // The phone's id, which the card file and the card server requests carry
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void stopServer() {
        CommonsBase.setLoginProvider(null);
        TuiAuthInitialization.finalizeAuthCommons();
        server.stop();
    }

    private JSONObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static <T> T await(AtomicReference<T> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    /** The host app's side: its own login gives the university token that the card server accepts. */
    private void hostLogin() throws Exception {
        String accessToken = post("/api/v7/tokens", "{\"email\":\"student@example.com\",\"password\":\"secret1\"}").getString("accessToken");
        String universityToken = post("/api/v7_8/user_info", "{\"accessToken\":\"" + accessToken + "\"}").getString("universityToken");
        String tuiUrl = server.baseUrl() + "/seldatro/tui/";
        CommonsBase.setLoginProvider(new ILoginProvider() {
            @Override public String getExtenalServerUrl(int idServer) { return idServer == 1 ? tuiUrl : ""; }
            @Override public String getNia() { return "100200300"; }
            @Override public String getRoles() { return "ESTUDIANTE"; }
            @Override public String getToken() { return universityToken; }
            @Override public String getUserDocument() { return "00000000T"; }
            @Override public String getUserEmail() { return "student@example.com"; }
            @Override public String getUserId() { return "1001"; }
            @Override public String getUserName() { return "Ana"; }
        });
        TuiAuthInitialization.initAuthCommons(context);
    }

    /** As the card selector does on a load: download the cards, store them with their validity. */
    private CardStoreHelper downloadAndStoreCards() throws Exception {
        hostLogin();

        AtomicReference<LoadCardsResponse> cards = new AtomicReference<>();
        new LoadCardsTask.Builder()
                .context(context)
                .listener(new LoadCardsTask.Listener() {
                    @Override public void onLoadCompleted(LoadCardsResponse response) { cards.set(response); }
                    @Override public void onError(es.seldatro.android.commons.network.objects.ErrorResponse error) {
                        throw new AssertionError(error.getMensajeCompleto());
                    }
                })
                .request(new GetCardsRequest(DeviceFactory.crearDevice(context), new GetCardsRequest.Params(true, false)))
                .build()
                .execute();
        LoadCardsResponse response = await(cards);
        assertNotNull(response);
        assertEquals(1, response.getCards().size());

        CardStoreHelper store = new CardStoreHelper(context);
        store.writeCards(response.getCards());
        new ValidityHelper.Builder().settings(new TuiSettings(context)).build().writeValidity(response.getValidity());
        return store;
    }

    @Test
    public void logsInDownloadsAndStoresCardsAndGetsOneTimeCode() throws Exception {
        CardStoreHelper store = downloadAndStoreCards();
        assertEquals(1, store.getTotalTarjetas());
        assertEquals("Ana García", store.getCards().get(0).getRender().getFullname());
        assertTrue(CardHceHelper.jsonFileExists(context));

        AtomicReference<Code> code = new AtomicReference<>();
        new CodeTask.Builder()
                .context(context)
                .idTarjeta(1)
                .listener(new CodeTask.Listener() {
                    @Override public void onOtpCompleted(Code otp) { code.set(otp); }
                    @Override public void onError(es.seldatro.android.commons.network.objects.ErrorResponse error) {
                        throw new AssertionError(error.getMensajeCompleto());
                    }
                })
                .build()
                .execute();
        assertTrue(await(code).getCode().matches("\\d{6}"));
    }

    @Test
    public void presentsTheStoredCardOverNfc() throws Exception {
        downloadAndStoreCards();
        TUIService service = Robolectric.setupService(TUIService.class);

        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x09, 0x58, 0x59, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF, 0x01, 0x00, 0x49};
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, service.processCommandApdu(select, null));

        byte[] read = service.processCommandApdu(new byte[] {0x00, (byte) 0xB0, 0x00, 0x00, 0x10}, null);
        assertEquals(18, read.length);
        assertEquals('{', read[0]);
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, Arrays.copyOfRange(read, 16, 18));
    }
}
