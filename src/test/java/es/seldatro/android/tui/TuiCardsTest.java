package es.seldatro.android.tui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.hce.TUIService;
import es.seldatro.android.tui.network.objects.Code;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.requests.RenewalRequest;
import es.seldatro.android.tui.network.task.CodeTask;
import es.seldatro.android.tui.network.task.RenewalTask;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.ui.TuiCardZoomActivity;
import es.seldatro.android.tui.ui.TuiCodeActivity;
import es.seldatro.android.tui.ui.TuiCondensedSelectorActivity;
import es.seldatro.android.tui.ui.esc.ESCBajaActivity;
import es.seldatro.android.tui.ui.esc.ESCGeneratorActivity;
import es.seldatro.android.tui.utils.DeviceFactory;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/**
 * University card jobs from the app's start: the student logs in, Home's card opens the TUI (the enrolment module
 * finds the card given and hands over to the card selector, which downloads and stores the cards with the HCE file),
 * the card zoomed, then the one-time code (after the session's refresh or new login) and its screen's expiry and refresh, the card presented over NFC, the renewal of an expired validity, the European Student
 * Card's issue (a wrong mailed code refused first) and removal (its pages read at night too), all with the login the app handed the module.
 */
@RunWith(AppSandboxRunner.class)
public class TuiCardsTest {

    private static <T> T await(AtomicReference<T> result) {
        StartFlow.await(() -> result.get() != null);
        return result.get();
    }

    private static void fail(ErrorResponse error) {
        throw new AssertionError(error.getMensajeCompleto());
    }

    @Test
    public void opensTheCardFromHomeAndUsesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The phone's id, which the card file and the card server requests carry
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        HomeActivity home = StartFlow.login();
        home.findViewById(net.cyritro.R.id.lyTuiButton).performClick();
        TuiCondensedSelectorActivity selector = (TuiCondensedSelectorActivity) StartFlow.follow(home, TuiCondensedSelectorActivity.class);

        CardStoreHelper store = new CardStoreHelper(context);
        StartFlow.await(() -> store.getTotalTarjetas() == 1);
        assertEquals("Ana García", store.getCards().get(0).getRender().getFullname());
        assertTrue(CardHceHelper.jsonFileExists(context));
        // the card on screen under the toolbar, with its one-time code button
        StartFlow.await(() -> selector.findViewById(R.id.container).isShown());
        assertTrue(selector.findViewById(R.id.container).getHeight() > 0);
        assertTrue(selector.findViewById(R.id.imageViewShowQrCodeSec).isShown());

        // the menu's zoom, once the card pager is up, shows the card's front
        StartFlow.await(() -> selector.onOptionsItemSelected(new RoboMenuItem(R.id.action_zoom_card))
                && shadowOf(selector).peekNextStartedActivity() != null);
        TuiCardZoomActivity zoom = (TuiCardZoomActivity) StartFlow.follow(selector, TuiCardZoomActivity.class);
        assertNotNull(((ImageView) zoom.findViewById(R.id.imageViewFront)).getDrawable());
        // a tap turns it over: the back comes into view and the front goes
        zoom.findViewById(R.id.frameLayoutFront).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, zoom.findViewById(R.id.frameLayoutFront).getVisibility());
        assertTrue(zoom.findViewById(R.id.frameLayoutBack).isShown());
        assertEquals(1f, zoom.findViewById(R.id.frameLayoutBack).getAlpha(), 0f);

        // a session token the card server no longer knows: it answers JwtExpirationException, the task renews the
        // session with the refresh token and asks again; with the refresh token unknown as well, the refresh is refused
        // (JwtAuthenticationException) and the task logs in again with the app's login
        ISessionHelper session = CommonsAuth.INSTANCE.getAuthSessionHelper();
        session.setServiceToken("forgotten-session");
        assertTrue(newCode(context).matches("\\d{6}"));
        assertNotEquals("forgotten-session", session.getServiceToken());
        session.setServiceToken("forgotten-session");
        session.setServiceRefreshToken("forgotten-refresh");
        assertTrue(newCode(context).matches("\\d{6}"));
        assertNotEquals("forgotten-refresh", session.getServiceRefreshToken());
        showsTheOneTimeCodeUntilItExpiresThenRenewsIt(selector);

        presentsTheStoredCardOverNfc();
        renewsAnExpiredValidity(context);
        issuesAndRemovesTheEuropeanStudentCard(selector, context);
    }

    /** From the card screen's ESC button: the terms read and accepted, the code mailed to the user signs them and the card is issued; then its removal. */
    private void issuesAndRemovesTheEuropeanStudentCard(TuiCondensedSelectorActivity selector, Context context) throws Exception {
        selector.findViewById(R.id.imageViewESC).performClick();
        ESCGeneratorActivity generator = (ESCGeneratorActivity) StartFlow.follow(selector, ESCGeneratorActivity.class);
        generator.findViewById(R.id.bt_mas_informacion_aviso_generar_esc).performClick();
        StartFlow.settle();
        generator.findViewById(R.id.bt_aceptar_aviso_legal_esc).performClick();
        generator.findViewById(R.id.buttonAceptar).performClick();
        StartFlow.await(() -> generator.findViewById(R.id.et_otp_esc) != null);
        assertTrue(((EditText) generator.findViewById(R.id.et_otp_esc)).getHint().length() > 0);
        // a code other than the mailed one: the server refuses it and the screen shows its message
        ((EditText) generator.findViewById(R.id.et_otp_esc)).setText(String.format("%06d", (Integer.parseInt(mailedCode()) + 1) % 1_000_000));
        generator.findViewById(R.id.bt_validar_otp_esc).performClick();
        StartFlow.await(() -> "Código incorrecto".equals(((TextView) generator.findViewById(R.id.textViewMessage)).getText().toString()));
        generator.findViewById(R.id.buttonAceptar).performClick();
        assertEquals(1, new CardStoreHelper(context).getTotalTarjetas());
        ((EditText) generator.findViewById(R.id.et_otp_esc)).setText(mailedCode());
        generator.findViewById(R.id.bt_validar_otp_esc).performClick();
        StartFlow.await(generator::isFinishing);
        assertEquals("EUROPEAN CARD", new CardStoreHelper(context).getCards().get(1).getRoleDescription());

        selector.findViewById(R.id.imageViewESC).performClick();
        ESCBajaActivity removal = (ESCBajaActivity) StartFlow.follow(selector, ESCBajaActivity.class);
        removal.findViewById(R.id.bt_baja_esc).performClick();
        removal.findViewById(R.id.buttonAceptar).performClick();
        StartFlow.await(removal::isFinishing);
        assertEquals(1, new CardStoreHelper(context).getTotalTarjetas());

        // at night the generator's page stays white: its notice, terms, the code's request and the typed code read on it
        ESCGeneratorActivity night = BarContrast.atNight(ESCGeneratorActivity.class, generator.getIntent());
        StartFlow.settle();
        TextView notice = night.findViewById(R.id.tv_indicacion_aviso_generar_esc);
        ContentScreens.readsOn(notice.getCurrentTextColor(), notice);
        night.findViewById(R.id.bt_mas_informacion_aviso_generar_esc).performClick();
        StartFlow.settle();
        TextView terms = night.findViewById(R.id.tv_aviso_legal_esc);
        ContentScreens.readsOn(terms.getCurrentTextColor(), terms);
        night.findViewById(R.id.bt_aceptar_aviso_legal_esc).performClick();
        night.findViewById(R.id.buttonAceptar).performClick();
        StartFlow.await(() -> night.findViewById(R.id.et_otp_esc) != null);
        EditText typed = night.findViewById(R.id.et_otp_esc);
        typed.setText("123");
        for (TextView words : new TextView[] {night.findViewById(R.id.tv_indicacion_otp_esc), typed}) {
            ContentScreens.readsOn(words.getCurrentTextColor(), words);
        }
    }

    private static String newCode(Context context) throws Exception {
        AtomicReference<Code> code = new AtomicReference<>();
        new CodeTask.Builder().context(context).idTarjeta(1).listener(new CodeTask.Listener() {
            @Override public void onOtpCompleted(Code otp) { code.set(otp); }
            @Override public void onError(ErrorResponse error) { fail(error); }
        }).build().execute();
        return await(code).getCode();
    }

    /**
     * The card's one-time code button: the code screen counts down the code's minute of validity; once it runs out the
     * count gives way to the refresh button, which asks the server for a new code and counts again.
     */
    private void showsTheOneTimeCodeUntilItExpiresThenRenewsIt(TuiCondensedSelectorActivity selector) {
        selector.findViewById(R.id.imageViewShowQrCodeSec).performClick();
        TuiCodeActivity screen = (TuiCodeActivity) StartFlow.follow(selector, TuiCodeActivity.class);
        TextView count = screen.findViewById(R.id.textViewCountDown);
        View refresh = screen.findViewById(R.id.imageViewRefresh);
        StartFlow.await(() -> count.isShown());
        assertEquals("1 minuto", count.getText() + " " + ((TextView) screen.findViewById(R.id.textViewUnits)).getText());
        assertNotNull(((ImageView) screen.findViewById(R.id.imageViewCodeVer)).getDrawable());
        assertFalse(refresh.isShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertFalse(count.isShown());
        assertTrue(refresh.isShown());
        refresh.performClick();
        StartFlow.await(() -> count.isShown() && !refresh.isShown());
        screen.finish();
        // at night the code stays on white, as its bar: its black modules read on the page
        TuiCodeActivity night = BarContrast.atNight(TuiCodeActivity.class, screen.getIntent());
        StartFlow.await(() -> night.findViewById(R.id.imageViewCodeVer).isShown());
        ContentScreens.readsOn(android.graphics.Color.BLACK, night.findViewById(R.id.imageViewCodeVer));
        night.finish();
    }

    /** The code in the last mail the card server sent the user. */
    private static String mailedCode() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/seldatro/mail/api/").openConnection();
        connection.setRequestProperty("authorization", "Bearer " + CommonsAuth.INSTANCE.getAuthSessionHelper().getServiceToken());
        JSONArray mail = new JSONArray(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        return mail.getJSONObject(mail.length() - 1).getString("code");
    }

    private void presentsTheStoredCardOverNfc() {
        TUIService service = Robolectric.setupService(TUIService.class);
        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x09, 0x58, 0x59, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF, 0x01, 0x00, 0x49};
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, service.processCommandApdu(select, null));

        byte[] read = service.processCommandApdu(new byte[] {0x00, (byte) 0xB0, 0x00, 0x00, 0x10}, null);
        assertEquals(18, read.length);
        assertEquals('{', read[0]);
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, Arrays.copyOfRange(read, 16, 18));
    }

    private void renewsAnExpiredValidity(Context context) throws Exception {
        Validity expired = new Validity();
        expired.setAction(Validity.Action.NONE);
        expired.setCreation(new Date(System.currentTimeMillis() - 40L * 86_400_000L));
        expired.setValidFrom(expired.getCreation());
        expired.setValidTo(new Date(System.currentTimeMillis() - 86_400_000L));
        assertFalse(expired.inRange());

        AtomicReference<Validity> renewed = new AtomicReference<>();
        new RenewalTask.Builder().context(context).listener(new RenewalTask.Listener() {
            @Override public void onRenewalCompleted(Validity validity) { renewed.set(validity); }
            @Override public void onError(ErrorResponse error) { fail(error); }
        }).request(new RenewalRequest(DeviceFactory.crearDevice(context), expired)).build().execute();
        assertTrue(await(renewed).isAction(Validity.Action.NONE));
        assertTrue(await(renewed).inRange());
    }
}
