/*
 * Opens the "social" destination, id 31, waits until its list holds two networks and reads the
 * second row's title. It then puts the first row on the window and checks that the list's top
 * meets the app bar's bottom, so no other frame sits between them.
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

/** Social lists the networks, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class SocialTest {

    @Test
    public void socialListsTheNetworks() throws Exception {
        SocialActivity social = ContentScreens.open("social", 31, "social", "Redes sociales", SocialActivity.class);
        assertEquals("Universidad en YouTube", text(filled(social, R.id.rvSocialItems, 2), 1, R.id.txtSocialTitle));
        // the list takes the room under the bar (the empty feed frame none)
        RecyclerView list = social.findViewById(R.id.rvSocialItems);
        // Placing the first row on the phone's window gives the list and the bar real positions
        // before the two are compared.
        ContentScreens.onScreen(social, ContentScreens.row(list, 0));
        assertEquals(social.findViewById(R.id.appBar).getBottom(), list.getTop());
    }
}
