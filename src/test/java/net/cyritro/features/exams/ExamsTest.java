package net.cyritro.features.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.exams.activities.ExamsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's exams from Home, as the server holds them, each one's details opened and closed. */
@RunWith(AppSandboxRunner.class)
public class ExamsTest {

    @Test
    public void listsExams() throws Exception {
        ExamsActivity exams = ContentScreens.open("myExams", "myExams", ExamsActivity.class);
        RecyclerView list = ContentScreens.rows(exams.findViewById(R.id.rvExamenes), 2);
        // on the phone's window, with no panel of a failed or empty load in its place
        assertEquals("Cálculo", ((TextView) ContentScreens.onScreen(exams, ContentScreens.row(list, 0)).findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(exams.findViewById(R.id.rlNoConnection).isShown() || exams.findViewById(R.id.rlNoData).isShown());
        // "Ver más" opens the exam's details (its observations among them) and "Ver menos" closes them
        View row = ContentScreens.row(list, 0);
        View toggle = ContentScreens.onScreen(exams, row.findViewById(R.id.rlShowMore));
        assertEquals(exams.getString(R.string.MY_EXAMS_SHOW_MORE), ContentScreens.words(toggle));
        assertFalse(row.findViewById(R.id.tvObservations).isShown());
        StartFlow.tap(toggle);
        StartFlow.settle();
        assertEquals("Traer calculadora", ((TextView) ContentScreens.onScreen(exams, row.findViewById(R.id.lyDetails)).findViewById(R.id.tvObservations)).getText().toString());
        assertEquals(exams.getString(R.string.MY_EXAMS_SHOW_LESS), ContentScreens.words(toggle));
        StartFlow.tap(toggle);
        StartFlow.settle();
        assertFalse(row.findViewById(R.id.tvObservations).isShown());
    }
}
