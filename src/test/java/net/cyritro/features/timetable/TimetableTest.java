package net.cyritro.features.timetable;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.timetable.activities.TimetableActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's timetable from Home: the server's days, each with its classes. */
@RunWith(AppSandboxRunner.class)
public class TimetableTest {

    @Test
    public void listsTimetableDays() throws Exception {
        TimetableActivity timetable = ContentScreens.open("timetable", "timetable", TimetableActivity.class);
        RecyclerView days = ContentScreens.rows(timetable.findViewById(R.id.rvTimetable), 2);
        RecyclerView classes = ContentScreens.onScreen(timetable, ContentScreens.row(days, 0)).findViewById(R.id.rvDaysTimetable);
        assertEquals(1, classes.getAdapter().getItemCount());
    }
}
