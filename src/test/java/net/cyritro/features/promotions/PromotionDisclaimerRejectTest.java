/*
 * Opens the first promotion's detail and rejects the disclaimer dialog through its top close
 * button. It then waits for the detail to finish and checks that the promotions disclaimer reads
 * false.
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

/** Rejecting the promotions disclaimer closes the promotion, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class PromotionDisclaimerRejectTest {

    @Test
    public void rejectingThePromotionsDisclaimerClosesThePromotion() throws Exception {
        PromotionDetailActivity detail = openFirst();
        dialog(detail, "AlertDisclaimerFragment").findViewById(R.id.btnTopClose).performClick(); // the top close rejects; btnClose only dismisses
        // The method reference is polled as the wait condition, so the test goes on once the
        // detail is finishing.
        StartFlow.await(detail::isFinishing);
        // The supplier's boolean is boxed and compared with false, so a true answer fails the
        // test.
        assertEquals(false, promotionsDisclaimer().getAsBoolean());
    }
}
