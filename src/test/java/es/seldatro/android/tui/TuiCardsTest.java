package es.seldatro.android.tui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.tui.hce.TUIService;
import es.seldatro.android.tui.network.helpers.ValidityHelper;
import es.seldatro.android.tui.network.objects.Code;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.network.objects.requests.RenewalRequest;
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;
import es.seldatro.android.tui.network.task.CodeTask;
import es.seldatro.android.tui.network.task.LoadCardsTask;
import es.seldatro.android.tui.network.task.RenewalTask;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.ui.fragmenthelp.HelpViewModel;
import es.seldatro.android.tui.utils.DeviceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** University card jobs: TUI login with the host's token, card download and storage (with the HCE file), one-time code, validity renewal; the stored card presented over NFC; a help request. */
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
        SeldatroHost.logout();
        ArchTaskExecutor.getInstance().setDelegate(null);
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

    /** As the card selector does on a load: download the cards, store them with their validity. */
    private CardStoreHelper downloadAndStoreCards() throws Exception {
        SeldatroHost.login(server, context);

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

    @Test
    public void sendsAHelpRequestFromTheFormWithTheUsersData() throws Exception {
        SeldatroHost.login(server, context);
        // Retrofit answers on its own threads on the JVM (on a device, on the main thread): LiveData may be set from them
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        HelpViewModel help = new HelpViewModel(RuntimeEnvironment.getApplication());
        help.setTipoFormulario("TUI-0001");
        AtomicReference<HelpViewModel.ConfigHelpStatusAndResponse> form = new AtomicReference<>();
        help.getConfigStatusAndResponseObservable().observeForever(state -> {
            if (state.getStatus() == HelpViewModel.GetConfigHelpStatus.SUCCESS || state.getStatus() == HelpViewModel.GetConfigHelpStatus.ERROR) form.set(state);
        });
        help.readConfigHelp();
        ConfigHelpResponse config = await(form).getResponse();
        assertEquals("00000000T", config.getDocument());

        HelpRequest request = new HelpRequest();
        request.setFullname(config.getFullname());
        request.setDocument(config.getDocument());
        request.setEmail(config.getEmail());
        request.setReason(config.getReasons().get(1));
        help.setHelp(request);
        AtomicReference<HelpViewModel.SendMailStatusAndResponse> sent = new AtomicReference<>();
        help.getMailStatusAndResponseObservable().observeForever(state -> {
            if (state.getStatus() == HelpViewModel.SendMailStatus.SUCCESS || state.getStatus() == HelpViewModel.SendMailStatus.ERROR) sent.set(state);
        });
        help.sendMail();
        assertEquals(HelpViewModel.SendMailStatus.SUCCESS, await(sent).getStatus());
        assertTrue(await(sent).getHelpResponse().getMessage().contains("student@example.com"));
    }

    @Test
    public void renewsAnExpiredValidity() throws Exception {
        SeldatroHost.login(server, context);
        Validity expired = new Validity();
        expired.setAction(Validity.Action.NONE);
        expired.setCreation(new Date(System.currentTimeMillis() - 40L * 86_400_000L));
        expired.setValidFrom(expired.getCreation());
        expired.setValidTo(new Date(System.currentTimeMillis() - 86_400_000L));
        assertFalse(expired.inRange());

        AtomicReference<Validity> renewed = new AtomicReference<>();
        new RenewalTask.Builder()
                .context(context)
                .listener(new RenewalTask.Listener() {
                    @Override public void onRenewalCompleted(Validity validity) { renewed.set(validity); }
                    @Override public void onError(es.seldatro.android.commons.network.objects.ErrorResponse error) {
                        throw new AssertionError(error.getMensajeCompleto());
                    }
                })
                .request(new RenewalRequest(DeviceFactory.crearDevice(context), expired))
                .build()
                .execute();
        assertTrue(await(renewed).isAction(Validity.Action.NONE));
        assertTrue(await(renewed).inRange());
    }
}
