/*
 * Logs in, waits for Home's widget area to show a visible Perfil text, and opens the custom
 * dashboard from its Personalizar button. A second copy of the dashboard is built from the same
 * intent, then paused and stopped, to check that stopping it starts no Home. On the first copy,
 * tapping the state icon of the active list's second widget moves it to the deactivated list. Back
 * navigation must then open a new Home where Sobre la universidad shows and Perfil does not.
 */
package net.cyritro.features.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.dashboard.activities.view.CustomDashboardActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Home's custom dashboard: a widget switched off there is kept, and Home no longer shows it when it opens again. */
@RunWith(AppSandboxRunner.class)
public class CustomDashboardTest {

    /**
     * Walks the view tree depth first and returns true at the first visible TextView whose text
     * equals the given one. Only the TextView's own visibility is checked, not its parents'. A
     * tree with no match, or an empty group, gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aWidgetSwitchedOffLeavesHome() throws Exception {
        HomeActivity home = StartFlow.login();
        View widgets = home.findViewById(R.id.lyWidgets);
        StartFlow.await(() -> { ContentScreens.layout(widgets); return shows(widgets, "Perfil"); });
        assertEquals("Personalizar", ContentScreens.words(home.findViewById(R.id.btnCustomDashboard)));
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.btnCustomDashboard)).getChildCount()); // its face, inflated once
        StartFlow.tap(home.findViewById(R.id.btnCustomDashboard)); // a custom button answers touches alone
        CustomDashboardActivity dashboard = (CustomDashboardActivity) StartFlow.follow(home, CustomDashboardActivity.class);
        // the screen sent to the background (stopped, not finished) stays where it is: no Home is opened over it
        org.robolectric.android.controller.ActivityController<CustomDashboardActivity> away =
                org.robolectric.Robolectric.buildActivity(CustomDashboardActivity.class, dashboard.getIntent()).setup();
        away.pause().stop();
        // Drains every intent the stopped copy started. An intent with no component passes, and
        // only one naming HomeActivity fails.
        for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(away.get()).getNextStartedActivity()) != null; ) {
            assertFalse("stopping the screen opened " + next.getComponent(), next.getComponent() != null
                    && HomeActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        away.destroy();
        RecyclerView active = dashboard.findViewById(R.id.rvWidgetsAct);
        ContentScreens.layout(active);
        // Two widgets are active, with Perfil at position 1. After the tap, the deactivated list
        // must hold exactly one.
        assertEquals(2, active.getAdapter().getItemCount());
        assertEquals("Perfil", ((TextView) active.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtWidgetName)).getText().toString());
        StartFlow.tap(active.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.icWidgetState));
        // settle lets the move between the two lists finish before the deactivated count is read.
        StartFlow.settle();
        assertEquals(1, ((RecyclerView) dashboard.findViewById(R.id.rvWidgetsDeact)).getAdapter().getItemCount());
        dashboard.getOnBackPressedDispatcher().onBackPressed(); // leaving the screen saves the dashboard and opens Home again
        HomeActivity again = (HomeActivity) StartFlow.follow(dashboard, HomeActivity.class);
        View shown = again.findViewById(R.id.lyWidgets);
        StartFlow.await(() -> { ContentScreens.layout(shown); return shows(shown, "Sobre la universidad"); });
        assertFalse(shows(shown, "Perfil"));
        assertTrue(shows(shown, "Sobre la universidad"));
    }
}
