package net.cyritro.dynsymposium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import net.cyritro.BarContrast;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view.SymAttendanceActivity;
import net.cyritro.dynsymposium.ui.activities.eventDetails.mvvm.view.SymEventDetailsActivity;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A signed-in user opens the symposium destination (service URL and key from app_info): the events, a search no event
 * matches, and the user's attendance, whose registration opens; a search made just before leaving the events does
 * not outlive them. The user has dark mode on: the texts read on what lies
 * behind them at night.
 */
@RunWith(RobolectricTestRunner.class)
public class SymposiumEventsTest {

    /** The colour nearest behind view: its own solid background or its nearest ancestor's, the window's at the last. */
    static int behind(View view) {
        for (View v = view; ; v = (View) v.getParent()) {
            Drawable d = v.getBackground() instanceof InsetDrawable ? ((InsetDrawable) v.getBackground()).getDrawable() : v.getBackground();
            if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
            if (d instanceof MaterialShapeDrawable) return ((MaterialShapeDrawable) d).getResolvedTintColor(); // a tab bar's
        }
    }

    static void reads(String what, int color, View on) {
        assertTrue(what + " reads on what lies behind it", ColorUtils.calculateContrast(color, behind(on)) >= 4.5);
    }

    /** The texts ids in root read on what lies behind them. */
    private static void read(View root, int... ids) {
        for (int id : ids) {
            TextView text = root.findViewById(id);
            reads(root.getResources().getResourceEntryName(id), text.getCurrentTextColor(), text);
        }
    }

    /** The first words drawn in box (an event's map: Play services' message where no map can show) read on what lies behind them. */
    private static void readWords(View box) {
        net.cyritro.features.ContentScreens.await(() -> words(box) != null);
        reads("the map's words", words(box).getCurrentTextColor(), words(box));
    }

    private static TextView words(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) return (TextView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = words(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Each tab's word reads on the tab bar. */
    private static void read(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.TabView tab = tabs.getTabAt(i).view;
            for (int c = 0; c < tab.getChildCount(); c++) {
                if (tab.getChildAt(c) instanceof TextView) reads("tab " + i, ((TextView) tab.getChildAt(c)).getCurrentTextColor(), tab.getChildAt(c));
            }
        }
    }

    @Test
    public void listsEventsAndOpensTheUsersRegistration() throws Exception {
        StartFlow.prepare();
        // dark mode switched on in Settings ("Modo oscuro", Manual) on an earlier run: the app starts dark
        AppCrueCryptedPrefs.getInstance().setDarkModeUniversity(true);
        AppCrueCryptedPrefs.getInstance().setManualDarkMode(true);
        AppCompatActivity login = SignedInStart.signIn("student@example.com", "secret1");
        NavigationManager.navigateToDestiny(login, new Gson().fromJson("{\"destinyType\":\"symposium\",\"title\":\"Congresos\"}", BaseItem.class));
        SymEventsActivity events = (SymEventsActivity) StartFlow.follow(login, SymEventsActivity.class);
        assertTrue(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES && Global.isDarkModeEnabled(events));
        BarContrast.reads((Toolbar) events.findViewById(R.id.tbEvents)); // the title "Congresos" and the back arrow on the dark page

        View event = SignedInStart.firstRow(events, R.id.rvNextEventsItems);
        assertEquals("Jornadas de Innovación Docente", ((TextView) event.findViewById(R.id.itemEventTitle)).getText().toString());
        read(event, R.id.itemEventOpeningDate, R.id.itemEventLocation);
        read((TabLayout) events.findViewById(R.id.tlEvents));
        // the event's detail: its duration, place, introduction and dates on its page, its tabs' words on their bar
        event.findViewById(R.id.itemEventContent).performClick();
        SymEventDetailsActivity details = (SymEventDetailsActivity) StartFlow.follow(events, SymEventDetailsActivity.class);
        read(SignedInStart.firstRow(details, R.id.rvDatesEvent), R.id.itemDateRange, R.id.itemDateTitle);
        read(details.findViewById(R.id.nsIntroductionContainer), R.id.itemEventDuration, R.id.itemEventLocation, R.id.tvIntroduction);
        readWords(details.findViewById(R.id.mapview));
        read((TabLayout) details.findViewById(R.id.eventTabLayout));
        assertEquals(2, ((RecyclerView) events.findViewById(R.id.rvNextEventsItems)).getAdapter().getItemCount());
        // a search no event matches: the list's no-results view
        ((SearchView) events.findViewById(R.id.svEvents)).setQuery("zzz", true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list reloads half a second later
        View list = (View) events.findViewById(R.id.rvNextEventsItems).getParent();
        StartFlow.await(() -> list.findViewById(R.id.rlNotFoundLayout).isShown() && list.findViewById(R.id.rlNoData).isShown());
        TextView message = list.findViewById(R.id.tvTitleNoData);
        assertEquals(events.getString(R.string.SYMP2_NO_RESULTS), message.getText().toString());
        // the message, drawn in the app's text-on-colour, on a panel of another colour (events and attendances lists alike)
        for (int panel : new int[] {R.id.rvNextEventsItems, R.id.rvAttendancesItems}) {
            View notFound = ((View) events.findViewById(panel).getParent()).findViewById(R.id.rlNotFoundLayout);
            assertNotEquals(message.getCurrentTextColor(), ((ColorDrawable) notFound.getBackground()).getColor());
        }
        // "Mis inscripciones"' no-connection title, in the dark primary the code sets, reads on what is behind it
        TextView offline = ((View) events.findViewById(R.id.rvAttendancesItems).getParent()).findViewById(R.id.tvTitleNoConnection);
        net.cyritro.features.ContentScreens.readsOn(offline.getCurrentTextColor(), offline);

        // "Mis inscripciones" shows the attendance's status; a rejected one's, in the warning colour the code sets, reads on its card
        assertEquals(events.getString(R.string.SYMP2_ATTEND_CONFIRMED), ((TextView) SignedInStart.firstRow(events, R.id.rvAttendancesItems).findViewById(R.id.tvAttendanceStatus)).getText().toString());
        View rejected = ((RecyclerView) events.findViewById(R.id.rvAttendancesItems)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(events.getString(R.string.SYMP2_ATTEND_REJECTING), ((TextView) rejected.findViewById(R.id.tvAttendanceStatus)).getText().toString());
        read(rejected, R.id.tvAttendanceStatus);
        SignedInStart.firstRow(events, R.id.rvAttendancesItems).findViewById(R.id.itemAttendanceContent).performClick();
        Activity attendance = StartFlow.follow(events, SymAttendanceActivity.class);
        TextView status = (TextView) SignedInStart.await(attendance, R.id.tvRegistrationStatus, v -> ((TextView) v).length() > 0);
        assertEquals(attendance.getString(R.string.SYMP2_ATTEND_CONFIRMED), status.getText().toString());
        read(status.getRootView(), R.id.tvRegistrationDate, R.id.tvRegistrationTicketName, R.id.tvTicketId, R.id.tvRegistrationUsername, R.id.tvRegistrationUserEmail);
        read((TabLayout) attendance.findViewById(R.id.attendanceTabLayout));
        // its "Evento" tab: the event's map words on the page
        ((androidx.viewpager.widget.ViewPager) attendance.findViewById(R.id.attendanceViewPager)).setCurrentItem(1, false);
        readWords(attendance.findViewById(R.id.flMapview));
        // the rejected registration's page: its status reads on the page
        rejected.findViewById(R.id.itemAttendanceContent).performClick();
        Activity refused = StartFlow.follow(events, SymAttendanceActivity.class);
        TextView refusal = (TextView) SignedInStart.await(refused, R.id.tvRegistrationStatus, v -> ((TextView) v).length() > 0);
        assertEquals(refused.getString(R.string.SYMP2_ATTEND_REJECTING), refusal.getText().toString());
        read(refusal.getRootView(), R.id.tvRegistrationStatus);

        // the events again, a search, and the screen left at once: the reload it set up goes with the screen
        ActivityController<SymEventsActivity> again = Robolectric.buildActivity(SymEventsActivity.class, events.getIntent()).setup();
        SignedInStart.firstRow(again.get(), R.id.rvNextEventsItems);
        ((SearchView) again.get().findViewById(R.id.svEvents)).setQuery("zzz", true);
        again.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartFlow.settle();
    }
}
