/*
 * Gathers the steps the settings tests share. openFromSettings taps Home's settings button,
 * follows to SettingsActivity, checks that the chosen row and the logout row show words, taps the
 * row and returns the screen it opens. darkHome uses it to switch manual dark mode on, then
 * rebuilds Home from the relaunch intent. dialog waits for a tagged dialog fragment's view, and
 * restart blocks the process end while an action runs and returns the activity it asked to start.
 */
package net.cyritro.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.features.settings.activities.darkmode.EditDarkModeActivity;
import net.cyritro.features.settings.activities.languages.LanguagesActivity;
import net.cyritro.features.settings.activities.privacy.PrivacySettingsActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.ucomillas.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Shared steps of the settings tests. */
public final class SettingsScreens {

    private SettingsScreens() {
    }


    /**
     * Starts from a fresh login; the other overload takes a Home already reached.
     */
    static <T extends Activity> T openFromSettings(int row, Class<T> screen) throws Exception {
        return openFromSettings(StartFlow.login(), row, screen);
    }

    static <T extends Activity> T openFromSettings(HomeActivity home, int row, Class<T> screen) throws Exception {
        home.findViewById(R.id.btnSettings).performClick();
        SettingsActivity settings = (SettingsActivity) StartFlow.follow(home, SettingsActivity.class);
        // the row and the close-session row show their words on the phone's window
        assertTrue(ContentScreens.words(ContentScreens.onScreen(settings, settings.findViewById(row))).length() > 0);
        assertEquals(settings.getString(R.string.SETTINGS_LOGOUT), ContentScreens.words(ContentScreens.onScreen(settings, settings.findViewById(R.id.lyCloseControls))));
        settings.findViewById(row).performClick();
        // cast throws ClassCastException if the row opened a different screen from the one asked
        // for.
        return screen.cast(StartFlow.follow(settings, screen));
    }

    /** The logged-in start with dark mode switched on in Settings (its manual switch): the app restarts into a dark Home. */
    public static HomeActivity darkHome() throws Exception {
        return darkHome(StartFlow.login());
    }

    /** The same from home, another user's. */
    public static HomeActivity darkHome(HomeActivity home) throws Exception {
        EditDarkModeActivity darkMode = openFromSettings(home, R.id.rlEditPerfiLDarkMode, EditDarkModeActivity.class);
        ((android.widget.CompoundButton) darkMode.findViewById(R.id.switchManualDark)).setChecked(true);
        // Switching dark mode on raises a confirmation alert, and its OK button is what restarts
        // the app.
        View alert = dialog(darkMode, AppCrueAlert.TAG);
        Intent launch = restart(darkMode, () -> alert.findViewById(R.id.btnOk).performClick());
        // setup runs StartActivity through create, start and resume with the relaunch intent, as
        // the launcher would, and follow waits for it to reach Home.
        return (HomeActivity) StartFlow.follow(Robolectric.buildActivity(StartActivity.class, launch).setup().get(), HomeActivity.class);
    }

    static View dialog(AppCompatActivity activity, String tag) {
        // Both conditions are polled: the tag must name a DialogFragment and its view must be
        // created, so requireView below cannot throw.
        StartFlow.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Runs action, which restarts the app: the launcher's screen starts again and the process ends (here refused, as the test's JVM must live). */
    @SuppressWarnings("removal")
    public static Intent restart(Activity screen, Runnable action) {
        // Kept so that it can be put back in the finally block.
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, so System.exit unwinds out of action as a SecurityException instead of
        // ending the JVM; both checkPermission overrides allow everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("process end"); }
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkPermission(java.security.Permission perm, Object context) { }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the app ended its process after asking for its launcher screen
        } finally {
            System.setSecurityManager(previous);
        }
        // getNextStartedActivity returns the next queued start intent and takes it off the queue,
        // or null if nothing was started.
        return Shadows.shadowOf(screen.getApplication()).getNextStartedActivity();
    }
}
