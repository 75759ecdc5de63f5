package net.cyritro.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.notifications.fragments.mvvm.view.TabCommNotificationsFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The notifications inbox's benefits tab: the commercial notifications listed, the first one opened in its commercial detail. */
@RunWith(AppSandboxRunner.class)
public class CommercialNotificationsTest {

    @Test
    public void listsCommercialNotificationsAndOpensOne() throws Exception {
        NotificationsActivity inbox = ContentScreens.open("notifications", "notifications", NotificationsActivity.class);
        ((TabLayout) inbox.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View[] tab = new View[1];
        ContentScreens.await(() -> {
            for (Fragment shown : inbox.getSupportFragmentManager().getFragments()) {
                tab[0] = shown instanceof TabCommNotificationsFragment && shown.getView() != null ? shown.getView() : tab[0];
            }
            return tab[0] != null;
        });
        // the benefits are subscribed to through the promotions disclaimer's explanation
        StartFlow.tap(tab[0].findViewById(R.id.btnSubscribe));
        View explanation = dialog(inbox, "AlertDisclaimerExplanationFragment");
        assertEquals(inbox.getString(net.cyritro.libuniversiacore.R.string.DISCLAIMER_PROMOTIONS_EXPLANATION_TITLE), ContentScreens.words(explanation.findViewById(R.id.tvDiscExplanationTitle)));
        assertEquals(inbox.getString(net.cyritro.libuniversiacore.R.string.DISCLAIMER_PROMOTIONS_EXPLANATION_BUTTON), ContentScreens.primaryButtonWord(explanation.findViewById(R.id.btnDisclaimerExplanation)));
        StartFlow.tap(explanation.findViewById(R.id.btnDisclaimerExplanation));
        // the disclaimer to accept: its accept button with its word (enabled once the text is read), not the read-only close
        View disclaimer = dialog(inbox, "AlertDisclaimerFragment");
        assertEquals(inbox.getString(R.string.ACCEPT_PROMOTIONS_BUTTON_TEXT), ContentScreens.words(disclaimer.findViewById(R.id.btnDiscAccept)));
        assertFalse(disclaimer.findViewById(R.id.btnClose).isShown());
        StartFlow.tap(disclaimer.findViewById(R.id.btnDiscAccept));
        RecyclerView list = tab[0].findViewById(R.id.rvNotificationList);
        // the commercial notifications in place of the loading row
        ContentScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getAdapter().getItemViewType(0) == 1);
        ContentScreens.tapRow(list, 0);
        NotificationDetailActivity detail = (NotificationDetailActivity) StartFlow.follow(inbox, NotificationDetailActivity.class);
        ContentScreens.await(() -> ((TextView) detail.findViewById(R.id.tvCommNotifTitle)).getText().length() > 0);
        assertEquals("Descuento en la cafetería", ((TextView) detail.findViewById(R.id.tvCommNotifTitle)).getText().toString());

        // the inbox on its benefits tab, subscribed, recreated by the system in a new process (which holds no app
        // config until its fetch answers): the tab comes back without its list, and the screen stays
        ActivityController<NotificationsActivity> turned = Robolectric.buildActivity(NotificationsActivity.class, inbox.getIntent()).setup();
        ((TabLayout) turned.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        ContentScreens.await(() -> turned.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(shown -> shown instanceof TabCommNotificationsFragment && shown.getView() != null));
        AppInfoDataModel.getInstance().setAppInfo(null);
        turned.recreate();
        StartFlow.settle();
        assertFalse(turned.get().isFinishing());
    }

    private static View dialog(NotificationsActivity activity, String tag) {
        StartFlow.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        View root = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        ContentScreens.layout(root);
        return root;
    }
}
