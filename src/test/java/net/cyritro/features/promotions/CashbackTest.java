/*
 * Opens the promotions screen, waits for its cashback card to show, clicks it and follows to the
 * cashback web view. That activity's intent must carry a cashback URL with a session parameter.
 */
package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.promotions.activities.mvvm.view.CashbackWebViewActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import static net.cyritro.features.promotions.PromotionScreens.*;

/** Cashback opens the servers cashback page, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class CashbackTest {

    @Test
    public void cashbackOpensTheServersCashbackPage() throws Exception {
        PromotionsActivity promotions = ContentScreens.open("promotions", 20, "promotions", "Promociones", PromotionsActivity.class);
        View cashback = promotions.findViewById(net.cyritro.R.id.cashbackLayout); // the include's id stands for its root, cvCashback
        // The card is looked up at once but clicked only after it becomes visible.
        StartFlow.await(() -> cashback.getVisibility() == View.VISIBLE);
        cashback.performClick();
        Activity web = StartFlow.follow(promotions, CashbackWebViewActivity.class);
        // Only the prefix is checked, because the session value after it is not fixed by the test.
        // A missing extra makes startsWith throw a NullPointerException rather than fail the
        // assertion.
        assertTrue(web.getIntent().getStringExtra("CASHBACK_URL").startsWith("http://127.0.0.1/cashback?session="));
    }
}
