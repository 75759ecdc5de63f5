/*
 * Logs in, opens privacy settings, taps the legal-information link and waits for the
 * AlertDisclaimerFragment dialog. It checks that the link and the dialog title both read "Aviso
 * legal" and that the content mentions "Condiciones de uso". It also checks that the dialog is in
 * its read-only form: its close button shows the BTN_CLOSE word and its accept button is not
 * shown.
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

/** Privacy shows the servers legal notice, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class PrivacySettingsTest {

    @Test
    public void privacyShowsTheServersLegalNotice() throws Exception {
        // openFromSettings logs in first and also checks that the privacy row and the logout row
        // show their words.
        PrivacySettingsActivity privacy = openFromSettings(R.id.rlEditPerfilPrivacy, PrivacySettingsActivity.class);
        ContentScreens.onScreen(privacy, privacy.findViewById(R.id.txtViewPolicyLoginLegalInfo)).performClick(); // the link shows its word
        // The dialog's view exists only after the click, so dialog waits for it rather than
        // reading it at once.
        View disclaimer = dialog(privacy, "AlertDisclaimerFragment");
        assertEquals("Aviso legal", ((TextView) privacy.findViewById(R.id.txtViewPolicyLoginLegalInfo)).getText().toString());
        assertEquals("Aviso legal", ((TextView) disclaimer.findViewById(R.id.disclaimerTitleTop)).getText().toString());
        assertTrue(((TextView) disclaimer.findViewById(R.id.disclaimerContent)).getText().toString().contains("Condiciones de uso"));
        // shown to read only: its close button with its word, not the accept button of the accepting mode
        android.view.Window window = ((androidx.fragment.app.DialogFragment) privacy.getSupportFragmentManager().findFragmentByTag("AlertDisclaimerFragment")).requireDialog().getWindow();
        assertEquals(privacy.getString(R.string.BTN_CLOSE), ContentScreens.words(ContentScreens.onScreen(window, disclaimer.findViewById(R.id.btnClose))));
        // isShown is false when the button or any of its parents is not visible, so this holds
        // whichever of them hides it.
        assertTrue(!disclaimer.findViewById(R.id.btnDiscAccept).isShown());
    }
}
