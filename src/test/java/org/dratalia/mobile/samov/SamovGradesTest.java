package org.dratalia.mobile.samov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.altevel.core.data.module.PocketModuleConfiguration;

import org.dratalia.mobile.samov.core.SamovComponentBuilder;
import org.dratalia.mobile.samov.data.SamovModuleConfiguration;
import org.dratalia.mobile.samov.ui.SamovActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The grades module, opened as SigmaBaseActivity opens it, lists the student's grades from the Sigma service, filters them and shows one's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SamovGradesTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheStudentsGrades() {
        new SamovComponentBuilder(RuntimeEnvironment.getApplication()).configure(
                new SamovModuleConfiguration("42", "sigma-token-1", server.baseUrl() + "/sigma/", "secret", "#1565C0",
                        "Universidad", "UNI", false, 0, "", "es", "es", 20000L, 20000L),
                new PocketModuleConfiguration("42", "sigma-token-1"));
        SamovActivity activity = Robolectric.buildActivity(SamovActivity.class).setup().get();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3)) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(org.dratalia.mobile.samov.R.id.degree_list);
        }
        // One degree group, expanded, with its two grades.
        assertEquals(3, list.getAdapter().getItemCount());
        // Only the provisional grades.
        ((android.widget.CheckBox) activity.findViewById(org.dratalia.mobile.samov.R.id.cb_provisional)).setChecked(true);
        end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() != 2) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(org.dratalia.mobile.samov.R.id.degree_list);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // A grade's detail.
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2200, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView convocation = activity.findViewById(org.dratalia.mobile.samov.R.id.tv_convocation_value);
        android.widget.TextView year = activity.findViewById(org.dratalia.mobile.samov.R.id.tv_year_value);
        assertEquals("2024-25", year.getText().toString());
        assertTrue(convocation.getText().toString().contains("Ordinaria"));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(org.dratalia.mobile.samov.R.id.ll_qualification_revision_container).getVisibility());
    }
}
