package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static net.cyritro.features.promotions.PromotionScreens.*;

/**
 * A promotion's buttons, from the app's start: one without a URL asks the server for one and opens it in a custom tab;
 * a subscription the server already holds (taken elsewhere meanwhile) is refused with the already-subscribed message.
 */
@RunWith(AppSandboxRunner.class)
public class PromotionDynamicButtonTest {

    @Test
    public void aButtonWithoutUrlOpensTheServersUrlASubscriptionTakenElsewhereIsRefused() throws Exception {
        PromotionDetailActivity detail = openFirst();
        dialog(detail, "AlertDisclaimerFragment").findViewById(R.id.btnDiscAccept).performClick();
        StartFlow.await(() -> detail.findViewById(R.id.btnPromoSecond).getVisibility() == View.VISIBLE);
        StartFlow.tap(detail.findViewById(R.id.btnPromoSecond));
        Intent[] tab = new Intent[1];
        StartFlow.await(() -> (tab[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(tab[0].getAction()));
        assertEquals("https://promos.example/redirect?promo=601", tab[0].getDataString());

        // back on the detail, its subscription already taken elsewhere meanwhile: the server refuses it again
        subscribedElsewhere("601", 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartFlow.tap(detail.findViewById(R.id.btnPromoFirst));
        StartFlow.await(() -> detail.getString(R.string.PROMOTIONS_ALREADY_SUBSCRIBED).equals(ShadowToast.getTextOfLatestToast()));
    }
}
