/*
 * Logs in, opens the promotions destination from Home through NavigationManager and waits for the
 * promotions list. It then checks that the survey dialog's web view loaded the survey address and
 * that no super promotion dialog is attached. The dialog helper waits until the tagged fragment
 * has a view, so both checks run once the survey is on screen.
 */
package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.WebView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import static net.cyritro.features.promotions.PromotionScreens.*;

/** A user with a pending satisfaction survey sees it over the promotions, before any super promotion, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class PromotionNpsTest {

    @Test
    public void thePendingSurveyShowsOverThePromotions() throws Exception {
        HomeActivity home = StartFlow.login("teacher@example.com", "secret2");
        // The destination is built by Gson from JSON, which sets BaseItem's fields by their JSON
        // names instead of through a constructor.
        NavigationManager.navigateToDestiny(home, new com.google.gson.Gson().fromJson(
                "{\"destinyType\":\"promotions\",\"id\":20,\"keyName\":\"promotions\",\"title\":\"Promociones\"}", BaseItem.class));
        PromotionsActivity promotions = (PromotionsActivity) StartFlow.follow(home, PromotionsActivity.class);
        WebView survey = dialog(promotions, "NpsPromotionsDialogFragment").findViewById(R.id.wvNpsPromo);
        // Robolectric's WebView shadow records the URL the web view was asked to load, and that
        // recorded URL is what is compared here.
        assertEquals("https://surveys.example/promotions-nps", Shadows.shadowOf(survey).getLastLoadedUrl());
        assertNull(promotions.getSupportFragmentManager().findFragmentByTag("SuperPromoDialog"));
    }
}
