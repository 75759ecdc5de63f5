package net.cyritro.dynsurveys;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import net.cyritro.BarContrast;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynsurveys.databinding.PollListItemLayoutBinding;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SolvePollActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveysInitActivity;
import net.cyritro.features.ContentScreens;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** From the module's start screen, "Responder sondeo": a student enters a code no survey has and is told so, as for a code too long to be a number, then, in dark mode, the code of a teacher's active survey, and the poll is fetched and shown to answer. */
@RunWith(RobolectricTestRunner.class)
public class SolvePollTest {

    @Test
    public void fetchesAPollByItsCode() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("student@example.com", "secret1");
        String code = activeSurvey("{\"accessToken\":\"teacher-token\",\"title\":\"¿Tutoría el lunes?\",\"questions\":[],\"active\":true}");
        Intent start = new Intent(login, SurveysInitActivity.class).putExtra("BASE_ITEM", new Gson().fromJson("{\"title\":\"Sondeos\"}", BaseItem.class));
        SurveysInitActivity init = Robolectric.buildActivity(SurveysInitActivity.class, start).setup().get();

        RecyclerView options = (RecyclerView) SignedInStart.await(init, R.id.rvPolls, v -> ((RecyclerView) v).findViewHolderForAdapterPosition(3) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the module's buttons ignore taps right after the last one
        ((PollListItemLayoutBinding) DataBindingUtil.getBinding(options.findViewHolderForAdapterPosition(3).itemView)).itemPollContent.performClick();
        SolvePollActivity solve = (SolvePollActivity) StartFlow.follow(init, SolvePollActivity.class);

        TextView codeField = (TextView) SignedInStart.await(solve, R.id.etPollCode, v -> true);
        // the toolbar shows the screen's own title alone, not the app's name before it
        assertTrue(android.text.TextUtils.isEmpty(((androidx.appcompat.widget.Toolbar) solve.findViewById(R.id.tbToolbar)).getTitle()));
        BarContrast.reads(solve.findViewById(R.id.tbToolbar));
        // a code no survey has: the server finds none and the module says so
        codeField.setText("999");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        solve.findViewById(R.id.btnValidateCode).performClick();
        StartFlow.await(() -> ShadowToast.getLatestToast() != null
                && "Código no válido".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastDesc)).getText()));
        // a code of more digits than a number holds: told the same, the screen stays
        ShadowToast.reset();
        codeField.setText("99999999999");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        solve.findViewById(R.id.btnValidateCode).performClick();
        StartFlow.await(() -> ShadowToast.getLatestToast() != null
                && "Código no válido".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastDesc)).getText()));

        // the right code, in dark mode: the white page's field and the poll's name read on it
        SolvePollActivity night = BarContrast.atNight(SolvePollActivity.class, solve.getIntent());
        TextView nightCode = (TextView) SignedInStart.await(night, R.id.etPollCode, v -> true);
        nightCode.setText(code);
        ContentScreens.readsOn(nightCode.getCurrentTextColor(), nightCode);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignedInStart.await(night, R.id.btnValidateCode, v -> true).performClick();
        TextView name = (TextView) SignedInStart.await(night, R.id.tvPollNameCode, v -> "¿Tutoría el lunes?".contentEquals(((TextView) v).getText()));
        ContentScreens.readsOn(name.getCurrentTextColor(), name);
    }

    /** A survey created on the server by another user; its code. */
    private static String activeSurvey(String body) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/api/v8/survey").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsString();
    }
}
