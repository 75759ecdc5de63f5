/*
 * Opens the "navText" destination, id 33, and waits until its TabLayout holds two tabs, the second
 * titled Becas. It then checks through wholeTitle that the collapsing header shows the title in
 * capitals, and that laying that title out at the header's expanded size, typeface and margins
 * needs no more lines than the header draws.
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

/** Nav text shows one tab per text, from the app's start. */
@RunWith(AppSandboxRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text metrics: the title's lines as a phone draws them
public class NavTextTest {

    @Test
    public void navTextShowsOneTabPerText() throws Exception {
        NavTextActivity faq = ContentScreens.open("navText", 33, "faq", "Preguntas frecuentes", NavTextActivity.class);
        TabLayout tabs = faq.findViewById(R.id.tabNavText);
        // The tab count is polled through StartFlow.await rather than read once, since the tabs
        // need not exist yet when open returns.
        StartFlow.await(() -> tabs.getTabCount() == 2);
        assertEquals("Becas", tabs.getTabAt(1).getText().toString());
        // expanded, the title as the screen writes it, whole
        assertEquals("PREGUNTAS FRECUENTES", wholeTitle(faq, faq.findViewById(R.id.colBarNavText)));
    }
}
