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

/** Lists opens and subscribes a promotion, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class PromotionSubscribeTest {

    @Test
    public void listsOpensAndSubscribesAPromotion() throws Exception {
        PromotionDetailActivity detail = openFirst();
        dialog(detail, "AlertDisclaimerFragment").findViewById(R.id.btnDiscAccept).performClick();
        StartFlow.await(() -> detail.findViewById(net.cyritro.R.id.promotionContainer).getVisibility() == View.VISIBLE);
        assertTrue(promotionsDisclaimer().getAsBoolean());
        assertEquals("Cine a mitad de precio", ((TextView) detail.findViewById(net.cyritro.R.id.rlPromoHeaderLayout).findViewById(R.id.tvPromoTitle)).getText().toString());

        StartFlow.tap(detail.findViewById(R.id.btnPromoFirst));
        StartFlow.await(() -> ContentScreens.ask("/api/v8/promotions/601", "{}").getAsJsonArray("buttons").get(0).getAsJsonObject().get("subscribed").getAsBoolean());
    }
}
