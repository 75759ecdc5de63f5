/*
 * Drives the symposium screens one after another: each tap starts an activity that
 * StartFlow.follow picks up, and SignedInStart.await or firstRow waits for the views the server's
 * data fills. The details screen's pager is switched tab by tab, and each tab's first row either
 * opens its own screen or is read in place. The same details activity and pager serve every step,
 * so the sign-up tab is returned to last, before its button is clicked.
 */
package net.cyritro.dynsymposium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import net.cyritro.BarContrast;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynsymposium.ui.activities.eventDetails.mvvm.view.SymEventDetailsActivity;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity;
import net.cyritro.dynsymposium.ui.activities.programme.mvvm.view.SymProgrammeActivity;
import net.cyritro.dynsymposium.ui.activities.speaker.mvvm.view.SymSpeakerActivity;
import net.cyritro.dynsymposium.ui.activities.webview.SymWebviewBaseActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user opens an event of the symposium destination from the server: its programme, a speaker, its attendees
 * and its sign-up page.
 */
@RunWith(RobolectricTestRunner.class)
public class SymposiumEventDetailsTest {

    /**
     * Waits until the text is non-empty, so the caller compares the loaded value and not the blank
     * text the layout starts with.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) SignedInStart.await(screen, id, v -> ((TextView) v).length() > 0)).getText().toString();
    }

    @Test
    public void opensAnEventsProgrammeSpeakerAndAttendees() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("student@example.com", "secret1");
        NavigationManager.navigateToDestiny(login, new Gson().fromJson("{\"destinyType\":\"symposium\",\"title\":\"Congresos\"}", BaseItem.class));
        SymEventsActivity events = (SymEventsActivity) StartFlow.follow(login, SymEventsActivity.class);
        SignedInStart.firstRow(events, R.id.rvNextEventsItems).findViewById(R.id.itemEventContent).performClick();
        SymEventDetailsActivity details = (SymEventDetailsActivity) StartFlow.follow(events, SymEventDetailsActivity.class);
        assertEquals("Jornadas de Innovación Docente", text(details, R.id.tvEventTitle));
        // The predicate accepts any view, so this only waits for the button to exist; its label is
        // checked next.
        TextView signUp = (TextView) SignedInStart.await(details, R.id.btnSignUp, v -> true);
        // Compared with the string resource, so the check holds in whichever language the
        // resources resolve to.
        assertEquals(details.getString(R.string.SYMP2_REGISTER_ME), signUp.getText().toString());
        ViewPager tabs = details.findViewById(R.id.eventViewPager);

        // Passing false switches pages without a smooth scroll, so the programme list is the
        // current page at once and its first row can be tapped.
        tabs.setCurrentItem(1, false);
        SignedInStart.firstRow(details, R.id.rvProgramme).findViewById(R.id.itemProgrammeContent).performClick();
        Activity programme = StartFlow.follow(details, SymProgrammeActivity.class);
        assertEquals("Inauguración", text(programme, R.id.tvProgrammeTitle));
        // the programme's and speaker's own titles show under an empty toolbar, not after the app's name in it
        assertTrue(android.text.TextUtils.isEmpty(((androidx.appcompat.widget.Toolbar) programme.findViewById(R.id.tbProgrammeToolbar)).getTitle()));

        tabs.setCurrentItem(2, false);
        SignedInStart.firstRow(details, R.id.rvSpeakersItems).findViewById(R.id.itemSpeakerContent).performClick();
        Activity speaker = StartFlow.follow(details, SymSpeakerActivity.class);
        assertEquals("Marta Vidal", text(speaker, R.id.tvSpeakerName));
        assertTrue(android.text.TextUtils.isEmpty(((androidx.appcompat.widget.Toolbar) speaker.findViewById(R.id.tbSpeakerToolbar)).getTitle()));

        tabs.setCurrentItem(3, false);
        // The attendees tab opens no screen; its first row's name is read where it stands.
        assertEquals("Laura Gómez", ((TextView) SignedInStart.firstRow(details, R.id.rvAttendeesItems).findViewById(R.id.tvAttendeeName)).getText().toString());

        // the sign-up page by day: its title and its back arrow (tinted by the page's code) read on what lies behind them,
        // the arrow on the directory's and surveys' blue disc
        tabs.setCurrentItem(0, false);
        // Back on tab 0, the button must be shown again before the tap, since it lies on that
        // page.
        SignedInStart.await(details, R.id.btnSignUp, View::isShown).performClick();
        // The sign-up page's toolbar, checked for contrast, ends the run.
        BarContrast.reads((androidx.appcompat.widget.Toolbar) StartFlow.follow(details, SymWebviewBaseActivity.class).findViewById(R.id.tbToolbar));
    }
}
