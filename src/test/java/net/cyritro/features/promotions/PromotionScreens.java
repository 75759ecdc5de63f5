package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.promotions.activities.mvvm.view.CashbackWebViewActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.features.settings.activities.darkmode.EditDarkModeActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Shared steps of the promotions tests. */
final class PromotionScreens {

    private PromotionScreens() {
    }


    /** The dialog tagged tag in activity, laid out as on a screen. */
    static View dialog(FragmentActivity activity, String tag) {
        StartFlow.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        View root = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        ContentScreens.layout(root);
        return root;
    }

    /** The detail of the list's first promotion, opened from the list, with the disclaimer's explanation accepted. */
    static PromotionDetailActivity openFirst() throws Exception {
        PromotionDetailActivity detail = first(ContentScreens.open("promotions", 20, "promotions", "Promociones", PromotionsActivity.class));
        StartFlow.tap(dialog(detail, "AlertDisclaimerExplanationFragment").findViewById(R.id.btnDisclaimerExplanation));
        return detail;
    }

    /** The detail of the list's first promotion, opened from the list: on a first visit the disclaimer's explanation shows over it. */
    static PromotionDetailActivity first(PromotionsActivity promotions) {
        RecyclerView list = promotions.findViewById(R.id.rvAllPromos);
        StartFlow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        StartFlow.settle();
        assertTrue("the list shows its rows on the screen", list.getChildCount() > 0 && list.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));
        ContentScreens.tapItem(list, 0);
        return (PromotionDetailActivity) StartFlow.follow(promotions, PromotionDetailActivity.class);
    }

    /** The logged-in Home with the promotions widget, restarted dark by Settings' dark mode (manual) as a user switches it. */
    static HomeActivity homeAtNight() throws Exception {
        System.setProperty("standin.homeWidgets", "[{\"keyName\":\"promotions\",\"title\":\"Promociones\",\"destinyType\":\"promotions\",\"id\":20,\"layoutType\":\"partial\"}]");
        HomeActivity home = StartFlow.login();
        home.findViewById(R.id.btnSettings).performClick();
        SettingsActivity settings = (SettingsActivity) StartFlow.follow(home, SettingsActivity.class);
        settings.findViewById(R.id.rlEditPerfiLDarkMode).performClick();
        EditDarkModeActivity darkMode = (EditDarkModeActivity) StartFlow.follow(settings, EditDarkModeActivity.class);
        ((CompoundButton) darkMode.findViewById(R.id.switchManualDark)).setChecked(true);
        View ok = dialog(darkMode, AppCrueAlert.TAG).findViewById(R.id.btnOk);
        Intent launch = SettingsScreens.restart(darkMode, ok::performClick);
        return (HomeActivity) StartFlow.follow(Robolectric.buildActivity(StartActivity.class, launch).setup().get(), HomeActivity.class);
    }

    /** Fails unless each text shows words that read (4.5:1 at least) on the nearest colour behind them: its own background or a parent's. */
    static void readOnWhatLiesBehind(View... texts) {
        for (View text : texts) {
            View behind = text;
            while (!(behind.getBackground() instanceof ColorDrawable) || ((ColorDrawable) behind.getBackground()).getAlpha() == 0) {
                assertTrue("no colour behind " + text.getResources().getResourceEntryName(text.getId()), behind.getParent() instanceof View);
                behind = (View) behind.getParent();
            }
            double contrast = ColorUtils.calculateContrast(((TextView) text).getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor());
            assertTrue("\"" + ((TextView) text).getText() + "\" reads on the colour behind it (" + contrast + ":1)", ((TextView) text).length() > 0 && contrast >= 4.5);
        }
    }

    /** The user subscribes with the promotion's button elsewhere (another device of the same session), as the app's form call does. */
    static void subscribedElsewhere(String promotion, int button) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(StartFlow.server().baseUrl() + "/api/v7_7/promotions/" + promotion + "/subscribe").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(("accessToken=" + net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs.getInstance().getLastStoredToken() + "&subscribedButton=" + button).getBytes());
        assertEquals(200, http.getResponseCode());
    }

    /** The user's promotions disclaimer as the server holds it. */
    static com.google.gson.JsonElement promotionsDisclaimer() {
        for (com.google.gson.JsonElement d : ContentScreens.ask("/api/v7_1/disclaimers", "{}").getAsJsonArray("disclaimers")) {
            if (d.getAsJsonObject().get("type").getAsString().equals("PROMOTION_PRIVACY")) return d.getAsJsonObject().get("accepted");
        }
        return null;
    }
}
