package net.cyritro.dynsurveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import net.cyritro.BarContrast;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyCreationActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyQuestionActivity;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The surveys module through its entry API, as a host configures it: a signed-in teacher creates a survey, is asked for
 * a question when going on without one, adds one and activates it on the server. At night the survey's and the
 * question's white pages keep their words readable.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyCreationTest {

    /** A tap, a second after the last one (the module's buttons ignore quick repeats). */
    private static void click(Activity screen, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignedInStart.await(screen, id, View::isEnabled).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) SignedInStart.await(screen, id, v -> true)).setText(text);
    }

    @Test
    public void createsAndActivatesASurvey() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("teacher@example.com", "secret2");
        Surveys.getInstance(login).getComponentIfz().configure(new SurveysInterface() {
            @Override public OkHttpClient getOkHttp() { return FeaturesDataProvider.getInstance().getSecuredHttpClient(); }
            @Override public BaseItem getBaseItem() { return new Gson().fromJson("{\"title\":\"Sondeos\"}", BaseItem.class); }
        }).launchComponentView();
        SurveyCreationActivity creation = (SurveyCreationActivity) StartFlow.follow(login, SurveyCreationActivity.class);

        // "Crear sondeo", which the code leaves to the theme, reads on the bar
        BarContrast.reads(creation.findViewById(R.id.tbToolbar));
        type(creation, R.id.txtPollText, "¿Qué día prefieres para la tutoría?");
        assertEquals("SIGUIENTE", ((TextView) creation.findViewById(R.id.tvNext)).getText().toString());
        click(creation, R.id.tvNext);
        // on with no question yet: the module asks for one
        click(creation, R.id.tvNext);
        DialogFragment alert = (DialogFragment) creation.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        assertEquals("Para continuar es necesario crear al menos una pregunta.", ((TextView) alert.getView().findViewById(R.id.txtDesc)).getText().toString());
        alert.dismiss();
        click(creation, R.id.btnAddQuestion);
        Intent editor = shadowOf(creation).getNextStartedActivityForResult().intent;
        SurveyQuestionActivity question = Robolectric.buildActivity(SurveyQuestionActivity.class, editor).setup().get();
        assertEquals("Escribe la pregunta", ((TextView) question.findViewById(R.id.txtQuestionText)).getHint().toString());
        // the toolbar shows the screen's own title alone, not the app's name before it
        assertTrue(android.text.TextUtils.isEmpty(((androidx.appcompat.widget.Toolbar) question.findViewById(R.id.tbToolbar)).getTitle()));
        // its title (black by day, white at night) and back arrow read on the bar
        BarContrast.reads(question.findViewById(R.id.tbToolbar));
        type(question, R.id.txtQuestionText, "Día");
        for (String answer : new String[]{"Lunes", "Jueves"}) {
            click(question, R.id.btnAddAnswer);
            type(question, R.id.edtAnswer, answer);
            click(question, R.id.btnAcceptAnswer);
        }
        click(question, R.id.tvCenter);
        shadowOf(creation).receiveResult(editor, shadowOf(question).getResultCode(), shadowOf(question).getResultIntent());
        click(creation, R.id.tvNext);
        click(creation, R.id.btnActivatePoll);

        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        String[] latest = new String[1];
        StartFlow.await(() -> (latest[0] = latestSurvey(token)).contains("active"));
        assertTrue(latest[0], latest[0].contains("¿Qué día prefieres para la tutoría?"));
        // the question's bar in dark mode, where the code colours its title white
        SurveyQuestionActivity nightQuestion = BarContrast.atNight(SurveyQuestionActivity.class, editor);
        BarContrast.reads(nightQuestion.findViewById(R.id.tbToolbar));
        // and the white pages' labels, fields and the answer's card read at night as by day
        type(nightQuestion, R.id.txtQuestionText, "Día");
        click(nightQuestion, R.id.btnAddAnswer);
        readOnTheirPage(nightQuestion, R.id.txtQuestionTitle, R.id.txtQuestionText, R.id.txtQuestionListTitle);
        assertTrue("the answer's card reads", ColorUtils.calculateContrast(((TextView) nightQuestion.findViewById(R.id.txtDialogTitleAnswer)).getCurrentTextColor(),
                ((CardView) nightQuestion.findViewById(R.id.cardDialogAnswer)).getCardBackgroundColor().getDefaultColor()) >= 4.5);
        SurveyCreationActivity nightCreation = BarContrast.atNight(SurveyCreationActivity.class, creation.getIntent());
        type(nightCreation, R.id.txtPollText, "¿Qué día?");
        readOnTheirPage(nightCreation, R.id.txtPollText, net.cyritro.R.id.txtItemTitleClosed, R.id.chkEmailReceipt);
    }

    private static void readOnTheirPage(Activity screen, int... texts) {
        for (int id : texts) {
            ContentScreens.readsOn(((TextView) screen.findViewById(id)).getCurrentTextColor(), screen.findViewById(id));
        }
    }

    /** The caller's latest survey as the server holds it. */
    private static String latestSurvey(String token) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/api/v8/surveys").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = post.getOutputStream()) {
                out.write(("{\"accessToken\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
