package net.cyritro.features.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.exams.activities.ExamsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's exams from Home, as the server holds them. */
@RunWith(AppSandboxRunner.class)
public class ExamsTest {

    @Test
    public void listsExams() throws Exception {
        ExamsActivity exams = ContentScreens.open("myExams", "myExams", ExamsActivity.class);
        RecyclerView list = ContentScreens.rows(exams.findViewById(R.id.rvExamenes), 2);
        // on the phone's window, with no panel of a failed or empty load in its place
        assertEquals("Cálculo", ((TextView) ContentScreens.onScreen(exams, ContentScreens.row(list, 0)).findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(exams.findViewById(R.id.rlNoConnection).isShown() || exams.findViewById(R.id.rlNoData).isShown());
    }
}
