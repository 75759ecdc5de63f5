package net.cyritro.features.exams;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.exams.activities.ExamsActivity;
import net.cyritro.features.marks.activities.MarksActivity;
import net.cyritro.features.timetable.activities.TimetableActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's studies from Home: exams, the marks of the selected year, the timetable by day. */
@RunWith(AppSandboxRunner.class)
public class StudiesTest {

    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        ContentScreens.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsExams() throws Exception {
        ExamsActivity exams = ContentScreens.open("myExams", ExamsActivity.class);
        RecyclerView list = ContentScreens.rows(exams.findViewById(R.id.rvExamenes), 2);
        assertEquals("Cálculo", text(list, 0, R.id.tvTitle));
    }

    @Test
    public void listsMarksOfTheSelectedYear() throws Exception {
        MarksActivity marks = ContentScreens.open("marks", MarksActivity.class);
        RecyclerView list = ContentScreens.rows(marks.findViewById(R.id.rvMarks), 2);
        assertEquals("9.1", text(list, 0, R.id.markNote));
    }

    @Test
    public void listsTimetableDays() throws Exception {
        TimetableActivity timetable = ContentScreens.open("timetable", TimetableActivity.class);
        ContentScreens.rows(timetable.findViewById(R.id.rvTimetable), 2);
    }
}
