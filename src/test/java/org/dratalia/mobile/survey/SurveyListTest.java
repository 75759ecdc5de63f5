package org.dratalia.mobile.survey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The surveys module, opened as SigmaBaseActivity opens it, lists the plan, course and professor surveys to answer, reports a wrong professor, and answers and sends a survey. */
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

    private SurveyActivity openModule() {
        new SurveyComponentBuilder(RuntimeEnvironment.getApplication()).configure(
                new SurveyModuleConfiguration("42", "sigma-token-1", server.baseUrl() + "/sigma/", "secret", "#1565C0",
                        "Universidad", "UNI", false, 0, "", "es", "es", 20000L, 20000L),
                new PocketModuleConfiguration("42", "sigma-token-1"));
        return Robolectric.buildActivity(SurveyActivity.class).setup().get();
    }

    private static RecyclerView awaitItems(SurveyActivity activity, int count) {
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != count)) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(org.dratalia.mobile.survey.R.id.rv_lists);
        }
        return list;
    }

    @Test
    public void listsAnswersAndSendsSurveysAndReportsAWrongProfessor() {
        SurveyActivity activity = openModule();
        // A header and one survey for each of plan, course and professor.
        RecyclerView list = awaitItems(activity, 6);
        assertEquals(6, list.getAdapter().getItemCount());
        layOut(activity);
        list.findViewHolderForAdapterPosition(5).itemView.findViewById(org.dratalia.mobile.survey.R.id.iv_wrong_professor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog() == ask) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The service drops the survey and the module confirms it.
        assertEquals(activity.getString(org.dratalia.mobile.survey.R.string.wrong_survey_deleted_success),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list = awaitItems(activity, 5);
        layOut(activity);
        // The plan survey, under its header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.view.View send = null;
        end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (send == null || send.getVisibility() != android.view.View.VISIBLE)) {
            layOut(activity);
            // Each page's first answer, then on to the next question.
            androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(org.dratalia.mobile.survey.R.id.viewpager);
            RecyclerView pages = pager == null ? null : (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder page = pages == null ? null : pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
            RecyclerView responses = page == null ? null : page.itemView.findViewById(org.dratalia.mobile.survey.R.id.rv_responses);
            if (responses != null && responses.getVisibility() == android.view.View.VISIBLE && responses.getAdapter() != null
                    && responses.getAdapter().getItemCount() > 0 && responses.findViewHolderForAdapterPosition(0) != null) {
                responses.findViewHolderForAdapterPosition(0).itemView.performClick();
                layOut(activity);
                activity.findViewById(org.dratalia.mobile.survey.R.id.iv_arrow_forward).performClick();
            }
            send = activity.findViewById(org.dratalia.mobile.survey.R.id.btn_send);
        }
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sent: the module goes back to the list, which no longer holds the answered survey.
        assertEquals(4, awaitItems(activity, 4).getAdapter().getItemCount());
    }

    private static void layOut(SurveyActivity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2200, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
