package net.cyritro.features.sigma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.StartFlow;

import org.dratalia.mobile.survey.R;
import org.dratalia.mobile.survey.ui.SurveyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Home's surveys destination opens the surveys module with the university token: the plan, course and professor surveys to answer; a wrong professor reported; a survey answered and sent. */
@RunWith(AppSandboxRunner.class)
public class SigmaSurveysTest {

    @Test
    public void listsAnswersAndSendsSurveysAndReportsAWrongProfessor() throws Exception {
        SurveyActivity surveys = SigmaRoute.open("surveys", SurveyActivity.class);
        // A header and one survey for each of plan, course and professor.
        StartFlow.await(() -> count(surveys) == 6);
        // "Encuestas", which the module leaves to the theme, reads on the bar the code paints the app's blue
        BarContrast.reads(surveys.findViewById(R.id.toolbar));
        layOut(surveys);
        list(surveys).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_wrong_professor).performClick();
        StartFlow.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.await(() -> ShadowDialog.getLatestDialog() != ask);
        // The service drops the survey and the module confirms it.
        assertEquals(surveys.getString(R.string.wrong_survey_deleted_success),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.await(() -> count(surveys) == 5);
        layOut(surveys);
        // The plan survey, under its header: each page's first answer, then on to the next question, until it can be sent.
        list(surveys).findViewHolderForAdapterPosition(1).itemView.performClick();
        StartFlow.await(() -> {
            layOut(surveys);
            View send = surveys.findViewById(R.id.btn_send);
            if (send != null && send.getVisibility() == View.VISIBLE) return true;
            ViewPager2 pager = surveys.findViewById(R.id.viewpager);
            RecyclerView pages = pager == null ? null : (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder page = pages == null ? null : pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
            RecyclerView responses = page == null ? null : page.itemView.findViewById(R.id.rv_responses);
            if (responses != null && responses.getVisibility() == View.VISIBLE && responses.findViewHolderForAdapterPosition(0) != null) {
                responses.findViewHolderForAdapterPosition(0).itemView.performClick();
                layOut(surveys);
                surveys.findViewById(R.id.iv_arrow_forward).performClick();
            }
            return false;
        });
        // the survey's title and back arrow
        BarContrast.reads(surveys.findViewById(R.id.toolbar));
        surveys.findViewById(R.id.btn_send).performClick();
        StartFlow.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sent: the module goes back to the list, which no longer holds the answered survey.
        StartFlow.await(() -> count(surveys) == 4);
        // its "sent" banner: the icon before the words, not over them
        View icon = surveys.findViewById(R.id.banner_icon);
        StartFlow.await(icon::isShown);
        layOut(surveys);
        assertTrue(icon.getRight() <= surveys.findViewById(R.id.banner_text).getLeft());
    }

    /** A sent survey whose text carries a bare percent sign: the body the module's hash is computed from reads as that text. */
    @Test
    public void readsASurveyBodyWithABarePercentSign() {
        String body = "encuesta={\"respuesta\":\"100% de acuerdo\"}&finalizado=true";
        assertEquals(body, com.altevel.core.util.RequestBodyUtilsKt.bodyToString(okhttp3.RequestBody.create(body, null)));
    }

    private static RecyclerView list(SurveyActivity surveys) {
        return surveys.findViewById(R.id.rv_lists);
    }

    private static int count(SurveyActivity surveys) {
        RecyclerView list = list(surveys);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void layOut(SurveyActivity surveys) {
        View root = surveys.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
