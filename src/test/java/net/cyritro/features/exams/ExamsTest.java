package net.cyritro.features.exams;

import static org.junit.Assert.assertEquals;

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
        assertEquals("Cálculo", ((TextView) ContentScreens.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
