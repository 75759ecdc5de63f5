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

import static net.cyritro.features.promotions.PromotionScreens.*;

/** A promotion's button without a URL asks the server for one and opens it in a custom tab, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class PromotionDynamicButtonTest {

    @Test
    public void aButtonWithoutUrlOpensTheServersUrl() throws Exception {
        PromotionDetailActivity detail = openFirst();
        dialog(detail, "AlertDisclaimerFragment").findViewById(R.id.btnDiscAccept).performClick();
        StartFlow.await(() -> detail.findViewById(R.id.btnPromoSecond).getVisibility() == View.VISIBLE);
        StartFlow.tap(detail.findViewById(R.id.btnPromoSecond));
        Intent[] tab = new Intent[1];
        StartFlow.await(() -> (tab[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(tab[0].getAction()));
        assertEquals("https://promos.example/redirect?promo=601", tab[0].getDataString());
    }
}
