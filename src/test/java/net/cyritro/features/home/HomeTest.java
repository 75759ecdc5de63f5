package net.cyritro.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.exams.activities.ExamsActivity;
import net.cyritro.features.form.activities.FormActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.simpletext.activities.SimpleTextActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/** Home's items, each of its kind: a home_info widget, a side menu option, the help widget, the custom tab, an action button. */
@RunWith(AppSandboxRunner.class)
public class HomeTest {

    @Test
    public void eachKindOfItemOpensItsScreen() throws Exception {
        // the sortable widgets, with one the server sends with a null layout type right after a partial one
        System.setProperty("standin.homeWidgets", "[{\"keyName\":\"about\",\"title\":\"Sobre la universidad\",\"destinyType\":\"simpleText\",\"id\":1,\"layoutType\":\"partial\",\"isHideable\":true},"
                + "{\"keyName\":\"exams\",\"title\":\"Exámenes\",\"destinyType\":\"myExams\",\"id\":11,\"layoutType\":null},"
                + "{\"keyName\":\"profile\",\"title\":\"Perfil\",\"destinyType\":\"profile\",\"id\":4,\"layoutType\":\"partial\",\"isHideable\":true}]");
        HomeActivity home;
        try {
            home = StartFlow.login("staff@example.com", "secret3");
        } finally {
            System.clearProperty("standin.homeWidgets");
        }
        SignedInStart.await(home, R.id.lyWidgets, widgets -> ContentScreens.words(widgets).contains("Exámenes")); // shown as a text widget
        opened(home);
        // on the phone's window: the widgets' room, the tabs and the side menu's button, then the side menu's own buttons
        ContentScreens.onScreen(home, home.findViewById(R.id.scrollGlobal));
        ContentScreens.onScreen(home, home.findViewById(R.id.bottomNavigation));
        ContentScreens.onScreen(home, home.findViewById(R.id.ivMenuOpen));
        ((DrawerLayout) home.findViewById(R.id.homeDrawerLayout)).openDrawer(GravityCompat.START, false);
        assertEquals(home.getString(R.string.SETTINGS_TITLE), ContentScreens.words(ContentScreens.onScreen(home, home.findViewById(R.id.btnSettings))));
        assertEquals(home.getString(R.string.SETTINGS_LOGOUT), ContentScreens.primaryButtonWord(ContentScreens.onScreen(home, home.findViewById(R.id.btnCloseSession))));
        View widget = SignedInStart.await(home, R.id.itemFullTextView, View::isShown); // the highlighted widget
        // user_info's action button on the highlighted row (a share of it) leaves the widgets on the window
        assertEquals("Noticias", ContentScreens.words(ContentScreens.onScreen(home, home.findViewById(R.id.tvItemTopText))));
        StartFlow.tap(ContentScreens.onScreen(home, widget));
        assertOpened(home, SimpleTextActivity.class);
        RecyclerView menu = home.findViewById(R.id.rvMenuItems); // the side menu: secondaryOptions, less the help widget
        StartFlow.await(() -> {
            ContentScreens.layout(menu);
            return menu.findViewHolderForAdapterPosition(0) != null;
        });
        StartFlow.tap(menu.findViewHolderForAdapterPosition(0).itemView);
        assertOpened(home, ExamsActivity.class);
        StartFlow.tap(home.findViewById(R.id.btnNeedHelp));
        assertOpened(home, FormActivity.class);
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigation);
        bar.setSelectedItemId(R.id.menu_custom); // user_info's navigation button
        assertOpened(home, EventsActivity.class);
        bar.setSelectedItemId(R.id.menu_acciones); // the overlay of user_info's action buttons
        View action = ContentScreens.onScreen(home, SignedInStart.await(home, R.id.imgButtonAction1, View::isShown));
        assertEquals("Noticias", ContentScreens.words(home.findViewById(R.id.llAction1))); // the button and its word in the slot shown
        assertFalse(home.findViewById(R.id.imgButtonAction2).isShown()); // the unused slots stay hidden
        StartFlow.tap(action);
        assertOpened(home, NewsActivity.class);
    }

    private static void assertOpened(Activity home, Class<? extends Activity> screen) {
        StartFlow.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = opened(home);
        assertEquals(screen.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
    }

    /** The last screen the app started (Robolectric keeps one queue for the whole app), the queue then emptied. */
    static Intent opened(Activity home) {
        Intent last = null;
        for (Intent next; (next = Shadows.shadowOf(home).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }
}
