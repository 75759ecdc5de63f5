package org.dratalia.mobile.survey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.altevel.core.data.module.PocketModuleConfiguration;

import org.dratalia.mobile.survey.core.SurveyComponentBuilder;
import org.dratalia.mobile.survey.data.SurveyModuleConfiguration;
import org.dratalia.mobile.survey.ui.SurveyActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The surveys module, opened as SigmaBaseActivity opens it, lists the plan, course and professor surveys to answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyListTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheSurveysToAnswer() {
        new SurveyComponentBuilder(RuntimeEnvironment.getApplication()).configure(
                new SurveyModuleConfiguration("42", "sigma-token-1", server.baseUrl() + "/sigma/", "secret", "#1565C0",
                        "Universidad", "UNI", false, 0, "", "es", "es", 20000L, 20000L),
                new PocketModuleConfiguration("42", "sigma-token-1"));
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 6)) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(org.dratalia.mobile.survey.R.id.rv_lists);
        }
        // A header and one survey for each of plan, course and professor.
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
