package net.cyritro.features.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.libuniversiacore.ChipView;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/** Events from Home: the server's events listed, filtered by a category chip, the first one opened in its detail and shared. */
@RunWith(AppSandboxRunner.class)
public class EventsTest {

    @Test
    public void listsEventsOpensAndSharesOne() throws Exception {
        EventsActivity events = ContentScreens.open("events", "events", EventsActivity.class);
        RecyclerView list = ContentScreens.rows(events.findViewById(R.id.rvEventsItems), 3);
        // the list's title and first event on the phone's window
        ContentScreens.onScreen(events, ContentScreens.row(list, 0));
        assertEquals(events.getString(R.string.EVENT_LIST_TITLE), ContentScreens.collapsingTitle(events, events.findViewById(R.id.ctEventsCollapsingToolbar)));
        // the category chip "Deporte" shows its word with a width, and a tap on it filters the list to its one event
        ChipView sport = (ChipView) ((ViewGroup) events.findViewById(R.id.chipGroup)).getChildAt(1);
        assertEquals("Deporte", ((TextView) ContentScreens.onScreen(events, sport).findViewById(R.id.chipText)).getText().toString());
        StartFlow.tap(sport);
        ContentScreens.rows(list, 1);
        assertEquals("Torneo de fútbol sala", ((TextView) ContentScreens.row(list, 0).findViewById(R.id.itemEventTitle)).getText().toString());
        ContentScreens.tapRow(list, 0);
        EventsDetailActivity detail = (EventsDetailActivity) StartFlow.follow(events, EventsDetailActivity.class);
        assertEquals("Torneo de fútbol sala", ((TextView) detail.findViewById(R.id.tvEventTitle)).getText().toString());

        assertNotNull(((com.google.android.material.floatingactionbutton.FloatingActionButton) detail.findViewById(R.id.fabShareUnique)).getDrawable()); // its share icon
        detail.findViewById(R.id.fabShareUnique).performClick();
        Intent[] chooser = new Intent[1];
        ContentScreens.await(() -> {
            for (Intent next = Shadows.shadowOf(detail).getNextStartedActivity(); next != null && chooser[0] == null; next = Shadows.shadowOf(detail).getNextStartedActivity()) {
                chooser[0] = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
            }
            return chooser[0] != null;
        });
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }
}
