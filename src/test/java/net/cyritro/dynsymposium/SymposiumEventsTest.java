package net.cyritro.dynsymposium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view.SymAttendanceActivity;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A signed-in user opens the symposium destination (service URL and key from app_info): the events, a search no event
 * matches, and the user's attendance, whose registration opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SymposiumEventsTest {

    @Test
    public void listsEventsAndOpensTheUsersRegistration() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("student@example.com", "secret1");
        NavigationManager.navigateToDestiny(login, new Gson().fromJson("{\"destinyType\":\"symposium\",\"title\":\"Congresos\"}", BaseItem.class));
        SymEventsActivity events = (SymEventsActivity) StartFlow.follow(login, SymEventsActivity.class);

        assertEquals("Jornadas de Innovación Docente", ((TextView) SignedInStart.firstRow(events, R.id.rvNextEventsItems).findViewById(R.id.itemEventTitle)).getText().toString());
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

        // "Mis inscripciones" shows the attendance's status
        assertEquals(events.getString(R.string.SYMP2_ATTEND_CONFIRMED), ((TextView) SignedInStart.firstRow(events, R.id.rvAttendancesItems).findViewById(R.id.tvAttendanceStatus)).getText().toString());
        SignedInStart.firstRow(events, R.id.rvAttendancesItems).findViewById(R.id.itemAttendanceContent).performClick();
        Activity attendance = StartFlow.follow(events, SymAttendanceActivity.class);
        TextView status = (TextView) SignedInStart.await(attendance, R.id.tvRegistrationStatus, v -> ((TextView) v).length() > 0);
        assertEquals(attendance.getString(R.string.SYMP2_ATTEND_CONFIRMED), status.getText().toString());
    }
}
