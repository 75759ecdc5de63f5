package net.cyritro.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The notifications inbox from Home: the user's notifications listed, the first one opened in its detail. */
@RunWith(AppSandboxRunner.class)
public class NotificationsTest {

    @Test
    public void listsNotificationsAndOpensOne() throws Exception {
        NotificationsActivity inbox = ContentScreens.open("notifications", "notifications", NotificationsActivity.class);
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
    }
}
