package net.cyritro.features.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.mycalendar.WeekColumns;
import net.cyritro.features.timetable.activities.TimetableActivity;
import net.cyritro.features.timetable.fragments.mvvm.view.TimetableFragment;
import net.cyritro.network.responses.TimetableResponse;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's timetable from Home: the server's days, each with its classes, a class's description opened. */
@RunWith(AppSandboxRunner.class)
public class TimetableTest {

    @Test
    public void listsTimetableDays() throws Exception {
        TimetableActivity timetable = ContentScreens.open("timetable", "timetable", TimetableActivity.class);
        RecyclerView days = ContentScreens.rows(timetable.findViewById(R.id.rvTimetable), 2);
        RecyclerView classes = ContentScreens.onScreen(timetable, ContentScreens.row(days, 0)).findViewById(R.id.rvDaysTimetable);
        assertEquals(1, classes.getAdapter().getItemCount());
        // the class's "Ver más" opens its description
        View row = classes.findViewHolderForAdapterPosition(0).itemView;
        View toggle = row.findViewById(R.id.rlShowMore);
        assertTrue(toggle.isShown() && toggle.getHeight() > 0);
        StartFlow.tap(toggle);
        StartFlow.settle();
        assertTrue(row.findViewById(R.id.rlMoreContent).findViewById(R.id.tvDescriptionContent).isShown());
        assertEquals("Teoría", ((TextView) row.findViewById(R.id.tvDescriptionContent)).getText().toString());
        // the calendar starts as a week strip; its arrow, on the window, opens the whole month
        View calendar = ContentScreens.onScreen(timetable, timetable.findViewById(R.id.itemCalendar));
        int strip = calendar.getHeight();
        StartFlow.tap(ContentScreens.onScreen(timetable, timetable.findViewById(R.id.imgOpenCloseCalendar)));
        StartFlow.settle();
        assertTrue(ContentScreens.onScreen(timetable, calendar).getHeight() > 2 * strip);
        // the week starts on Monday, each date under its weekday
        WeekColumns.check(calendar);
        // an answer with no days, as the screen's observer hands it over: the empty-data message shows instead of the header
        TimetableFragment.onTimetableLoaded((TimetableFragment) timetable.getSupportFragmentManager().findFragmentByTag("TimetableFragment"), new com.google.gson.Gson().fromJson("{\"timetables\":[]}", TimetableResponse.class));
        ContentScreens.onScreen(timetable, timetable.findViewById(R.id.tvTitleNoData));
        assertTrue(!timetable.findViewById(R.id.llCalendarHeader).isShown());
    }
}
