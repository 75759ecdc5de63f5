/*
 * Logs in, opens the language list from Settings, picks the row titled English and checks that,
 * after rebinding, only that row carries a content description. It then confirms the alert,
 * catches the app's restart, and checks that the saved language is "en" and that the relaunch
 * targets StartActivity.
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

/** Language is saved and the app restarts, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class LanguageTest {

    @Test
    public void languageIsSavedAndTheAppRestarts() throws Exception {
        LanguagesActivity languages = openFromSettings(R.id.rlEditPerfilLangs, LanguagesActivity.class);
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        // Laying out the list creates the view holders that findViewHolderForAdapterPosition reads
        // below.
        ContentScreens.layout(list);
        // Stays -1 if no title matches; findViewHolderForAdapterPosition(-1) then gives null and
        // the tap below fails with a NullPointerException. The match ignores case, and the last
        // matching row wins.
        int english = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("English".equalsIgnoreCase(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemEditLangsTitle)).getText().toString())) english = i;
        }
        // The tap target is the row's llItemLang, whose id comes from net.cyritro.R rather than
        // the app's R.
        StartFlow.tap(list.findViewHolderForAdapterPosition(english).itemView.findViewById(net.cyritro.R.id.llItemLang));
        // once the rows are rebound only the tapped language is announced as the selected one
        StartFlow.settle();
        ContentScreens.layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            CharSequence said = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemEditLangsTitle).getContentDescription();
            // The message names the row and its description; a row passes when it has a
            // description exactly if it is the tapped one.
            assertEquals(i + ": " + said, i == english, said != null);
        }
        View alert = dialog(languages, AppCrueAlert.TAG);
        Intent launch = restart(languages, () -> {
            alert.findViewById(R.id.btnOk).performClick();
            // Idling the main looper for 500 ms lets any restart work the tap posts within that
            // time run while restart still blocks the process end.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        });
        assertEquals("en", LocaleHelper.getInstance(languages).getLanguage());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
    }
}
