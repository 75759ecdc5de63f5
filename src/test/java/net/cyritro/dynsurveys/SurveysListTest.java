package net.cyritro.dynsurveys;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.cyritro.BarContrast;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynsurveys.databinding.PollListItemLayoutBinding;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveysInitActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveysListActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The surveys module's own start screen, opened by name with its BASE_ITEM as a host opens a module's screen (nothing
 * in the app or the module opens it): "Mis sondeos" lists the signed-in user's surveys from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveysListTest {

    @Test
    public void listsTheUsersSurveys() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("teacher@example.com", "secret2");
        Intent start = new Intent(login, SurveysInitActivity.class).putExtra("BASE_ITEM", new Gson().fromJson("{\"title\":\"Sondeos\"}", BaseItem.class));
        SurveysInitActivity init = Robolectric.buildActivity(SurveysInitActivity.class, start).setup().get();

        RecyclerView options = (RecyclerView) SignedInStart.await(init, R.id.rvPolls, v -> ((RecyclerView) v).findViewHolderForAdapterPosition(1) != null);
        // "Sondeos" (black by day, white at night) and the back arrow read on the bar
        BarContrast.reads(init.findViewById(R.id.tbSurveys));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the module's buttons ignore taps right after the last one
        ((PollListItemLayoutBinding) DataBindingUtil.getBinding(options.findViewHolderForAdapterPosition(1).itemView)).itemPollContent.performClick();
        Activity list = StartFlow.follow(init, SurveysListActivity.class);
        StartFlow.await(() -> "Surveys received".equals(ShadowToast.getTextOfLatestToast()));
        // "Mis sondeos" takes the theme's text colour
        BarContrast.reads(list.findViewById(R.id.tbSearchPolls));
        // "Sondeos" in dark mode, where the code colours it white
        BarContrast.reads(BarContrast.atNight(SurveysInitActivity.class, start).findViewById(R.id.tbSurveys));
    }
}
