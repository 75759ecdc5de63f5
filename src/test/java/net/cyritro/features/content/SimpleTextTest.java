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

/** Simple text shows the text, from the app's start; a page the server does not hold shows the no-connection panel. */
@RunWith(AppSandboxRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text metrics: the title's lines as a phone draws them
public class SimpleTextTest {

    @Test
    public void simpleTextShowsTheText() throws Exception {
        SimpleTextActivity page = ContentScreens.open("simpleText", 1, "about", "Sobre la universidad", SimpleTextActivity.class);
        TextView text = page.findViewById(R.id.simpleTextText);
        StartFlow.await(() -> text.getText().toString().contains("Una universidad de ejemplo."));
        assertEquals("SOBRE LA UNIVERSIDAD", wholeTitle(page, page.findViewById(R.id.simpleTextCollapsingToolbar)));

        // a page the server does not hold: the screen shows its no-connection panel, whose tap retries
        SimpleTextActivity missing = opened(page, "{\"destinyType\":\"simpleText\",\"id\":2,\"keyName\":\"retired\",\"title\":\"Antigua\"}", SimpleTextActivity.class);
        assertTrue(panel(missing, R.id.rlNoConnection, R.id.rlNoData).hasOnClickListeners());
        assertEquals("", ((TextView) missing.findViewById(R.id.simpleTextText)).getText().toString());

        // the phone turned right after the page opened, before its delayed load: the page is rebuilt without a crash
        SimpleTextActivity turned = opened(page, "{\"destinyType\":\"simpleText\",\"id\":1,\"keyName\":\"about\",\"title\":\"Sobre la universidad\"}", SimpleTextActivity.class);
        turned.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        StartFlow.settle();
    }
}
