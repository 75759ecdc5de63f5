package net.cyritro.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.android.material.tabs.TabLayout;

/**
 * The notifications inbox from Home, at night: the user's notifications listed, the first one opened in its detail; the tab
 * left behind when the user chooses the other reads on the tab bar.
 */
@RunWith(AppSandboxRunner.class)
public class NotificationsTest {

    @Test
    public void listsNotificationsAndOpensOne() throws Exception {
        NotificationsActivity inbox = ContentScreens.open(SettingsScreens.darkHome(), "notifications", 1, "notifications", "notifications", NotificationsActivity.class);
        RecyclerView list = inbox.findViewById(R.id.rvNotificationList);
        // the user's notifications after the list's loading row, then its footer
        ContentScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2
                && list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1) == 3);
        int first = list.getAdapter().getItemCount() - 3;
        // the row on the phone's window; a student has no button to write to students
        ContentScreens.onScreen(inbox, ContentScreens.row(list, first));
        assertFalse(inbox.findViewById(R.id.btnNewMessage).isShown());
        ContentScreens.tapRow(list, first);
        NotificationDetailActivity detail = (NotificationDetailActivity) StartFlow.follow(inbox, NotificationDetailActivity.class);
        ContentScreens.await(() -> ((TextView) detail.findViewById(R.id.tvNotificationTitle)).getText().length() > 0);
        assertEquals("Nota de Cálculo publicada", ((TextView) detail.findViewById(R.id.tvNotificationTitle)).getText().toString());

        TabLayout tabs = inbox.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // the word drawn in its last style (the code styles a tab's word anew on each choice, over the styles before)
        Spanned left = (Spanned) tabs.getTabAt(0).getText();
        TextAppearanceSpan[] styles = left.getSpans(0, left.length(), TextAppearanceSpan.class);
        ContentScreens.readsOn(styles[styles.length - 1].getTextColor().getDefaultColor(), tabs);

        // a notification opened by its id, left before its fetch answers and come back to: it is shown
        Intent byId = new Intent(inbox, NotificationDetailActivity.class).putExtra(NotificationDetailActivity.NOTIFICATION_ID_KEY, "402");
        ActivityController<NotificationDetailActivity> opened = Robolectric.buildActivity(NotificationDetailActivity.class, byId).create().start().resume();
        opened.pause().stop();
        StartFlow.settle();
        opened.restart().resume();
        StartFlow.settle();
        assertFalse(opened.get().isFinishing());
        ContentScreens.await(() -> opened.get().findViewById(R.id.tvNotificationTitle) != null
                && ((TextView) opened.get().findViewById(R.id.tvNotificationTitle)).getText().length() > 0);
        assertEquals("Cambio de aula", ((TextView) opened.get().findViewById(R.id.tvNotificationTitle)).getText().toString());

        // the inbox recreated by the system (as on a rotation): its notifications tab comes back with its rows
        ActivityController<NotificationsActivity> turned = Robolectric.buildActivity(NotificationsActivity.class, inbox.getIntent()).setup();
        ContentScreens.await(() -> ((RecyclerView) turned.get().findViewById(R.id.rvNotificationList)).getAdapter() != null
                && ((RecyclerView) turned.get().findViewById(R.id.rvNotificationList)).getAdapter().getItemCount() > 2);
        turned.recreate();
        ContentScreens.await(() -> turned.get().findViewById(R.id.rvNotificationList) != null
                && ((RecyclerView) turned.get().findViewById(R.id.rvNotificationList)).getAdapter() != null
                && ((RecyclerView) turned.get().findViewById(R.id.rvNotificationList)).getAdapter().getItemCount() > 2);
    }
}
