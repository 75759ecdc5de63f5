/*
 * Drives dark mode from end to end: it opens the dark mode screen from Settings, checks its switch
 * texts, turns manual dark on, confirms the alert and relaunches the app from the restart Intent.
 * On the new Home it checks that AppCompat's default night mode is forced on. It also checks that
 * the user name, the selected tab and a Settings row each reach 4.5:1 contrast on the colour drawn
 * behind them.
 */
package net.cyritro.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;

import net.cyritro.AppSandboxRunner;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static net.cyritro.features.settings.SettingsScreens.*;

/** Dark mode restarts the app dark, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class DarkModeTest {

    @Test
    public void darkModeRestartsTheAppDark() throws Exception {
        EditDarkModeActivity darkMode = openFromSettings(R.id.rlEditPerfiLDarkMode, EditDarkModeActivity.class);
        // each switch shows its title and subtitle
        int[][] texts = {{R.id.txtSwitchManualTitle, net.cyritro.libuniversiacore.R.string.SETTINGS_DARKMODE_MAN_TITLE},
                {R.id.txtSwitchManualSubTitle, net.cyritro.libuniversiacore.R.string.SETTINGS_DARKMODE_MAN_SUBTITLE},
                {R.id.txtSwitchDarkAutoTitle, net.cyritro.libuniversiacore.R.string.SETTINGS_DARKMODE_AUTO_TITLE},
                {R.id.txtSwitchDarkAutoSubTitle, net.cyritro.libuniversiacore.R.string.SETTINGS_DARKMODE_AUTO_SUBTITLE}};
        // Each pair holds a view id first and the string resource that view must show second.
        for (int[] t : texts) {
            assertEquals(darkMode.getString(t[1]), ContentScreens.words(ContentScreens.onScreen(darkMode, darkMode.findViewById(t[0]))));
        }
        ((android.widget.CompoundButton) darkMode.findViewById(R.id.switchManualDark)).setChecked(true);
        // Checking the switch raises the AppCrueAlert, and the helper waits for its view and lays
        // it out so that btnOk can be found.
        View alert = dialog(darkMode, AppCrueAlert.TAG);
        // The restart helper performs the OK click and returns the Intent that relaunches the app,
        // which the next lines check and start by hand.
        Intent launch = restart(darkMode, () -> alert.findViewById(R.id.btnOk).performClick());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // Robolectric builds StartActivity with that Intent and runs it through setup, and the
        // start flow is then followed to Home as on a fresh launch.
        HomeActivity home = (HomeActivity) StartFlow.follow(Robolectric.buildActivity(StartActivity.class, launch).setup().get(), HomeActivity.class);
        // MODE_NIGHT_YES forces the dark theme on every AppCompat activity, whatever the system
        // setting is.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Home's user name reads on the page behind it (the nearest colour under it, the window's at the last)
        TextView name = home.findViewById(R.id.tvUserName);
        // The name may be hidden or empty at first, so the test waits for both conditions before
        // it reads the name's colour.
        StartFlow.await(() -> name.isShown() && name.length() > 0);
        View behind = name;
        while (!(behind.getBackground() instanceof ColorDrawable)) behind = (View) behind.getParent();
        // calculateContrast gives (lighter luminance + 0.05) / (darker luminance + 0.05), ranging
        // from 1 to 21, so white on black gives 21; it throws if the background colour is not
        // opaque.
        assertTrue("the user's name has the colour of the page behind it", ColorUtils.calculateContrast(name.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor()) >= 4.5);
        // the selected tab's word reads on the bottom bar (its surface lifted by Material's elevation overlay)
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigation);
        TextView tab = bar.findViewById(bar.getSelectedItemId()).findViewById(com.google.android.material.R.id.navigation_bar_item_large_label_view);
        // getResolvedTintColor is the bar's fill after the elevation overlay is mixed in, so it is
        // the colour actually drawn.
        assertTrue("the selected tab's word reads on the bar", ColorUtils.calculateContrast(tab.getCurrentTextColor(), ((MaterialShapeDrawable) bar.getBackground()).getResolvedTintColor()) >= 4.5);
        // a screen's words read on its page: the window's own colour, which follows the theme
        home.findViewById(R.id.btnSettings).performClick();
        TextView row = ((SettingsActivity) StartFlow.follow(home, SettingsActivity.class)).findViewById(R.id.txtLang);
        // This is the same walk as for the user name, reusing behind, and it stops at the first
        // ColorDrawable whatever that drawable's alpha is.
        for (behind = row; !(behind.getBackground() instanceof ColorDrawable); ) behind = (View) behind.getParent();
        assertTrue("the settings' rows read on their page", ColorUtils.calculateContrast(row.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor()) >= 4.5);
    }
}
