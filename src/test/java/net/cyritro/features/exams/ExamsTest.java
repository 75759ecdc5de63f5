package net.cyritro.features.exams;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentLists;
import net.cyritro.features.exams.activities.ExamsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's exams from Home, as the server holds them. */
@RunWith(AppSandboxRunner.class)
public class ExamsTest {

    @Test
    public void listsExams() throws Exception {
        ExamsActivity exams = ContentLists.open("myExams", ExamsActivity.class);
        RecyclerView list = ContentLists.rows(exams.findViewById(R.id.rvExamenes), 2);
        assertEquals("Cálculo", ((TextView) ContentLists.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
