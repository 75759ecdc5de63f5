/*
 * Drives the nav list screen end to end: ContentScreens.open reaches the "navList" destination,
 * filled waits until its adapter holds two items, and a tap on the first row must start a
 * WebViewActivity whose extras carry that row's address. From the same screen, opened then
 * navigates to a second list, id 33, and panel checks that its no-data panel shows while the
 * no-connection panel stays gone.
 */
package net.cyritro.features.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.contact.activities.ContactActivity;
import net.cyritro.features.navlist.activities.NavListActivity;
import net.cyritro.features.navtext.activities.NavTextActivity;
import net.cyritro.features.simpletext.activities.SimpleTextActivity;
import net.cyritro.features.social.mvvm.activities.SocialActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static net.cyritro.features.content.ContentPageScreens.*;

/** Nav list opens an items web page, from the app's start; an empty list shows the no-data panel. */
@RunWith(AppSandboxRunner.class)
public class NavListTest {

    @Test
    public void navListOpensAnItemsWebPage() throws Exception {
        NavListActivity services = ContentScreens.open("navList", 32, "services", "Servicios", NavListActivity.class);
        RecyclerView items = filled(services, R.id.rvNavListItems, 2);
        // text lays the list out before reading, so position 0 has a view holder to read from.
        assertEquals("Biblioteca", text(items, 0, R.id.itemNavListTitle));
        StartFlow.tap(items.findViewHolderForAdapterPosition(0).itemView.findViewById(net.cyritro.R.id.itemNavListView));
        Activity web = StartFlow.follow(services, WebViewActivity.class);
        // The extras are matched as the Bundle's text, so the check holds whatever key carries the
        // address.
        assertTrue(web.getIntent().getExtras().toString().contains("http://127.0.0.1/library"));

        // a list the server holds with nothing in it: the screen's no-data panel
        NavListActivity empty = opened(services, "{\"destinyType\":\"navList\",\"id\":33,\"keyName\":\"scholarships\",\"title\":\"Becas\"}", NavListActivity.class);
        panel(empty, R.id.rlNoData, R.id.rlNoConnection);
        // No rows are attached, so the panel stands in place of the list rather than over filled
        // rows.
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rvNavListItems)).getChildCount());
    }
}
